/*
 * Tests BillViewActivity under Robolectric. openedBillUrl is shared with the other activity tests:
 * it starts the bill view from an intent they captured and returns the address its WebView was
 * told to load. The test in this class covers a screen with no usable network. Loaded addresses
 * are read from the WebView shadow, which keeps the last url passed to loadUrl.
 */
package com.galvivel.wapdabillchecker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;


import com.galvivel.wapdabillchecker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class BillViewActivityTest {

    private static String loadedUrl(BillViewActivity activity) {
        WebView billWebView = activity.findViewById(R.id.billWebView);
        // Null when loadUrl was never called.
        return shadowOf(billWebView).getLastLoadedUrl();
    }

    /** Opens the bill view as an opener asked for it; returns the address the WebView was given. */
    static String openedBillUrl(Intent opener) {
        // Fails early if the opener targets another activity, before a bill view is built from it.
        assertEquals(BillViewActivity.class.getName(), opener.getComponent().getClassName());
        BillViewActivity activity = Robolectric.buildActivity(BillViewActivity.class, opener).setup().get();
        // Title, JavaScript and the WebViewClient are checked on every opening, so each caller
        // also confirms how the view was set up.
        assertEquals(opener.getStringExtra("company"), activity.getTitle().toString());
        WebView billWebView = activity.findViewById(R.id.billWebView);
        assertTrue(billWebView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(billWebView).getWebViewClient());
        return loadedUrl(activity);
    }

    @Test
    public void withoutNetworkOrWhileConnectingNothingLoadsAndMessageShows() {
        Context context = RuntimeEnvironment.getApplication();
        // A Wi-Fi network that is still connecting, built through the shadow so no real
        // connectivity is involved.
        NetworkInfo connecting = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING);
        // The same checks run twice, once with no active network at all and once with a network
        // that is only connecting; both must count as no internet.
        for (NetworkInfo networkInfo : new NetworkInfo[]{null, connecting}) {
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(networkInfo);
            Intent intent = new Intent(context, BillViewActivity.class)
                    .putExtra("url", "https://www.ke.com.pk/customer-services/duplicate-bill/")
                    .putExtra("company", "K-ELECTRIC");
            BillViewActivity activity = Robolectric.buildActivity(BillViewActivity.class, intent).setup().get();
            // Idling lets anything posted during onCreate, such as the snackbar, run before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();

            assertNull(loadedUrl(activity));
            assertEquals("No Internet Connection", MainActivityTest.snackbarText(activity));
        }
    }
}
