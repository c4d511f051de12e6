/*
 * Binds a section header row made of a ConstraintLayout root, a title ZTextView and a separator.
 * The static bind looks both children up by id and builds the binding only when both exist.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.consumerappsdk.R;

import com.calvizo.calvizoCommonsKit.base.BNitroSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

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

  /**
   * Binds an inflated section header row; its root must be a ConstraintLayout holding the title
   * and the separator.
   */
  @NonNull
  public static SeparatorTextBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the error below names the first view that was missing.
    // For example, if the title is present but there is no separator, the message names the
    // separator id.
    int id = R.id.title_text;
    ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = R.id.separator;
      BNitroSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator != null) {
        // The cast fails with ClassCastException if the root is not a ConstraintLayout.
        return new SeparatorTextBinding((ConstraintLayout) rootView, titleText, separator);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
