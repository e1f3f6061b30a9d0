// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served): an in-memory document store
// in this process. Documents live in a map keyed by their path; reads, writes, ordering, limits and increments are done here.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path ("collection/doc/collection/doc") to its fields, in insertion order. */
    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    private FirebaseFirestore() {
        // The project's backend keeps the live viewer counter that YoutubeLiveActivity updates; it starts at 0 here.
        documents.put("mks_live_count/counter", new LinkedHashMap<>(Collections.singletonMap("live_count", 0L)));
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Object> read(String documentPath) {
        Map<String, Object> data = documents.get(documentPath);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    synchronized void write(String documentPath, Map<String, Object> data) {
        documents.put(documentPath, new LinkedHashMap<>(data));
    }

    /** Applies the updates to an existing document; false when there is no document at the path. */
    synchronized boolean update(String documentPath, Map<String, Object> updates) {
        Map<String, Object> data = documents.get(documentPath);
        if (data == null) {
            return false;
        }
        for (Map.Entry<String, Object> entry : updates.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof FieldValue) {
                value = ((FieldValue) value).applyTo(data.get(entry.getKey()));
            }
            data.put(entry.getKey(), value);
        }
        return true;
    }

    /** The id and fields of every document directly inside the collection, in insertion order. */
    synchronized List<DocumentSnapshot> list(String collectionPath) {
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String path = entry.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                result.add(new DocumentSnapshot(path.substring(prefix.length()), new LinkedHashMap<>(entry.getValue())));
            }
        }
        return result;
    }

    /** Maps a plain object to document fields: its public fields and its getters, numbers widened as Firestore stores them. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toData(Object object) {
        if (object instanceof Map) {
            return new LinkedHashMap<>((Map<String, Object>) object);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        try {
            for (Field field : object.getClass().getFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod)) {
                    data.put(field.getName(), normalize(field.get(object)));
                }
            }
            for (Method method : object.getClass().getMethods()) {
                String name = method.getName();
                if (method.getParameterTypes().length != 0 || Modifier.isStatic(method.getModifiers())
                        || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String property = null;
                if (name.startsWith("get") && name.length() > 3) {
                    property = name.substring(3);
                } else if (name.startsWith("is") && name.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    property = name.substring(2);
                }
                if (property != null) {
                    property = Character.toLowerCase(property.charAt(0)) + property.substring(1);
                    if (!data.containsKey(property)) {
                        data.put(property, normalize(method.invoke(object)));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of type " + object.getClass().getName(), e);
        }
        return data;
    }

    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }
}
