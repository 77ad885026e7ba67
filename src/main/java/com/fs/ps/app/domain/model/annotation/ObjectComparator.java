/*
 * Contract for comparing two objects into a map of named ChangedValue differences.
 */
package com.fs.ps.app.domain.model.annotation;

import com.fs.ps.app.common.compare.ChangedValue;

import java.util.Map;

public interface ObjectComparator {

    Map<String, ChangedValue> compare(Object currentObject, Object newObject);

}
