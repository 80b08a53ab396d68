/*
 * Lists students with their photo, name and fee after discount, and opens FeesDetails for the
 * tapped student with the data that screen shows. onBindViewHolder fills the row, has Picasso load
 * the photo, builds the grade-and-class text and sets an ItemClickListener on the holder. The
 * holder listens for taps on the whole row and forwards them to that listener, which passes the
 * row's values to openFeesDetailsActivity.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.FeesDetails;
import com.cynonia.schools.Classes.StudyFeesClass;
import com.cynonia.schools.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterStudyFees extends RecyclerView.Adapter<AdapterStudyFees.MyViewHolder> {

    private List<StudyFeesClass> contacts;
    private Context context;

    public AdapterStudyFees(List<StudyFeesClass> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public AdapterStudyFees.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.studyfees_row, parent, false);
        return new AdapterStudyFees.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterStudyFees.MyViewHolder holder, final int position) {

        holder.studentName.setText(contacts.get(position).getStudent_name());
        // The amount shown is fees minus discount, so fees of 5000 with a discount of 500 display
        // as "4500".
        holder.totalFee.setText(String.valueOf(contacts.get(position).getFees() - contacts.get(position).getDiscount()));

        // The photo link is this base address followed by the item's image name, joined as is.
        // Picasso loads it asynchronously into the row's circular image view.
        String link = "http://cp.app-host.example/api//img_student/";
        String fullLink = link + contacts.get(position).getImage_url();
        Picasso.with(context).load(fullLink)
                .into(holder.studentImage);
        // Built once per bind and captured by the listener: a grade "Grade 3" and a class "A"
        // become "Grade 3 - A".
        final String classData = contacts.get(position).getGrade_name() + " - " + contacts.get(position).getClass_name();

        // Replaced on every bind, so a recycled holder forwards to the row it now shows; the other
        // values are read by the position captured here.
        holder.setItemclickListener(new ItemClickListener() {
            @Override
            public void onItemClick() {

                openFeesDetailsActivity(contacts.get(position).getRegister_id(),
                        contacts.get(position).getImage_url(),
                        contacts.get(position).getStudent_name(),
                        classData,
                        contacts.get(position).getFees(),
                        contacts.get(position).getDiscount());
            }
        });

    }

    /**
     * Fees and discount are sent as two separate ints, not the net amount, and the combined
     * grade-and-class text goes under "class_name". FeesDetails has to read the keys "image_url",
     * "student_name", "class_name", "register_id", "fees" and "discount".
     */
    private void openFeesDetailsActivity(int register_id, String image_url, String students_name, String classData, int fees, int discount) {

        Intent intent = new Intent(context, FeesDetails.class);
        intent.putExtra("image_url", image_url);
        intent.putExtra("student_name", students_name);
        intent.putExtra("class_name", classData);
        intent.putExtra("register_id", register_id);
        intent.putExtra("fees", fees);
        intent.putExtra("discount", discount);

        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemClickListener itemclickListener;
        TextView studentName, totalFee, click_here;
        CircleImageView studentImage;

        public MyViewHolder(View itemView) {
            super(itemView);

            studentName = (TextView) itemView.findViewById(R.id.txt_student_name);
            studentImage = (CircleImageView) itemView.findViewById(R.id.student_img);
            click_here = (TextView) itemView.findViewById(R.id.txt_click_here);
            totalFee = (TextView) itemView.findViewById(R.id.txt_total_fee);

            itemView.setOnClickListener(this);

        }

        public void setItemclickListener(ItemClickListener ic) {
            this.itemclickListener = ic;
        }

        /**
         * Relies on setItemclickListener having run during binding; onBindViewHolder sets it each
         * time the row is bound.
         */
        @Override
        public void onClick(View v) {
            this.itemclickListener.onItemClick();

        }
    }

}
