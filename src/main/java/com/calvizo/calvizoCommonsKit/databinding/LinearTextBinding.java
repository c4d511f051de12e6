package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding with a LinearLayout that is a container for items under the title, and a footer.
 */
public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final ZTextView footerText;

  @NonNull
  public final ZTextView titleText;

  /**
   * layoutRoot is accepted but never stored, so only rootView is reachable from this binding.
   */
  public LinearTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutRoot,
                            @NonNull ZTextView titleText, @NonNull LinearLayout itemsContainer,
                            @NonNull ZTextView footerText) {
    this.rootView = rootView;
    this.itemsContainer = itemsContainer;
    this.footerText = footerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
