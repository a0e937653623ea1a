// Stand-in for the Unity Ads SDK, which is not served here: the members this app calls.
// Initialisation completes on the main looper, not at once; a placement loads only once the SDK
// is initialised, and show() uses a loaded placement up. What happens is logged under "UnityAds".
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    private static boolean initialized;
    private static boolean initializing;
    private static final Set<String> loaded = new HashSet<>();

    public static void initialize(Context context, String gameId, boolean testMode) {
        if (initialized || initializing) {
            return;
        }
        initializing = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            initializing = false;
            initialized = true;
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId) {
        if (initialized) {
            loaded.add(placementId);
            Log.d("UnityAds", "loaded " + placementId);
        } else {
            Log.d("UnityAds", "load failed, not initialized: " + placementId);
        }
    }

    public static void show(Activity activity, String placementId) {
        if (loaded.remove(placementId)) {
            Log.d("UnityAds", "shown " + placementId);
        } else {
            Log.d("UnityAds", "show failed, not ready: " + placementId);
        }
    }
}
