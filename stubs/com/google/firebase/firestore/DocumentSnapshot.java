/** Stand-in for Cloud Firestore's DocumentSnapshot. */
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.Map;

public class DocumentSnapshot {

    final String id;
    final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getString(String field) {
        return (String) data.get(field);
    }

    /** A new object of the class (no-argument constructor), filled through its setters. */
    public <T> T toObject(Class<T> valueType) {
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> field : data.entrySet()) {
                String name = field.getKey();
                Method setter = null;
                for (Method method : valueType.getMethods()) {
                    // Values reach the setter as stored, with no conversion, unlike Firestore's
                    // mapper, which converts numbers to the field's type and also fills public
                    // fields.
                    if (method.getParameterCount() == 1 && method.getName().equals(
                            "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1))) setter = method;
                }
                if (setter != null) setter.invoke(object, field.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not map document " + id + " to " + valueType.getName(), e);
        }
    }
}
