/*
 * Handles clicks on the two rows of the media source sheet. A single class serves both rows, and
 * the action code chosen at construction decides which source is reported. A click first checks
 * that the fragment exists, is added and has an activity that is neither finishing nor destroyed.
 * It then passes a source key to the weakly held listener and asks the fragment's companion to
 * apply the dismiss state.
 */
package com.zomato.android.zmediakit.mediapicker.view;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.Reference;

public final class MediaSourceClickListener implements View.OnClickListener {
  /**
   * 0 reports the gallery, and any other value reports the camera.
   */
  public final int action;

  public final SelectMediaSourceFragment fragment;

  public MediaSourceClickListener(SelectMediaSourceFragment selectMediaSourceFragment, int i) {
    this.action = i;
    this.fragment = selectMediaSourceFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.action;
    SelectMediaSourceFragment selectMediaSourceFragment = this.fragment;
    FragmentActivity activity;
    Reference weakReference;
    MediaSourceSelectionListener mediaSourceSelectionListener;
    if (i == 0) {
      Fragment it = selectMediaSourceFragment;
      if (it == null) {
        return;
      }
      // A fragment that is not attached is treated like a null one. The click is ignored, and
      // neither the listener nor the dismiss call runs.
      if (!it.isAdded()) {
        it = null;
      }
      if (!(it == null)) {
        activity = it.getActivity();
        // Only react while the hosting activity is neither finishing nor destroyed
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
          weakReference = selectMediaSourceFragment.getListener();
          // The listener is held weakly and may already be collected; applyDismissState still
          // runs even when there is no listener to notify.
          if (weakReference != null && (mediaSourceSelectionListener = (MediaSourceSelectionListener) weakReference.get()) != null) {
            mediaSourceSelectionListener.onSelectMediaSource("pick_from_gallery");
          }
          // This runs after the listener call, or in place of it when the reference has been
          // cleared, so the dismiss state is applied whether or not anyone was told.
          SelectMediaSourceFragment.Companion.applyDismissState(selectMediaSourceFragment, false);
          return;
        }
        return;
      }
      return;
    }
    // Every nonzero action reaches this branch, which repeats the gallery checks but reports the
    // camera key.
    Fragment it2 = selectMediaSourceFragment;
    if (it2 == null) {
      return;
    }
    if (!it2.isAdded()) {
      it2 = null;
    }
    if (!(it2 == null)) {
      activity = it2.getActivity();
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
        weakReference = selectMediaSourceFragment.getListener();
        if (weakReference != null && (mediaSourceSelectionListener = (MediaSourceSelectionListener) weakReference.get()) != null) {
          mediaSourceSelectionListener.onSelectMediaSource("pick_from_camera");
        }
        SelectMediaSourceFragment.Companion.applyDismissState(selectMediaSourceFragment, false);
        return;
      }
      return;
    }
    return;
  }
}
