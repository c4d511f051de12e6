/*
 * Pairs an image view with a ZTextView under a constraint root. It stores the three views handed
 * to the constructor and returns the root from getRoot.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ZTextView textView;

  /**
   * Arguments go root, image, text, which matches the field order.
   */
  public IconTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ZTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
