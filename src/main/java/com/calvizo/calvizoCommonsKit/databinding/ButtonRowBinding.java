/*
 * Wraps the button_row layout. inflate creates the view tree without attaching it, optionally adds
 * it to a parent, and hands the root to bind. bind searches for six children by id in a fixed
 * order and constructs the binding only when every one is present. Otherwise it throws with the
 * resource name of the first missing id. The instance then exposes the root and those six children
 * as final fields.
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
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final ZButton button;

  @NonNull
  public final ZTextView leftText;

  @NonNull
  public final ZTextView rightText;

  /**
   * Parameter order differs from field order and follows the lookup order in bind. buttonContainer
   * sits right after the root and both are ConstraintLayout; leftText and rightText are both
   * ZTextView. Swapping either pair compiles but binds the wrong views.
   */
  public ButtonRowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout buttonContainer, @NonNull ZTextView titleText,
      @NonNull ZButton button, @NonNull ZIconFontTextView iconText, @NonNull ZTextView leftText,
      @NonNull ZTextView rightText) {
    this.rootLayout = rootLayout;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
    this.button = button;
    this.iconText = iconText;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_* attributes produce no LayoutParams, and the
    // returned root stays unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_row, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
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
  public static ButtonRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; if button is absent, buttonContainer
      // and titleText were found, but icon_text, left_text and right_text are never searched.
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.button;
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon_text;
      ZIconFontTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.left_text;
      ZTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      ZTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }
      // The cast to ConstraintLayout happens only after all six lookups succeed, so a root of
      // another type throws ClassCastException here, not the missing-view error.
      return new ButtonRowBinding((ConstraintLayout) rootView, buttonContainer, titleText, button, iconText, leftText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
