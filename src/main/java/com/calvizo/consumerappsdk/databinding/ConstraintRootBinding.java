package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding exposing only its ConstraintLayout root.
 */
public final class ConstraintRootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The ImageView argument is accepted but not stored, so no field gives access to it.
   */
  public ConstraintRootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView unused) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
