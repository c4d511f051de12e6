/*
 * Gives typed access to the buttons, texts and map container of one inflated map item layout. The
 * inflate overloads end in bind, which resolves each child by id in a fixed order and throws on
 * the first one absent. The public constructor instead stores views handed to it, with no lookup.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of the qd_crystal_v4_map_item layout, with the views that CrystalMapView reads.
 */
public final class QdCrystalV4MapItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZButton resetButton;

  @NonNull
  public final ZButton directionsButton;

  /**
   * Held as a plain View, so bind places no class requirement on this id; any narrower type has to
   * come from a cast where it is used.
   */
  @NonNull
  public final View mapFragment;

  @NonNull
  public final CalvizoTextView directionsButtonText;

  @NonNull
  public final ZIconFontTextView directionsButtonPrefixIcon;

  @NonNull
  public final ZTextView stripText;

  /**
   * Also typed only as View, so any class at this id passes bind, and text-field behaviour needs a
   * cast by the caller.
   */
  @NonNull
  public final View inputEditText;

  @NonNull
  public final ZButtonWithLoader submitButton;

  @NonNull
  public final ZButton rightButton;

  /**
   * No lookup or check happens here; the root and all nine children are stored as given.
   */
  public QdCrystalV4MapItemBinding(@NonNull View rootView,
      @NonNull ZButton resetButton,
      @NonNull ZButton directionsButton,
      @NonNull View mapFragment,
      @NonNull CalvizoTextView directionsButtonText,
      @NonNull ZIconFontTextView directionsButtonPrefixIcon,
      @NonNull ZTextView stripText,
      @NonNull View inputEditText,
      @NonNull ZButtonWithLoader submitButton,
      @NonNull ZButton rightButton) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.directionsButton = directionsButton;
    this.mapFragment = mapFragment;
    this.directionsButtonText = directionsButtonText;
    this.directionsButtonPrefixIcon = directionsButtonPrefixIcon;
    this.stripText = stripText;
    this.inputEditText = inputEditText;
    this.submitButton = submitButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QdCrystalV4MapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it carries no layout params from one until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdCrystalV4MapItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdCrystalV4MapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_crystal_v4_map_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it;
      // the two-argument overload guarantees this by requiring a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static QdCrystalV4MapItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the child that was absent.
    int id;
    missingId: {
      id = R.id.reset_button;
      // If the view at this id is not a ZButton, it passes the null check but fails with
      // ClassCastException on assignment, not with the missing-view message.
      ZButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.directions_button;
      ZButton directionsButton = ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      View mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.directions_button_text;
      CalvizoTextView directionsButtonText = ViewBindings.findChildViewById(rootView, id);
      if (directionsButtonText == null) {
        break missingId;
      }

      id = R.id.directions_button_prefix_icon;
      ZIconFontTextView directionsButtonPrefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (directionsButtonPrefixIcon == null) {
        break missingId;
      }

      id = R.id.strip_text;
      ZTextView stripText = ViewBindings.findChildViewById(rootView, id);
      if (stripText == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      View inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ZButtonWithLoader submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      ZButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }
      // Reached only after all nine lookups succeeded; when several views are absent, the lookup
      // order decides which one is reported.
      return new QdCrystalV4MapItemBinding(rootView, resetButton, directionsButton, mapFragment, directionsButtonText, directionsButtonPrefixIcon, stripText, inputEditText, submitButton, rightButton);
    }
    // Example: if reset_button and directions_button exist but map_fragment does not, the break
    // leaves id at R.id.map_fragment and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
