/*
 * Inflates the deeplink_fragment layout and binds its text input field and title, failing at once
 * if either is absent. inflate() is the entry point: the constructor stores what it found, and
 * getRoot hands back the inflated root.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

public final class DeeplinkFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZTextInputField inputField;

  @NonNull
  public final ZTextView titleText;

  public DeeplinkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZTextInputField inputField, @NonNull ZTextView titleText) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeeplinkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created unattached and its layout_ attributes get no
    // parent LayoutParams. The caller must add getRoot() to a container itself.
    View rootView = inflater.inflate(R.layout.deeplink_fragment, null, false);
    int id;
    missingId: {
      id = R.id.input_text_field;
      ZTextInputField inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one, or this
      // throws ClassCastException.
      return new DeeplinkFragmentBinding((ConstraintLayout) rootView, inputField, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
