/*
 * Shows the chip entries from MainActivity.chips in a RecyclerView, with a left sliding menu and a
 * mail button. A tap on an entry sends a claim for it to the server, keyed by the device's
 * ANDROID_ID, and opens the entry's link with ACTION_VIEW. When the "video" ad is ready and the
 * tapped position is even, the ad plays first and onUnityAdsFinish opens the link. selectedIndex
 * carries the tapped position from the click handler to that callback. MainActivity fills the
 * shared list and clears it when it is destroyed; this screen only reads the list and marks
 * claimed entries.
 */
package com.peldavel.freechips;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.freechips.adapter.ChipClickListener;
import com.peldavel.freechips.adapter.ChipsAdapter;
import com.peldavel.freechips.menu.SideMenu;
import com.peldavel.freechips.menu.SideMenuItem;
import com.peldavel.freechips.webservice.ApiService;
import com.peldavel.freechips.webservice.ResponseCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Registers itself as the Unity Ads listener, so the ad-finish callback can open the link the user
 * tapped.
 */
public class ChipsListActivity extends AppCompatActivity implements IUnityAdsListener {

    RecyclerView recyclerView;
    ChipsAdapter adapter;
    ImageView menuButton, mailButton;
    SideMenu slidingMenu;
    /**
     * Position of the last tapped row, set before the claim and the ad check. It starts at -1,
     * which onUnityAdsFinish treats as nothing tapped.
     */
    int selectedIndex = -1;
    /**
     * Game ID passed to UnityAds.initialize at the end of onCreate.
     */
    private String unityGameId = "YOUR_UNITY_GAME_ID";
    private RelativeLayout bannerContainer;

    /**
     * Builds the side menu and wires the toolbar button. onCreate calls it right after
     * setContentView, because it looks up R.id.toolbar and R.id.ivmenu in that layout.
     */
    private void initMenu() {

        setSupportActionBar(findViewById(R.id.toolbar));
        menuButton = findViewById(R.id.ivmenu);

        slidingMenu = new SideMenu(this);

        slidingMenu.setUse3D(true);
        // Right-side swiping is turned off; every item below goes to the left side.
        slidingMenu.setSwipeDirectionDisable(SideMenu.DIRECTION_RIGHT);

        slidingMenu.setBackground(R.drawable.bb);

        slidingMenu.attachToActivity(ChipsListActivity.this);
        slidingMenu.setMenuListener(new SideMenu.OnMenuListener() {
            @Override
            public void onMenuOpened() {

            }

            @Override
            public void onMenuClosed() {

            }
        });

        slidingMenu.setScaleValue(0.6f);

        SideMenuItem home = new SideMenuItem(this, R.drawable.ic_home, "Home");
        SideMenuItem share = new SideMenuItem(this, R.drawable.share, "Share");
        SideMenuItem rate = new SideMenuItem(this, R.drawable.star, "Rate Us");
        SideMenuItem myAppps = new SideMenuItem(this, R.drawable.oa, "Our Apps");


        // Home only closes the menu, because this screen stays where it is.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenu.closeMenu();
            }
        });
        // Each of the remaining items closes the menu before it starts its own action.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenu.closeMenu();
                shareApp();
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenu.closeMenu();
                openRatePage();
            }
        });

        myAppps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenu.closeMenu();
                openDeveloperPage();
            }
        });

        // Items are added in this order, all to the left menu.
        slidingMenu.addMenuItem(home, SideMenu.DIRECTION_LEFT);
        slidingMenu.addMenuItem(share, SideMenu.DIRECTION_LEFT);
        slidingMenu.addMenuItem(rate, SideMenu.DIRECTION_LEFT);
        slidingMenu.addMenuItem(myAppps, SideMenu.DIRECTION_LEFT);

        // The button opens the same side that the items were added to.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenu.openMenu(SideMenu.DIRECTION_LEFT);
            }
        });

    }

    /**
     * Posts a claim for chip id together with this device's ANDROID_ID. On success it sets
     * is_claim to 1 on the entry at position and redraws every row. On failure it only logs, so
     * the entry stays unclaimed.
     */
    void claimChip(int id, final int position) {
        new ApiService().claimChip(new ResponseCallback() {
            @Override
            public void ResponseSuccessCallBack(Object o) {
                Log.e("responseSuccess", "" + o.toString());

                // position is the adapter row at tap time and indexes MainActivity.chips directly,
                // the list handed to the adapter in onCreate.
                MainActivity.chips.get(position).setIs_claim(1);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void ResponseFailCallBack(Object o) {
                Log.e("responseSuccessf", "" + o.toString());

            }
        }, id, Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
    }

    /**
     * Tries the store app's market: search URI first. If no activity handles it,
     * ActivityNotFoundException sends the same search to the web store page in a browser.
     */
    public void openDeveloperPage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:Example+Studio")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
        }
    }

    /**
     * Opens this app's store listing, built from the runtime package name. It uses the store app
     * when one handles market: URIs and a browser otherwise.
     */
    public void openRatePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }

    /**
     * Offers a plain-text share through a chooser. The body holds the store link for the fixed
     * package name, not getPackageName(). Any exception is caught and ignored, so a failed share
     * does nothing visible.
     */
    void shareApp() {
        try {
            final String appPackageName = "com.peldavel.freechips";
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            String shareBody;
            String shareSub;

            shareSub = "Animal Sounds";
            shareBody = "\n" + "Download Pop Slots Free chips application and share with your freinds" + " \n\n"
                    + "https://play.google.com/store/apps/details?id=" + appPackageName + "\n\n";

            myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // The chooser makes the user pick the target app each time instead of using a default.
            startActivity(Intent.createChooser(myIntent, "Share With"));

        } catch (Exception e) {
        }
    }

    /**
     * The layout must be set before initMenu and the view lookups. The listener is added before
     * initialize, so callbacks raised during start-up reach this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chips_list);
        bannerContainer = findViewById(R.id.banner_container);
        initMenu();

        mailButton = findViewById(R.id.ivmail);
        recyclerView = findViewById(R.id.rvChips);
        // The mail button builds a mailto: URI with an encoded recipient, a subject and an empty
        // body. ACTION_SENDTO with mailto: data targets email apps. If startActivity throws
        // ActivityNotFoundException, a toast is shown instead.
        mailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                try {

                    String recipientList = "support@mail.example";
                    String subject = "Contact - Pops Slot Casino Chips free";
                    String message = "";

                    Intent i = new Intent(Intent.ACTION_SENDTO);

                    // Uri.encode turns each space into %20, so "Contact - Pops..." becomes
                    // "Contact%20-%20Pops...". The hyphen stays as it is because it is unreserved.
                    Uri uri = Uri.parse("mailto:" + Uri.encode(recipientList) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(message));
                    i.setData(uri);
                    startActivity(Intent.createChooser(i, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(ChipsListActivity.this, "There are no email clients installed.",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The adapter reads MainActivity.chips, which MainActivity fills before it starts this
        // screen. It reports each tap with the chip's id and its row position.
        adapter = new ChipsAdapter(MainActivity.chips, ChipsListActivity.this, new ChipClickListener() {
            @Override
            public void onChipClick(int id, int position) {
                // Stored first, so onUnityAdsFinish can find which link to open after the ad.
                selectedIndex = position;
                // The claim request goes out on every tap, whether or not an ad plays.
                claimChip(id, position);
                // Every other chip shows a video ad first; the link opens when the ad finishes
                if (UnityAds.isReady("video")) {
                    // Even positions play the ad: tapping row 0, 2 or 4 shows it and the link
                    // waits for the finish callback. Row 1 or 3 opens its link at once.
                    if (selectedIndex % 2 == 0) {
                        UnityAds.show(ChipsListActivity.this, "video");
                    }else{
                        Intent connectionIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(MainActivity.chips.get(position).getLink()));
                        startActivity(connectionIntent);
                    }
                } else {
                    // No ad is ready and show is not called, so no finish callback will open the
                    // link; it opens here instead.
                    Intent connectionIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(MainActivity.chips.get(position).getLink()));
                    startActivity(connectionIntent);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        UnityAds.addListener(this);
        // The false third argument turns off Unity Ads test mode.
        UnityAds.initialize(this, unityGameId, false);
    }

    /**
     * Removing the listener stops the SDK from calling back into this destroyed activity, where
     * onUnityAdsFinish would call startActivity.
     */
    @Override
    protected void onDestroy() {
        UnityAds.removeListener(this);
        super.onDestroy();
    }

    /**
     * Errors are only logged. Nothing here opens the pending link.
     */
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        Log.e("Adstatus", "onUnityAdsError" + s);
    }

    /**
     * finishState is not checked, so completed, skipped and errored ads all open the link.
     * Finishes for placements other than "video" are ignored.
     */
    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        Log.e("Adstatus", "onUnityAdsFinish" + s + "se" + selectedIndex);
        // Open the selected chip's link once the video ad is over
        if (s.equalsIgnoreCase("video")) {
            // Skips a finish that arrives before any tap. selectedIndex is not reset afterwards,
            // so it keeps pointing at the last tapped row.
            if (selectedIndex >= 0) {
                Intent connectionIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(MainActivity.chips.get(selectedIndex).getLink()));
                startActivity(connectionIntent);

            }
        }

    }

    /**
     * Readiness is only logged; the click handler asks UnityAds.isReady at tap time instead.
     */
    @Override
    public void onUnityAdsReady(String s) {
        Log.e("Adstatus", "onUnityAdsReady" + s);

    }

    @Override
    public void onUnityAdsStart(String s) {
        Log.e("Adstatus", "onUnityAdsStart");

    }
}
