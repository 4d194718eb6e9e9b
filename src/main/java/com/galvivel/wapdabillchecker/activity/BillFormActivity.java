/*
 * Reads the form url and company from the launching intent, appends the typed reference to that
 * url to build the bill address, stores each new reference in the local database and then opens
 * the bill view. The recent list is one ArrayList shared with the adapter. onResume refills it
 * from the database. A swipe deletes the row from the database, then from the list, then tells the
 * adapter.
 */
package com.galvivel.wapdabillchecker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.wapdabillchecker.R;
import com.galvivel.wapdabillchecker.adapter.RecentBillFormAdapter;
import com.galvivel.wapdabillchecker.database.BillReferenceDbHelper;
import com.galvivel.wapdabillchecker.network.SnackBar;
import com.galvivel.wapdabillchecker.responce_model.BillReferenceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a bill reference number for one company, opens its bill and remembers the reference;
 * lists the recent references, which a tap reopens and a swipe removes.
 */
public class BillFormActivity extends AppCompatActivity {

    // Held by reference in the adapter, so it is refilled in place and the adapter notified.
    private List<BillReferenceData> recentBillList = new ArrayList<>();
    private RecentBillFormAdapter recentBillFormAdapter;
    private BillReferenceDbHelper billReferenceDbHelper;
    private EditText billReferenceInput;
    private SnackBar snackBar;
    /**
     * Prefix the raw typed text is appended to, with no encoding: a prefix ending in crefno= and
     * the input 111 give a url ending crefno=111.
     */
    private String billFormUrl;
    /**
     * Used as the screen title, stored with each new reference and passed on to the bill view.
     */
    private String company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_form);
        // The url ends with an empty crefno parameter, so the reference is appended to it.
        billFormUrl = getIntent().getStringExtra("url");
        company = getIntent().getStringExtra("company");
        setTitle(company);

        billReferenceDbHelper = new BillReferenceDbHelper(this);
        snackBar = new SnackBar(findViewById(R.id.billFormLayout));
        billReferenceInput = findViewById(R.id.billReferenceInput);

        RecyclerView recentBillRecyclerView = findViewById(R.id.recentBillRecyclerView);
        recentBillRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recentBillFormAdapter = new RecentBillFormAdapter(this, recentBillList);
        recentBillRecyclerView.setAdapter(recentBillFormAdapter);

        // A drag flag of 0 turns reordering off, so only horizontal swipes in either direction are
        // handled.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // Adapter position of the swiped row, used as the index into recentBillList.
                final int position = viewHolder.getAdapterPosition();
                // The database row is removed before the list entry, because that entry is still
                // needed here to read the reference number.
                billReferenceDbHelper.deleteRecentReferenceDB(recentBillList.get(position).getBillReferenceNo());
                recentBillList.remove(position);
                // Notifying only the removed position keeps the other rows in place and lets the
                // swiped view animate out.
                recentBillFormAdapter.notifyItemRemoved(position);
            }
        }).attachToRecyclerView(recentBillRecyclerView);

        findViewById(R.id.checkBillButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBill();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a reference just checked is listed.
        recentBillList.clear();
        recentBillList.addAll(billReferenceDbHelper.getAllBillReferences());
        recentBillFormAdapter.notifyDataSetChanged();
    }

    private void checkBill() {
        String billReference = billReferenceInput.getText().toString();
        // Only an empty string is rejected; whitespace or any other text goes through unchecked.
        if (billReference.isEmpty()) {
            snackBar.showSnackbar(getString(R.string.empty_bill_reference));
            return;
        }
        String billUrl = billFormUrl + billReference;
        // A reference that is already stored is not added again, so it keeps the url and company
        // from its first check.
        if (!billReferenceDbHelper.checkIfRecentReferenceExistRecord(billReference)) {
            BillReferenceData referenceData = new BillReferenceData();
            referenceData.setBillReferenceNo(billReference);
            referenceData.setBillCompany(company);
            referenceData.setBillUrl(billUrl);
            billReferenceDbHelper.addRecentReference(referenceData);
        }
        // The database write happens before the bill view starts, so onResume lists the reference
        // when the user comes back.
        Intent viewBill = new Intent(this, BillViewActivity.class);
        viewBill.putExtra("url", billUrl);
        viewBill.putExtra("company", company);
        startActivity(viewBill);
    }
}
