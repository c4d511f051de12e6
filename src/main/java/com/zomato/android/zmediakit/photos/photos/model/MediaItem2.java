/*
 * Immutable recycler item that copies a MediaFile2's name, path and sort order and adds its
 * MediaType. Every item reports recycler type 0.
 */
package com.zomato.android.zmediakit.photos.photos.model;

import androidx.annotation.NonNull;

import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerItem;

public class MediaItem2 implements RecyclerItem {
    public final String displayName;
    public final String filePath;
    public final int sortOrder;
    public final MediaType mediaType;

    public MediaItem2(MediaFile2 mediaFile, @NonNull MediaType mediaType) {
        this.displayName = mediaFile.displayName;
        this.filePath = mediaFile.filePath;
        // The sort order is copied once, so later changes to the MediaFile2's sortOrder are not
        // seen here.
        this.sortOrder = mediaFile.sortOrder;

        this.mediaType = mediaType;
    }

    @Override
    public final int getType() {
        return 0;
    }
}
