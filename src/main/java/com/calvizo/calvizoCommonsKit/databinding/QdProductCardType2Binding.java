/*
 * Gives typed access to the eighteen children of the qd_layout_product_card_type_2 layout, found
 * under its ConstraintLayout root. Either inflate overload builds the view tree and passes the
 * root to bind. bind looks up each child in a fixed order and stops with a NullPointerException
 * naming the first id it cannot find. Only when every lookup succeeds does it call the private
 * constructor, so any instance holds a full set of non-null final references into the live view
 * tree.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.ThreeDotIndicator;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds the type-2 product card: a media pager with its dot indicator, name and variant rows with their fixed-height copies, prices, tags, the stepper and the lazily inflated progress, variant and notify-me stubs.
 */
public final class QdProductCardType2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class before constructing the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ViewPager2 mediaPager;

  @NonNull
  public final ThreeDotIndicator threeDotIndicator;

  @NonNull
  public final ZIconFontTextView topRightIcon;

  @NonNull
  public final ZTextView tvOfferTag;

  @NonNull
  public final ZTextView tvOutOfStockTag;

  @NonNull
  public final ZTextView tvName;

  @NonNull
  public final ZTextView tvNameFixedHeight;

  @NonNull
  public final ZTextView tvVariant;

  @NonNull
  public final ZTextView tvVariantFixedHeight;

  /**
   * Held as a plain ViewStub: once ViewStub.inflate replaces it in its parent, this field still
   * points to the detached stub, and a later bind on the same root no longer finds a ViewStub
   * under variant_info_stub and fails.
   */
  @NonNull
  public final ViewStub variantInfoStub;

  /**
   * Same rule as variantInfoStub: this reference reflects the hierarchy only until the stub is
   * inflated.
   */
  @NonNull
  public final ViewStub progressInfoStub;

  @NonNull
  public final ZTextView tvPromoOffers;

  @NonNull
  public final ZTextView tvPrice;

  @NonNull
  public final ZTextView tvMrp;

  @NonNull
  public final Stepper stepper;

  @NonNull
  public final ZButton customButton;

  /**
   * Also a ViewStub, so after inflation it leaves the hierarchy and a fresh bind on the same root
   * fails at this lookup.
   */
  @NonNull
  public final ViewStub notifyMeStub;

  /**
   * Private and called only from bind. Nine parameters are ZTextView and three are ViewStub, so
   * their order must match the call in bind exactly, because swapped arguments would still
   * compile.
   */
  private QdProductCardType2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout mediaContainer, @NonNull ViewPager2 mediaPager, @NonNull ThreeDotIndicator threeDotIndicator, @NonNull ZIconFontTextView topRightIcon, @NonNull ZTextView tvOfferTag, @NonNull ZTextView tvOutOfStockTag, @NonNull ZTextView tvName, @NonNull ZTextView tvNameFixedHeight, @NonNull ZTextView tvVariant, @NonNull ZTextView tvVariantFixedHeight, @NonNull ViewStub variantInfoStub, @NonNull ViewStub progressInfoStub, @NonNull ZTextView tvPromoOffers, @NonNull ZTextView tvPrice, @NonNull ZTextView tvMrp, @NonNull Stepper stepper, @NonNull ZButton customButton, @NonNull ViewStub notifyMeStub) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
    this.mediaPager = mediaPager;
    this.threeDotIndicator = threeDotIndicator;
    this.topRightIcon = topRightIcon;
    this.tvOfferTag = tvOfferTag;
    this.tvOutOfStockTag = tvOutOfStockTag;
    this.tvName = tvName;
    this.tvNameFixedHeight = tvNameFixedHeight;
    this.tvVariant = tvVariant;
    this.tvVariantFixedHeight = tvVariantFixedHeight;
    this.variantInfoStub = variantInfoStub;
    this.progressInfoStub = progressInfoStub;
    this.tvPromoOffers = tvPromoOffers;
    this.tvPrice = tvPrice;
    this.tvMrp = tvMrp;
    this.stepper = stepper;
    this.customButton = customButton;
    this.notifyMeStub = notifyMeStub;
  }

  /**
   * Returns the root that bind already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is built without a container's layout params and left detached
   * for the caller to add.
   */
  @NonNull
  public static QdProductCardType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdProductCardType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.qd_layout_product_card_type_2, parent, false);
    // A true flag with a null parent throws NullPointerException from addView before bind runs.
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
  public static QdProductCardType2Binding bind(@NonNull View rootView) {
    // id records each id just before its lookup, so after a break it names the child that was not
    // found.
    int id;
    missingId: {
      // Order decides which id is reported when several are absent: media_container is checked
      // first and notify_me_stub last, so a layout missing both reports media_container.
      id = R.id.media_container;
      // The generic lookup result is cast on assignment; a view of another class under this id
      // throws ClassCastException instead of reaching the missing-view message.
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.media_pager;
      ViewPager2 mediaPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaPager == null) {
        break missingId;
      }

      id = R.id.three_dot_indicator;
      ThreeDotIndicator threeDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (threeDotIndicator == null) {
        break missingId;
      }

      id = R.id.top_right_icon;
      ZIconFontTextView topRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (topRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_offer_tag;
      ZTextView tvOfferTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTag == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock_tag;
      ZTextView tvOutOfStockTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStockTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ZTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_fixed_height;
      ZTextView tvNameFixedHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFixedHeight == null) {
        break missingId;
      }

      id = R.id.tv_variant;
      ZTextView tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }

      id = R.id.tv_variant_fixed_height;
      ZTextView tvVariantFixedHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantFixedHeight == null) {
        break missingId;
      }

      id = R.id.variant_info_stub;
      ViewStub variantInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (variantInfoStub == null) {
        break missingId;
      }

      id = R.id.progress_info_stub;
      ViewStub progressInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (progressInfoStub == null) {
        break missingId;
      }

      id = R.id.tv_promo_offers;
      ZTextView tvPromoOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoOffers == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ZTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_mrp;
      ZTextView tvMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.custom_button;
      ZButton customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.notify_me_stub;
      ViewStub notifyMeStub = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeStub == null) {
        break missingId;
      }

      // The root cast happens only after all eighteen lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new QdProductCardType2Binding((ConstraintLayout) rootView, mediaContainer, mediaPager, threeDotIndicator, topRightIcon, tvOfferTag, tvOutOfStockTag, tvName, tvNameFixedHeight, tvVariant, tvVariantFixedHeight, variantInfoStub, progressInfoStub, tvPromoOffers, tvPrice, tvMrp, stepper, customButton, notifyMeStub);
    }
    // getResourceName returns the package:type/entry form of the stored id. For example, if only
    // the stepper lookup failed, the message ends in id/stepper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
