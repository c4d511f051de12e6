/*
 * Gives typed access to the check_radio layout: a FrameLayout root, a check box, a radio button
 * and a second FrameLayout. The inflate overloads all reach the three-argument one, which
 * inflates, attaches on request and binds; bind on its own wraps a root built elsewhere. A binding
 * is constructed only once all three lookups succeed.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;

public final class CheckRadioBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FrameLayout radioContainer;
    @NonNull
    public final FrameLayout rootView_;
    @NonNull
    public final RadioButton radioButton;
    public CheckRadioBinding(@NonNull final FrameLayout rootView_, @NonNull final CheckBox checkBox, @NonNull final FrameLayout radioContainer, @NonNull final RadioButton radioButton) {
        this.rootView_ = rootView_;
        this.checkBox = checkBox;
        this.radioContainer = radioContainer;
        this.radioButton = radioButton;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }

  @NonNull
  public static CheckRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is passed, and since attachToParent is false it is never dereferenced; the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CheckRadioBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CheckRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_radio, parent, false);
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
  public static CheckRadioBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // shared throw with id still naming the view that was sought.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.radio_container;
      FrameLayout radioContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioContainer == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new CheckRadioBinding((FrameLayout) rootView, checkBox, radioContainer, radioButton);
    }
    // For example, if check_box and radio_container exist but radio_button does not, id holds the
    // radio_button id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
