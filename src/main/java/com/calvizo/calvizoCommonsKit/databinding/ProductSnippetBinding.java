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

/**
 * ProductSnippetBinding holds a ConstraintLayout-rooted product snippet. It includes an
 * ActionRowBinding for a nested layout and stubs for rating, text and video.
 */
public final class ProductSnippetBinding implements ViewBinding {

    @NonNull
    public final ActionRowBinding badgeBinding;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final View divider;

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

    @NonNull
    public final BMediaView mediaView;

    @NonNull
    public final BShapeableImageView primaryImage;

    @NonNull
    public final PlayerViewContainerViewStub playerContainer;

    @NonNull
    public final ZTextView priceText;

    @NonNull
    public final BShapeableImageView secondaryImage;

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
     * Arguments are positional, and several share a type: two Views, two BShapeableImageViews and
     * six ZTextViews. Swapping two of the same type compiles without error but binds the wrong
     * widget.
     */
    public ProductSnippetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull PlayerViewContainerViewStub playerViewContainerViewStub, @NonNull View view2, @NonNull BShapeableImageView bShapeableImageView, @NonNull BShapeableImageView bShapeableImageView2, @NonNull BMediaView bMediaView, @NonNull ZTextView zTextView, @NonNull ImageView imageView, @NonNull ZTextView zTextView2, @NonNull RatingSnippetItemViewStub ratingSnippetItemViewStub, @NonNull ZTextViewStub zTextViewStub, @NonNull Stepper stepper, @NonNull ChipGroup chipGroup, @NonNull ActionRowBinding actionRowBinding, @NonNull ZTextView zTextView3, @NonNull ZTextView zTextView4, @NonNull ZTextView zTextView5, @NonNull ZTextView zTextView6) {
        this.rootView = constraintLayout;
        this.divider = view;
        this.playerContainer = playerViewContainerViewStub;
        this.separator = view2;
        this.primaryImage = bShapeableImageView;
        this.secondaryImage = bShapeableImageView2;
        this.mediaView = bMediaView;
        this.titleText = zTextView;
        this.iconImage = imageView;
        this.priceText = zTextView2;
        this.ratingStub = ratingSnippetItemViewStub;
        this.textStub = zTextViewStub;
        this.stepper = stepper;
        this.chipGroup = chipGroup;
        // badgeBinding is a nested binding object, not a View, so its own root must be reached
        // through it.
        this.badgeBinding = actionRowBinding;
        // The last four ZTextView arguments fill the footer fields in the order title, subtitle,
        // price, then note.
        this.footerTitle = zTextView3;
        this.footerSubtitle = zTextView4;
        this.footerPrice = zTextView5;
        this.footerNote = zTextView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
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
  public static ProductSnippetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.player_container;
      PlayerViewContainerViewStub playerViewContainerViewStub = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainerViewStub == null) {
        break missingId;
      }

      id = R.id.separator;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.primary_image;
      BShapeableImageView bShapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (bShapeableImageView == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      BShapeableImageView bShapeableImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (bShapeableImageView2 == null) {
        break missingId;
      }

      id = R.id.media_view;
      BMediaView bMediaView = ViewBindings.findChildViewById(rootView, id);
      if (bMediaView == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView zTextView = ViewBindings.findChildViewById(rootView, id);
      if (zTextView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.price_text;
      ZTextView zTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView2 == null) {
        break missingId;
      }

      id = R.id.rating_stub;
      RatingSnippetItemViewStub ratingSnippetItemViewStub = ViewBindings.findChildViewById(rootView, id);
      if (ratingSnippetItemViewStub == null) {
        break missingId;
      }

      id = R.id.text_stub;
      ZTextViewStub zTextViewStub = ViewBindings.findChildViewById(rootView, id);
      if (zTextViewStub == null) {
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
      View actionRowBindingView = ViewBindings.findChildViewById(rootView, id);
      if (actionRowBindingView == null) {
        break missingId;
      }
      ActionRowBinding actionRowBinding = ActionRowBinding.bind(actionRowBindingView);

      id = R.id.footer_title;
      ZTextView zTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView3 == null) {
        break missingId;
      }

      id = R.id.footer_subtitle;
      ZTextView zTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView4 == null) {
        break missingId;
      }

      id = R.id.footer_price;
      ZTextView zTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView5 == null) {
        break missingId;
      }

      id = R.id.footer_note;
      ZTextView zTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (zTextView6 == null) {
        break missingId;
      }
      return new ProductSnippetBinding((ConstraintLayout) rootView, view, playerViewContainerViewStub, view2, bShapeableImageView, bShapeableImageView2, bMediaView, zTextView, imageView, zTextView2, ratingSnippetItemViewStub, zTextViewStub, stepper, chipGroup, actionRowBinding, zTextView3, zTextView4, zTextView5, zTextView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
