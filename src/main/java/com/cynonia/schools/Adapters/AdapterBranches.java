package com.cynonia.schools.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.MapLoctionBranches;
import com.cynonia.schools.Classes.Branches;
import com.cynonia.schools.R;

import java.util.List;

/**
 * Las clases de adaptadores nos permite proporcionar una capa vinculante desde nuestro conjunto de datos al ViewGroupque se han basado en la implementación de nuestra visualización.
 */
public class AdapterBranches extends RecyclerView.Adapter<AdapterBranches.MyViewHolder> {

    //"contacts" nos agrega una lista de datos de nuestra clase Branches
    private List<Branches> contacts;
    //"context"nos permite pedir acceso a una instancia única del gestor global .
    private Context context;

    public AdapterBranches(List<Branches> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    //onCreateViewHolder(ViewGroup parent, int viewType)nos ayuda a  Inflar la  layout de la View  (branches_row)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.branches_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        //branchName nos permit en setText name entre variable branchName (Branches)
        holder.branchName.setText(contacts.get(position).getName());

        //branchAddress nos permit en setText Address entre variable branchAddress (Branches)
        holder.branchAddress.setText(contacts.get(position).getBranch_address());

        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //ON CLICK in img_branchPhone, con el valor de position nos devuelve el numero de teléfono.
                makeCall(contacts.get(position).getPhone());
            }
        });

        holder.location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //ON CLICK in img_branchlocation, la ventas nos abre (MapLoctionBranches) add uno entre variables, nos permite pedir trae la ubicación en él mapa Como una marca.
                openDetalisActivty(contacts.get(position).getName(), contacts.get(position).getBranche_id(), contacts.get(position).getLatitude(), contacts.get(position).getLongitude());

            }
        });

        // ON CLICK in img_registerstudent, La ventas nos abre (showErrorDialog())
        holder.registerStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showErrorDialog(context.getString(R.string.register_disabled));
            }
        });

    }

    /**
     * @param nameBranch , string
     * @param ID_Branch  ,int
     * this Enviar variables to (MapLoctionBranches.class)
     */
    private void openDetalisActivty(String nameBranch, int ID_Branch, String latitud, String longitud) {

        Intent intent = new Intent(context, MapLoctionBranches.class);
        intent.putExtra("branchName", nameBranch);
        intent.putExtra("branchId", ID_Branch);
        intent.putExtra("latitude", latitud);
        intent.putExtra("longitude", longitud);
        context.startActivity(intent);
    }

    /**
     * this método showErrorDialog nos permite mostrar un dialog con el mensaje de error
     */
    public void showErrorDialog(String textError) {

        final android.app.Dialog dialog = new android.app.Dialog(context);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.error_dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //width WidthMatch , height = WrapContent
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //conectar dialog-Java with error_dialog.xml
        TextView msgError = dialog.findViewById(R.id.TV_errorMessage);
        msgError.setText(textError);
        Button btnOk = dialog.findViewById(R.id.Btn_ok);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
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

        TextView branchName;
        TextView branchAddress;
        ImageView phone, location, registerStudent;
        ItemClickListener itemclickListener;

        public MyViewHolder(View view) {
            super(view);

            // Find the view  Branch Name Text
            //branchName nos ayuda a conectar ID java - xml ( branch Name)
            branchName = view.findViewById(R.id.tv_branchname);

            // Find the view  branchAddress Text
            //branchAddress nos permite conectar Java-xml (branch Address)
            branchAddress = view.findViewById(R.id.tv_branchaddress);

            // Find the view  phone Image
            ////phone nos permite conectar Java-xml (img_branchPhone)
            phone = view.findViewById(R.id.img_branchPhone);

            // Find the view  location Image
            ////location nos permite conectar Java-xml (img_branchlocation)
            location = view.findViewById(R.id.img_branchlocation);

            //registerStudent
            registerStudent = view.findViewById(R.id.img_registerstudent);
        }

    }


    private void makeCall(String number) {
        String uri = "tel:" + number;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
