/*
 * Binds simple_text_row, a ConstraintLayout root that holds a LinearLayout container and two text
 * views. inflate inflates the layout, attaches it when asked and passes the root to bind, which
 * finds the three children by id and builds the binding with the root cast to ConstraintLayout.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class SimpleTextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout radioRowContainer;
    @NonNull
    public final ZTextView leftTitle;

  @NonNull
  public final CalvizoTextView label;

    public SimpleTextRowBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout radioRow,
            @NonNull final LinearLayout radioRowContainer,
            @NonNull final ZTextView leftTitle,
      @NonNull CalvizoTextView label) {
        this.rootView = rootView;
        this.radioRowContainer = radioRowContainer;
        this.leftTitle = leftTitle;
    this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static SimpleTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static SimpleTextRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static SimpleTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_text_row, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static SimpleTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the subtrees of rootView's children and never
      // matches rootView itself.
      id = R.id.radio_row_container;
      LinearLayout radioRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioRowContainer == null) {
        break missingId;
      }

      id = R.id.left_title;
      ZTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.label;
      CalvizoTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // after all three children were found.
      return new SimpleTextRowBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, radioRowContainer, leftTitle, label);
    }
    // For example, if left_title is missing, radio_row_container was already found, id holds
    // left_title, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
