/*
 * Gson model for a status and message reply, filled from the "status" and "message" JSON keys;
 * only message has a getter.
 */
package com.zomato.commons.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    public final String getMessage() {
        return message;
    }
}
