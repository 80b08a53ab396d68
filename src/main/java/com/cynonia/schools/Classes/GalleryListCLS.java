/*
 * Holds one gallery image from JSON. Its gallery_cat_id ties it to a gallery category record with
 * the same id.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class GalleryListCLS {

    @SerializedName("gallery_list_id")
    private int gallery_list_id;
    @SerializedName("gallery_cat_id")
    private int gallery_cat_id;
    /**
     * Filled from image_url; the getter is get_image_url, with a leading underscore.
     */
    @SerializedName("image_url")
    private String _image_url;
    @SerializedName("school_id")
    private int school_id;

    public int getGallery_list_id() {
        return gallery_list_id;
    }

    public int getGallery_cat_id() {
        return gallery_cat_id;
    }

    public String get_image_url() {
        return _image_url;
    }

    public int getSchool_id() {
        return school_id;
    }
}
