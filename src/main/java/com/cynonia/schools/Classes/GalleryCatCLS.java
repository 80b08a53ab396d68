/*
 * Holds one gallery category from JSON, with its id, school id, title and cover image, used to
 * group gallery images by gallery_cat_id.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class GalleryCatCLS {
    @SerializedName("gallery_cat_id")
    private int gallery_cat_id;
    @SerializedName("school_id")
    private int school_id;
    /**
     * Filled from the title key.
     */
    @SerializedName("title")
    private String gallery_cat_name;
    /**
     * Filled from the cover key.
     */
    @SerializedName("cover")
    private String gallery_cat_coverl;




    public int getGallery_cat_id() {
        return gallery_cat_id;
    }

    public int getSchool_id() {
        return school_id;
    }

    public String getGallery_cat_name() {
        return gallery_cat_name;
    }

    public String getGallery_cat_coverl() {
        return gallery_cat_coverl;
    }
}
