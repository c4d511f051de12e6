package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.base.BNitroSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding for a ConstraintLayout root holding a title ZTextView and a BNitroSeparator. It
 * only stores the given references.
 */
public final class SeparatorTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final BNitroSeparator separator;

  public SeparatorTextBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView titleText,
      @NonNull BNitroSeparator separator) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
