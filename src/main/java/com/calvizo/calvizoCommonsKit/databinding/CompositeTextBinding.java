/*
 * Collects typed references to the views of the composite_text layout. bind walks twenty-three ids
 * in a fixed order and stops at the first one not found, throwing with its resource name.
 * Otherwise it builds a binding from twenty-two of them, since the right barrier is checked but
 * not stored. The inflate overloads create the tree, optionally add it to a parent and then call
 * bind. The root is kept as a plain View with no cast, so any root type is accepted.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.LoadingOverlayViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.ZLottieAnimationViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTagViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CompositeTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Found under bg_image. Several fields here use names that differ from their ids, so match them
   * to the layout by id.
   */
  @NonNull
  public final BShapeableImageViewStub backgroundImage;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Looked up under the id image.
   */
  @NonNull
  public final BShapeableImageViewStub imageStub;

  @NonNull
  public final LoadingOverlayViewStub loadingOverlay;

  @NonNull
  public final ZLottieAnimationViewStub orderAnimation;

  /**
   * Looked up under order_tag.
   */
  @NonNull
  public final ZTagViewStub statusTag;

  /**
   * Looked up under right_animation_view.
   */
  @NonNull
  public final ZLottieAnimationViewStub statusAnimation;

  @NonNull
  public final View upperView;

  @NonNull
  public final View lowerView;

  @NonNull
  public final ZTextView rightButton;

  @NonNull
  public final CalvizoIconViewStub rightIcon;

  @NonNull
  public final CalvizoIconViewStub rightIconVerticalCenter;

  /**
   * Looked up under tv_clickable_title_suffix.
   */
  @NonNull
  public final ZTextViewStub suffixText;

  @NonNull
  public final CalvizoTextViewStub leftSeparator;

  /**
   * Looked up under tv_left_underline_subtitle.
   */
  @NonNull
  public final CalvizoTextViewStub underlineText;

  @NonNull
  public final CalvizoTextView subtitleText;

  @NonNull
  public final CalvizoTextViewStub tagText;

  @NonNull
  public final CalvizoTextView titleText;

  @NonNull
  public final CalvizoIconViewStub rightIconStub;

  /**
   * Parameter order differs from field order: upperView and lowerView come last here, though their
   * fields are declared earlier. bind passes arguments in this parameter order. Since many
   * neighbours share a type, a mismatch would compile and bind the wrong view.
   */
  public CompositeTextBinding(@NonNull View rootView,
      @NonNull BShapeableImageViewStub backgroundImage, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull BShapeableImageViewStub imageStub,
      @NonNull LoadingOverlayViewStub loadingOverlay,
      @NonNull ZLottieAnimationViewStub orderAnimation, @NonNull ZTagViewStub statusTag,
      @NonNull ZLottieAnimationViewStub statusAnimation, @NonNull ZTextView rightButton,
      @NonNull CalvizoIconViewStub rightIcon, @NonNull CalvizoIconViewStub rightIconVerticalCenter,
      @NonNull ZTextViewStub suffixText, @NonNull CalvizoTextViewStub leftSeparator,
      @NonNull CalvizoTextViewStub underlineText, @NonNull CalvizoTextView subtitleText,
      @NonNull CalvizoTextViewStub tagText, @NonNull CalvizoTextView titleText,
      @NonNull CalvizoIconViewStub rightIconStub, @NonNull View upperView,
      @NonNull View lowerView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.imageStub = imageStub;
    this.loadingOverlay = loadingOverlay;
    this.orderAnimation = orderAnimation;
    this.statusTag = statusTag;
    this.statusAnimation = statusAnimation;
    this.rightButton = rightButton;
    this.rightIcon = rightIcon;
    this.rightIconVerticalCenter = rightIconVerticalCenter;
    this.suffixText = suffixText;
    this.leftSeparator = leftSeparator;
    this.underlineText = underlineText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.rightIconStub = rightIconStub;
    this.upperView = upperView;
    this.lowerView = lowerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same View that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static CompositeTextBinding bind(@NonNull View rootView) {
    // Records the id currently being sought, so the code after the block can name it.
    int id;
    // Any break jumps past the return at the end of this block. With lookups in this order, a tree
    // missing both guideline_top and tv_title reports only guideline_top.
    missingId: {
      id = R.id.bg_image;
      BShapeableImageViewStub backgroundImage =
          (BShapeableImageViewStub) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The four guidelines are checked in the order bottom, end, start, top; that order decides
      // which one is reported when several are absent.
      id = R.id.guideline_bottom;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.image;
      BShapeableImageViewStub imageStub = (BShapeableImageViewStub) ViewBindings.findChildViewById(rootView, id);
      if (imageStub == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingOverlayViewStub loadingOverlay =
          (LoadingOverlayViewStub) ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.order_anim;
      ZLottieAnimationViewStub orderAnimation =
          (ZLottieAnimationViewStub) ViewBindings.findChildViewById(rootView, id);
      if (orderAnimation == null) {
        break missingId;
      }

      id = R.id.order_tag;
      ZTagViewStub statusTag = (ZTagViewStub) ViewBindings.findChildViewById(rootView, id);
      if (statusTag == null) {
        break missingId;
      }

      id = R.id.right_animation_view;
      ZLottieAnimationViewStub statusAnimation =
          (ZLottieAnimationViewStub) ViewBindings.findChildViewById(rootView, id);
      if (statusAnimation == null) {
        break missingId;
      }

      // The barrier is only required to be present; it is not kept in the binding.
      id = R.id.right_barrier;
      Barrier rightBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.right_button;
      ZTextView rightButton = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_icon;
      CalvizoIconViewStub rightIcon = (CalvizoIconViewStub) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon_vertical_center;
      CalvizoIconViewStub rightIconVerticalCenter =
          (CalvizoIconViewStub) ViewBindings.findChildViewById(rootView, id);
      if (rightIconVerticalCenter == null) {
        break missingId;
      }

      id = R.id.tv_clickable_title_suffix;
      ZTextViewStub suffixText = (ZTextViewStub) ViewBindings.findChildViewById(rootView, id);
      if (suffixText == null) {
        break missingId;
      }

      id = R.id.tv_left_separator;
      CalvizoTextViewStub leftSeparator = (CalvizoTextViewStub) ViewBindings.findChildViewById(rootView, id);
      if (leftSeparator == null) {
        break missingId;
      }

      id = R.id.tv_left_underline_subtitle;
      CalvizoTextViewStub underlineText = (CalvizoTextViewStub) ViewBindings.findChildViewById(rootView, id);
      if (underlineText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      CalvizoTextView subtitleText = (CalvizoTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      CalvizoTextViewStub tagText = (CalvizoTextViewStub) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CalvizoTextView titleText = (CalvizoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }


      // This lookup and the next two run after tv_title, so they are reported only when every
      // earlier id was found.
      id = R.id.right_icon_stub;
      CalvizoIconViewStub rightIconStub = ViewBindings.findChildViewById(rootView, id);
      if (rightIconStub == null) {
        break missingId;
      }

      id = R.id.upper_view;
      View upperView = ViewBindings.findChildViewById(rootView, id);
      if (upperView == null) {
        break missingId;
      }

      id = R.id.lower_view;
      View lowerView = ViewBindings.findChildViewById(rootView, id);
      if (lowerView == null) {
        break missingId;
      }
      // Reached only when all twenty-three lookups succeeded; the barrier found above is dropped
      // here.
      return new CompositeTextBinding(rootView, backgroundImage, bottomGuideline, endGuideline,
          startGuideline, topGuideline, imageStub, loadingOverlay, orderAnimation, statusTag,
          statusAnimation, rightButton, rightIcon, rightIconVerticalCenter, suffixText,
          leftSeparator, underlineText, subtitleText, tagText, titleText, rightIconStub, upperView,
          lowerView);
    }
    // getResourceName returns the package:type/name form, which is appended to the prefix below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CompositeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no layout params for the root and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static CompositeTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static CompositeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // R.layout.composite_text decides which views exist; if it lacks any of the twenty-three ids,
    // every inflate call throws from bind.
    View root = inflater.inflate(R.layout.composite_text, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a throw from it leaves the root already in the parent.
    return bind(root);
  }
}
