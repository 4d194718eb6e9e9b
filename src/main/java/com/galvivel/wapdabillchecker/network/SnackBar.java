/*
 * Wraps one long-duration Snackbar built once on the given layout and reused by replacing its text
 * before each show.
 */
package com.galvivel.wapdabillchecker.network;

import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;

public class SnackBar {

    private Snackbar snackbar;

    public SnackBar(RelativeLayout layout) {
        snackbar = Snackbar.make(layout, "", Snackbar.LENGTH_LONG);
    }

    public void showSnackbar(String message){
        snackbar.setText(message);
        snackbar.show();
    }
}
