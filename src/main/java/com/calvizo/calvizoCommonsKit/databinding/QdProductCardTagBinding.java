/*
 * Maps the three children of the qd_product_card_tag layout to typed fields; inflate builds the
 * layout and then calls bind on its root. bind checks badge_body, badge_image and badge_text in
 * that order and constructs the binding only when all three exist.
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
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;

/**
 * Holds the views of one product card badge (layout qd_product_card_tag): the root that carries
 * the badge's gradient, and inside it the badge body with its image and its text.
 */
public final class QdProductCardTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout badgeBody;

    @NonNull
    public final BShapeableImageView badgeImage;

    @NonNull
    public final CalvizoTextView badgeText;

    /**
     * Public, so a caller can build a binding from any views without the id checks that bind
     * performs; bind itself passes only views it found.
     */
    public QdProductCardTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout badgeBody,
            @NonNull BShapeableImageView badgeImage, @NonNull CalvizoTextView badgeText) {
        this.rootView = rootView;
        this.badgeBody = badgeBody;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
    }

    /**
     * Returns the LinearLayout that bind cast from the root view, narrowing ViewBinding's View
     * type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

  @NonNull
  public static QdProductCardTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdProductCardTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_product_card_tag, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws before bind is
    // reached.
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
  public static QdProductCardTagBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup breaks out it still holds the id of
    // the child that was not found.
    int id;
    missingId: {
      id = R.id.badge_body;
      LinearLayout badgeBody = ViewBindings.findChildViewById(rootView, id);
      if (badgeBody == null) {
        break missingId;
      }

      id = R.id.badge_image;
      BShapeableImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badge_text;
      CalvizoTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups, so a wrongly typed root
      // fails with ClassCastException rather than with the missing-view message.
      return new QdProductCardTagBinding((LinearLayout) rootView, badgeBody, badgeImage, badgeText);
    }
    // Reached only through a break; for example, if only badge_image is absent, badge_body is
    // found, id stays at R.id.badge_image, and badge_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
