/** Stand-in for Firebase Messaging's FirebaseMessaging, named as the app calls it (a() instance, c_4 topic changes). */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final Set<String> TOPICS = new LinkedHashSet<>();

    /** A change of this device's topics: c.f.d.z.i_2 subscribes, c.f.d.z.j_2 unsubscribes. */
    public interface TopicChange {
        void apply(Set<String> topics);
    }

    /** What c_4.n(change) runs on: applies the change and gives a served Task. */
    public static class Topics {
        public Task<Void> n(TopicChange change) {
            change.apply(TOPICS);
            return Tasks.forResult(null);
        }
    }

    public final Topics c_4 = new Topics();

    public static FirebaseMessaging a() {
        return INSTANCE;
    }

    /** The topics this device is subscribed to. */
    public static Set<String> getSubscribedTopics() {
        return Collections.unmodifiableSet(TOPICS);
    }

    public static void resetForTests() {
        TOPICS.clear();
    }
}
