/*
 * Loads an image into an ImageView with Picasso. A non-empty URL is fetched with the logo as
 * placeholder while it loads, and a null or empty URL shows the bundled logo directly, so the view
 * never stays blank for lack of a URL.
 */
package com.cynonia.schools.CloudMessaging;

import android.content.Context;
import android.widget.ImageView;

import com.cynonia.schools.R;
import com.squareup.picasso.Picasso;

public class PicasooClient {
    public static void downloadImge(Context c, String imgeUrl, ImageView img){
        if (imgeUrl != null && imgeUrl.length() > 0){
            Picasso.with(c).load(imgeUrl).placeholder(R.drawable.logo).into(img);
        }else {
            Picasso.with(c).load(R.drawable.logo).into(img);
        }
    }
}
