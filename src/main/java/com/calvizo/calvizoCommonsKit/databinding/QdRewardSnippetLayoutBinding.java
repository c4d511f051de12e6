/*
 * Exposes twenty-two children of the qd_reward_snippet_layout layout as typed fields. The inflate
 * overloads build the view tree and hand its root to bind. bind runs one id lookup per field in a
 * fixed sequence and breaks out at the first child it cannot find; otherwise it passes every
 * reference to the constructor. The binding keeps no state except these final references, which it
 * never changes after construction. Fields typed as plain View, such as bottomCard and overlay,
 * are checked only for presence, while the others must also match their declared class.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.ViewStub;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZProgressBar;

/**
 * Binding of the qd_reward_snippet_layout layout, with the views that RewardCardSnippetVH reads.
 */
public final class QdRewardSnippetLayoutBinding implements ViewBinding {
  /**
   * Plain View with no cast in bind, so the layout's root may be of any class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ZButton customButton;

  @NonNull
  public final ZIconFontTextView topRightIcon;

  /**
   * Held as plain View, so only the presence of bottom_card is checked, not its class.
   */
  @NonNull
  public final View bottomCard;

  @NonNull
  public final ZRoundedImageView productImage;

  @NonNull
  public final ZTextView productTitle;

  /**
   * A ViewStub reference: after the stub is inflated it leaves the hierarchy, this field keeps
   * pointing at the detached stub, and binding the same root again no longer finds a ViewStub
   * under group_image_view_stub.
   */
  @NonNull
  public final ViewStub groupImageViewStub;

  @NonNull
  public final ZTextView stepperSubtext;

  /**
   * Like bottomCard, productCard, overlay and snackbarProgressShimmer are plain View fields, so
   * bind accepts any class under their ids.
   */
  @NonNull
  public final View productCard;

  @NonNull
  public final View overlay;

  @NonNull
  public final ZTextView atcMessageTitle;

  @NonNull
  public final ZIconFontTextView atcIcon;

  @NonNull
  public final ZTextView atcMessageSubtitle;

  @NonNull
  public final ZProgressBar progressView;

  @NonNull
  public final ZTextView productSubtitle;

  @NonNull
  public final ZTextView productSubtitle2;

  @NonNull
  public final ZTextView rewardTitle;

  @NonNull
  public final ZTextView rewardSubtitle;

  @NonNull
  public final ZIconFontTextView rewardSubtitleSuffixIcon;

  @NonNull
  public final ZRoundedImageView rewardImage;

  @NonNull
  public final ZLottieAnimationView rewardImageAnimation;

  @NonNull
  public final ConstraintLayout rewardImageContainer;

  @NonNull
  public final View snackbarProgressShimmer;

  /**
   * Public and unchecked: it stores whatever it is given. Eight parameters are ZTextView, four are
   * View and three are ZIconFontTextView, so argument order must match the call in bind exactly,
   * because a swap between same-typed arguments would still compile.
   */
  public QdRewardSnippetLayoutBinding(@NonNull View rootView,
      @NonNull ZButton customButton,
      @NonNull ZIconFontTextView topRightIcon,
      @NonNull View bottomCard,
      @NonNull ZRoundedImageView productImage,
      @NonNull ZTextView productTitle,
      @NonNull ViewStub groupImageViewStub,
      @NonNull ZTextView stepperSubtext,
      @NonNull View productCard,
      @NonNull View overlay,
      @NonNull ZTextView atcMessageTitle,
      @NonNull ZIconFontTextView atcIcon,
      @NonNull ZTextView atcMessageSubtitle,
      @NonNull ZProgressBar progressView,
      @NonNull ZTextView productSubtitle,
      @NonNull ZTextView productSubtitle2,
      @NonNull ZTextView rewardTitle,
      @NonNull ZTextView rewardSubtitle,
      @NonNull ZIconFontTextView rewardSubtitleSuffixIcon,
      @NonNull ZRoundedImageView rewardImage,
      @NonNull ZLottieAnimationView rewardImageAnimation,
      @NonNull ConstraintLayout rewardImageContainer,
      @NonNull View snackbarProgressShimmer) {
    this.rootView = rootView;
    this.customButton = customButton;
    this.topRightIcon = topRightIcon;
    this.bottomCard = bottomCard;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.groupImageViewStub = groupImageViewStub;
    this.stepperSubtext = stepperSubtext;
    this.productCard = productCard;
    this.overlay = overlay;
    this.atcMessageTitle = atcMessageTitle;
    this.atcIcon = atcIcon;
    this.atcMessageSubtitle = atcMessageSubtitle;
    this.progressView = progressView;
    this.productSubtitle = productSubtitle;
    this.productSubtitle2 = productSubtitle2;
    this.rewardTitle = rewardTitle;
    this.rewardSubtitle = rewardSubtitle;
    this.rewardSubtitleSuffixIcon = rewardSubtitleSuffixIcon;
    this.rewardImage = rewardImage;
    this.rewardImageAnimation = rewardImageAnimation;
    this.rewardImageContainer = rewardImageContainer;
    this.snackbarProgressShimmer = snackbarProgressShimmer;
  }

  /**
   * Returns the root as View, the same reference bind received.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left detached for
   * the caller to place.
   */
  @NonNull
  public static QdRewardSnippetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static QdRewardSnippetLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static QdRewardSnippetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_reward_snippet_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw before bind runs.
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
  public static QdRewardSnippetLayoutBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup; the error path reads it to name the child that failed.
    int id;
    missingId: {
      // Lookups follow the field order from custom_button to snackbar_progress_shimmer. Example:
      // if only reward_title and reward_image are absent, fifteen lookups pass, id stops at
      // R.id.reward_title, and the message names reward_title while reward_image goes unchecked.
      id = R.id.custom_button;
      ZButton customButton = ViewBindings.findChildViewById(rootView, id);
      if (customButton == null) {
        break missingId;
      }

      id = R.id.top_right_icon;
      ZIconFontTextView topRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (topRightIcon == null) {
        break missingId;
      }

      id = R.id.bottom_card;
      // Assigned to View, so any class under bottom_card is accepted; the same holds for
      // product_card, overlay and snackbar_progress_shimmer below.
      View bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.product_image;
      // Typed lookups like this one cast on assignment, so a view of another class under
      // product_image throws ClassCastException instead of producing the missing-view message.
      ZRoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_title;
      ZTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.group_image_view_stub;
      // Found only while the stub is still in the hierarchy; once it has been inflated, this
      // lookup no longer returns a ViewStub.
      ViewStub groupImageViewStub = ViewBindings.findChildViewById(rootView, id);
      if (groupImageViewStub == null) {
        break missingId;
      }

      id = R.id.stepper_subtext;
      ZTextView stepperSubtext = ViewBindings.findChildViewById(rootView, id);
      if (stepperSubtext == null) {
        break missingId;
      }

      id = R.id.product_card;
      View productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.atc_message_title;
      ZTextView atcMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (atcMessageTitle == null) {
        break missingId;
      }

      id = R.id.atc_icon;
      ZIconFontTextView atcIcon = ViewBindings.findChildViewById(rootView, id);
      if (atcIcon == null) {
        break missingId;
      }

      id = R.id.atc_message_subtitle;
      ZTextView atcMessageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (atcMessageSubtitle == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ZProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.product_subtitle;
      ZTextView productSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitle == null) {
        break missingId;
      }

      id = R.id.product_subtitle2;
      ZTextView productSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (productSubtitle2 == null) {
        break missingId;
      }

      id = R.id.reward_title;
      ZTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.reward_subtitle;
      ZTextView rewardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardSubtitle == null) {
        break missingId;
      }

      id = R.id.reward_subtitle_suffix_icon;
      ZIconFontTextView rewardSubtitleSuffixIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardSubtitleSuffixIcon == null) {
        break missingId;
      }

      id = R.id.reward_image;
      ZRoundedImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.reward_image_animation;
      ZLottieAnimationView rewardImageAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageAnimation == null) {
        break missingId;
      }

      id = R.id.reward_image_container;
      ConstraintLayout rewardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageContainer == null) {
        break missingId;
      }

      id = R.id.snackbar_progress_shimmer;
      View snackbarProgressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarProgressShimmer == null) {
        break missingId;
      }
      // Reached only after all twenty-two lookups find a view; rootView is passed in without a
      // cast.
      return new QdRewardSnippetLayoutBinding(rootView, customButton, topRightIcon, bottomCard, productImage, productTitle, groupImageViewStub, stepperSubtext, productCard, overlay, atcMessageTitle, atcIcon, atcMessageSubtitle, progressView, productSubtitle, productSubtitle2, rewardTitle, rewardSubtitle, rewardSubtitleSuffixIcon, rewardImage, rewardImageAnimation, rewardImageContainer, snackbarProgressShimmer);
    }
    // getResourceName turns the stored id into its package:type/entry name, which is appended to
    // the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
