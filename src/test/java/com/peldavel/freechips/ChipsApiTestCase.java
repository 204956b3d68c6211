/*
 * Base for Robolectric tests that drive the app against a live ChipsApiServer. waitFor and
 * findText are the shared helpers: one waits for asynchronous replies, the other finds a view by
 * its text.
 */
package com.peldavel.freechips;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import chipsapi.ChipsApiServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the chips API stand-in on a free port for each test, with its own claims, and gives the
 * device an ANDROID_ID.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ChipsApiTestCase {

    ChipsApiServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, read back through port().
        server = new ChipsApiServer(0, Paths.get("stubs/chips.json"));
        // Must be set before any activity builds its ApiService, which reads this property in its
        // constructor.
        System.setProperty("chips.api.url", "http://127.0.0.1:" + server.port() + "/");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
        // The list is static and outlives each activity and test, so it is emptied here for each
        // test.
        MainActivity.chips.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms make the five seconds; idling runs the Retrofit callbacks posted to
        // the main looper, and the sleep gives the network thread time.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static TextView findText(View view, String text) {
        // Depth-first, returning the first match; contentEquals compares against any CharSequence
        // the view holds, such as a Spanned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
