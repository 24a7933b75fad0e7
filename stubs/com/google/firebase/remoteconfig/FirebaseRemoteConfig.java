/** Stand-in for Firebase Remote Config's FirebaseRemoteConfig. */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Map<String, String> VALUES = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Sets a value as the console would. */
    public static void setValue(String key, String value) {
        VALUES.put(key, value);
    }

    public static void resetForTests() {
        VALUES.clear();
    }

    /** The string value of the key, "" when unset. */
    public String getString(String key) {
        String value = VALUES.get(key);
        return value == null ? "" : value;
    }

    /** The boolean value of the key: true for "true", false otherwise or when unset. */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(VALUES.get(key));
    }
}
