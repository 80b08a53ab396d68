/*
 * Binds a list of event records into event_row rows of a RecyclerView. Each row shows the title,
 * details, place, time, organiser and two phone numbers, and Picasso loads a cover image into it.
 * Both phone text views and both phone icons open the dialer through makeCall with the matching
 * number. Click handlers look the event up again by the position captured at bind time, so the
 * list should only change together with an adapter notification.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.EventCLS;
import com.cynonia.schools.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterEvents extends RecyclerView.Adapter<AdapterEvents.MyViewHolder> {

    /**
     * Held by reference, not copied; getItemCount, each bind and each click handler read it
     * directly.
     */
    private List<EventCLS> students;
    /**
     * Used by Picasso for image loading and by makeCall to start the dialer.
     */
    private Context context;


    public AdapterEvents(List<EventCLS> students, Context context) {
        this.students = students;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        EventCLS contact = students.get(position);
        holder.Title.setText(students.get(position).getTitle());
        holder.EvenetDetalis.setText(students.get(position).getEvent_details());
        holder.Place.setText(students.get(position).getPlace());
        holder.Time.setText(students.get(position).getTitme());
        holder.Organiser.setText(students.get(position).getOrganisers());

        holder.Phone.setText(students.get(position).getPhone());
        holder.Phone2.setText(students.get(position).getPhone2());


        // The event's image file name is appended to a fixed events image path, so the row shows
        // whatever that path serves for the name.
        String imageUrl = "http://media.campus-portal.example/api//img_events/" + students.get(position).getImage_log();
        // Picasso loads asynchronously and cancels any earlier request aimed at the same
        // ImageView, so a late result for a previous event does not land in a recycled row.
        Picasso.with(context).load(imageUrl).into(holder.ImageIcons);

//phone 1

        holder.phone1.setTag(position);
        // Tapping the first phone icon dials the event's first phone number, read from the list at
        // click time.
        holder.phone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCall(students.get(position).getPhone());
            }
        });


//img phone2
        holder.phone2.setTag(position);
        holder.phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCall(students.get(position).getPhone2());
            }
        });


        holder.phone2.setTag(position);
        holder.phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCall(students.get(position).getPhone2());
            }
        });


        // The number text is clickable too and does the same thing as the icon beside it.
        holder.Phone.setTag(position);
        holder.Phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCall(students.get(position).getPhone());
            }
        });


        // The second number's text dials the second phone, matching the second icon.
        holder.Phone2.setTag(position);
        holder.Phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCall(students.get(position).getPhone2());
            }
        });


    }


    @Override
    public int getItemCount() {
        return students.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Title, EvenetDetalis, Place, Time, Organiser, Phone, Phone2;
        ImageView ImageIcons, phone1, phone2;

        ItemClickListener itemclickListener;

        public MyViewHolder(View view) {
            super(view);
            Title = view.findViewById(R.id.txt_event_title);
            EvenetDetalis = view.findViewById(R.id.txt_event_details);
            Place = view.findViewById(R.id.txt_event_place);
            Time = view.findViewById(R.id.txt_event_time);
            Organiser = view.findViewById(R.id.txt_organiser);
            Phone = view.findViewById(R.id.txt_phone_1);
            Phone2 = view.findViewById(R.id.txt_phone_2);


            ImageIcons = view.findViewById(R.id.img_event_cover);
            phone1 = view.findViewById(R.id.img_phone_1);
            phone2 = view.findViewById(R.id.img_phone_2);
        }


    }

    /**
     * Builds a tel: URI, so "12345" becomes "tel:12345", and fires ACTION_DIAL, which opens the
     * dialer with the number filled in but does not place the call. FLAG_ACTIVITY_NEW_TASK lets
     * the start succeed even when the stored context is not an Activity.
     */
    private void makeCall(String phoneNumber) {
        String number = "tel:" + phoneNumber;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
