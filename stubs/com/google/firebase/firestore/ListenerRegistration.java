/** Stand-in for Cloud Firestore's ListenerRegistration. */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
