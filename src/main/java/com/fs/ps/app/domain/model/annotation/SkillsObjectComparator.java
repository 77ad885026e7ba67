/*
 * Compares two EmployeeModel.Skills objects slot by slot (primary, secondary, tertiary) and
 * reports each changed slot as a ChangedValue keyed by the slot name. compare casts both
 * arguments, picks a branch by which side is null, and passes each slot pair through compareSkill.
 * mapAdd then drops slots with no change, so unchanged slots never appear in the result.
 */
package com.fs.ps.app.domain.model.annotation;

import com.fs.ps.app.common.compare.ChangedValue;
import com.fs.ps.app.domain.model.EmployeeModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SkillsObjectComparator implements ObjectComparator {


    /**
     * Arguments must be Skills or null, or the cast throws ClassCastException. If both are null,
     * no branch matches and the map comes back empty.
     */
    @Override
    public Map<String, ChangedValue> compare(Object currentObject, Object newObject) {
        EmployeeModel.Skills currentSkills = (EmployeeModel.Skills) currentObject;
        EmployeeModel.Skills newSkills = (EmployeeModel.Skills) newObject;

        var map = new HashMap<String, ChangedValue>();

        if(Objects.nonNull(currentSkills) && Objects.nonNull(newSkills)) {

            mapAdd("primarySkill", map, compareSkill(currentSkills.getPrimarySkill(), newSkills.getPrimarySkill()));
            mapAdd("secondarySkill", map, compareSkill(currentSkills.getSecondarySkill(), newSkills.getSecondarySkill()));
            mapAdd("tertiarySkill", map, compareSkill(currentSkills.getTertiarySkill(), newSkills.getTertiarySkill()));

        } else if (Objects.isNull(currentSkills) && Objects.nonNull(newSkills)) {

            mapAdd("primarySkill", map, compareSkill(null, newSkills.getPrimarySkill()));
            mapAdd("secondarySkill", map, compareSkill(null, newSkills.getSecondarySkill()));
            mapAdd("tertiarySkill", map, compareSkill(null, newSkills.getTertiarySkill()));

        } else if (Objects.isNull(newSkills) && Objects.nonNull(currentSkills)) {

            mapAdd("primarySkill", map, compareSkill(currentSkills.getPrimarySkill(), null));
            mapAdd("secondarySkill", map, compareSkill(currentSkills.getSecondarySkill(), null));
            mapAdd("tertiarySkill", map, compareSkill(currentSkills.getTertiarySkill(), null));

        }

        return map;
    }


    /**
     * Puts only non-null results, so the returned map holds just the slots that compareSkill
     * reported.
     */
    private void mapAdd(String skillName, Map<String, ChangedValue> map, ChangedValue changedValue) {
        if(Objects.nonNull(changedValue))
            map.put(skillName, changedValue);
    }

    private ChangedValue compareSkill(EmployeeModel.Skills.Skill currentSkill, EmployeeModel.Skills.Skill newSkill) {
        // A change is reported when the current skill is present and not equal to the new one,
        // which is judged by Skill.equals, so a null new skill counts as a removal. It is also
        // reported when the current skill is absent and the new one present.
        if(Objects.nonNull(currentSkill) && !currentSkill.equals(newSkill))  {

            return getChangedValue(currentSkill, newSkill);

        } else if(Objects.isNull(currentSkill) && Objects.nonNull(newSkill)) {
            return getChangedValue(null, newSkill);

        }
        // Null means unchanged, and mapAdd then leaves the slot out of the map.
        return null;
    }

    // The data type is taken from whichever skill is present.
    private ChangedValue getChangedValue(EmployeeModel.Skills.Skill currentSkill, EmployeeModel.Skills.Skill newSkill) {
        return ChangedValue.builder()
                .oldValue(currentSkill)
                .newValue(newSkill)
                .dataType(Objects.nonNull(currentSkill) ? currentSkill.getClass()
                        : Objects.nonNull(newSkill) ? newSkill.getClass() : null)
                .build();
    }

}
