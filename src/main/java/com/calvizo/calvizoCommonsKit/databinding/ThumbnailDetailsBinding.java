/*
 * Gives typed access to the thumbnail_details layout: a ConstraintLayout root holding a rounded
 * image, a text view, three plain views and a ConstraintLayout Group. The inflate overloads
 * converge on one that inflates, attaches only on request and calls bind. bind checks the six
 * children in the constructor's parameter order and throws at the first absent one, before any
 * binding is made.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ThumbnailDetailsBinding implements ViewBinding {
    @NonNull
    public final View bottomDivider;
    /**
     * A ConstraintLayout Group is a helper whose visibility is applied to the views it references.
     * It is looked up here like any other child.
     */
    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final View overlayView;
    /**
     * Public root field; getRoot returns it as a View.
     */
    @NonNull
    public final ConstraintLayout rootView_;
    @NonNull
    public final ZTextView nameText;
    @NonNull
    public final ZRoundedImageView thumbnailImage;
    @NonNull
    public final View topDivider;
    /**
     * Parameters follow lookup order; fields are assigned by name, so the field order does not
     * matter.
     */
    public ThumbnailDetailsBinding(@NonNull final ConstraintLayout rootView_, @NonNull final ZRoundedImageView thumbnailImage, @NonNull final View topDivider, @NonNull final Group detailsGroup, @NonNull final View bottomDivider, @NonNull final ZTextView nameText, @NonNull final View overlayView) {
        this.rootView_ = rootView_;
        this.thumbnailImage = thumbnailImage;
        this.topDivider = topDivider;
        this.detailsGroup = detailsGroup;
        this.bottomDivider = bottomDivider;
        this.nameText = nameText;
        this.overlayView = overlayView;
    }
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView_;
    }

  @NonNull
  public static ThumbnailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is never touched because attachToParent is false.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ThumbnailDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ThumbnailDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.thumbnail_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already in the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ThumbnailDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ViewGroup has no children to search, so this lookup fails first and
      // the message names thumbnail_image.
      id = R.id.thumbnail_image;
      ZRoundedImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.top_divider;
      // Typed as plain View, so any view class under top_divider passes.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.details_group;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.name_text;
      ZTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ThumbnailDetailsBinding((ConstraintLayout) rootView, thumbnailImage, topDivider, detailsGroup, bottomDivider, nameText, overlayView);
    }
    // For example, with only overlay_view missing, five lookups pass and the message names
    // overlay_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
