package com.cynonia.schools.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.DownloadDoc;
import com.cynonia.schools.Classes.DocumentCLS;
import com.cynonia.schools.R;

import java.util.List;

/**
 * Las clases de adaptadores nos permite proporcionar una capa vinculante desde nuestro conjunto de datos al ViewGroupque se han basado en la implementación de nuestra visualización.
 */
public class AdapterDocuments extends RecyclerView.Adapter<AdapterDocuments.MyViewHolder> {

    //"contacts" nos agrega una lista de datos de nuestra clase DocumentCLS
    private List<DocumentCLS> contacts;
    //"context"nos permite pedir acceso a una instancia única del gestor global .
    private Context context;

    public AdapterDocuments(List<DocumentCLS> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    //onCreateViewHolder(ViewGroup parent, int viewType)nos ayuda a  Inflar la  layout de la View  (document_row)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final DocumentCLS document = contacts.get(position);
        //subject_name nos permit en setText subject name entre variable subject_name (DocumentCLS)
        holder.subject_name.setText(document.getSubject_name());
        holder.found.setText("" + document.getFound());
        holder.subjectDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //ON CLICK in ly_subject_doc
                openDownloadDocActivty(document.getClass_id(), document.getSubject_id(), document.getSubject_name());
            }
        });

    }

    /**
     *
     * @param class_id, int
     * @param subjectId , int
     * @param subjectName ,string
     * An activity will be invoked through this method, with some parameters
     */
    private void openDownloadDocActivty(int class_id, int subjectId, String subjectName) {
        Intent intent = new Intent(context, DownloadDoc.class);
        intent.putExtra("class_id", class_id);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("subject_name", subjectName);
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
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView subject_name, found;
        LinearLayout subjectDoc;

        public MyViewHolder(View view) {
            super(view);
            // Get the TextView ID
            subject_name = view.findViewById(R.id.tv_subject_name);
            found = view.findViewById(R.id.tv_found);
            subjectDoc =  view.findViewById(R.id.ly_subject_doc);
        }


    }
}
