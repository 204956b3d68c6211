/*
 * Subscribes the app to the Firebase Cloud Messaging topic "pops" on each process start, from
 * Application.onCreate, and logs whether it worked.
 */
package com.peldavel.freechips;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class MyApp extends Application {

    /**
     * The result arrives later on the Task listener. A failure is only logged and is not retried.
     */
    void subscribeToTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("pops").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                String msg = !task.isSuccessful() ? "Subscribe Faild" : "Subscribe";
                Log.e("subscribestatus", msg);

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        subscribeToTopic();
    }
}
