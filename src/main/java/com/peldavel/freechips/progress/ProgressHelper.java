/*
 * Keeps a single static ProgressDialog. showProgress first dismisses any previous dialog, then
 * shows a new one that cannot be cancelled, and hideProgress dismisses the dialog and forgets it.
 */
package com.peldavel.freechips.progress;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog at a time, shown while a request runs.
 */
public class ProgressHelper {

    /**
     * Static, so it holds the Context it was built with until hideProgress clears it.
     */
    private static ProgressDialog progressDialog;

    public static void showProgress(Context context) {
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
