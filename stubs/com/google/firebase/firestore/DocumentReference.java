/** Stand-in for Cloud Firestore's DocumentReference. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    final FirebaseFirestore firestore;
    final String path;
    final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Writes a Map as it is, or any other object through its bean getters. */
    public Task<Void> set(Object data) {
        Map<String, Object> fields = new HashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet())
                fields.put(String.valueOf(entry.getKey()), entry.getValue());
        } else {
            // Only public get-prefixed getters are read in this stub, whereas Firestore's mapper
            // also reads public fields and is-prefixed boolean getters and honors its property
            // annotations.
            for (Method method : data.getClass().getMethods()) {
                String name = method.getName();
                if (!name.startsWith("get") || name.length() == 3 || method.getParameterCount() != 0
                        || Modifier.isStatic(method.getModifiers()) || name.equals("getClass")) continue;
                try {
                    fields.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), method.invoke(data));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return firestore.write(path, id, fields);
    }

    public Task<Void> delete() {
        return firestore.write(path, id, null);
    }
}
