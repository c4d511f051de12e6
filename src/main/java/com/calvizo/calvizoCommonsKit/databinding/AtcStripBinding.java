package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMeViewStub;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper3D;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMe3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Same strip as the 3D variant but without the container, inner layout and button stubs; root is
 * the strip view.
 */
public final class AtcStripBinding implements ViewBinding {
  @NonNull
  public final ProductAtcStripView rootView;
  @NonNull
  public final CustomStripViewStub customStrip;
  @NonNull
  public final View divider;
  @NonNull
  public final ZButton button;
  @NonNull
  public final ZTextView titleText;
  @NonNull
  public final ZTextView subtitleText;
  @NonNull
  public final NotifyMe3DViewStub notifyMeStub;
  @NonNull
  public final View separator;
  @NonNull
  public final Group group;
  @NonNull
  public final Stepper3D stepper;
  @NonNull
  public final ZTextView priceText;
  @NonNull
  public final ZTextView mrpText;
  @NonNull
  public final ZTextView discountText;
  @NonNull
  public final ZTextView weightText;

  @NonNull
  public final ZButton customButton;

  @NonNull
  public final CalvizoTextView infoText;

  @NonNull
  public final ZTextView infoText2;

  @NonNull
  public final NotifyMe3DViewStub notifyMe;

  @NonNull
  public final View shadowBg;

  @NonNull
  public final FrameLayout shimmerGroup;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView tvOfferTag;

  @NonNull
  public final CalvizoTextView tvTitle;

  @NonNull
  public final ZTextView tvTitle2;

  /**
   * Fourteen required views in field order; five are text views, so the order must be kept.
   */
  public AtcStripBinding(
      @NonNull ProductAtcStripView rootView,
      @NonNull CustomStripViewStub customStrip,
      @NonNull View divider,
      @NonNull ZButton button,
      @NonNull ZTextView titleText,
      @NonNull ZTextView subtitleText,
      @NonNull NotifyMe3DViewStub notifyMeStub,
      @NonNull View separator,
      @NonNull Group group,
      @NonNull Stepper3D stepper,
      @NonNull ZTextView priceText,
      @NonNull ZTextView mrpText,
      @NonNull ZTextView discountText,
      @NonNull ZTextView weightText,
      @NonNull ZButton customButton,
      @NonNull CalvizoTextView infoText,
      @NonNull ZTextView infoText2,
      @NonNull View shadowBg,
      @NonNull FrameLayout shimmerGroup,
      @NonNull ZTextView subtitle,
      @NonNull ZTextView tvOfferTag,
      @NonNull CalvizoTextView tvTitle,
      @NonNull ZTextView tvTitle2) {
    this.rootView = rootView;
    this.customStrip = customStrip;
    this.divider = divider;
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.notifyMeStub = notifyMeStub;
    this.separator = separator;
    // Constraint group controlling visibility of its referenced views only.
    this.group = group;
    this.stepper = stepper;
    this.priceText = priceText;
    this.mrpText = mrpText;
    this.discountText = discountText;
    this.weightText = weightText;
    this.customButton = customButton;
    this.infoText = infoText;
    this.infoText2 = infoText2;
    this.notifyMe = notifyMeStub;
    this.shadowBg = shadowBg;
    this.shimmerGroup = shimmerGroup;
    this.subtitle = subtitle;
    this.tvOfferTag = tvOfferTag;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AtcStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static AtcStripBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the ProductAtcStripView itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.atc_strip, parent);
    return bind(parent);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static AtcStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.atc_strip, parent, false);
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
  public static AtcStripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_strip;
      CustomStripViewStub customStrip = ViewBindings.findChildViewById(rootView, id);
      if (customStrip == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.button;
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title_text;
      ZTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ZTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.notify_me_stub;
      NotifyMe3DViewStub notifyMeStub = ViewBindings.findChildViewById(rootView, id);
      if (notifyMeStub == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.stepper;
      Stepper3D stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.price_text;
      ZTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.mrp_text;
      ZTextView mrpText = ViewBindings.findChildViewById(rootView, id);
      if (mrpText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      ZTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.weight_text;
      ZTextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.custom_button;
      ZButton customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      CalvizoTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_text2;
      ZTextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.shadow_bg;
      View shadowBg = ViewBindings.findChildViewById(rootView, id);
      if (shadowBg == null) {
        break missingId;
      }

      id = R.id.shimmer_group;
      FrameLayout shimmerGroup = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGroup == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_offer_tag;
      ZTextView tvOfferTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CalvizoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      ZTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }
      return new AtcStripBinding((ProductAtcStripView) rootView, customStrip, divider, button, titleText, subtitleText, notifyMeStub, separator, group, stepper, priceText, mrpText, discountText, weightText, customButton, infoText, infoText2, shadowBg, shimmerGroup, subtitle, tvOfferTag, tvTitle, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
