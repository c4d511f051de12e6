/*
 * Keeps final references to the views of a LinearLayout-rooted sheet: two side layouts, an icon, a
 * text view, an inner ConstraintLayout and a nested CloseButtonFrameBinding used as footer. Footer
 * content is reached through that nested object rather than through fields of this class.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.CloseButtonFrameBinding;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class QdBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CloseButtonFrameBinding footer;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ZTextView textView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Only assigns references. The footer binding is shared, not copied, so any other holder of it
   * works on the same object.
   */
  public QdBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CloseButtonFrameBinding footer, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull ImageView iconImage,
      @NonNull ZTextView textView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.footer = footer;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.iconImage = iconImage;
    this.textView = textView;
    this.container = container;
  }

  /**
   * Returns the outer LinearLayout rather than container, since the outer view is the one added to
   * a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
