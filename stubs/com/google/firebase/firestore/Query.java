/** Stand-in for Cloud Firestore's Query: filters and orders over one collection. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    /** One whereEqualTo / whereGreaterThan, or one orderBy when direction is set. */
    private static final class Clause {
        final String field;
        final Object value;
        final boolean greaterThan;
        final Direction direction;

        Clause(String field, Object value, boolean greaterThan, Direction direction) {
            this.field = field;
            this.value = value;
            this.greaterThan = greaterThan;
            this.direction = direction;
        }
    }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Clause> clauses = new ArrayList<>();

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query with(Clause clause) {
        Query query = new Query(firestore, path);
        query.clauses.addAll(clauses);
        query.clauses.add(clause);
        return query;
    }

    public Query orderBy(String field, Direction direction) {
        return with(new Clause(field, null, false, direction));
    }

    public Query orderBy(FieldPath field, Direction direction) {
        return orderBy(field.path, direction);
    }

    public Query whereEqualTo(FieldPath field, Object value) {
        return with(new Clause(field.path, value, false, null));
    }

    public Query whereGreaterThan(FieldPath field, Object value) {
        return with(new Clause(field.path, value, true, null));
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    /** SERVER and DEFAULT answer from the store and put the answer into the cache; CACHE reads the cache alone. */
    public Task<QuerySnapshot> get(Source source) {
        TreeMap<String, Map<String, Object>> cached = FirebaseFirestore.documents(firestore.cache, path);
        if (source == Source.CACHE) return Tasks.forResult(new QuerySnapshot(run(cached)));
        if (firestore.readFailures.get(path) != null) return Tasks.forException(firestore.readFailures.get(path));
        List<QueryDocumentSnapshot> result = run(FirebaseFirestore.documents(firestore.store, path));
        for (QueryDocumentSnapshot document : run(cached)) cached.remove(document.getId());
        for (QueryDocumentSnapshot document : result) cached.put(document.getId(), document.data);
        return Tasks.forResult(new QuerySnapshot(result));
    }

    /** Answers now and after every change of the collection, on the main looper, until removed. */
    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<QuerySnapshot> listener) {
        FirebaseFirestore.Registration registration = firestore.new Registration(this, listener);
        firestore.registrations.add(registration);
        registration.post();
        return registration;
    }

    List<QueryDocumentSnapshot> run(TreeMap<String, Map<String, Object>> documents) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
            if (matches(document.getValue())) result.add(new QueryDocumentSnapshot(document.getKey(), document.getValue()));
        }
        // documents come in id order; sorting by the last order first leaves the first order deciding
        for (int i = clauses.size() - 1; i >= 0; i--) {
            Clause clause = clauses.get(i);
            if (clause.direction == null) continue;
            int sign = clause.direction == Direction.DESCENDING ? -1 : 1;
            // Ties keep ascending id order here even under DESCENDING, whereas Firestore breaks
            // ties by document id in the direction of the last orderBy.
            result.sort((a, b) -> sign * compare(a.data.get(clause.field), b.data.get(clause.field)));
        }
        return result;
    }

    // A document without a filtered or ordered field is left out, as in Firestore.
    private static boolean matches(Map<String, Object> data, Clause clause) {
        if (!data.containsKey(clause.field)) return false;
        Object value = data.get(clause.field);
        if (clause.direction != null) return true;
        // Numbers of different classes never match here, unlike Firestore, where an integer 1
        // equals a double 1.0 and the two order numerically.
        boolean sameKind = value != null && clause.value != null && (value.getClass() == clause.value.getClass()
                || value instanceof Date && clause.value instanceof Date);
        if (clause.greaterThan) return sameKind && compare(value, clause.value) > 0;
        return sameKind ? compare(value, clause.value) == 0 : Objects.equals(value, clause.value);
    }

    private boolean matches(Map<String, Object> data) {
        for (Clause clause : clauses) {
            if (!matches(data, clause)) return false;
        }
        return true;
    }

    /** Nulls first; Dates compare as times. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Date && b instanceof Date) return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        // Values of different kinds throw a ClassCastException here, whereas Firestore orders them
        // by type, such as null before booleans, numbers, timestamps and strings.
        return ((Comparable<Object>) a).compareTo(b);
    }
}
