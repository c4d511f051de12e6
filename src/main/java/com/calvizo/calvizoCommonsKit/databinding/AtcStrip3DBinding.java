/*
 * Holds typed references to the 31 child views of the atc_strip3_d layout, together with the
 * ProductAtcStripType3DView they live in. The layout is a merge, so inflation adds its views
 * straight into a parent that must itself be of that view type, and the binding's root is that
 * parent rather than a newly made view. Both inflate overloads that take a parent funnel into the
 * two-argument one, which inflates into the parent and then calls bind on it. bind checks the ids
 * one at a time in a fixed order and either returns a complete binding or throws, naming the first
 * absent id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.widget.FrameLayout;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import android.widget.TextView;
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
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.Stepper3D;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.CustomStripViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.NotifyMe3DViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.ZButtonViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class AtcStrip3DBinding implements ViewBinding {
  /**
   * This class never creates this view: it is the parent handed to inflate, or the view handed to
   * bind, cast to this type.
   */
  @NonNull
  public final ProductAtcStripType3DView rootView;
  @NonNull
  public final ZButtonViewStub primaryButtonStub;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final CustomStripViewStub customStrip;
  @NonNull
  public final View divider;
  @NonNull
  public final ZButton actionButton;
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
  public final ConstraintLayout innerLayout;
  @NonNull
  public final ZButtonViewStub secondaryButtonStub;

  @NonNull
  public final ZButtonViewStub addNewButton;

  @NonNull
  public final ConstraintLayout atcStripContainer;

  @NonNull
  public final CustomStripViewStub bottomStrip;

  @NonNull
  public final ZButton customButton;

  @NonNull
  public final CalvizoTextView infoText;

  @NonNull
  public final CalvizoTextView infoText2;

  /**
   * Has no constructor parameter of its own; it is assigned from the notifyMeStub argument, so
   * this field and notifyMeStub refer to the same view.
   */
  @NonNull
  public final NotifyMe3DViewStub notifyMe;

  @NonNull
  public final View shadowBg;

  /**
   * Typed here as a FrameLayout, so the view under the shimmer_group id must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout shimmerGroup;

  @NonNull
  public final CalvizoTextView subtitle;

  @NonNull
  public final ZTextView tvOfferTag;

  @NonNull
  public final CalvizoTextView tvTitle;

  @NonNull
  public final CalvizoTextView tvTitle2;

  @NonNull
  public final ConstraintLayout updateOrAddContainer;

  @NonNull
  public final ZButtonViewStub updatePreviousButton;

  public AtcStrip3DBinding(
      @NonNull ProductAtcStripType3DView rootView,
      @NonNull ZButtonViewStub primaryButtonStub,
      @NonNull ConstraintLayout container,
      @NonNull CustomStripViewStub customStrip,
      @NonNull View divider,
      @NonNull ZButton actionButton,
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
      @NonNull ConstraintLayout innerLayout,
      @NonNull ZButtonViewStub secondaryButtonStub,
      @NonNull ZButtonViewStub addNewButton,
      @NonNull ConstraintLayout atcStripContainer,
      @NonNull CustomStripViewStub bottomStrip,
      @NonNull ZButton customButton,
      @NonNull CalvizoTextView infoText,
      @NonNull CalvizoTextView infoText2,
      @NonNull View shadowBg,
      @NonNull FrameLayout shimmerGroup,
      @NonNull CalvizoTextView subtitle,
      @NonNull ZTextView tvOfferTag,
      @NonNull CalvizoTextView tvTitle,
      @NonNull CalvizoTextView tvTitle2,
      @NonNull ConstraintLayout updateOrAddContainer,
      @NonNull ZButtonViewStub updatePreviousButton) {
    this.rootView = rootView;
    this.primaryButtonStub = primaryButtonStub;
    this.container = container;
    this.customStrip = customStrip;
    this.divider = divider;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.notifyMeStub = notifyMeStub;
    this.separator = separator;
    this.group = group;
    this.stepper = stepper;
    this.priceText = priceText;
    this.mrpText = mrpText;
    this.discountText = discountText;
    this.weightText = weightText;
    this.innerLayout = innerLayout;
    this.secondaryButtonStub = secondaryButtonStub;
    this.addNewButton = addNewButton;
    this.atcStripContainer = atcStripContainer;
    this.bottomStrip = bottomStrip;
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
    this.updateOrAddContainer = updateOrAddContainer;
    this.updatePreviousButton = updatePreviousButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // After a merge inflation this is the parent that received the inflated views, not a view
    // created by the inflater.
    return rootView;
  }

  @NonNull
  public static AtcStrip3DBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static AtcStrip3DBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a <merge> whose parent is the ProductAtcStripType3DView itself: its views are added to the
    // parent, which is the binding's root.
    inflater.inflate(R.layout.atc_strip3_d, parent);
    // bind receives the parent itself, so the parent must be a ProductAtcStripType3DView; its ids
    // are searched among the parent's children, which now include the views just merged in.
    return bind(parent);
  }

  /**
   * The layout is a <merge>, so its views can only be inflated straight into the parent.
   */
  @NonNull
  public static AtcStrip3DBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is ignored, so even a call with false adds the views to parent, and parent
    // must be non-null.
    return inflate(inflater, parent);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static AtcStrip3DBinding bind(@NonNull View rootView) {
    // Each step stores its id in id before the search, so when a check breaks out of the labelled
    // block, id names exactly the view that was not found.
    int id;
    missingId: {
      // Worked order: if container and update_previous_button are both absent, primary_button_stub
      // is found first, then container fails, so the exception names container and the later
      // lookups never run.
      id = R.id.primary_button_stub;
      ZButtonViewStub primaryButtonStub = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonStub == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.action_button;
      ZButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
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

      // Group is a ConstraintLayout helper, yet it is looked up by id and required like the
      // visible views, so a layout without it fails to bind.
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

      id = R.id.inner_layout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.secondary_button_stub;
      ZButtonViewStub secondaryButtonStub = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonStub == null) {
        break missingId;
      }

      id = R.id.add_new_button;
      ZButtonViewStub addNewButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewButton == null) {
        break missingId;
      }

      id = R.id.atc_strip_container;
      ConstraintLayout atcStripContainer = ViewBindings.findChildViewById(rootView, id);
      if (atcStripContainer == null) {
        break missingId;
      }

      id = R.id.bottom_strip;
      CustomStripViewStub bottomStrip = ViewBindings.findChildViewById(rootView, id);
      if (bottomStrip == null) {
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
      CalvizoTextView infoText2 = ViewBindings.findChildViewById(rootView, id);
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
      CalvizoTextView subtitle = ViewBindings.findChildViewById(rootView, id);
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
      CalvizoTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.update_or_add_container;
      ConstraintLayout updateOrAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateOrAddContainer == null) {
        break missingId;
      }

      id = R.id.update_previous_button;
      ZButtonViewStub updatePreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePreviousButton == null) {
        break missingId;
      }
      // The arguments must follow the constructor's parameter order exactly; notifyMeStub is
      // passed once and ends up in both notifyMeStub and notifyMe.
      return new AtcStrip3DBinding((ProductAtcStripType3DView) rootView, primaryButtonStub, container, customStrip, divider, actionButton, titleText, subtitleText, notifyMeStub, separator, group, stepper, priceText, mrpText, discountText, weightText, innerLayout, secondaryButtonStub, addNewButton, atcStripContainer, bottomStrip, customButton, infoText, infoText2, shadowBg, shimmerGroup, subtitle, tvOfferTag, tvTitle, tvTitle2, updateOrAddContainer, updatePreviousButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message carries
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
