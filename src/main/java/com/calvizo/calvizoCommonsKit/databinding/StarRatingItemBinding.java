package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BRatingItem3D;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating3D.BStarView3D;

/**
 * Holds a single 3D rating item together with its star view.
 */
public final class StarRatingItemBinding implements ViewBinding {

    @NonNull
    public final BRatingItem3D ratingItem;
    @NonNull
    public final BStarView3D starView;

    public StarRatingItemBinding(@NonNull BRatingItem3D ratingItem, @NonNull BStarView3D starView) {
        this.ratingItem = ratingItem;
        this.starView = starView;
    }

    /**
     * The root is the rating item, so ratingItem and getRoot() are the same object.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.ratingItem;
    }

  @NonNull
  public static StarRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static StarRatingItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static StarRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.star_rating_item, parent, false);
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
  public static StarRatingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.star_view;
      BStarView3D starView3D = ViewBindings.findChildViewById(rootView, id);
      if (starView3D == null) {
        break missingId;
      }
      return new StarRatingItemBinding((BRatingItem3D) rootView, starView3D);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
