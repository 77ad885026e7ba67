/*
 * Exercises SkillsObjectComparator slot by slot and checks that ObjectComparatorFactory hands it
 * out for Skills alone. Each diff maps a slot name to a ChangedValue holding the old value, the
 * new value and Skill as the type.
 */
package com.fs.ps.app.domain.model.annotation;

import com.fs.ps.app.common.compare.ChangedValue;
import com.fs.ps.app.domain.model.EmployeeModel.Skills;
import com.fs.ps.app.domain.model.EmployeeModel.Skills.Skill;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class SkillsObjectComparatorTest {

    private final Skill java = new Skill("Java");
    private final Skill sql = new Skill("SQL");
    private final Skills skills = new Skills(java, sql, new Skill("Git"));
    private final ObjectComparator comparator = new SkillsObjectComparator();

    @Test
    void reportsOnlyTheChangedSlot() {
        Map<String, ChangedValue> diff = comparator.compare(skills, new Skills(new Skill("Java"), new Skill("Go"), new Skill("Git")));

        // Java and Git match by name even as new instances, so SQL to Go in secondarySkill is the
        // sole entry.
        assertEquals(1, diff.size());
        assertEquals(sql, diff.get("secondarySkill").getOldValue());
        assertEquals(new Skill("Go"), diff.get("secondarySkill").getNewValue());
        assertEquals(Skill.class, diff.get("secondarySkill").getDataType());
    }

    @Test
    void nullSidesGiveAdditionsRemovalsOrNothing() {
        // A null old side turns every slot into an addition with a null old value.
        Map<String, ChangedValue> added = comparator.compare(null, skills);
        assertEquals(3, added.size());
        assertNull(added.get("primarySkill").getOldValue());
        assertEquals(java, added.get("primarySkill").getNewValue());
        assertEquals(Skill.class, added.get("primarySkill").getDataType());

        Map<String, ChangedValue> removed = comparator.compare(skills, null);
        assertEquals(3, removed.size());
        assertEquals(sql, removed.get("secondarySkill").getOldValue());
        assertNull(removed.get("secondarySkill").getNewValue());

        assertTrue(comparator.compare(null, null).isEmpty());
        // Two null tertiary slots count as unchanged, as does null against null overall.
        assertTrue(comparator.compare(new Skills(java, sql, null), new Skills(java, sql, null)).isEmpty());
    }

    @Test
    void factoryGivesSkillsComparatorOnlyForSkills() {
        assertInstanceOf(SkillsObjectComparator.class, ObjectComparatorFactory.getComparator(Skills.class));
        // Types without a comparator, such as Skill, get null rather than a default comparator.
        assertNull(ObjectComparatorFactory.getComparator(Skill.class));
    }
}
