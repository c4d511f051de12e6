package com.zomato.ui.lib.data.action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;

/**
 * The "download_and_share" action: the file to download (its url and the name to save it under),
 * the title and subtitle of the download notification, the toast to show, and whether to open the
 * share sheet with the file once it is downloaded. A page that handles the finished download itself
 * sets shouldHandleDownloadCompleted before starting it.
 */
public class DownloadFileAndShareActionData implements ActionData, Serializable {

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("file_name")
    private String fileName;

    @Expose
    @SerializedName("title")
    private TextData title;

    @Expose
    @SerializedName("subtitle")
    private TextData subtitle;

    @Expose
    @SerializedName("toast")
    private TextData toast;

    @Expose
    @SerializedName("open_share_sheet")
    private Boolean openShareSheet;

    private Boolean shouldHandleDownloadCompleted;

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public TextData getTitle() {
        return title;
    }

    public TextData getSubtitle() {
        return subtitle;
    }

    public TextData getToast() {
        return toast;
    }

    public Boolean getOpenShareSheet() {
        return openShareSheet;
    }

    public Boolean getShouldHandleDownloadCompleted() {
        return shouldHandleDownloadCompleted;
    }

    public void setShouldHandleDownloadCompleted(Boolean shouldHandleDownloadCompleted) {
        this.shouldHandleDownloadCompleted = shouldHandleDownloadCompleted;
    }
}
