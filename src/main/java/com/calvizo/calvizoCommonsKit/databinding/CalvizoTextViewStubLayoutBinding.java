/*
 * Binds the calvizo_text_view_stub_layout layout to its ConstraintLayout root, one
 * CalvizoTextViewStub and three divider views. inflate creates the root detached, attaches it to
 * the parent only when asked and passes it to bind. bind checks the four children in order and
 * throws naming the first missing id.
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
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;

/**
 * Binds a ConstraintLayout holding a CalvizoTextViewStub and three divider views.
 */
public final class CalvizoTextViewStubLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CalvizoTextViewStub textStub;

    /**
     * The dividers are typed as plain View, so any widget carrying these ids satisfies the lookup.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    public CalvizoTextViewStubLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CalvizoTextViewStub textStub, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider) {
        this.rootView = rootView;
        this.textStub = textStub;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static CalvizoTextViewStubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone binding: a null parent and false mean the root is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CalvizoTextViewStubLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CalvizoTextViewStubLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calvizo_text_view_stub_layout, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it unchecked.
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
  public static CalvizoTextViewStubLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets the reported id: with text_stub and third_divider both missing, only
      // text_stub is named.
      id = R.id.text_stub;
      CalvizoTextViewStub textStub = ViewBindings.findChildViewById(rootView, id);
      if (textStub == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }
      // The ConstraintLayout cast comes after all four lookups, so a root of another type fails
      // with ClassCastException rather than a missing-id error.
      return new CalvizoTextViewStubLayoutBinding((ConstraintLayout) rootView, textStub, firstDivider, secondDivider, thirdDivider);
    }
    // id holds the id of the failed lookup, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
