package com.zomato.android.zmediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zomato.android.zmediakit.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the add-media tile: a plain View root holding the label_text ZTextView.
 */
public final class LabelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ZTextView labelText;

  public LabelBinding(@NonNull View rootView, @NonNull ZTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated tile; a missing label fails with the name of its id.
   */
  @NonNull
  public static LabelBinding bind(@NonNull View rootView) {
    int id = R.id.label_text;
    ZTextView labelText = ViewBindings.findChildViewById(rootView, id);
    if (labelText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LabelBinding(rootView, labelText);
  }
}
