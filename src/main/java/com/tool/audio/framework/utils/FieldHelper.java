package com.tool.audio.framework.utils;

import java.lang.reflect.Field;

/**
 * Reflection helper.
 */
public class FieldHelper {

    /**
     * Sets the field named fieldName, declared by clazz, on target. Throws if clazz does not
     * declare it.
     */
    public static void setField(Class<?> clazz, Object target, String fieldName, Object value) throws Exception {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(target, value);
    }
}
