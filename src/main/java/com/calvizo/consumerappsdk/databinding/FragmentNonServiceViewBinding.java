/*
 * Wraps an inflated not-serviceable page in a binding that exposes its image, two texts, the
 * select-location view and its label as fields. The inflate overloads delegate to bind, which
 * resolves the five ids against the root in a fixed sequence and builds the binding only when none
 * is missing.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.consumerappsdk.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of fragment_non_service_view: the not-serviceable page with its image, title and message,
 * the select-location row and the button that opens the location picker.
 */
public final class FragmentNonServiceViewBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so it must be the page's root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView noLocationImage;

  @NonNull
  public final ZTextView tvNotAvailableText;

  @NonNull
  public final ZTextView tvNotAvailableMessage;

  /**
   * Kept as a plain View, so any widget type under select_location binds; only its id matters.
   */
  @NonNull
  public final View selectLocation;

  /**
   * A different text widget type from the two ZTextView fields above; bind requires
   * select_location_tv to be that type.
   */
  @NonNull
  public final CalvizoTextView selectLocationTv;

  /**
   * Only stores the five views and the root; bind is where their presence is checked.
   */
  public FragmentNonServiceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noLocationImage,
      @NonNull ZTextView tvNotAvailableText,
      @NonNull ZTextView tvNotAvailableMessage,
      @NonNull View selectLocation,
      @NonNull CalvizoTextView selectLocationTv) {
    this.rootView = rootView;
    this.noLocationImage = noLocationImage;
    this.tvNotAvailableText = tvNotAvailableText;
    this.tvNotAvailableMessage = tvNotAvailableMessage;
    this.selectLocation = selectLocation;
    this.selectLocationTv = selectLocationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonServiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached, then adds it to the parent when attachToParent is true.
   */
  @NonNull
  public static FragmentNonServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent supplies the root's LayoutParams before the
    // optional add below.
    View root = inflater.inflate(R.layout.fragment_non_service_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_non_service_view layout; a missing view fails with the name of its id.
   */
  @NonNull
  public static FragmentNonServiceViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error after the block can name the one that
    // failed.
    int id;
    missingId: {
      id = R.id.no_location_image;
      ImageView noLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (noLocationImage == null) {
        break missingId;
      }

      id = R.id.tv_not_available_text;
      ZTextView tvNotAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailableText == null) {
        break missingId;
      }

      id = R.id.tv_not_available_message;
      ZTextView tvNotAvailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailableMessage == null) {
        break missingId;
      }

      id = R.id.select_location;
      View selectLocation = ViewBindings.findChildViewById(rootView, id);
      if (selectLocation == null) {
        break missingId;
      }

      id = R.id.select_location_tv;
      CalvizoTextView selectLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationTv == null) {
        break missingId;
      }

      // Reached only after all five lookups returned a view.
      return new FragmentNonServiceViewBinding((ConstraintLayout) rootView, noLocationImage, tvNotAvailableText, tvNotAvailableMessage, selectLocation, selectLocationTv);
    }
    // If select_location_tv is the only missing view, the four earlier lookups succeed and the
    // exception names select_location_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
