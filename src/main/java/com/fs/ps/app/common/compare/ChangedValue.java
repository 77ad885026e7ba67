/*
 * One difference found by an ObjectComparator: the old value, the new value and their type.
 */
package com.fs.ps.app.common.compare;

import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

@Getter
@Builder
@ToString
public class ChangedValue {
    private Object oldValue;
    private Object newValue;
    private Class<?> dataType;
}
