package com.galvivel.wapdabillchecker.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Connectivity check that also warns the user with a Snackbar.
 */
public class CheckNetwork {
    private static final String TAG = "CheckNetwork";

    //check internet connectivity and show a message when there is no network
    public static boolean isInternetAvailable(Context context, RelativeLayout relativeLayout) {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // A null network info means no active network; the Snackbar is shown then and while the
        // active network is not connected.
        if (info == null) {
            Snackbar.make(relativeLayout, "No Internet Connection", Snackbar.LENGTH_LONG).show();
            return false;
        }

        if (info.isConnected()) {
            Log.d(TAG, " internet connection available...");
            return true;
        } else {
            Log.d(TAG, " no internet connection");
            Snackbar.make(relativeLayout, "No Internet Connection", Snackbar.LENGTH_LONG).show();
            return false;

        }
    }
}
