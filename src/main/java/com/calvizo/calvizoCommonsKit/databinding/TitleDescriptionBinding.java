package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds a header layout; headerMainView is a separate ConstraintLayout field from rootView.
 */
public final class TitleDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZTextView description;

  @NonNull
  public final ConstraintLayout headerMainView;

  @NonNull
  public final ZTextView title;

  /**
   * Parameter order differs from field declaration order: headerMainView comes before description,
   * so positional callers must follow this signature.
   */
  public TitleDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerMainView, @NonNull ZTextView description,
      @NonNull ZTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.headerMainView = headerMainView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
