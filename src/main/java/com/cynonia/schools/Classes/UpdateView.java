/*
 * Reads the reply to a view update for an education tip, with the server's error_msg text exposed
 * through getResponse.
 */
package com.cynonia.schools.Classes;

import com.google.gson.annotations.SerializedName;

public class UpdateView {
    @SerializedName("view")
    private String view;
    @SerializedName("eduction_tips_id")
    private int eduction_tips_id;

    @SerializedName("error_msg")
    private String response;

    public int getEduction_tips_id() {
        return eduction_tips_id;
    }

    public String getView() {
        return view;
    }

    public String getResponse() {
        return response;
    }
}
