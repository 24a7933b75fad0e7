/** Stand-in for Firebase Messaging's subscribe-to-topic step, named as the app calls it. */
package c.f.d.z;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Set;

public class i_2 implements FirebaseMessaging.TopicChange {

    private final String topic;

    public i_2(String topic) {
        this.topic = topic;
    }

    @Override
    public void apply(Set<String> topics) {
        topics.add(topic);
    }
}
