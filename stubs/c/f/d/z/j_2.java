/** Stand-in for Firebase Messaging's unsubscribe-from-topic step, named as the app calls it. */
package c.f.d.z;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Set;

public class j_2 implements FirebaseMessaging.TopicChange {

    private final String topic;

    public j_2(String topic) {
        this.topic = topic;
    }

    @Override
    public void apply(Set<String> topics) {
        topics.remove(topic);
    }
}
