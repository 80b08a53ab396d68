package com.cynonia.schools.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.AttendanceCLS;
import com.cynonia.schools.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Las clases de adaptadores nos permite proporcionar una capa vinculante desde nuestro conjunto de datos al ViewGroupque se han basado en la implementación de nuestra visualización.
 */
public class AdapterAttendance extends RecyclerView.Adapter<AdapterAttendance.MyViewHolder> {

    //"contacts" nos agrega una lista de datos de nuestra clase AttendanceCLS
    private List<AttendanceCLS> contacts;
    //"context"nos permite pedir acceso a una instancia única del gestor global .
    private Context context;

    public AdapterAttendance(List<AttendanceCLS> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

//onCreateViewHolder(ViewGroup parent, int viewType)nos ayuda a  Inflar la  layout de la View  (attendance_row)
    @Override
    public AdapterAttendance.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_row, parent, false);
        return new AdapterAttendance.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterAttendance.MyViewHolder holder, final int position) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date x = sdf.parse(contacts.get(position).getTestdate());
            SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE");  // get name day entre date
            String dayOfTheWeek = sdf2.format(x);
            holder.DayName.setText(dayOfTheWeek);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.Namesubject.setText(contacts.get(position).getSubject_name());
        //AbsDate nos permit setText date entre x (AttendanceCLS)
        holder.AbsDate.setText(contacts.get(position).getTestdate());

//setItemclickListener, nos permit en click en row para open dialog
        holder.setItemclickListener(new ItemClickListener() {
            @Override
            public void onItemClick() {

                //agregar dialog  message_dialog.xml
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.message_dialog);
                TextView Date = (TextView) dialog.findViewById(R.id.txt_message_dialog_date);
                TextView Title = (TextView) dialog.findViewById(R.id.txt_message_dialog_title);
                TextView Details = (TextView) dialog.findViewById(R.id.txt_message_dialog_details);
                Button Ok = (Button) dialog.findViewById(R.id.Btn_ok_message_dialog);

               //set all text entre variable
                Date.setText(contacts.get(position).getAbsences_date());
                Title.setText(contacts.get(position).getSubject_name());
                Details.setText(contacts.get(position).getReason());

                //falsse not touch outout dialog
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // width Dialog = Weigt Phone
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                Ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
    }

//getItemCount,returm with size list
    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * nos ayuda a proporcionar una referencia a las Views para cada elemento de datos
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView DayName, AbsDate, Namesubject;
        ItemClickListener itemclickListener;

        public MyViewHolder(View view) {
            super(view);

            // Find the view  name Text
            //DayName nos ayuda a conectar ID java - xml ( Name day)
            DayName = view.findViewById(R.id.txt_abs_day);

            // Find the view  date Text
            //AbsDate nos permite conectar Java-xml (date absent)
            AbsDate = view.findViewById(R.id.txt_absent_date);

            // Find the view  Namesubject Text
            ////Namesubject nos permite conectar Java-xml (subject)
            Namesubject = view.findViewById(R.id.txt_subject);

            //OnClickListener , para funcionar correctamente
            view.setOnClickListener(this);


        }
        //set OnClick entre variable itemclickListener
        public void setItemclickListener(ItemClickListener itemclickListener) {
            this.itemclickListener = itemclickListener;
        }

        //onClick , nos permite en click y funcionar en dentro método itemclickListener.onItemClick()
        @Override
        public void onClick(View v) {
            this.itemclickListener.onItemClick();
        }
    }
}
