/*
 * Shows saved bill references in a RecyclerView, one text row per record combining reference
 * number and company, and opens BillViewActivity for the tapped record. The click listener reads
 * the holder's current position at tap time and pulls the stored URL and company from the shared
 * list, passing them as the "url" and "company" extras.
 */
package com.galvivel.wapdabillchecker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.wapdabillchecker.R;
import com.galvivel.wapdabillchecker.activity.BillViewActivity;
import com.galvivel.wapdabillchecker.responce_model.BillReferenceData;

import java.util.List;

public class RecentBillFormAdapter extends RecyclerView.Adapter<RecentBillFormAdapter.RecentBillListViewHolder> {

    /**
     * Held by reference and read again on tap, so it must still match the rows on screen; it must
     * be non-null.
     */
    private List<BillReferenceData> RecentBillList;
    private Context context;

    //constructor of RecyclerView Adapter

    public RecentBillFormAdapter(Context context, List<BillReferenceData>RecentBillList){
        this.RecentBillList = RecentBillList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecentBillListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_bill_layout, parent, false );
        return new RecentBillListViewHolder( view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecentBillListViewHolder holder, int position) {

        // Example: reference 123 with company X renders as 123, six spaces, then (X).
        holder.recentBillReference.setText(
                RecentBillList.get(position).getBillReferenceNo()
                        +"      "+"("+
                        RecentBillList.get(position).getBillCompany()+")");

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int itemPosition = holder.getAdapterPosition();
                // A row being removed or rebound has no position; the tap is ignored.
                if (itemPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent viewBill = new Intent(context, BillViewActivity.class);
                // The URL comes from the stored record rather than a fixed table, so whatever was
                // saved is opened unchanged.
                viewBill.putExtra("url", RecentBillList.get(itemPosition).getBillUrl());
                viewBill.putExtra("company", RecentBillList.get(itemPosition).getBillCompany());
                context.startActivity(viewBill);
            }
        };
        holder.itemView.setOnClickListener(onClickListener);

    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return RecentBillList.size();
    }

    public static class RecentBillListViewHolder extends RecyclerView.ViewHolder{

        TextView recentBillReference;

        //constructor
        public RecentBillListViewHolder(View recentBillItemView) {
            super(recentBillItemView);

            recentBillReference = recentBillItemView.findViewById(R.id.recentBillReference);
        }
    }
}
