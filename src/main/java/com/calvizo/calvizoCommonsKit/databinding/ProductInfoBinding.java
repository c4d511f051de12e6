/*
 * Gives typed, final references to the 54 child views of the product_info layout and to its
 * ConstraintLayout root. Both shorter inflate overloads lead to the three-argument one. That one
 * inflates R.layout.product_info without attaching it, adds the root to the parent only when
 * asked, and passes the root to bind. bind finds each child by id in one fixed order, wraps the
 * action_stub and include_badge views in their own nested bindings, and hands everything to the
 * constructor, which only stores the references. The first id not found ends binding with a
 * NullPointerException that names it.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.views.HorizontalMediaTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper3D;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.BulletPointItemViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.FlipperViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.LabeledProgressViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMe3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ProgressInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.VariantInfoViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.rating.BProductRating3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.video.PlayerViewContainerViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.expandCollapseType1.item.BulletPointItemView;

public final class ProductInfoBinding implements ViewBinding {

    /**
     * One of two OverlayBadgeView fields. badge comes from R.id.badge and overlayView from
     * R.id.overlay_view, so only the id tells them apart.
     */
    @NonNull
    public final OverlayBadgeView badge;

    @NonNull
    public final BulletPointItemViewStub bulletStub;

    /**
     * This is a nested ActionButtonBinding, not a view. bind builds it by calling
     * ActionButtonBinding.bind on the view found under R.id.action_stub, and the children of that
     * included layout are reached through it.
     */
    @NonNull
    public final ActionButtonBinding actionStub;

    /**
     * Found under R.id.player_container. playerViewContainer has the same type but comes from
     * R.id.player_view_container.
     */
    @NonNull
    public final PlayerViewContainerViewStub playerContainer;

    /**
     * The view given to bind, cast to ConstraintLayout. getRoot returns it, and every other view
     * field was found below it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * One of two FrameLayout fields: container comes from R.id.container and mediaContainer from
     * R.id.media_container.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * One of six CalvizoTextView fields: labelText, captionText, footerText, tvName, price and
     * mrp. Each comes from its own id, so putting the wrong one in a constructor slot only shows
     * up when the app runs.
     */
    @NonNull
    public final CalvizoTextView labelText;

    /**
     * Paired with notifyMe, which has the same NotifyMe3DViewStub type but comes from
     * R.id.notify_me instead of R.id.notify_stub.
     */
    @NonNull
    public final NotifyMe3DViewStub notifyStub;

    @NonNull
    public final FlipperViewStub flipperStub;

    /**
     * One of two BShapeableImageView fields: image comes from R.id.image and imageView from
     * R.id.image_view.
     */
    @NonNull
    public final BShapeableImageView image;

    /**
     * One of eight CalvizoTextViewStub fields: titleStub, captionStub, footerStub, priceStub,
     * brandName, productInfo, tvVariant and topTagStripTv. They are the easiest arguments to swap
     * by mistake.
     */
    @NonNull
    public final CalvizoTextViewStub titleStub;

    /**
     * One of three ZTextViewStub fields: subtitleStub, infoStub and promoOfferTv.
     */
    @NonNull
    public final ZTextViewStub subtitleStub;

    /**
     * bulletOne and bulletTwo are both BulletPointItemView and sit next to each other in the
     * argument list. They come from R.id.bullet_one and R.id.bullet_two.
     */
    @NonNull
    public final BulletPointItemView bulletOne;

    @NonNull
    public final BulletPointItemView bulletTwo;

    @NonNull
    public final HorizontalMediaTextViewStub mediaTextStub;

    @NonNull
    public final CalvizoTextView captionText;

    @NonNull
    public final CalvizoTextViewStub captionStub;

    @NonNull
    public final ZTextViewStub infoStub;

    /**
     * Paired with ratingStarView, which has the same BProductRating3DViewStub type but comes from
     * R.id.rating_star_view.
     */
    @NonNull
    public final BProductRating3DViewStub ratingStub;

    /**
     * One of two HorizontalMediaTextView fields: mediaText comes from R.id.media_text and
     * highlightsView from R.id.highlights_view.
     */
    @NonNull
    public final HorizontalMediaTextView mediaText;

    /**
     * Paired with secondaryVariantView, which has the same VariantInfoViewStub type but comes from
     * R.id.secondary_variant_view.
     */
    @NonNull
    public final VariantInfoViewStub variantStub;

    /**
     * One of four Guideline fields: startGuideline, endGuideline, bottomGuideline and
     * stepperGuideline. Each is looked up and stored like any other child.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Stepper3D stepper;

    /**
     * One of four plain View fields: divider, footerDivider, tagBg and bgGradient. For these, the
     * lookup accepts a view of any class under the id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final CalvizoTextViewStub footerStub;

    @NonNull
    public final CalvizoTextView footerText;

    @NonNull
    public final CalvizoTextViewStub priceStub;

    @NonNull
    public final LabeledProgressViewStub progressStub;

    /**
     * Paired with viewStubProgressInfo, which has the same ProgressInfoViewStub type but comes
     * from R.id.view_stub_progress_info.
     */
    @NonNull
    public final ProgressInfoViewStub progressInfoStub;

  @NonNull
  public final CalvizoTextViewStub brandName;

  @NonNull
  public final ZButtonViewStub customButtonCta;

  @NonNull
  public final HorizontalMediaTextView highlightsView;

  @NonNull
  public final HorizontalMediaTextViewStub horizontalPillVariantView;

  @NonNull
  public final BShapeableImageView imageView;

  /**
   * A nested BadgeLayoutBinding. bind makes it by calling BadgeLayoutBinding.bind on the view
   * found under R.id.include_badge.
   */
  @NonNull
  public final BadgeLayoutBinding includeBadge;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final OverlayBadgeView overlayView;

  @NonNull
  public final PlayerViewContainerViewStub playerViewContainer;

  @NonNull
  public final CalvizoTextViewStub productInfo;

  @NonNull
  public final ZTextViewStub promoOfferTv;

  @NonNull
  public final VariantInfoViewStub secondaryVariantView;

  @NonNull
  public final Guideline stepperGuideline;

  @NonNull
  public final CalvizoTextView tvName;

  @NonNull
  public final CalvizoTextViewStub tvVariant;

  @NonNull
  public final ProgressInfoViewStub viewStubProgressInfo;

  @NonNull
  public final CalvizoTextView price;

  @NonNull
  public final CalvizoTextView mrp;

  @NonNull
  public final BProductRating3DViewStub ratingStarView;

  @NonNull
  public final NotifyMe3DViewStub notifyMe;

  @NonNull
  public final CalvizoTextViewStub topTagStripTv;

  @NonNull
  public final View tagBg;

  @NonNull
  public final View bgGradient;

    /**
     * This constructor takes 32 arguments in a fixed order that does not follow the field order.
     * Types repeat: four CalvizoTextViewStubs, three CalvizoTextViews, three Guidelines, two
     * ZTextViewStubs, two BulletPointItemViews and two Views. A swap among matching types compiles
     * but binds the wrong view.
     */
    public ProductInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull CalvizoTextViewStub titleStub, @NonNull ZTextViewStub subtitleStub, @NonNull BulletPointItemView bulletOne, @NonNull BulletPointItemView bulletTwo, @NonNull BulletPointItemViewStub bulletStub, @NonNull Guideline startGuideline, @NonNull HorizontalMediaTextView mediaText, @NonNull HorizontalMediaTextViewStub mediaTextStub, @NonNull BShapeableImageView image, @NonNull ActionButtonBinding actionStub, @NonNull LabeledProgressViewStub progressStub, @NonNull FrameLayout container, @NonNull CalvizoTextView labelText, @NonNull NotifyMe3DViewStub notifyStub, @NonNull FlipperViewStub flipperStub, @NonNull OverlayBadgeView badge, @NonNull PlayerViewContainerViewStub playerContainer, @NonNull CalvizoTextView captionText, @NonNull CalvizoTextViewStub captionStub, @NonNull ZTextViewStub infoStub, @NonNull BProductRating3DViewStub ratingStub, @NonNull VariantInfoViewStub variantStub, @NonNull Guideline endGuideline, @NonNull Stepper3D stepper, @NonNull Guideline bottomGuideline, @NonNull View footerDivider, @NonNull CalvizoTextViewStub footerStub, @NonNull CalvizoTextView footerText, @NonNull CalvizoTextViewStub priceStub, @NonNull ProgressInfoViewStub progressInfoStub,
      @NonNull CalvizoTextViewStub brandName,
      @NonNull ZButtonViewStub customButtonCta,
      @NonNull HorizontalMediaTextView highlightsView,
      @NonNull HorizontalMediaTextViewStub horizontalPillVariantView,
      @NonNull BShapeableImageView imageView,
      @NonNull BadgeLayoutBinding includeBadge,
      @NonNull FrameLayout mediaContainer,
      @NonNull OverlayBadgeView overlayView,
      @NonNull PlayerViewContainerViewStub playerViewContainer,
      @NonNull CalvizoTextViewStub productInfo,
      @NonNull ZTextViewStub promoOfferTv,
      @NonNull VariantInfoViewStub secondaryVariantView,
      @NonNull Guideline stepperGuideline,
      @NonNull CalvizoTextView tvName,
      @NonNull CalvizoTextViewStub tvVariant,
      @NonNull ProgressInfoViewStub viewStubProgressInfo,
      @NonNull CalvizoTextView price,
      @NonNull CalvizoTextView mrp,
      @NonNull BProductRating3DViewStub ratingStarView,
      @NonNull NotifyMe3DViewStub notifyMe,
      @NonNull CalvizoTextViewStub topTagStripTv,
      @NonNull View tagBg,
      @NonNull View bgGradient) {
        // Each argument is stored exactly as given, with no checks. The @NonNull marks are not
        // enforced at run time, so a null passed to this constructor directly, without going
        // through bind, is kept.
        this.rootView = rootView;
        this.divider = divider;
        this.titleStub = titleStub;
        this.subtitleStub = subtitleStub;
        this.bulletOne = bulletOne;
        this.bulletTwo = bulletTwo;
        this.bulletStub = bulletStub;
        this.startGuideline = startGuideline;
        this.mediaText = mediaText;
        this.mediaTextStub = mediaTextStub;
        this.image = image;
        this.actionStub = actionStub;
        this.progressStub = progressStub;
        this.container = container;
        this.labelText = labelText;
        this.notifyStub = notifyStub;
        this.flipperStub = flipperStub;
        this.badge = badge;
        this.playerContainer = playerContainer;
        this.captionText = captionText;
        this.captionStub = captionStub;
        this.infoStub = infoStub;
        this.ratingStub = ratingStub;
        this.variantStub = variantStub;
        this.endGuideline = endGuideline;
        this.stepper = stepper;
        this.bottomGuideline = bottomGuideline;
        this.footerDivider = footerDivider;
        // The third and fourth CalvizoTextViewStub arguments become footerStub and priceStub. The
        // first two become titleStub and captionStub.
        this.footerStub = footerStub;
        this.footerText = footerText;
        this.priceStub = priceStub;
        this.progressInfoStub = progressInfoStub;
    // From here on, the second block of 23 arguments is stored, from brandName to bgGradient. They
    // come in the same order that bind finds them.
    this.brandName = brandName;
    this.customButtonCta = customButtonCta;
    this.highlightsView = highlightsView;
    this.horizontalPillVariantView = horizontalPillVariantView;
    this.imageView = imageView;
    this.includeBadge = includeBadge;
    this.mediaContainer = mediaContainer;
    this.overlayView = overlayView;
    this.playerViewContainer = playerViewContainer;
    this.productInfo = productInfo;
    this.promoOfferTv = promoOfferTv;
    this.secondaryVariantView = secondaryVariantView;
    this.stepperGuideline = stepperGuideline;
    this.tvName = tvName;
    this.tvVariant = tvVariant;
    this.viewStubProgressInfo = viewStubProgressInfo;
    this.price = price;
    this.mrp = mrp;
    this.ratingStarView = ratingStarView;
    this.notifyMe = notifyMe;
    this.topTagStripTv = topTagStripTv;
    this.tagBg = tagBg;
    this.bgGradient = bgGradient;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // The declared return type is ConstraintLayout, not View; the interface allows this, so
        // callers get the root without a cast.
        return this.rootView;
    }

  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, nothing supplies layout params from a parent.
    // The root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Passes attachToParent as true, so addView puts the root after the parent's existing
    // children.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached. If a child is missing, the root is already inside the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ProductInfoBinding bind(@NonNull View rootView) {
    // id always holds the last id tried. After a break, it names the view that was not found.
    int id;
    // Each failed lookup leaves this labeled block with break and goes to the error code after it.
    // Reaching the return at the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.divider;
      // findChildViewById returns null when no view below rootView has the id. The result is cast
      // to the type of the variable it is assigned to, so a view of the wrong class fails with a
      // ClassCastException, not at the null check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_stub;
      CalvizoTextViewStub titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      id = R.id.subtitle_stub;
      ZTextViewStub subtitleStub = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStub == null) {
        break missingId;
      }

      id = R.id.bullet_one;
      BulletPointItemView bulletOne = ViewBindings.findChildViewById(rootView, id);
      if (bulletOne == null) {
        break missingId;
      }

      id = R.id.bullet_two;
      BulletPointItemView bulletTwo = ViewBindings.findChildViewById(rootView, id);
      if (bulletTwo == null) {
        break missingId;
      }

      id = R.id.bullet_stub;
      BulletPointItemViewStub bulletStub = ViewBindings.findChildViewById(rootView, id);
      if (bulletStub == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.media_text;
      HorizontalMediaTextView mediaText = ViewBindings.findChildViewById(rootView, id);
      if (mediaText == null) {
        break missingId;
      }

      id = R.id.media_text_stub;
      HorizontalMediaTextViewStub mediaTextStub = ViewBindings.findChildViewById(rootView, id);
      if (mediaTextStub == null) {
        break missingId;
      }

      id = R.id.image;
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.action_stub;
      // The root of the included layout is first looked up as a plain View, so its presence is
      // checked like any other child before it is bound on its own.
      View actionButtonBindingView = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonBindingView == null) {
        break missingId;
      }
      // The nested binding is created during the lookup sequence, so it is built before the ids
      // after action_stub are checked.
      ActionButtonBinding actionButtonBinding = ActionButtonBinding.bind(actionButtonBindingView);

      id = R.id.progress_stub;
      LabeledProgressViewStub progressStub = ViewBindings.findChildViewById(rootView, id);
      if (progressStub == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.label_text;
      CalvizoTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.notify_stub;
      NotifyMe3DViewStub notifyStub = ViewBindings.findChildViewById(rootView, id);
      if (notifyStub == null) {
        break missingId;
      }

      id = R.id.flipper_stub;
      FlipperViewStub flipperStub = ViewBindings.findChildViewById(rootView, id);
      if (flipperStub == null) {
        break missingId;
      }

      id = R.id.badge;
      OverlayBadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.player_container;
      PlayerViewContainerViewStub playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.caption_text;
      CalvizoTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.caption_stub;
      CalvizoTextViewStub captionStub = ViewBindings.findChildViewById(rootView, id);
      if (captionStub == null) {
        break missingId;
      }

      id = R.id.info_stub;
      ZTextViewStub infoStub = ViewBindings.findChildViewById(rootView, id);
      if (infoStub == null) {
        break missingId;
      }

      id = R.id.rating_stub;
      BProductRating3DViewStub ratingStub = ViewBindings.findChildViewById(rootView, id);
      if (ratingStub == null) {
        break missingId;
      }

      id = R.id.variant_stub;
      VariantInfoViewStub variantStub = ViewBindings.findChildViewById(rootView, id);
      if (variantStub == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper3D stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.footer_stub;
      CalvizoTextViewStub footerStub = ViewBindings.findChildViewById(rootView, id);
      if (footerStub == null) {
        break missingId;
      }

      id = R.id.footer_text;
      CalvizoTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.price_stub;
      CalvizoTextViewStub priceStub = ViewBindings.findChildViewById(rootView, id);
      if (priceStub == null) {
        break missingId;
      }

      id = R.id.progress_info_stub;
      ProgressInfoViewStub progressInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (progressInfoStub == null) {
        break missingId;
      }

      // From brand_name onward, the lookups follow the second block of constructor arguments, in
      // the same order.
      id = R.id.brand_name;
      CalvizoTextViewStub brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.custom_button_cta;
      ZButtonViewStub customButtonCta = ViewBindings.findChildViewById(rootView, id);
      if (customButtonCta == null) {
        break missingId;
      }

      id = R.id.highlights_view;
      HorizontalMediaTextView highlightsView = ViewBindings.findChildViewById(rootView, id);
      if (highlightsView == null) {
        break missingId;
      }

      id = R.id.horizontal_pill_variant_view;
      HorizontalMediaTextViewStub horizontalPillVariantView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPillVariantView == null) {
        break missingId;
      }

      id = R.id.image_view;
      BShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_badge;
      // The included badge layout is found first as a plain View and only then passed to
      // BadgeLayoutBinding.bind.
      View includeBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (includeBadgeView == null) {
        break missingId;
      }
      BadgeLayoutBinding includeBadge = BadgeLayoutBinding.bind(includeBadgeView);

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      OverlayBadgeView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.player_view_container;
      PlayerViewContainerViewStub playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }

      id = R.id.product_info;
      CalvizoTextViewStub productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.promo_offer_tv;
      ZTextViewStub promoOfferTv = ViewBindings.findChildViewById(rootView, id);
      if (promoOfferTv == null) {
        break missingId;
      }

      id = R.id.secondary_variant_view;
      VariantInfoViewStub secondaryVariantView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryVariantView == null) {
        break missingId;
      }

      id = R.id.stepper_guideline;
      Guideline stepperGuideline = ViewBindings.findChildViewById(rootView, id);
      if (stepperGuideline == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CalvizoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_variant;
      CalvizoTextViewStub tvVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant == null) {
        break missingId;
      }

      id = R.id.view_stub_progress_info;
      ProgressInfoViewStub viewStubProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewStubProgressInfo == null) {
        break missingId;
      }

      id = R.id.price;
      CalvizoTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.mrp;
      CalvizoTextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.rating_star_view;
      BProductRating3DViewStub ratingStarView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarView == null) {
        break missingId;
      }

      id = R.id.notify_me;
      NotifyMe3DViewStub notifyMe = ViewBindings.findChildViewById(rootView, id);
      if (notifyMe == null) {
        break missingId;
      }

      id = R.id.top_tag_strip_tv;
      CalvizoTextViewStub topTagStripTv = ViewBindings.findChildViewById(rootView, id);
      if (topTagStripTv == null) {
        break missingId;
      }

      id = R.id.tag_bg;
      View tagBg = ViewBindings.findChildViewById(rootView, id);
      if (tagBg == null) {
        break missingId;
      }

      id = R.id.bg_gradient;
      View bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }
      // The cast runs only after all 54 lookups succeed. A root that is not a ConstraintLayout
      // fails here with a ClassCastException, not with the missing-id message. Arguments must keep
      // the constructor's order exactly, because many of them share a type.
      return new ProductInfoBinding((ConstraintLayout) rootView, divider, titleStub, subtitleStub, bulletOne, bulletTwo, bulletStub, startGuideline, mediaText, mediaTextStub, image, actionButtonBinding, progressStub, container, labelText, notifyStub, flipperStub, badge, playerContainer, captionText, captionStub, infoStub, ratingStub, variantStub, endGuideline, stepper, bottomGuideline, footerDivider, footerStub, footerText, priceStub, progressInfoStub, brandName, customButtonCta, highlightsView, horizontalPillVariantView, imageView, includeBadge, mediaContainer, overlayView, playerViewContainer, productInfo, promoOfferTv, secondaryVariantView, stepperGuideline, tvName, tvVariant, viewStubProgressInfo, price, mrp, ratingStarView, notifyMe, topTagStripTv, tagBg, bgGradient);
    }
    // Example: if R.id.tv_name and R.id.mrp are both absent, tv_name is checked first and the
    // break happens there. The message then ends with the resource name of tv_name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
