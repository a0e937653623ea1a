package com.dravano.allgameinghub.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dravano.allgameinghub.AppUtils;
import com.dravano.allgameinghub.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Starts screens the way the system does, under Robolectric's paused main looper. */
public class AppRun {
    /** The ten category screens in the order of their tiles, and the grid of each. */
    public static final Class<?>[] CATEGORY_SCREENS = {ActionActivity.class, ArcadeActivity.class, CardsActivity.class,
            ClassicActivity.class, GirlsActivity.class, HellowenActivity.class, MindActivity.class, RacingActivity.class,
            SportActivity.class, SummerGameActivity.class};
    public static final int[] CATEGORY_GRIDS = {R.id.rvAction, R.id.rvArcade, R.id.rvCard, R.id.rvClassic, R.id.rv_Girls,
            R.id.rvHalloween, R.id.rvMind, R.id.rvRace, R.id.rvSport, R.id.rvSummer};

    /** The keys under which AppUtils.setAdId stores the five ad ids, in its order. */
    public static final String[] AD_ID_KEYS = {AppUtils.APP_ID, AppUtils.APP_BANNER_ID, AppUtils.APP_INTERSTITIAL_ID,
            AppUtils.APP_NATIVE_ID, AppUtils.APP_REWARDED_ID};

    /** The launcher activity that the manifest names, started as the launcher starts it. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return start(type, intent);
    }

    public static Activity startCategory(int index) {
        return start(CATEGORY_SCREENS[index].asSubclass(Activity.class), null);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until MainActivity has logged the admin backend's answer; false if none came. */
    public static boolean awaitBackendAnswer() throws InterruptedException {
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("DevData").isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        return !ShadowLog.getLogsForTag("DevData").isEmpty();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setDefaultNetworkActive(online);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The intent of the next activity that the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
