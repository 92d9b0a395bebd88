/*
 * Static helpers: one checks for an active, connected network, and the other two share one
 * progress dialog that showProgressDialog opens and hideProgressDialog closes.
 */
package com.torvavel.earn.money.dialogsAndValidations;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class L {

    /**
     * Holds only the most recent dialog, so a second show call overwrites it and hide then closes
     * just the latest one.
     */
    private static ProgressDialog progressDialog;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and that counts as not
        // connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showProgressDialog(Context context) {
        // The dialog is indeterminate and not cancelable, so only hideProgressDialog closes it.
        progressDialog = ProgressDialog.show(context, null, "Please wait...", true, false);
    }

    public static void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so that a repeated hide call does nothing.
            progressDialog = null;
        }
    }
}
