// Stand-in for com.google.firebase.firestore.QuerySnapshot (firebase-firestore is not served): the documents a query returned,
// mapped to objects through their public fields and setters.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> result = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            result.add(toObject(document.getData(), clazz));
        }
        return result;
    }

    private static <T> T toObject(Map<String, Object> data, Class<T> clazz) {
        try {
            T object = clazz.getDeclaredConstructor().newInstance();
            // Stored fields with no matching public field or setter are skipped silently here;
            // Firestore logs a warning for each of them.
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String name = entry.getKey();
                Object value = entry.getValue();
                Field field = findField(clazz, name);
                if (field != null) {
                    field.set(object, convert(value, field.getType()));
                    continue;
                }
                String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                for (Method method : clazz.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        method.invoke(object, convert(value, method.getParameterTypes()[0]));
                        break;
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + clazz.getName(), e);
        }
    }

    private static Field findField(Class<?> clazz, String name) {
        try {
            Field field = clazz.getField(name);
            int mod = field.getModifiers();
            return Modifier.isStatic(mod) || Modifier.isFinal(mod) ? null : field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return type.isPrimitive() ? (type == boolean.class ? Boolean.FALSE : convert(0L, type)) : null;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == long.class || type == Long.class) return number.longValue();
            // A long beyond the int range wraps here, while Firestore rejects it as out of the
            // 32-bit integer range.
            if (type == int.class || type == Integer.class) return number.intValue();
            if (type == double.class || type == Double.class) return number.doubleValue();
            if (type == float.class || type == Float.class) return number.floatValue();
            if (type == short.class || type == Short.class) return number.shortValue();
            // A number is turned into text here; Firestore fails when a number is read into a
            // String.
            if (type == String.class) return String.valueOf(number);
        }
        return value;
    }
}
