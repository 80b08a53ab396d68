package com.cynonia.schools.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.ExperienceList;
import com.cynonia.schools.Acitvities.SubjectList;
import com.cynonia.schools.Classes.Constants;
import com.cynonia.schools.Classes.Days;
import com.cynonia.schools.R;

import java.util.List;

/**
 * Las clases de adaptadores nos permite proporcionar una capa vinculante desde nuestro conjunto de datos al ViewGroupque se han basado en la implementación de nuestra visualización.
 */
public class AdapterDay extends RecyclerView.Adapter<AdapterDay.MyViewHolder> {

    //"contacts" nos agrega una lista de datos de nuestra clase Days
    private List<Days> contacts;
    //"context"nos permite pedir acceso a una instancia única del gestor global .
    private Context context;

    public AdapterDay(List<Days> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    //onCreateViewHolder(ViewGroup parent, int viewType)nos ayuda a  Inflar la  layout de la View  (day_row)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.day_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Days contact = contacts.get(position);
        //NameDay nos permit en setText day name entre variable NameDay (Days)
        holder.NameDay.setText(contacts.get(position).getDay_name());

        holder.setItemclickListener(new ItemClickListener() {
            @Override
            public void onItemClick() {

                // levels below 4 open the experience list, the others the subject list
                if (Constants.level<4) {
                    openUnitsListActivity(contact.getDay_name(), contact.getDay_id());
                } else {
                    openSubjectListActivity(contact.getDay_name(), contact.getDay_id());
                }
            }
        });

    }

    /**
     *
     * @param nameDay ,string
     * @param Id_Day , int
     * this Enviar variables to (SubjectList.class)
     */
    private void openSubjectListActivity(String nameDay, int Id_Day) {

        Intent intent = new Intent(context, SubjectList.class);
        intent.putExtra("day_name", nameDay);
        intent.putExtra("day_id", Id_Day);
        context.startActivity(intent);
    }

    /**
     * @param nameDay, string
     * @param Id_Day ,int
     * this Enviar variables to (ExperienceList.class)
     * ExperienceList == UnitsList
     */
    private void openUnitsListActivity(String nameDay, int Id_Day) {

        Intent intent = new Intent(context, ExperienceList.class);

        intent.putExtra("day_name", nameDay);
        intent.putExtra("day_id", Id_Day);
        context.startActivity(intent);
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

        ItemClickListener itemclickListener;
        TextView NameDay;

        public MyViewHolder(View view) {
            super(view);
            // Get the TextView ID
            //NameDay
            NameDay = view.findViewById(R.id.txt_day);

            // ON CLICK in row
            view.setOnClickListener(this);
        }

        //set OnClick entre variable itemclickListener
        public void setItemclickListener(ItemClickListener ic) {
            this.itemclickListener = ic;
        }


        //onClick , nos permite en click y funcionar en dentro método itemclickListener.onItemClick()
        @Override
        public void onClick(View view) {
            this.itemclickListener.onItemClick();
        }
    }
}
