package com.galvivel.wapdabillchecker.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvivel.wapdabillchecker.R;
import com.galvivel.wapdabillchecker.network.CheckNetwork;

/**
 * Shows the bill page at the "url" extra inside the app, titled with the "company" extra.
 */
public class BillViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_view);
        setTitle(getIntent().getStringExtra("company"));

        // The layout is passed so CheckNetwork can show its message in this screen.
        RelativeLayout billViewLayout = findViewById(R.id.billViewLayout);
        WebView billWebView = findViewById(R.id.billWebView);
        // Links open in this WebView, and the LESCO and K-ELECTRIC pages run their own forms.
        billWebView.setWebViewClient(new WebViewClient());
        billWebView.getSettings().setJavaScriptEnabled(true);

        // With no network, CheckNetwork shows its message and nothing loads.
        if (CheckNetwork.isInternetAvailable(this, billViewLayout)) {
            // The url is loaded as given; any reference number has already been appended by the
            // caller.
            billWebView.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}
