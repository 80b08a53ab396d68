/*
 * Lists the days of the week, and on a tap checks with the server that the day has work before
 * opening a screen for it. The tapped day's id and name go into shared fields, then
 * Constants.level picks the request: homework for levels below 4, tasks otherwise, both for that
 * day and Constants.class_id. A null body, a failed call or an empty list each shows a
 * non-cancellable error dialog. A non-empty list opens Homework or Taskes with only the day name
 * and id as extras, and the fetched items are dropped.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.Homework;
import com.cynonia.schools.Acitvities.Taskes;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.Days;
import com.cynonia.schools.Classes.HomeworkCLS;
import com.cynonia.schools.Classes.TaskesCLS;
import com.cynonia.schools.R;
import com.cynonia.schools.Retrofit.ApiClient;
import com.cynonia.schools.Retrofit.GET_POST_SCHOOL;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterTaskesDay extends RecyclerView.Adapter<AdapterTaskesDay.MyViewHolder>
{
    private List<Days> contacts ;
    private Context context;
    /**
     * Rebuilt from ApiClient at the start of each request.
     */
    private GET_POST_SCHOOL apiInterface;
    /**
     * Shared by all rows and set on each tap; each request keeps its own copy for its callback.
     */
    private int day_id;
    private String day_name;
    public AdapterTaskesDay(List<Days> list , Context context)
    {
        this.contacts = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_day_row,parent,false);
        MyViewHolder holder =  new MyViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Captured for the listener, so a tap reads this row's day even if the list changes later.
        Days contact = contacts.get(position);

        holder.NameDay.setText(contacts.get(position).getDay_name());

        holder.setItemclickListener(new ItemClickListener() {
            @Override
            public void onItemClick()
            {
                // Set before the request methods run, because both read the day from these fields.
                day_id = contact.getDay_id();
                day_name = contact.getDay_name();

                // E.g. level 3 goes to getHomework and level 4 goes to getTakes.
                if (Constants.level < 4)
                {
                    getHomework();
                }
                else
                    {
                    getTakes();
                }
            }
        });

    }


    private void getTakes()
    {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);

        // The request is built from the field as it is now, the same value copied just below for
        // the callback.
        Call<List<TaskesCLS>> call = apiInterface.getTaskes(day_id,Constants.class_id);
        final int day_id = this.day_id;
        final String day_name = this.day_name;

        call.enqueue(new Callback<List<TaskesCLS>>() {
            @Override
            public void onResponse(Call<List<TaskesCLS>> call, Response<List<TaskesCLS>> response)
            {
                // Retrofit gives a null body for a non-2xx response, and that is reported with the
                // same message as a failed connection.
                if (response.body() == null)
                {
                    showErrorDialog(context.getString(R.string.cannot_connect_to_server));
                }
                else if (response.body().size() == 0)
                {
                    showErrorDialog(context.getString(R.string.no_new_taskes));
                }
                else
                    {
                    // Only the day name and id are passed, so Taskes does not receive the items
                    // fetched here.
                    Intent intent = new Intent(context, Taskes.class);
                    intent.putExtra("day_name", day_name);
                    intent.putExtra("day_id", day_id);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<List<TaskesCLS>> call, Throwable t)
            {
              // Reached on network or conversion errors, with no response to read.
              showErrorDialog(context.getString(R.string.cannot_connect_to_server));
            }
        });
    }

    private void getHomework()
    {
        apiInterface = ApiClient.getApiClient().create(GET_POST_SCHOOL.class);

        // Same flow as getTakes, but it asks for homework for the day and class.
        Call<List<HomeworkCLS>> call = apiInterface.getHomework(day_id,Constants.class_id);
        final int day_id = this.day_id;
        final String day_name = this.day_name;

        call.enqueue(new Callback<List<HomeworkCLS>>() {
            @Override
            public void onResponse(Call<List<HomeworkCLS>> call, Response<List<HomeworkCLS>> response) {

                // A null body from an unsuccessful response counts as a connection problem.
                if (response.body() == null)
                {
                    showErrorDialog(context.getString(R.string.cannot_connect_to_server));
                }
                else if (response.body().size() == 0)
                {
                    // An empty homework list uses the same no_new_taskes message as the task path.
                    showErrorDialog(context.getString(R.string.no_new_taskes));
                }
                else
                    {

                    // The homework fetched here is not passed on; Homework gets just the day name
                    // and id.
                    Intent intent = new Intent(context, Homework.class);
                    intent.putExtra("day_name", day_name);
                    intent.putExtra("day_id", day_id);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<List<HomeworkCLS>> call, Throwable t)
            {
              showErrorDialog(context.getString(R.string.cannot_connect_to_server));
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }



    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView NameDay;
        ItemClickListener itemclickListener;
        public MyViewHolder(View itemView) {
            super(itemView);
            NameDay = itemView.findViewById(R.id.txt_day);

            // The whole row is the tap target and forwards to the listener set on each bind.
            itemView.setOnClickListener(this);
        }

        public void setItemclickListener(ItemClickListener itemclickListener) {
            this.itemclickListener = itemclickListener;
        }

        @Override
        public void onClick(View v) {
        itemclickListener.onItemClick();

        }
    }
    /**
     * Retrofit on Android delivers callbacks on the main thread, so this can build and show a
     * dialog directly; OK only dismisses it and leaves the current screen open.
     */
    public void showErrorDialog(String message)
    {
        final Dialog dialog = new Dialog(context);
        // Not cancellable, so the message stays until OK is pressed.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.error_dialog);

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        TextView errorMessage = dialog.findViewById(R.id.TV_errorMessage);
        errorMessage.setText(message);
        Button Btn_ok = dialog.findViewById(R.id.Btn_ok);
        Btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
