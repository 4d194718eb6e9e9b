/*
 * Shows the company list in a RecyclerView and starts the company loader, with the activity itself
 * as the loader's listener. The adapter displays the same ArrayList this class holds. That list is
 * empty until onLoadSuccess copies the loaded companies into it and refreshes the adapter. Both
 * failure callbacks end in the same snackbar message.
 */
package com.galvivel.wapdabillchecker.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.wapdabillchecker.R;
import com.galvivel.wapdabillchecker.adapter.ElectricityCompanyAdapter;
import com.galvivel.wapdabillchecker.data.ElectricCompaniesBrowser;
import com.galvivel.wapdabillchecker.data.ElectricCompaniesLoaderListener;
import com.galvivel.wapdabillchecker.network.SnackBar;
import com.galvivel.wapdabillchecker.responce_model.ElectricityCompaniesMetaData;

import java.util.ArrayList;
import java.util.List;

/**
 * Start screen: lists the bundled electricity companies; a tap opens the company's bill page.
 */
public class MainActivity extends AppCompatActivity implements ElectricCompaniesLoaderListener {

    // Held by reference in the adapter, so it is filled in place and the adapter notified.
    private List<ElectricityCompaniesMetaData> electricCompaniesList = new ArrayList<>();
    private ElectricityCompanyAdapter electricityCompanyAdapter;
    /**
     * Kept as the snackbar anchor for load failures, which can arrive after onCreate returns.
     */
    private RelativeLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainLayout = findViewById(R.id.mainLayout);

        RecyclerView companiesRecyclerView = findViewById(R.id.companiesRecyclerView);
        companiesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists before the load starts because onLoadSuccess notifies it.
        electricityCompanyAdapter = new ElectricityCompanyAdapter(this, electricCompaniesList);
        companiesRecyclerView.setAdapter(electricityCompanyAdapter);

        ElectricCompaniesBrowser.loadElectricCompanies(this, this);
    }

    @Override
    public void onLoadSuccess(List<ElectricityCompaniesMetaData> companiesList) {
        // Clearing first means a repeated load replaces the rows instead of appending to them.
        electricCompaniesList.clear();
        electricCompaniesList.addAll(companiesList);
        electricityCompanyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError() {
        // Routed to onLoadFailed so both failure paths show one message.
        onLoadFailed();
    }

    @Override
    public void onLoadFailed() {
        new SnackBar(mainLayout).showSnackbar(getString(R.string.companies_load_failed));
    }
}
