/*
 * Holds a media file's display name and path along with a sort order. The two-argument constructor
 * leaves sortOrder at 0, and the four-argument one ignores its last argument.
 */
package com.zomato.android.zmediakit.photos.photos.model;

public class MediaFile2 {
    public final String displayName;
    public final String filePath;
    public int sortOrder;

    public MediaFile2(String displayName, String filePath) {
        this.displayName = displayName;
        this.filePath = filePath;
    }

    public MediaFile2(String displayName, String filePath, int sortOrder) {
        this.displayName = displayName;
        this.filePath = filePath;
        this.sortOrder = sortOrder;
    }

    public MediaFile2(String displayName, String filePath, int sortOrder, int ignored) {
        this.displayName = displayName;
        this.filePath = filePath;
        this.sortOrder = sortOrder;
    }
}
