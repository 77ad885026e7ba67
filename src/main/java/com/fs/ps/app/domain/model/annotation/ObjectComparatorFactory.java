/*
 * Returns a SkillsObjectComparator for EmployeeModel.Skills and null for any other class, so
 * callers must null-check the result.
 */
package com.fs.ps.app.domain.model.annotation;

import com.fs.ps.app.domain.model.EmployeeModel;

public class ObjectComparatorFactory {

    public static ObjectComparator getComparator(Class type) {
        if(type.equals(EmployeeModel.Skills.class)) {
            return new SkillsObjectComparator();
        }
        return null;
    }
}
