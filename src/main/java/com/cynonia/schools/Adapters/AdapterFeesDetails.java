/*
 * Lists study fee installments in a RecyclerView, showing each amount and due date and marking the
 * status with an icon and a text colour. Status 1 gives a green check and a green amount; any
 * other status gives a red check and a red amount.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.StudyFeesClass;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterFeesDetails extends RecyclerView.Adapter<AdapterFeesDetails.MyViewHolder> {
    private List<StudyFeesClass> contacts;

    private Context context;

    public AdapterFeesDetails(List<StudyFeesClass> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fees_details_row, parent, false);

        return new AdapterFeesDetails.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {

        // Prefixing "" makes the argument a String, so setText always gets text, whatever type the
        // amount getter returns.
        holder.payment_amount.setText("" + contacts.get(i).getPayment_amount());
        holder.due_date.setText(contacts.get(i).getDue_date());


        // Both branches set the icon and the colour, so a recycled row never keeps the previous
        // installment's look; status 0 or 2, for example, both take the red branch.
        if (contacts.get(i).getStatus() == 1) {
            // setBackgroundResource draws the icon as the view's background, not as its image
            // source.
            holder.sing.setBackgroundResource(R.drawable.ic_green_check);
            // The colour is resolved through the adapter's stored context, not the row's view.
            holder.payment_amount.setTextColor(context.getResources().getColor(R.color.green));
        } else {

            holder.sing.setBackgroundResource(R.drawable.ic_red_check);
            holder.payment_amount.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView payment_amount, due_date;
        ImageView sing;

        public MyViewHolder(View view) {
            super(view);
            payment_amount = view.findViewById(R.id.txt_payment_amount);
            due_date = view.findViewById(R.id.txt_due_date);
            sing = view.findViewById(R.id.img_sign);

        }

    }
}
