/*
 * Binds the text_triple layout: a ConstraintLayout root and four ZTextViews. inflate creates the
 * tree unattached, optionally adds it to a parent, then calls bind. bind looks up first_text,
 * third_text, second_text and subtext in that order and builds the binding only if all four exist.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TextTripleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZTextView firstText;

  @NonNull
  public final ZTextView thirdText;

  @NonNull
  public final ZTextView secondText;

  @NonNull
  public final ZTextView subtext;

  /**
   * All four text parameters are ZTextView and come in first, third, second order; a call written
   * in numeric order compiles but puts the second view in thirdText and the third in secondText.
   */
  public TextTripleBinding(@NonNull ConstraintLayout rootLayout, @NonNull ZTextView firstText,
      @NonNull ZTextView thirdText, @NonNull ZTextView secondText,
      @NonNull ZTextView subtext) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.thirdText = thirdText;
    this.secondText = secondText;
    this.subtext = subtext;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no LayoutParams from the XML and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false so the inflated root, not parent, is what inflate returns.
    View root = inflater.inflate(R.layout.text_triple, parent, false);
    // A null parent here throws NullPointerException at addView.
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
  public static TextTripleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_text;
      ZTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // third_text is checked before second_text, so if both are missing the error names
      // third_text.
      id = R.id.third_text;
      ZTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.second_text;
      ZTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.subtext;
      ZTextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }
      // Arguments mirror the lookup order, matching the constructor's first-third-second order.
      return new TextTripleBinding((ConstraintLayout) rootView, firstText, thirdText, secondText, subtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
