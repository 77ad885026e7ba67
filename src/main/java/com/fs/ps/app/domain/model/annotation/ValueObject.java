/*
 * Field-level annotation with no elements, retained at runtime so reflection can find it.
 * @Inherited has no effect on annotations placed on fields.
 */
package com.fs.ps.app.domain.model.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Documented
@Inherited
public @interface ValueObject {
}
