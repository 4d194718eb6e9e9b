/*
 * Fills a RecyclerView with one row per electricity company record, showing its title and name,
 * and turns a tap on a row into an Activity launch. Each bind attaches a fresh click listener that
 * reads the row's current adapter position, looks the record up again in the shared list and
 * switches on its title. Eight titles open BillFormActivity with a fixed form URL, two open
 * BillViewActivity directly on a page URL, and any other title does nothing. Every launch passes
 * the same two extras, "url" and "company".
 */
package com.galvivel.wapdabillchecker.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivel.wapdabillchecker.R;
import com.galvivel.wapdabillchecker.activity.BillFormActivity;
import com.galvivel.wapdabillchecker.activity.BillViewActivity;
import com.galvivel.wapdabillchecker.responce_model.ElectricityCompaniesMetaData;

import java.util.List;

public class ElectricityCompanyAdapter extends RecyclerView.Adapter<ElectricityCompanyAdapter.ElectricCompainesListViewHolder> {

    /**
     * Held by reference, not copied, and read again at bind, count and tap time, so a tap uses
     * whatever the list holds at that moment; the list must be non-null.
     */
    private List<ElectricityCompaniesMetaData> ElectricCompainesList;
    /**
     * Used only to start the target activities; no intent flags are added, so this needs to be a
     * context that can start an activity without a new task.
     */
    private Context context;

    public ElectricityCompanyAdapter(Context context, List<ElectricityCompaniesMetaData>ElectricCompainesList){
        this.ElectricCompainesList = ElectricCompainesList;
        this.context = context;
    }
    @NonNull
    @Override
    public ElectricCompainesListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_item_layout, parent, false );
        return new ElectricCompainesListViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final ElectricCompainesListViewHolder holder, int position) {
        // The title goes straight to setText, while the name is passed through String.valueOf, so
        // a null name object would display as the text null.
        holder.ECTitle.setText(ElectricCompainesList.get(position).getTitle());
        holder.ECName.setText(String.valueOf(ElectricCompainesList.get(position).getName()));
        // A new listener is built on every bind and captures the holder rather than position,
        // because the bound position can be stale by the time of a tap if items were inserted or
        // removed meanwhile.
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int itemPosition = holder.getAdapterPosition();
                // A row being removed or rebound has no position; the tap is ignored.
                if (itemPosition == RecyclerView.NO_POSITION) {
                    return;
                }

                //CHECKING ELECTRICITY COMPANY NAME
                switch (ElectricCompainesList.get(itemPosition).getTitle()) {

                    //GEPCO BILL FORM
                    case "GEPCO":
                        // Titles are matched exactly and case-sensitively against the ten labels
                        // below; a title matching none leaves the switch with no action, and
                        // titles must be non-null because a string switch cannot take null.
                        Intent BillForm1 = new Intent(context, BillFormActivity.class);
                        // The long query string is passed through as-is in the extra; every branch
                        // that uses BillFormActivity carries the same query, and only the path
                        // segment before it changes.
                        String billFormUrl1= "http://210.56.23.106:888/gepcobill/?__LASTFOCUS=&__EVENTTARGET=&__EVENTARGUMENT=&__VIEWSTATE=OhEHSetHqIXjU1AAilzDbOV%2But%2BMwbCj%2FIXi2CselAfuxqtngoNyDaGeFI8ChG0K0xxGTtgX%2BrddeD5r8WJ42g2ssCFbZtdZhthfYjWAbCugb4UiJKoXvpnuzhdasVahQeJy45N7XNEm5zkYsezIxh05Dueqzff7n3zu%2BN4Y4hP8Egvokz6u6RV4OHCsAjUTss0M5kAQFFPHnPnJg2cq%2FBVr4tgrriPiO9WdlqyN8TE5LlRaW7aEucs%2FBxMjfY74&__VIEWSTATEGENERATOR=535E5A24&__EVENTVALIDATION=IxzopceK%2F5ezkm3W%2BXS%2BEDXpXLMhY533N%2BXOKs36bvEAOB5%2FBmMm8nkQhOz0kCNspi5H29U%2Fnuk9KdydGfdMdngPQmf2Zu9tFJ9C36%2BGBcVH2eE%2BNKBkz0SlFsMQXpOI3ahMRCNxyphCizFX1k3S4NtXciEoHgCz61A6R%2FmcpwIq9jJcO2fYc9GNy20PP5N6&viewOptions=bill&b1=Submit&crefno=";
                        BillForm1.putExtra("url", billFormUrl1);
                        // The company extra is the matched title itself, so the receiving screen
                        // gets exactly the label that selected this branch.
                        BillForm1.putExtra("company", ElectricCompainesList.get(itemPosition).getTitle());
                        // No flags are set, so the new screen goes on top of the current back
                        // stack and Back returns to this list.
                        context.startActivity(BillForm1);

                        // Each case needs its break; without it Java falls through into the next
                        // case and would start a second activity for a different company.
                        break;

                    //IESCO BILL FORM
                    case "IESCO":
                        Intent BillForm2 = new Intent(context, BillFormActivity.class);
                        String billFormUrl2= "http://210.56.23.106:888/iescobill/?__LASTFOCUS=&__EVENTTARGET=&__EVENTARGUMENT=&__VIEWSTATE=OhEHSetHqIXjU1AAilzDbOV%2But%2BMwbCj%2FIXi2CselAfuxqtngoNyDaGeFI8ChG0K0xxGTtgX%2BrddeD5r8WJ42g2ssCFbZtdZhthfYjWAbCugb4UiJKoXvpnuzhdasVahQeJy45N7XNEm5zkYsezIxh05Dueqzff7n3zu%2BN4Y4hP8Egvokz6u6RV4OHCsAjUTss0M5kAQFFPHnPnJg2cq%2FBVr4tgrriPiO9WdlqyN8TE5LlRaW7aEucs%2FBxMjfY74&__VIEWSTATEGENERATOR=535E5A24&__EVENTVALIDATION=IxzopceK%2F5ezkm3W%2BXS%2BEDXpXLMhY533N%2BXOKs36bvEAOB5%2FBmMm8nkQhOz0kCNspi5H29U%2Fnuk9KdydGfdMdngPQmf2Zu9tFJ9C36%2BGBcVH2eE%2BNKBkz0SlFsMQXpOI3ahMRCNxyphCizFX1k3S4NtXciEoHgCz61A6R%2FmcpwIq9jJcO2fYc9GNy20PP5N6&viewOptions=bill&b1=Submit&crefno=";
                        BillForm2.putExtra("url", billFormUrl2);
                        BillForm2.putExtra("company", ElectricCompainesList.get(itemPosition).getTitle());
                        context.startActivity(BillForm2);

                        break;
                    //LESCO BILL FORM
                    case "LESCO":
                        // Unlike the form branches, this one opens BillViewActivity directly with
                        // a plain page URL, skipping the form screen.
                        Intent BillForm3 = new Intent(context, BillViewActivity.class);
                        String billFormUrl3= "http://www.lesco.gov.pk/Modules/CustomerBill/CheckBill.asp";
                        BillForm3.putExtra("url", billFormUrl3);
                        BillForm3.putExtra("company", ElectricCompainesList.get(itemPosition).getTitle());
                        context.startActivity(BillForm3);

                        break;
                    //MEPCO BILL FORM
                    case "MEPCO":
                        Intent BillForm4 = new Intent(context, BillFormActivity.class);
                        String billFormUrl4= "http://210.56.23.106:888/mepcobill/?__LASTFOCUS=&__EVENTTARGET=&__EVENTARGUMENT=&__VIEWSTATE=OhEHSetHqIXjU1AAilzDbOV%2But%2BMwbCj%2FIXi2CselAfuxqtngoNyDaGeFI8ChG0K0xxGTtgX%2BrddeD5r8WJ42g2ssCFbZtdZhthfYjWAbCugb4UiJKoXvpnuzhdasVahQeJy45N7XNEm5zkYsezIxh05Dueqzff7n3zu%2BN4Y4hP8Egvokz6u6RV4OHCsAjUTss0M5kAQFFPHnPnJg2cq%2FBVr4tgrriPiO9WdlqyN8TE5LlRaW7aEucs%2FBxMjfY74&__VIEWSTATEGENERATOR=535E5A24&__EVENTVALIDATION=IxzopceK%2F5ezkm3W%2BXS%2BEDXpXLMhY533N%2BXOKs36bvEAOB5%2FBmMm8nkQhOz0kCNspi5H29U%2Fnuk9KdydGfdMdngPQmf2Zu9tFJ9C36%2BGBcVH2eE%2BNKBkz0SlFsMQXpOI3ahMRCNxyphCizFX1k3S4NtXciEoHgCz61A6R%2FmcpwIq9jJcO2fYc9GNy20PP5N6&viewOptions=bill&b1=Submit&crefno=";
                        BillForm4.putExtra("url", billFormUrl4);
                        BillForm4.putExtra("company", ElectricCompainesList.get(itemPosition).getTitle());
                        context.startActivity(BillForm4);

                        break;
                    //FESCO BILL FORM
                    case "FESCO":
                        Intent BillForm5 = new Intent(context, BillFormActivity.class);
                        String billFormUrl5= "http://210.56.23.106:888/fescobill/?__LASTFOCUS=&__EVENTTARGET=&__EVENTARGUMENT=&__VIEWSTATE=OhEHSetHqIXjU1AAilzDbOV%2But%2BMwbCj%2FIXi2CselAfuxqtngoNyDaGeFI8ChG0K0xxGTtgX%2BrddeD5r8WJ42g2ssCFbZtdZhthfYjWAbCugb4UiJKoXvpnuzhdasVahQeJy45N7XNEm5zkYsezIxh05Dueqzff7n3zu%2BN4Y4hP8Egvokz6u6RV4OHCsAjUTss0M5kAQFFPHnPnJg2cq%2FBVr4tgrriPiO9WdlqyN8TE5LlRaW7aEucs%2FBxMjfY74&__VIEWSTATEGENERATOR=535E5A24&__EVENTVALIDATION=IxzopceK%2F5ezkm3W%2BXS%2BEDXpXLMhY533N%2BXOKs36bvEAOB5%2FBmMm8nkQhOz0kCNspi5H29U%2Fnuk9KdydGfdMdngPQmf2Zu9tFJ9C36%2BGBcVH2eE%2BNKBkz0SlFsMQXpOI3ahMRCNxyphCizFX1k3S4NtXciEoHgCz61A6R%2FmcpwIq9jJcO2fYc9GNy20PP5N6&viewOptions=bill&b1=Submit&crefno=";
                        BillForm5.putExtra("url", billFormUrl5);
                        BillForm5.putExtra("company", ElectricCompainesList.get(itemPosition).getTitle());
                        context.startActivity(BillForm5);

                        break;
                    //PESCO BILL FORM
                    case "PESCO":
                        Intent BillForm6 = new Intent(context, BillFormActivity.class);
                        String billFormUrl6= "http://210.56.23.106:888/pescobill/?__LASTFOCUS=&__EVENTTARGET=&__EVENTARGUMENT=&__VIEWSTATE=OhEHSetHqIXjU1AAilzDbOV%2But%2BMwbCj%2FIXi2CselAfuxqtngoNyDaGeFI8ChG0K0xxGTtgX%2BrddeD5r8WJ42g2ssCFbZtdZhthfYjWAbCugb4UiJKoXvpnuzhdasVahQeJy45N7XNEm5zkYsezIxh05Dueqzff7n3zu%2BN4Y4hP8Egvokz6u6RV4OHCsAjUTss0M5kAQFFPHnPnJg2cq%2FBVr4tgrriPiO9WdlqyN8TE5LlRaW7aEucs%2FBxMjfY74&__VIEWSTATEGENERATOR=535E5A24&__EVENTVALIDATION=IxzopceK%2F5ezkm3W%2BXS%2BEDXpXLMhY533N%2BXOKs36bvEAOB5%2FBmMm8nkQhOz0kCNspi5H29U%2Fnuk9KdydGfdMdngPQmf2Zu9tFJ9C36%2BGBcVH2eE%2BNKBkz0SlFsMQXpOI3ahMRCNxyphCizFX1k3S4NtXciEoHgCz61A6R%2FmcpwIq9jJcO2fYc9GNy20PP5N6&viewOptions=bill&b1=Submit&crefno=";
                        BillForm6.putExtra("url", billFormUrl6);
                        BillForm6.putExtra("company", ElectricCompainesList.get(itemPosition).getTitle());
                        context.startActivity(BillForm6);

                        break;
                    //K-ELECTRIC BILL FORM
                    case "K-ELECTRIC":
                        // The second of the two branches that go straight to BillViewActivity; its
                        // page uses https while the other branches use http.
                        Intent BillForm7 = new Intent(context, BillViewActivity.class);
                        String billFormUrl7= "https://www.ke.com.pk/customer-services/duplicate-bill/";
                        BillForm7.putExtra("url", billFormUrl7);
                        BillForm7.putExtra("company", ElectricCompainesList.get(itemPosition).getTitle());
                        context.startActivity(BillForm7);
                        break;

                    //HESCO BILL FORM
                    case "HESCO":
                        Intent BillForm8 = new Intent(context, BillFormActivity.class);
                        String billFormUrl8= "http://210.56.23.106:888/hescobill/?__LASTFOCUS=&__EVENTTARGET=&__EVENTARGUMENT=&__VIEWSTATE=OhEHSetHqIXjU1AAilzDbOV%2But%2BMwbCj%2FIXi2CselAfuxqtngoNyDaGeFI8ChG0K0xxGTtgX%2BrddeD5r8WJ42g2ssCFbZtdZhthfYjWAbCugb4UiJKoXvpnuzhdasVahQeJy45N7XNEm5zkYsezIxh05Dueqzff7n3zu%2BN4Y4hP8Egvokz6u6RV4OHCsAjUTss0M5kAQFFPHnPnJg2cq%2FBVr4tgrriPiO9WdlqyN8TE5LlRaW7aEucs%2FBxMjfY74&__VIEWSTATEGENERATOR=535E5A24&__EVENTVALIDATION=IxzopceK%2F5ezkm3W%2BXS%2BEDXpXLMhY533N%2BXOKs36bvEAOB5%2FBmMm8nkQhOz0kCNspi5H29U%2Fnuk9KdydGfdMdngPQmf2Zu9tFJ9C36%2BGBcVH2eE%2BNKBkz0SlFsMQXpOI3ahMRCNxyphCizFX1k3S4NtXciEoHgCz61A6R%2FmcpwIq9jJcO2fYc9GNy20PP5N6&viewOptions=bill&b1=Submit&crefno=";
                        BillForm8.putExtra("url", billFormUrl8);
                        BillForm8.putExtra("company", ElectricCompainesList.get(itemPosition).getTitle());
                        context.startActivity(BillForm8);

                        break;

                    //SEPCO BILL FORM
                    case "SEPCO":
                        Intent BillForm9 = new Intent(context, BillFormActivity.class);
                        String billFormUrl9= "http://210.56.23.106:888/sepcobill/?__LASTFOCUS=&__EVENTTARGET=&__EVENTARGUMENT=&__VIEWSTATE=OhEHSetHqIXjU1AAilzDbOV%2But%2BMwbCj%2FIXi2CselAfuxqtngoNyDaGeFI8ChG0K0xxGTtgX%2BrddeD5r8WJ42g2ssCFbZtdZhthfYjWAbCugb4UiJKoXvpnuzhdasVahQeJy45N7XNEm5zkYsezIxh05Dueqzff7n3zu%2BN4Y4hP8Egvokz6u6RV4OHCsAjUTss0M5kAQFFPHnPnJg2cq%2FBVr4tgrriPiO9WdlqyN8TE5LlRaW7aEucs%2FBxMjfY74&__VIEWSTATEGENERATOR=535E5A24&__EVENTVALIDATION=IxzopceK%2F5ezkm3W%2BXS%2BEDXpXLMhY533N%2BXOKs36bvEAOB5%2FBmMm8nkQhOz0kCNspi5H29U%2Fnuk9KdydGfdMdngPQmf2Zu9tFJ9C36%2BGBcVH2eE%2BNKBkz0SlFsMQXpOI3ahMRCNxyphCizFX1k3S4NtXciEoHgCz61A6R%2FmcpwIq9jJcO2fYc9GNy20PP5N6&viewOptions=bill&b1=Submit&crefno=";
                        BillForm9.putExtra("url", billFormUrl9);
                        BillForm9.putExtra("company", ElectricCompainesList.get(itemPosition).getTitle());
                        context.startActivity(BillForm9);

                        break;

                    //QESCO BILL FORM
                    case "QESCO":
                        Intent BillForm10 = new Intent(context, BillFormActivity.class);
                        String billFormUrl10 = "http://210.56.23.106:888/qescobill/?__LASTFOCUS=&__EVENTTARGET=&__EVENTARGUMENT=&__VIEWSTATE=OhEHSetHqIXjU1AAilzDbOV%2But%2BMwbCj%2FIXi2CselAfuxqtngoNyDaGeFI8ChG0K0xxGTtgX%2BrddeD5r8WJ42g2ssCFbZtdZhthfYjWAbCugb4UiJKoXvpnuzhdasVahQeJy45N7XNEm5zkYsezIxh05Dueqzff7n3zu%2BN4Y4hP8Egvokz6u6RV4OHCsAjUTss0M5kAQFFPHnPnJg2cq%2FBVr4tgrriPiO9WdlqyN8TE5LlRaW7aEucs%2FBxMjfY74&__VIEWSTATEGENERATOR=535E5A24&__EVENTVALIDATION=IxzopceK%2F5ezkm3W%2BXS%2BEDXpXLMhY533N%2BXOKs36bvEAOB5%2FBmMm8nkQhOz0kCNspi5H29U%2Fnuk9KdydGfdMdngPQmf2Zu9tFJ9C36%2BGBcVH2eE%2BNKBkz0SlFsMQXpOI3ahMRCNxyphCizFX1k3S4NtXciEoHgCz61A6R%2FmcpwIq9jJcO2fYc9GNy20PP5N6&viewOptions=bill&b1=Submit&crefno=";
                        BillForm10.putExtra("url", billFormUrl10);
                        BillForm10.putExtra("company", ElectricCompainesList.get(itemPosition).getTitle());
                        context.startActivity(BillForm10);

                        // There is no default branch, so an unmatched title ends the tap here
                        // without any feedback.
                        break;
                }

            }
        };
        // Setting the listener on every bind replaces the one left from the row's previous item,
        // so a recycled row never opens the old company.
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size; an empty list shows no rows and never creates a
        // listener.
        return ElectricCompainesList.size();
    }

    /**
     * Holds the row's views, found once when the row is created so each bind reuses them instead
     * of searching the layout again.
     */
    public static class ElectricCompainesListViewHolder extends RecyclerView.ViewHolder{

        TextView ECTitle, ECName;
        ImageView ECLogo;


        public ElectricCompainesListViewHolder(View itemView) {
            super(itemView);
            ECTitle = itemView.findViewById(R.id.ECTitle);
            ECName = itemView.findViewById(R.id.ECName);
            ECLogo = itemView.findViewById(R.id.ECLogo);

        }
    }

}
