/*
 * Binds the product_snippet layout: a ConstraintLayout root and 18 children held in final fields.
 * The one- and two-argument inflate overloads both call the three-argument one. That one inflates
 * the layout detached, adds the root to the parent if asked, and then calls bind. bind finds each
 * child by id in constructor order, wraps the badge_binding view in an ActionRowBinding, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.RatingSnippetItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import com.google.android.material.chip.ChipGroup;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ProductSnippetBinding implements ViewBinding {

    /**
     * This is a nested ActionRowBinding, not a view. bind makes it from the view found under
     * R.id.badge_binding.
     */
    @NonNull
    public final ActionRowBinding badgeBinding;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final View divider;

    /**
     * One of six ZTextView fields: titleText, priceText, footerTitle, footerSubtitle, footerPrice
     * and footerNote. Only their ids tell them apart.
     */
    @NonNull
    public final ZTextView footerNote;

    @NonNull
    public final ZTextView footerPrice;

    @NonNull
    public final ZTextView footerSubtitle;

    @NonNull
    public final ZTextView footerTitle;

    @NonNull
    public final ImageView iconImage;

    /**
     * Found as a single child like the others. The views inside this BMediaView are not bound by
     * this class.
     */
    @NonNull
    public final BMediaView mediaView;

    /**
     * One of two BShapeableImageView fields: primaryImage comes from R.id.primary_image and
     * secondaryImage from R.id.secondary_image.
     */
    @NonNull
    public final BShapeableImageView primaryImage;

    @NonNull
    public final PlayerViewContainerViewStub playerContainer;

    @NonNull
    public final ZTextView priceText;

    @NonNull
    public final BShapeableImageView secondaryImage;

    /**
     * divider and separator are both plain Views, so the lookup accepts a view of any class under
     * those ids.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RatingSnippetItemViewStub ratingStub;

    @NonNull
    public final Stepper stepper;

    @NonNull
    public final ZTextViewStub textStub;

    @NonNull
    public final ZTextView titleText;

    /**
     * The arguments follow bind's lookup order, not the order the fields are declared in. Swapping
     * any two of the six ZTextViews, the two BShapeableImageViews or the two Views still compiles,
     * but binds the wrong view.
     */
    public ProductSnippetBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull PlayerViewContainerViewStub playerContainer, @NonNull View separator, @NonNull BShapeableImageView primaryImage, @NonNull BShapeableImageView secondaryImage, @NonNull BMediaView mediaView, @NonNull ZTextView titleText, @NonNull ImageView iconImage, @NonNull ZTextView priceText, @NonNull RatingSnippetItemViewStub ratingStub, @NonNull ZTextViewStub textStub, @NonNull Stepper stepper, @NonNull ChipGroup chipGroup, @NonNull ActionRowBinding badgeBinding, @NonNull ZTextView footerTitle, @NonNull ZTextView footerSubtitle, @NonNull ZTextView footerPrice, @NonNull ZTextView footerNote) {
        this.rootView = rootView;
        this.divider = divider;
        this.playerContainer = playerContainer;
        this.separator = separator;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.mediaView = mediaView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.ratingStub = ratingStub;
        this.textStub = textStub;
        this.stepper = stepper;
        this.chipGroup = chipGroup;
        this.badgeBinding = badgeBinding;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.footerPrice = footerPrice;
        this.footerNote = footerNote;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The declared return type is View. Callers that need the ConstraintLayout type can read
        // rootView directly.
        return this.rootView;
    }

  @NonNull
  public static ProductSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ProductSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ProductSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_snippet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached. If a child is missing, the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ProductSnippetBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.player_container;
      PlayerViewContainerViewStub playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.primary_image;
      BShapeableImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      BShapeableImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.media_view;
      BMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.price_text;
      ZTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rating_stub;
      RatingSnippetItemViewStub ratingStub = ViewBindings.findChildViewById(rootView, id);
      if (ratingStub == null) {
        break missingId;
      }

      id = R.id.text_stub;
      ZTextViewStub textStub = ViewBindings.findChildViewById(rootView, id);
      if (textStub == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.badge_binding;
      // The root of the included layout is checked for presence as a plain View before it is
      // bound.
      View actionRowBindingView = ViewBindings.findChildViewById(rootView, id);
      if (actionRowBindingView == null) {
        break missingId;
      }
      // This nested binding is built partway through the lookups, before the four footer ids are
      // checked.
      ActionRowBinding actionRowBinding = ActionRowBinding.bind(actionRowBindingView);

      id = R.id.footer_title;
      ZTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.footer_subtitle;
      ZTextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = R.id.footer_price;
      ZTextView footerPrice = ViewBindings.findChildViewById(rootView, id);
      if (footerPrice == null) {
        break missingId;
      }

      id = R.id.footer_note;
      ZTextView footerNote = ViewBindings.findChildViewById(rootView, id);
      if (footerNote == null) {
        break missingId;
      }
      // The cast to ConstraintLayout runs only after all 18 lookups pass. A root of another class
      // fails here with a ClassCastException.
      return new ProductSnippetBinding((ConstraintLayout) rootView, divider, playerContainer, separator, primaryImage, secondaryImage, mediaView, titleText, iconImage, priceText, ratingStub, textStub, stepper, chipGroup, actionRowBinding, footerTitle, footerSubtitle, footerPrice, footerNote);
    }
    // Example: if separator and chip_group are both missing, separator is checked third and is the
    // one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
