package com.zomato.ui.lib.data.action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionData;

import java.io.Serializable;

/**
 * A native alert dialog as an action: its title and message and the actions of its positive and
 * negative buttons (each with the button's text and the click action it runs). Any of them may be
 * missing.
 */
public class AlertActionData implements ActionData, Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("positive_action")
    private DialogActionItem postivedialogActionItem;

    @Expose
    @SerializedName("negative_action")
    private DialogActionItem negativedialogActionItem;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public DialogActionItem getPostivedialogActionItem() {
        return postivedialogActionItem;
    }

    public DialogActionItem getNegativedialogActionItem() {
        return negativedialogActionItem;
    }
}
