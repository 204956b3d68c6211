// Stand-in for the Unity Ads SDK, an ad service that is not served here. It plays no ad: after
// initialize the "video" placement is ready, and show tells the listeners start and finish.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {

    public enum UnityAdsError { SHOW_ERROR }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean initialized;

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        // Ignores gameId and testMode and reports only "video" ready at once, unlike the SDK's
        // asynchronous setup.
        initialized = true;
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            listener.onUnityAdsReady("video");
        }
    }

    public static boolean isReady(String placementId) {
        return initialized && "video".equals(placementId);
    }

    public static void show(Activity activity, String placementId) {
        boolean ready = isReady(placementId);
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            if (ready) {
                listener.onUnityAdsStart(placementId);
                // Reports COMPLETED without showing any ad.
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            } else {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
            }
        }
    }
}
