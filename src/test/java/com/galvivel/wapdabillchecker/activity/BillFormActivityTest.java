/*
 * Drives the bill form under Robolectric with a fixed form url and company. Each test types a
 * reference, clicks the check button, then inspects the started intent, the database or the recent
 * list. Every test starts from a fresh activity built through setup. Opened intents go to
 * BillViewActivityTest.openedBillUrl, so each check also confirms the address the bill view loads.
 */
package com.galvivel.wapdabillchecker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.wapdabillchecker.R;
import com.galvivel.wapdabillchecker.database.BillReferenceDbHelper;
import com.galvivel.wapdabillchecker.responce_model.BillReferenceData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillFormActivityTest {

    /**
     * Ends with an empty crefno parameter, as the urls MainActivity passes do, so each expected
     * bill url is this string followed by the reference.
     */
    private static final String FORM_URL = "http://127.0.0.1/gepcobill/?viewOptions=bill&b1=Submit&crefno=";

    private ActivityController<BillFormActivity> controller;
    private BillFormActivity activity;

    @Before
    public void openForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillFormActivity.class)
                .putExtra("url", FORM_URL)
                .putExtra("company", "GEPCO");
        // setup runs create, start and resume, so onResume has already loaded the recent list,
        // which is still empty.
        controller = Robolectric.buildActivity(BillFormActivity.class, intent).setup();
        activity = controller.get();
    }

    private Intent check(String reference) {
        ((EditText) activity.findViewById(R.id.billReferenceInput)).setText(reference);
        activity.findViewById(R.id.checkBillButton).performClick();
        // Idling the main looper lets a snackbar or other posted work finish before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started nothing, as with an empty reference.
        return shadowOf(activity).getNextStartedActivity();
    }

    private List<BillReferenceData> saved() {
        // A separate helper on the same context reads what the activity wrote.
        return new BillReferenceDbHelper(activity).getAllBillReferences();
    }

    /** Leaves the form for the bill page and comes back to it. */
    private RecyclerView backToForm() {
        // Passing through stop and restart calls onResume again, the only place the recent list is
        // reloaded, so references checked after setup appear only after this.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recentBillRecyclerView);
    }

    @Test
    public void emptyReferenceShowsMessageAndSavesNothing() {
        assertNull(check(""));
        assertEquals(activity.getString(R.string.empty_bill_reference), MainActivityTest.snackbarText(activity));
        assertTrue(saved().isEmpty());
    }

    @Test
    public void referenceCheckedTwiceIsSavedOnceAndOpensItsBill() {
        // The same number is checked twice: both checks open the bill, but only one row may be
        // stored.
        check("12345678901234");
        Intent view = check("12345678901234");

        assertEquals("GEPCO", view.getStringExtra("company"));
        assertEquals(FORM_URL + "12345678901234", BillViewActivityTest.openedBillUrl(view));
        assertEquals(1, saved().size());
        assertEquals(FORM_URL + "12345678901234", saved().get(0).getBillUrl());
    }

    @Test
    public void recentReferencesListNewestFirstAndReopenTheirBill() {
        check("111");
        check("222");
        RecyclerView recent = backToForm();

        assertEquals(2, recent.getAdapter().getItemCount());
        RecyclerView.ViewHolder newest = recent.findViewHolderForAdapterPosition(0);
        // Row 0 is expected to hold the reference checked last; the text format comes from the
        // recent-list adapter.
        assertEquals("222      (GEPCO)", ((TextView) newest.itemView).getText().toString());

        // Row 1 holds the older reference, so tapping it must open the url stored for 111.
        recent.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("GEPCO", view.getStringExtra("company"));
        assertEquals(FORM_URL + "111", BillViewActivityTest.openedBillUrl(view));
    }

    @Test
    public void swipeRemovesReferenceFromListAndDatabase() {
        check("111");
        check("222");
        RecyclerView recent = backToForm();

        // Touches run along the vertical middle of row 0, which holds 222.
        float y = recent.findViewHolderForAdapterPosition(0).itemView.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        recent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Moves right from x=5 in 20-pixel steps across the whole width, far enough to count as a
        // swipe to the right, one of the two directions the callback accepts.
        for (int x = 25; x < recent.getWidth(); x += 20) {
            recent.dispatchTouchEvent(MotionEvent.obtain(time, time + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        recent.dispatchTouchEvent(MotionEvent.obtain(time, time + recent.getWidth(), MotionEvent.ACTION_UP, recent.getWidth(), y, 0));
        // Two seconds of looper time let the swipe animation end, after which onSwiped deletes the
        // row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Both the adapter and the database must drop 222, leaving only 111.
        assertEquals(1, recent.getAdapter().getItemCount());
        assertEquals(1, saved().size());
        assertEquals("111", saved().get(0).getBillReferenceNo());
    }
}
