package com.cynonia.schools.Adapters;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Classes.DocumentKgsCLS;
import com.cynonia.schools.R;

import java.util.List;

/**
 * Las clases de adaptadores nos permite proporcionar una capa vinculante desde nuestro conjunto de datos al ViewGroupque se han basado en la implementación de nuestra visualización.
 */
public class AdapterDocumentsKgs extends RecyclerView.Adapter<AdapterDocumentsKgs.MyViewHolder> {

    //"contacts" nos agrega una lista de datos de nuestra clase DocumentKgsCLS
    private List<DocumentKgsCLS> contacts;
    //"context"nos permite pedir acceso a una instancia única del gestor global .
    private Context context;

    public AdapterDocumentsKgs(List<DocumentKgsCLS> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    //onCreateViewHolder(ViewGroup parent, int viewType)nos ayuda a  Inflar la  layout de la View  (documentkgs_row)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.documentkgs_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final DocumentKgsCLS contact = contacts.get(position);

        holder.document_name.setText(contact.getDocument_name());

        final String url = "http://files.school.example/api/img_doc_kgs/" + contact.getDocument_url();

        //ON CLICK in  holder Docs,
        holder.Docs.setOnClickListener(view -> DownloadPdf(url,contact.getDocument_name()));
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

        TextView document_name;
        LinearLayout Docs;

        public MyViewHolder(View view) {
            super(view);
            // Get the TextView IDs
            document_name = view.findViewById(R.id.tv_document_name);
            Docs = view.findViewById(R.id.ly_doc);

        }
    }


    public void DownloadPdf(String url, String file_name) {
        //DownloadManager , to aaccess download files
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(file_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, toFileName(file_name)+".pdf");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        request.setMimeType("application/pdf");
        request.allowScanningByMediaScanner();
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        downloadManager.enqueue(request);
    }

    private static String toFileName(String name) {
        if (name == null) {
            return null;
        }
        return name.replace('/', '_').replace('\\', '_');
    }

}
