package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View binding for a ConstraintLayout root holding an icon, a RecyclerView, a loader button and a
 * title text.
 */
public final class IconButtonRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButtonWithLoader button;

  @NonNull
  public final ZIconFontTextView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZTextView titleText;

  /**
   * The constructor takes the icon before the button, which is not the order the fields are
   * declared in, so positional arguments must follow this signature.
   */
  public IconButtonRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZIconFontTextView iconView, @NonNull RecyclerView recyclerView,
      @NonNull ZButtonWithLoader button, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
