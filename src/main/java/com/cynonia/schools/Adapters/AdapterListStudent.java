/*
 * Lists students in a RecyclerView with class name, student name, a Picasso-loaded photo and a
 * rating. Tapping a row stores the student's level and id in static fields of Constants, then
 * opens one of two student screens chosen by level: below 4 goes to SingleStudentKg, 4 and above
 * to SingleStudent. showErrorDialog shows a message in a dialog that only its OK button closes.
 */
package com.cynonia.schools.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.SingleStudent;
import com.cynonia.schools.Acitvities.SingleStudentKg;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.Student;
import com.cynonia.schools.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterListStudent extends RecyclerView.Adapter<AdapterListStudent.MyViewHolder> {

    /**
     * Held by reference; binding and click handlers read it by position, so it should change only
     * together with an adapter notification.
     */
    private List<Student> students;
    private Context context;


    public AdapterListStudent(List<Student> students, Context context) {
        this.students = students;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_list_row, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // "" + turns the value into text.
        holder.GredStudent.setText(students.get(position).getNameClass());

        holder.NameStudent.setText("" + students.get(position).getStudent_name());


        // The student's photo file name is appended to a fixed student image path.
        final String imageUrl = "http://media.campus-portal.example/api//img_student/" + students.get(position).getImage_url();

        Picasso.with(context).load(imageUrl).into(holder.ImageStudent);
        // The rate value goes straight to the RatingBar, which draws it against its own star count
        // and step size.
        holder.ratingBar.setRating(students.get(position).getRate());
        // Installed on every bind, so MyViewHolder.onClick, which calls the listener unchecked,
        // always finds one once the row is visible.
        holder.setItemclickListener(new ItemClickListener() {
            @Override
            public void onItemClick() {


                // Constants.level and Constants.student_id are shared static state written before
                // the screen starts, so code elsewhere can read the selected student; each tap
                // overwrites them.
                Constants.level = students.get(position).getLevel();
                Constants.student_id = students.get(position).getStudent_id();
                // The level picks the screen: level 3 opens SingleStudentKg and level 4 opens
                // SingleStudent. Both screens get the id, the level as "grade_id" and the class
                // id.
                if (students.get(position).getLevel() < 4) {
                    openActivityTwo(students.get(position).getStudent_id(),
                            students.get(position).getLevel(),
                            students.get(position).getClass_id(),
                            students.get(position).getBranch_id());
                } else
                    openActivity(students.get(position).getStudent_id(),
                            students.get(position).getLevel(),
                            students.get(position).getClass_id(),
                            students.get(position).getBranch_id());


            }
        });


    }

    /**
     * Puts student_id, grade_id (the level) and class_id into the intent for SingleStudentKg;
     * unlike openActivity, it adds no branch_id extra.
     */
    private void openActivityTwo(int student_id, int level, int class_id, int branch_id) {
        Intent intent = new Intent(context, SingleStudentKg.class);
        intent.putExtra("student_id", student_id);
        intent.putExtra("grade_id", level);
        intent.putExtra("class_id", class_id);
        context.startActivity(intent);

    }

    /**
     * Sends the same extras as openActivityTwo plus branch_id, and targets SingleStudent.
     */
    private void openActivity(int student_id, int level, int class_id, int branch_id) {
        Intent intent = new Intent(context, SingleStudent.class);
        intent.putExtra("student_id", student_id);
        intent.putExtra("grade_id", level);
        intent.putExtra("class_id", class_id);
        intent.putExtra("branch_id", branch_id);

        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return students.size();
    }

    /**
     * Builds a dialog from error_dialog with a transparent, full-width window and writes the
     * message into TV_errorMessage. Cancel is turned off, so only tapping Btn_ok dismisses it. The
     * stored context must be able to show windows, such as an Activity.
     */
    public void showErrorDialog(String message) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.error_dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView TV_errorMessage = (TextView) dialog.findViewById(R.id.TV_errorMessage);
        TV_errorMessage.setText(message);
        Button Btn_ok = (Button) dialog.findViewById(R.id.Btn_ok);
        Btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Caches the row's views and makes the whole row clickable, forwarding taps to the listener
     * that onBindViewHolder sets.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView GredStudent, NameStudent;
        CircleImageView ImageStudent;
        RatingBar ratingBar;


        ItemClickListener itemclickListener;

        public MyViewHolder(View view) {
            super(view);
            GredStudent = view.findViewById(R.id.txtGrdStdStudent);
            NameStudent = view.findViewById(R.id.txtNameStudentInof);
            ImageStudent = view.findViewById(R.id.img_Student_inof);
            ratingBar = view.findViewById(R.id.ratingBar);


            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            this.itemclickListener.onItemClick();
        }

        public void setItemclickListener(ItemClickListener ic) {
            this.itemclickListener = ic;

        }
    }
}
