/*
 * Home screen with four tiles: share, rate, more apps and the chips list. On create it checks
 * connectivity and fetches this device's chip entries into the static list chips, which
 * ChipsListActivity reads and updates. The chips tile opens that screen only when the list is
 * non-empty; otherwise it starts a new fetch or shows a no-internet dialog. A successful fetch
 * does not navigate by itself, so the user taps the tile again. onDestroy empties the shared list.
 */
package com.peldavel.freechips;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.peldavel.freechips.model.GetChipsModel;
import com.peldavel.freechips.progress.ProgressHelper;
import com.peldavel.freechips.webservice.ApiService;
import com.peldavel.freechips.webservice.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    LinearLayout chipsLayout, scoreLayout;
    LinearLayout rateLayout, moreAppsLayout;
    ImageView menuButton;
    /**
     * Static, so ChipsListActivity reaches this same list object without it being passed in an
     * Intent. It is filled by loadChips, updated on claims and emptied in onDestroy.
     */
    public static List<GetChipsModel.DataBean> chips = new ArrayList<>();

    private RelativeLayout bannerContainer;

    /**
     * Shown from onCreate and from a chips-tile tap when isNetworkAvailable is false. The close
     * button only dismisses it, and nothing retries until the next tap or create.
     */
    public void showNoInternetDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("No internet Connection");
        builder1.setMessage("Please turn on internet connection to continue");
        builder1.setPositiveButton("close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        final AlertDialog dialog = builder1.create();
        dialog.show();

    }

    /**
     * Sends the device's ANDROID_ID with the request. On success the server's entries replace
     * those in chips, and the progress indicator is hidden on both outcomes.
     */
    void loadChips() {

        String myuniqueid = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        Log.e("myuniqueid", "" + myuniqueid);

        ProgressHelper.showProgress(this);
        new ApiService().getChips(myuniqueid, new ResponseCallback() {
            @Override
            public void ResponseSuccessCallBack(Object o) {
                ProgressHelper.hideProgress();
                // The cast assumes getChips delivers a GetChipsModel on success.
                GetChipsModel chipsModel = (GetChipsModel) o;
                Log.e("responseSuccess", "" + chipsModel.getData().size());

                // Replaces, so a load that a destroyed screen started leaves no second copy.
                chips.clear();
                // After this, a chips-tile tap finds a non-empty list and opens ChipsListActivity.
                chips.addAll(chipsModel.getData());

            }

            @Override
            public void ResponseFailCallBack(Object o) {
                ProgressHelper.hideProgress();
                Toast.makeText(MainActivity.this, "Something want wrong", Toast.LENGTH_SHORT).show();
                Log.e("responseSuccessf", "" + o.toString());
            }
        });
    }

    /**
     * Returns true only when the active network is both connected and available. A network that is
     * still connecting has isConnected false, so the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null, otherwise check if we are connected
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * Same store-app-then-browser fallback as the publisher search in ChipsListActivity.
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
     * Opens this app's listing, falling back from a market: URI to a web URL when no app handles
     * it.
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
     * Same chooser-based text share as ChipsListActivity.shareApp, with its own subject and text.
     * Any exception is logged under "shareerror" and then dropped.
     */
    void shareApp() {
        try {
            final String appPackageName = "com.peldavel.freechips";
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            String shareBody;
            String shareSub;

            shareSub = "Pops Slot";
            shareBody = "\n" + "Download PopSLot  Free chips application and share with your freinds" + " \n\n"
                    + "https://play.google.com/store/apps/details?id=" + appPackageName + "\n\n";

            myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(myIntent, "Share With"));

        } catch (Exception e) {
            Log.e("shareerror", "" + "true");
        }
    }

    /**
     * Finds the views after setContentView, wires the four tiles, then starts the first fetch or
     * shows the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        menuButton = findViewById(R.id.ivmenu);
        bannerContainer = findViewById(R.id.banner_container);

        chipsLayout = findViewById(R.id.llChips);
        scoreLayout = findViewById(R.id.llScore);
        rateLayout = findViewById(R.id.llRateus);
        moreAppsLayout = findViewById(R.id.llmoreapp);


        scoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                shareApp();

            }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openRatePage();

            }
        });
        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDeveloperPage();

            }
        });

        chipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-empty list means a fetch has succeeded since the last clear, so the list
                // screen has rows to show. An empty list, from a failed or unfinished fetch,
                // starts another load instead.
                if (chips.size() > 0) {
                    startActivity(new Intent(MainActivity.this, ChipsListActivity.class));
                } else {
                    if (isNetworkAvailable()) {
                        loadChips();

                    } else {
                        showNoInternetDialog();
                    }
                }

            }
        });
        // A fetch starts on every create; onDestroy empties the static list so a recreated screen
        // loads it afresh.
        if (isNetworkAvailable()) {
            loadChips();

        } else {
            showNoInternetDialog();
        }
    }

    @Override
    protected void onDestroy() {

        try {
            // Clearing lets the next MainActivity start from an empty list and reload it.
            if (chips != null) {
                chips.clear();
            }
        } catch (Exception e) {

        }

        super.onDestroy();
    }
}
