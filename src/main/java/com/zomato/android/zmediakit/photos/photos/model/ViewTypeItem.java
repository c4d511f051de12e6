/*
 * Recycler item that reports type 0 when built with 0 and 3 for any other value, so the grid draws
 * it as the camera tile or the bottom spacer.
 */
package com.zomato.android.zmediakit.photos.photos.model;

import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerItem;

public final class ViewTypeItem implements RecyclerItem {

    public final int viewType;

    public ViewTypeItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getType() {

        // 0 stays the camera tile; everything else becomes the bottom spacer (3)
        switch (viewType) {
            case 0:
                return 0;

            default:
                return 3;
        }
    }
}
