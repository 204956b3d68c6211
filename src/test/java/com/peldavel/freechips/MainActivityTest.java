/*
 * Checks MainActivity against a ChipsApiServer. It covers the topic subscription at app start,
 * loading this device's chips behind a progress dialog, failure toasts and the no-network dialog.
 * It also covers the chips tile that either loads or opens the list, and the share, rate and
 * more-apps tiles with and without a market app. Finally, it checks that the static chip list is
 * emptied when the screen goes. startLoaded builds the activity and waits for the four chips the
 * tests expect from the server data.
 */
package com.peldavel.freechips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ChipsApiTestCase {

    private MainActivity startLoaded() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> MainActivity.chips.size() == 4);
        return activity;
    }

    @Test
    public void appStartSubscribesToPops() {
        // Runs pending main-looper work, so the subscription started when the app was created has
        // finished before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertTrue(FirebaseMessaging.getInstance().topics.contains("pops"));
        assertEquals("Subscribe", ShadowLog.getLogsForTag("subscribestatus").get(0).msg);
    }

    @Test
    public void startLoadsTheDevicesChipsBehindProgress() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MainActivity.chips.size() == 4);
        // The latest dialog shown is the progress, and it is gone.
        Dialog progress = ShadowDialog.getLatestDialog();
        // The helper's dialog is the latest one shown and must be dismissed by the time the chips
        // arrive.
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        // Fields come straight from the server's JSON through GetChipsModel.
        assertEquals("https://chips.example/claim/1", MainActivity.chips.get(0).getLink());
        assertEquals(0, MainActivity.chips.get(0).getIs_claim());
    }

    @Test
    public void failedLoadToastsWhenServerRefusesOrIsDown() throws InterruptedException {
        // No ANDROID_ID: the server answers 400.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The same toast text is expected for an HTTP error reply and, below, for no connection at
        // all.
        waitFor(() -> "Something want wrong".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog is hidden after a failure too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        // With the server stopped, the next load fails to connect and reaches onFailure, rather
        // than receiving a non-2xx reply.
        server.stop();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "Something want wrong".equals(ShadowToast.getTextOfLatestToast()));
        // A failed load leaves the shared list empty.
        assertTrue(MainActivity.chips.isEmpty());
    }

    @Test
    public void noNetworkShowsDialogThatCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // No active network: the test expects a dialog instead of any load.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please turn on internet connection to continue",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button dismisses the dialog, and idling lets the dismissal run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // The chips tile, with no chips and still no network, asks again.
        activity.findViewById(R.id.llChips).performClick();
        // The test requires a new dialog, not the old one shown again.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chipsTileLoadsWhenEmptyThenOpensTheList() throws InterruptedException {
        // The first load gets a 400 reply, so the list starts empty.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // With an ANDROID_ID set again, the first tile click only loads; no activity starts until
        // the chips are there.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        activity.findViewById(R.id.llChips).performClick();
        waitFor(() -> MainActivity.chips.size() == 4);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With chips loaded, the same tile starts ChipsListActivity.
        activity.findViewById(R.id.llChips).performClick();
        assertEquals(new ComponentName(activity, ChipsListActivity.class),
                shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void shareRateAndMoreAppsTilesWithMarketOrWeb() throws InterruptedException {
        MainActivity activity = startLoaded();
        activity.findViewById(R.id.llScore).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        activity.findViewById(R.id.llRateus).performClick();
        assertEquals("market://details?id=com.peldavel.freechips",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.llmoreapp).performClick();
        assertEquals("market://search?q=pub:Example+Studio",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With no market app, only a browser: the web pages.
        Application app = RuntimeEnvironment.getApplication();
        // Once intents must resolve, the market URIs find no handler; the browser added for http
        // and https lets the web fallbacks resolve.
        shadowOf(app).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        activity.findViewById(R.id.llRateus).performClick();
        // Rate Us falls back to the store's web page for this package.
        assertEquals("http://play.google.com/store/apps/details?id=com.peldavel.freechips",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.llmoreapp).performClick();
        // More apps falls back to the developer's store web page.
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void leavingTheMainScreenEmptiesTheChips() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MainActivity.chips.size() == 4);
        controller.pause().stop().destroy();
        // Destroying the activity empties the static list.
        assertTrue(MainActivity.chips.isEmpty());

        // Rotated while the first load is pending: both loads finish, and each chip is there once.
        ShadowLog.clear();
        // create followed by recreate starts two loads from two instances; both succeed, logged
        // under responseSuccess, and the list must hold four chips, not eight.
        Robolectric.buildActivity(MainActivity.class).create().recreate();
        waitFor(() -> ShadowLog.getLogsForTag("responseSuccess").size() == 2);
        assertEquals(4, MainActivity.chips.size());
    }
}
