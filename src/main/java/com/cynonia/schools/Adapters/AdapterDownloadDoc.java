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

import com.cynonia.schools.Classes.DownloadDocCLS;
import com.cynonia.schools.R;

import java.util.List;

/**
 *
 *Las clases de adaptadores nos permite proporcionar una capa vinculante desde nuestro conjunto de datos al ViewGroupque se han basado en la implementación de nuestra visualización.
 */
public class AdapterDownloadDoc extends RecyclerView.Adapter<AdapterDownloadDoc.MyViewHolder> {

    //"contacts" nos agrega una lista de datos de nuestra clase DownloadDocCLS
    private List<DownloadDocCLS> contacts;
    //"context"nos permite pedir acceso a una instancia única del gestor global .
    private Context context;

    public AdapterDownloadDoc(List<DownloadDocCLS> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    //onCreateViewHolder(ViewGroup parent, int viewType)nos ayuda a  Inflar la  layout de la View  (download_doc_row)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_doc_row, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final DownloadDocCLS contact = contacts.get(position);
        //document_name nos permit en setText Document_name name entre variable document_name (DownloadDocCLS)
        holder.document_name.setText(contact.getDocument_name());
        //created nos permit en setText Created date entre variable created (DownloadDocCLS)
        holder.created.setText(contact.getCreated());

        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String document_name = contact.getDocument_name();
                //ON CLICK in ly_download
                String url = "http://files.school.example/api//img_doc/" + contact.getDocument_url();
                DownloadPdf(url, document_name);
            }
        });


    }

    /**
     * @param url       , this variable is used when Download  Doc .
     * @param file_name , this variable is used to get name Doc .
     */

    public void DownloadPdf(String url, String file_name) {
        //DownloadManager , to aaccess download files
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(file_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, toFileName(file_name) + ".pdf");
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

    //getItemCount,returm with size list
    @Override
    public int getItemCount() {
        return contacts.size();
    }


    /**
     * nos ayuda a proporcionar una referencia a las Views para cada elemento de datos
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView document_name, created;
        LinearLayout download;

        public MyViewHolder(View view) {
            super(view);
            // Get the TextView IDs
            //document_name
            document_name = view.findViewById(R.id.tv_document_name);
            // Find the view  created Text
            //created
            created = view.findViewById(R.id.tv_created);

            download = view.findViewById(R.id.ly_download);

        }

    }

}
