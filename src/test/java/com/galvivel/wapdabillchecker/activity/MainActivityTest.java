/*
 * Starts MainActivity the way the launcher would and checks the company list, where each row
 * leads, and the message shown when the list cannot be read. AsyncTask work goes to a paused
 * executor, so the company load finishes only when finishLoading runs it and then drains the main
 * looper. Every test goes through launch, which does both. snackbarText is shared with the other
 * activity tests for reading the Material snackbar's message.
 */
package com.galvivel.wapdabillchecker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.wapdabillchecker.R;
import com.galvivel.wapdabillchecker.data.ElectricCompaniesBrowser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds AsyncTask work until runAll is called.
     */
    private final PausedExecutorService loaderExecutor = new PausedExecutorService();

    @Before
    public void runLoaderOnDemand() {
        // Set before any test builds an activity, so the load begun in onCreate lands on the
        // paused executor.
        ShadowPausedAsyncTask.overrideExecutor(loaderExecutor);
    }

    /** Starts the manifest's launcher activity and lets the company loader finish. */
    private MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.galvivel.wapdabillchecker");
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        finishLoading();
        return activity;
    }

    private void finishLoading() {
        // Runs the queued load first, then idles the main looper so its result reaches the
        // listener methods.
        loaderExecutor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder row(MainActivity activity, int position) {
        RecyclerView companies = activity.findViewById(R.id.companiesRecyclerView);
        // Null if that row has not been laid out.
        return companies.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherListsTheTenBundledCompanies() {
        MainActivity activity = launch();
        RecyclerView companies = activity.findViewById(R.id.companiesRecyclerView);
        // Ten companies are expected, and rows 0 and 2 pin the order read from the bundled list.
        assertEquals(10, companies.getAdapter().getItemCount());
        assertEquals("GEPCO", text(row(activity, 0), R.id.ECTitle));
        assertEquals("Gujranwala Electric Power Company", text(row(activity, 0), R.id.ECName));
        assertEquals("LESCO", text(row(activity, 2), R.id.ECTitle));
    }

    @Test
    public void tapOnFormCompanyOpensBillFormAndLescoOpensItsPage() {
        MainActivity activity = launch();

        // Row 0's company uses the reference form, so its tap starts BillFormActivity with a url
        // ready for a reference to be appended.
        row(activity, 0).itemView.performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("GEPCO", form.getStringExtra("company"));
        assertTrue(form.getStringExtra("url").contains("/gepcobill/"));
        assertTrue(form.getStringExtra("url").endsWith("&crefno="));

        // Row 2's company skips the form, so its tap goes straight to the bill view with a fixed
        // page.
        row(activity, 2).itemView.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("LESCO", view.getStringExtra("company"));
        assertEquals("http://www.lesco.gov.pk/Modules/CustomerBill/CheckBill.asp",
                BillViewActivityTest.openedBillUrl(view));
    }

    @Test
    public void unreadableCompanyListShowsMessage() {
        MainActivity activity = launch();
        // A context without the bundled asset: the read fails and the load yields no companies.
        ContextWrapper noAsset = new ContextWrapper(activity) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        // The activity stays the listener, so the failure reaches onLoadError or onLoadFailed, and
        // both show the same message.
        ElectricCompaniesBrowser.loadElectricCompanies(noAsset, activity);
        finishLoading();
        assertEquals(activity.getString(R.string.companies_load_failed), snackbarText(activity));
    }

    static String snackbarText(android.app.Activity activity) {
        // Looks up the Material library's snackbar text id, so a snackbar must be showing or the
        // lookup returns null.
        TextView snackbarText = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return snackbarText.getText().toString();
    }
}
