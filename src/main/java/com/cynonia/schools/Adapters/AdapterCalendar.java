package com.cynonia.schools.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.CalendarClass;
import com.cynonia.schools.R;

import java.util.List;

/**
 * Las clases de adaptadores nos permite proporcionar una capa vinculante desde nuestro conjunto de datos al ViewGroupque se han basado en la implementación de nuestra visualización.
 */
public class AdapterCalendar extends RecyclerView.Adapter<AdapterCalendar.MyViewHolder> {

    //"contacts" nos agrega una lista de datos de nuestra clase CalendarClass
    private List<CalendarClass> contacts;

    //"context"nos permite pedir acceso a una instancia única del gestor global .
    private Context context;

    public AdapterCalendar(List<CalendarClass> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    //onCreateViewHolder(ViewGroup parent, int viewType)nos ayuda a  Inflar la  layout de la View  (calendar_row)
    @Override
    public AdapterCalendar.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_row, parent, false);
        return new AdapterCalendar.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterCalendar.MyViewHolder holder, int position) {

        //set Text entre variables
        holder.Title.setText(contacts.get(position).getTile());
        holder.Calendar_des.setText(contacts.get(position).getCalendar_desc());
        holder.Calendar_date.setText(contacts.get(position).getCalendar_date());

    }

    //getItemCount,returm with size list
    @Override
    public int getItemCount() {
        return contacts.size();
    }


    /**
     * nos ayuda a proporcionar una referencia a las Views para cada elemento de datos
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Title, Calendar_des, Calendar_date;

        public MyViewHolder(View view) {
            super(view);
            // Find the view Title, Calendar_des ,Calendar_date
            Title = view.findViewById(R.id.txt_title);

            Calendar_des = view.findViewById(R.id.txt_calendar_des);

            Calendar_date = view.findViewById(R.id.txt_calendar_dates);
        }
    }
}
