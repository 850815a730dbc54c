// Stand-in for the push service: keeps the topics subscribed to; receives nothing.
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();
    public final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * This stub returns void, while the real method returns a Task.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
