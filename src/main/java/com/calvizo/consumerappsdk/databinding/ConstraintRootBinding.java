/*
 * Binds the location error row. The static bind looks up the no_location_image child of an
 * inflated root and wraps both views, failing fast when the child is missing.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.consumerappsdk.R;

public final class ConstraintRootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The image of the location error row (id no_location_image). */
  @NonNull
  public final ImageView noLocationImage;

  /**
   * The second argument is stored as noLocationImage, whatever its parameter name suggests.
   */
  public ConstraintRootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView unused) {
    this.rootView = rootView;
    this.noLocationImage = unused;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated location error row; its root must be a ConstraintLayout holding the image.
   */
  @NonNull
  public static ConstraintRootBinding bind(@NonNull View rootView) {
    int id = R.id.no_location_image;
    ImageView noLocationImage = ViewBindings.findChildViewById(rootView, id);
    if (noLocationImage == null) {
      // getResourceName turns the numeric id into its resource name, so the NullPointerException
      // message says which view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ConstraintRootBinding((ConstraintLayout) rootView, noLocationImage);
  }
}
