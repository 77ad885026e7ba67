/*
 * Checks that EnableHistory and ValueObject can be read at run time through reflection on a class,
 * a subclass and a field.
 */
package com.fs.ps.app.domain.model.annotation;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AnnotationsTest {

    @EnableHistory(fields = {"name", "skills"})
    static class Tracked {
        @ValueObject
        Object skills;
    }

    static class TrackedChild extends Tracked {
    }

    @Test
    void annotationsAreReadAtRunTime() throws NoSuchFieldException {
        assertArrayEquals(new String[]{"name", "skills"}, TrackedChild.class.getAnnotation(EnableHistory.class).fields());
        // The subclass sees the parent's own annotation instance only if EnableHistory is marked
        // Inherited.
        assertSame(Tracked.class.getAnnotation(EnableHistory.class), TrackedChild.class.getAnnotation(EnableHistory.class));
        assertNotNull(Tracked.class.getDeclaredField("skills").getAnnotation(ValueObject.class));
    }
}
