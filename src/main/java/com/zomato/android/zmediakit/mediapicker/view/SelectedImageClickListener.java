/*
 * Forwards clicks on a selected image cell to the view holder's interaction listener, passing
 * along the holder's current data.
 */
package com.zomato.android.zmediakit.mediapicker.view;

import android.view.View;

public final class SelectedImageClickListener implements View.OnClickListener {
  public final int action;

  public final SelectedImageVH viewHolder;

  public SelectedImageClickListener(SelectedImageVH selectedImageVH, int action) {
    this.action = action;
    this.viewHolder = selectedImageVH;
  }

  @Override
  public final void onClick(View view) {
    int i = this.action;
    SelectedImageVH selectedImageVH = this.viewHolder;
    ImageActionListener imageActionListener;
    // getData is read at click time rather than at construction, so a recycled holder reports the
    // item it is bound to now. A null interaction means the click is ignored.
    if (i == 0) {
      imageActionListener = selectedImageVH.getInteraction();
      if (imageActionListener != null) {
        imageActionListener.onImageAction(selectedImageVH.getData());
      }
    } else {
      imageActionListener = selectedImageVH.getInteraction();
    }
  }
}
