/*
 * Binds the labelled_card layout: a ConstraintLayout root with two divider views, a title, an
 * inner ConstraintLayout, a LinearLayout row, and five ZTextViews named primary through quinary.
 * inflate creates the tree unattached, optionally adds it to a parent, and then calls bind, which
 * checks ten ids in a fixed order. Either all ten are found and the binding is built, or a
 * NullPointerException reports the first id that was missing.
 */
package com.calvizo.calvizoCommonsKit.databinding;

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

public final class LabelledCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZTextView primaryText;

  @NonNull
  public final ZTextView tertiaryText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ZTextView quinaryText;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZTextView quaternaryText;

  @NonNull
  public final ZTextView secondaryText;

  /**
   * Constructor order follows bind's lookup order; primaryText through quinaryText are five
   * adjacent ZTextView parameters, so swapping any two compiles and binds each field to the
   * other's view.
   */
  public LabelledCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull View topDivider,
      @NonNull ZTextView titleText, @NonNull ConstraintLayout containerLayout,
      @NonNull LinearLayout rowLayout, @NonNull View bottomDivider, @NonNull ZTextView primaryText,
      @NonNull ZTextView secondaryText, @NonNull ZTextView tertiaryText,
      @NonNull ZTextView quaternaryText, @NonNull ZTextView quinaryText) {
    this.rootLayout = rootLayout;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.rowLayout = rowLayout;
    this.bottomDivider = bottomDivider;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
    this.quinaryText = quinaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LabelledCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes yield no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LabelledCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LabelledCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate hand back the new root rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.labelled_card, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static LabelledCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The dividers are typed as plain View, so any view class with these ids satisfies the
      // lookup; the typed lookups below throw ClassCastException if the layout uses a different
      // class.
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.row_layout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.primary_text;
      ZTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      ZTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiary_text;
      ZTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // Worked case: if quaternary_text is missing, the eight lookups before it succeeded, the
      // block is left with id set to R.id.quaternary_text, and quinary_text is never searched.
      id = R.id.quaternary_text;
      ZTextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      id = R.id.quinary_text;
      ZTextView quinaryText = ViewBindings.findChildViewById(rootView, id);
      if (quinaryText == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after all ten children are present.
      return new LabelledCardBinding((ConstraintLayout) rootView, topDivider, titleText, containerLayout, rowLayout, bottomDivider, primaryText, secondaryText, tertiaryText, quaternaryText, quinaryText);
    }
    // The message carries the package:id/name form, ending in id/quaternary_text for the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
