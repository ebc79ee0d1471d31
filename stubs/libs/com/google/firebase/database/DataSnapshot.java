// Stand-in for the Firebase Realtime Database service (com.google.firebase.database), written for this app.
package com.google.firebase.database;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/** The value at a path when a listener was told. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The value as the given class: null when there is none, the value itself when it already is
     * one, numbers, strings and booleans converted, and a Map filled into a new instance's public
     * fields by key (nested Maps likewise). Throws IllegalArgumentException when it can't convert.
     */
    @Nullable
    public <T> T getValue(Class<T> valueType) {
        return convert(value, valueType);
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object value, Class<T> type) {
        if (value == null) return null;
        Class<?> boxed = box(type);
        if (boxed.isInstance(value)) return (T) value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (boxed == Long.class) return (T) Long.valueOf(n.longValue());
            if (boxed == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (boxed == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (boxed == Float.class) return (T) Float.valueOf(n.floatValue());
            if (boxed == Short.class) return (T) Short.valueOf(n.shortValue());
            if (boxed == Byte.class) return (T) Byte.valueOf(n.byteValue());
        }
        if (boxed == String.class && (value instanceof Number || value instanceof Boolean)) {
            return (T) String.valueOf(value);
        }
        if (value instanceof Map) return fill((Map<?, ?>) value, type);
        throw new IllegalArgumentException("Can't convert " + value.getClass().getName() + " to " + type.getName());
    }

    private static <T> T fill(Map<?, ?> map, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field field : type.getFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) continue;
                if (!map.containsKey(field.getName())) continue;
                Object fieldValue = convert(map.get(field.getName()), field.getType());
                if (fieldValue != null || !field.getType().isPrimitive()) field.set(object, fieldValue);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert a Map to " + type.getName(), e);
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == long.class) return Long.class;
        if (type == int.class) return Integer.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
