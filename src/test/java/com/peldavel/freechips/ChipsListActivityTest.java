/*
 * Drives ChipsListActivity from the path a user takes from MainActivity. It checks the rows, chip
 * claims against the server, ad-gated opening of chip links, the side menu by button and by swipe,
 * and the mail button. openList builds the main screen and waits for the four chips the tests
 * expect from the server data. It then clicks llChips, starts the list from the captured intent
 * and lays out the RecyclerView by hand at 480 by 1600, so view holders exist to read and tap.
 */
package com.peldavel.freechips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.freechips.menu.SideMenu;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ChipsListActivityTest extends ChipsApiTestCase {

    /**
     * Kept so a test can take the list activity through pause, stop and destroy.
     */
    private ActivityController<ChipsListActivity> listController;

    /** As a user gets there: the main screen loads the chips, its chips tile opens the list. */
    private ChipsListActivity openList() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> MainActivity.chips.size() == 4);
        main.findViewById(R.id.llChips).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Started from the intent MainActivity fired, so it gets whatever extras that intent
        // carries.
        listController = Robolectric.buildActivity(ChipsListActivity.class, open).setup();
        ChipsListActivity list = listController.get();
        // Without a layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 480, 1600);
        return list;
    }

    private static String rowText(ChipsListActivity list, int position, int id) {
        // Returns null for a position not laid out, so reading its view would throw
        // NullPointerException.
        RecyclerView.ViewHolder row = list.recyclerView.findViewHolderForAdapterPosition(position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static void tapRow(ChipsListActivity list, int position) {
        list.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void listShowsARowPerChip() throws InterruptedException {
        ChipsListActivity list = openList();
        assertEquals(4, list.recyclerView.getAdapter().getItemCount());
        // Position 2 is the third chip of the server data, still unclaimed for device-1.
        assertEquals("Daily bonus spin", rowText(list, 2, R.id.tvTitle));
        assertEquals("Claim", rowText(list, 2, R.id.tvClaim));
    }

    @Test
    public void tappingAChipClaimsItForThisDevice() throws InterruptedException {
        ChipsListActivity list = openList();
        // The claim goes to the server; once it answers, the test expects the shared
        // MainActivity.chips entry to carry is_claim 1.
        tapRow(list, 1);
        waitFor(() -> MainActivity.chips.get(1).getIs_claim() == 1);
        // A new layout pass lets the RecyclerView rebind the row before its label is read.
        list.recyclerView.layout(0, 0, 480, 1600);
        assertEquals("Claimed", rowText(list, 1, R.id.tvClaim));

        // The next load from the server brings it back claimed, and only that one.
        MainActivity.chips.clear();
        // A fresh MainActivity loads again from the same server, which keeps device-1's claim for
        // the rest of this test.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MainActivity.chips.size() == 4);
        assertEquals(1, MainActivity.chips.get(1).getIs_claim());
        assertEquals(0, MainActivity.chips.get(0).getIs_claim());
    }

    @Test
    public void aFailedClaimIsOnlyLogged() throws InterruptedException {
        ChipsListActivity list = openList();
        // With the server stopped, the claim request fails; the test expects a log under the tag
        // responseSuccessf and no change to the chip.
        server.stop();
        tapRow(list, 1);
        waitFor(() -> !ShadowLog.getLogsForTag("responseSuccessf").isEmpty());
        assertEquals(0, MainActivity.chips.get(1).getIs_claim());
    }

    @Test
    public void oddRowOpensAtOnceEvenRowAfterTheVideoAd() throws InterruptedException {
        ChipsListActivity list = openList();
        // An ad finishing before any tap opens nothing.
        list.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
        // No tap has happened yet, so no activity may have started.
        assertNull(shadowOf(list).getNextStartedActivity());

        // Position 3 is odd: its link starts right away, and no onUnityAdsStart is logged.
        tapRow(list, 3);
        // The started intent's data is the chip's link; row 3 holds the fourth chip.
        assertEquals("https://chips.example/claim/4", shadowOf(list).getNextStartedActivity().getDataString());
        assertTrue(ShadowLog.getLogsForTag("Adstatus").stream().noneMatch(l -> l.msg.equals("onUnityAdsStart")));

        // Position 2 is even: the ad start is logged, and the link has already started when
        // checked right after the tap, with no waiting.
        tapRow(list, 2);
        assertTrue(ShadowLog.getLogsForTag("Adstatus").stream().anyMatch(l -> l.msg.equals("onUnityAdsStart")));
        assertEquals("https://chips.example/claim/3", shadowOf(list).getNextStartedActivity().getDataString());

        // Left and opened again: the next ad opens nothing from the screen that is gone.
        listController.pause().stop().destroy();
        // An ad shown from a new list activity must not make the destroyed one start anything.
        UnityAds.show(Robolectric.buildActivity(ChipsListActivity.class).setup().get(), "video");
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void menuOpensItemsCloseItAndAct() throws InterruptedException {
        ChipsListActivity list = openList();
        // Records listener calls in order, to check one open and one close per item.
        final List<String> heard = new ArrayList<>();
        list.slidingMenu.setMenuListener(new SideMenu.OnMenuListener() {
            @Override
            public void onMenuOpened() {
                heard.add("opened");
            }

            @Override
            public void onMenuClosed() {
                heard.add("closed");
            }
        });
        View decor = list.getWindow().getDecorView();
        // Each item, clicked from the open menu, closes it and starts what the matching started
        // entry says: nothing for Home, a chooser for Share, and market URIs for the last two.
        String[] items = {"Home", "Share", "Rate Us", "Our Apps"};
        String[] started = {null, Intent.ACTION_CHOOSER, "market://details?id=com.peldavel.freechips",
                "market://search?q=pub:Example+Studio"};
        for (int i = 0; i < items.length; i++) {
            TextView title = findText(decor, items[i]);
            // isShown is false while the column is GONE, so it tells open from closed.
            assertFalse(title.isShown());
            // The ivmenu button is expected to open the menu that holds all four items.
            list.findViewById(R.id.ivmenu).performClick();
            assertTrue(title.isShown());
            ((View) title.getParent()).performClick();
            assertFalse(title.isShown());
            Intent intent = shadowOf(list).getNextStartedActivity();
            // Share is compared by its action, the other items by their data string.
            assertEquals(started[i], intent == null ? null
                    : i == 1 ? intent.getAction() : intent.getDataString());
        }
        // Four items give four open-and-close pairs, in that order.
        assertEquals(List.of("opened", "closed", "opened", "closed", "opened", "closed", "opened", "closed"), heard);
    }

    @Test
    public void swipeOpensAndClosesTheMenuButNotFromTheDisabledSide() throws InterruptedException {
        ChipsListActivity list = openList();
        TextView home = findText(list.getWindow().getDecorView(), "Home");
        // A leftward swipe of 280 px aims at the right menu; Home, a left-menu item, must stay
        // hidden.
        swipe(list.slidingMenu, 300, 20);
        assertFalse(home.isShown());
        // A rightward swipe opens the left menu, so Home shows.
        swipe(list.slidingMenu, 20, 300);
        assertTrue(home.isShown());
        // With the left menu open, a leftward swipe is the opposite direction and closes it.
        swipe(list.slidingMenu, 300, 20);
        assertFalse(home.isShown());
    }

    private static void swipe(View view, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        // The threshold is a quarter of the menu's width, so the 280 px swipe counts only if the
        // SideMenu is narrower than 1120 px.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void mailButtonOffersMailAppsOrToasts() throws InterruptedException {
        ChipsListActivity list = openList();
        list.findViewById(R.id.ivmail).performClick();
        // The started intent is a chooser, and the mail intent sits in its EXTRA_INTENT.
        Intent mail = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto data is percent-encoded, with @ as %40, spaces as %20 and an empty body.
        assertEquals("mailto:support%40mail.example?subject=Contact%20-%20Pops%20Slot%20Casino%20Chips%20free&body=",
                mail.getDataString());

        // With checkActivities on, starting an intent that no installed activity handles throws
        // ActivityNotFoundException; the test expects the app to answer with this toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.findViewById(R.id.ivmail).performClick();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }
}
