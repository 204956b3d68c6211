// Stand-in for Firebase Messaging, whose service can't be reached here: it keeps the topics
// subscribed on this device and answers with a completed Task of play-services-tasks.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        // Completes at once with no server call, unlike Firebase, whose subscription task finishes
        // asynchronously.
        return Tasks.forResult(null);
    }
}
