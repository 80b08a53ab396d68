package com.cynonia.schools.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.BestPupilsCLS;
import com.cynonia.schools.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Las clases de adaptadores nos permite proporcionar una capa vinculante desde nuestro conjunto de datos al ViewGroupque se han basado en la implementación de nuestra visualización.
 */
public class AdapterBestPupils extends RecyclerView.Adapter<AdapterBestPupils.MyViewHolder> {

    //"students" nos agrega una lista de datos de nuestra clase best
    private List<BestPupilsCLS> students;
    //"context"nos permite pedir acceso a una instancia única del gestor global .
    private Context context;

    public AdapterBestPupils(List<BestPupilsCLS> students, Context context) {
        this.students = students;
        this.context = context;
    }

    //onCreateViewHolder(ViewGroup parent, int viewType)nos ayuda a  Inflar la  layout de la View  (best_pupils_row)
    @Override
    public AdapterBestPupils.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.best_pupils_row, parent, false);
        return new AdapterBestPupils.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterBestPupils.MyViewHolder holder, int position) {
        holder.NameStudent.setText(students.get(position).getStudent_name());

        String url = "http://files.school.example/api//img_student/" + students.get(position).getImage_url();

        // with Librería picasso, nos ayuda a de cargar Image from internat
        Picasso.with(context).load(url).into(holder.ImageStudent);

    }

    @Override
    public int getItemCount() {
        return students.size();
    }


    /**
     * nos ayuda a proporcionar una referencia a las Views para cada elemento de datos
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout hide;
        Button ok;
        CircleImageView ImageStudent;
        TextView NameStudent;

        public MyViewHolder(View view) {
            super(view);

            // Find the view NameStudent
            NameStudent = view.findViewById(R.id.tv_studentname);
            // Find the view ImageStudent, CircleImageView nos ayuda a mostrar la imagen redonda
            ImageStudent = view.findViewById(R.id.img_best_pupils);

        }
    }
}
