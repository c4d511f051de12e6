package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding for a row with a left and a right LinearLayout, a label and an icon glyph view.
 */
public final class IconTextRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ZTextView label;

  @NonNull
  public final ZIconFontTextView iconText;

  /**
   * leftLayout and rightLayout are the same type, so their argument order must be kept exactly as
   * declared.
   */
  public IconTextRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull ZTextView label,
      @NonNull ZIconFontTextView iconText) {
    this.rootLayout = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.label = label;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
