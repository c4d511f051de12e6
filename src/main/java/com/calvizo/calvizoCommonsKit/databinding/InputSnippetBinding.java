/*
 * Gives typed access to the children of a BInputImageTextSnippetVH: an image with its caption and
 * group, primary and secondary buttons, a hint, a label, a text input field, a checkbox, a
 * subtitle and a title. Each inflate overload creates a new BInputImageTextSnippetVH, may add it
 * to a parent, and then calls bind. bind locates the eleven children by id and stores them. The
 * constructor's parameter order is the only link between a found view and its field, and bind
 * follows that order.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetVH;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

public final class InputSnippetBinding implements ViewBinding {
    @NonNull
    public final BInputImageTextSnippetVH rootView;
    @NonNull
    public final ZButton button;
    @NonNull
    public final ZCheckBox checkbox;
    @NonNull
    public final CalvizoTextView hint;
    @NonNull
    public final CalvizoTextView imageCaption;
    @NonNull
    public final Group imageGroup;
    @NonNull
    public final BShapeableImageView imageView;
    @NonNull
    public final CalvizoTextView label;
    @NonNull
    public final ZButton secondaryButton;
    @NonNull
    public final CalvizoTextView subtitle;
    @NonNull
    public final CalvizoTextView title;
    @NonNull
    public final ZTextInputField zTextInputField;

    /**
     * Several arguments share the CalvizoTextView type, so a swapped argument still compiles; keep
     * hint, imageCaption and label in this exact order.
     */
    public InputSnippetBinding(@NonNull BInputImageTextSnippetVH rootView, @NonNull BShapeableImageView imageView, @NonNull ZButton button, @NonNull Group imageGroup, @NonNull ZButton secondaryButton, @NonNull CalvizoTextView hint, @NonNull CalvizoTextView imageCaption, @NonNull CalvizoTextView label, @NonNull ZTextInputField zTextInputField, @NonNull ZCheckBox checkbox, @NonNull CalvizoTextView subtitle, @NonNull CalvizoTextView title) {
        this.rootView = rootView;
        this.imageView = imageView;
        // button and secondaryButton are both ZButton, so the same silent swap risk applies to
        // them, and also to subtitle and title, which are both CalvizoTextView.
        this.button = button;
        this.imageGroup = imageGroup;
        this.secondaryButton = secondaryButton;
        this.hint = hint;
        this.imageCaption = imageCaption;
        this.label = label;
        this.zTextInputField = zTextInputField;
        this.checkbox = checkbox;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static InputSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // With null and false, the three-argument overload returns a new, detached
    // BInputImageTextSnippetVH.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static InputSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This does not fill the given parent. It delegates with attach true, so the parent receives a
    // newly built BInputImageTextSnippetVH as a child, and the parent is not the binding's root.
    return inflate(inflater, parent, true);
  }

  /**
   * Makes a new BInputImageTextSnippetVH, which inflates this merge layout into itself, then adds it to the
   * parent when asked.
   */
  @NonNull
  public static InputSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only the inflater's context is used, and parent supplies no layout params here. If the new
    // view carries none, addView gives it the parent's default params.
    View root = new BInputImageTextSnippetVH(inflater.getContext());
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static InputSnippetBinding bind(@NonNull View rootView) {
    // Lookups run in constructor order. The first null leaves id on that child, and the error then
    // names it.
    int id;
    missingId: {
      id = R.id.image_view;
      BShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.button;
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_group;
      // imageGroup is a ConstraintLayout Group, a helper that controls the visibility of the views
      // it references rather than drawing anything. It still has to exist under the root for bind
      // to succeed.
      Group imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      ZButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.hint;
      CalvizoTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image_caption;
      CalvizoTextView imageCaption = ViewBindings.findChildViewById(rootView, id);
      if (imageCaption == null) {
        break missingId;
      }

      id = R.id.label;
      CalvizoTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.z_text_input_field;
      // The input field is one of eleven required ids. If any single one is absent, the exception
      // is thrown and no binding is returned.
      ZTextInputField zTextInputField = ViewBindings.findChildViewById(rootView, id);
      if (zTextInputField == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ZCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CalvizoTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root cast happens after all eleven lookups. A wrong root type with every child present
      // therefore fails with a ClassCastException, not the missing-view error.
      return new InputSnippetBinding((BInputImageTextSnippetVH) rootView, imageView, button, imageGroup, secondaryButton, hint, imageCaption, label, zTextInputField, checkbox, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
