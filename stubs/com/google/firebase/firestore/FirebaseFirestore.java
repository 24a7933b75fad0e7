/** Stand-in for Cloud Firestore's FirebaseFirestore: one in-memory store per process and this device's cache. */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    // collection path -> document id -> fields; documents keep id order, as Firestore's default order
    final Map<String, TreeMap<String, Map<String, Object>>> store = new HashMap<>();
    final Map<String, TreeMap<String, Map<String, Object>>> cache = new HashMap<>();
    final List<Registration> registrations = new ArrayList<>();
    FirebaseFirestoreException writeFailure;
    // collection path -> the error that reads of it from the server and its listeners get, as a security rule denies them
    final Map<String, FirebaseFirestoreException> readFailures = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Empties the store and the cache and drops every listener. */
    public static void resetForTests() {
        INSTANCE.store.clear();
        INSTANCE.cache.clear();
        INSTANCE.registrations.clear();
        INSTANCE.writeFailure = null;
        INSTANCE.readFailures.clear();
    }

    /** Makes every following write fail with the given error (null lets writes succeed again). */
    public static void failWritesForTests(FirebaseFirestoreException error) {
        INSTANCE.writeFailure = error;
    }

    /** Makes every following read of the collection at path, other than from the cache, fail with the given error (null lets them succeed again). */
    public static void failReadsForTests(String path, FirebaseFirestoreException error) {
        INSTANCE.readFailures.put(path, error);
    }

    static TreeMap<String, Map<String, Object>> documents(Map<String, TreeMap<String, Map<String, Object>>> from, String path) {
        TreeMap<String, Map<String, Object>> docs = from.get(path);
        if (docs == null) {
            docs = new TreeMap<>();
            from.put(path, docs);
        }
        return docs;
    }

    Task<Void> write(String path, String id, Map<String, Object> data) {
        if (writeFailure != null) return Tasks.forException(writeFailure);
        if (data == null) documents(store, path).remove(id);
        else documents(store, path).put(id, data);
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.query.path.equals(path)) registration.post();
        }
        return Tasks.forResult(null);
    }

    /** A snapshot listener; answers are posted on the main looper while it stays registered. */
    class Registration implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;

        Registration(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void post() {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!registrations.contains(this)) return;
                FirebaseFirestoreException error = readFailures.get(query.path);
                // As in Firestore, a listener that gets an error hears nothing more.
                if (error != null) registrations.remove(this);
                listener.onEvent(error != null ? null : new QuerySnapshot(query.run(documents(store, query.path))), error);
            });
        }

        @Override
        public void remove() {
            registrations.remove(this);
        }
    }
}
