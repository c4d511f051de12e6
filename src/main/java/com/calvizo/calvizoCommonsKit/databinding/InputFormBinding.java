/*
 * Gives typed access to a form built on a ConstraintLayout: a text input field, a rounded image, a
 * button, a subtitle and a title. Callers go through one of three inflate overloads for the
 * input_form layout, and all of them end in bind. bind finds each child by id, hands them to the
 * constructor in order, and throws with the resource name of the first one it cannot find.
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
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZButton button;
    @NonNull
    public final ZRoundedImageView image;
    @NonNull
    public final ZTextInputField input;
    @NonNull
    public final ZTextView subtitle;
    @NonNull
    public final ZTextView title;

    /**
     * subtitle and title share the ZTextView type, so swapping them still compiles and shows each
     * text in the other's view. bind passes them in this order.
     */
    public InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextInputField input, @NonNull ZRoundedImageView image, @NonNull ZButton button, @NonNull ZTextView subtitle, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.input = input;
        this.image = image;
        this.button = button;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit the parent's type
    // while leaving the view detached. With a null parent, the root gets no such params until it
    // is added.
    View root = inflater.inflate(R.layout.input_form, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it is exactly the id that returned null.
    int id;
    missingId: {
      id = R.id.input;
      // findChildViewById looks only below the root, and the first child subtree that holds the id
      // wins if the id occurs twice. The assignment casts the result, so a view of the wrong type
      // throws a ClassCastException.
      ZTextInputField input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.image;
      ZRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.button;
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout, and
      // only after all five children were found.
      return new InputFormBinding((ConstraintLayout) rootView, input, image, button, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
