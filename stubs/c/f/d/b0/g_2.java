/** Stand-in for Firebase Remote Config's FirebaseRemoteConfig, named as the app calls it (b() instance, c string, a boolean). */
package c.f.d.b0;

import java.util.HashMap;
import java.util.Map;

public class g_2 {

    private static final g_2 INSTANCE = new g_2();
    private static final Map<String, String> VALUES = new HashMap<>();

    public static g_2 b() {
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
    public String c(String key) {
        String value = VALUES.get(key);
        return value == null ? "" : value;
    }

    /** The boolean value of the key: true for "true", false otherwise or when unset. */
    public boolean a(String key) {
        return Boolean.parseBoolean(VALUES.get(key));
    }
}
