/*
 * Type-level annotation kept at runtime and inherited by subclasses, carrying a list of field
 * names that defaults to empty.
 */
package com.fs.ps.app.domain.model.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
@Inherited
public @interface EnableHistory {
    public String[] fields() default {};
}
