/*
 * Keeps an image view and a text view from a layout rooted at a ConstraintLayout. Both are taken
 * as given through the constructor, with no lookup or null check, and getRoot returns the root.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ZTextView text;

  public ImageTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ZTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
