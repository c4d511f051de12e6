/*
 * Binds the star_rating_row layout: a LinearLayout root holding a nested LinearLayout, a title
 * text and a BStarRatingBar. The inflate overloads inflate detached, attach on request and then
 * call bind. bind resolves content, title_text and rating_bar in that order and throws with the
 * name of the first one it cannot find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BStarRatingBar;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class StarRatingRowBinding implements ViewBinding {
    /**
     * Root and value of getRoot; bind casts the given view to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * A LinearLayout found by id below the root, a separate view from rootView though both share a
     * class.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final BStarRatingBar ratingBar;

    @NonNull
    public final ZTextView titleText;

    /**
     * titleText comes before ratingBar here, following bind's lookup order rather than the field
     * order; the two have different types, so swapping them would not compile.
     */
    public StarRatingRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull ZTextView titleText, @NonNull BStarRatingBar ratingBar) {
        this.rootView = rootView;
        this.content = content;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static StarRatingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes become no LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static StarRatingRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null, because the delegate adds the root to it.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static StarRatingRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate returns the LinearLayout root that bind casts; attached, it would return
    // parent.
    View root = inflater.inflate(R.layout.star_rating_row, parent, false);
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
  public static StarRatingRowBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it naming the child that was missing.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      BStarRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      // Reached only with all three children found; the cast is the only check of the root's
      // class.
      return new StarRatingRowBinding((LinearLayout) rootView, content, titleText, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
