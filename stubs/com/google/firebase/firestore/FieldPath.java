/** Stand-in for Cloud Firestore's FieldPath (top-level fields, as the app uses them). */
package com.google.firebase.firestore;

public class FieldPath {

    final String path;

    private FieldPath(String path) {
        this.path = path;
    }

    public static FieldPath of(String... fieldNames) {
        return new FieldPath(String.join(".", fieldNames));
    }
}
