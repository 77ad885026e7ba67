/*
 * Employee model; its Skills hold three skill slots, and a Skill is known by its name.
 */
package com.fs.ps.app.domain.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public class EmployeeModel {

    @Getter
    @AllArgsConstructor
    public static class Skills {
        private Skill primarySkill;
        private Skill secondarySkill;
        private Skill tertiarySkill;

        @ToString
        @EqualsAndHashCode
        @AllArgsConstructor
        public static class Skill {
            private String name;
        }
    }
}
