/*
 * Wraps the image_card layout's fourteen views: a ConstraintLayout root plus thirteen children.
 * The children include two rounded images, two Lottie views, two text views and seven plain Views.
 * The inflate overloads build the tree and pass it to bind, which walks the thirteen ids in a
 * fixed order. The first absent id stops the walk and is reported; otherwise every view goes into
 * a final field of the returned binding.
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
import com.calvizo.calvizoCommonsKit.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ImageCardBinding implements ViewBinding {

    @NonNull
    public final ZTextView captionText;
    @NonNull
    public final ZRoundedImageView coverImage;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final ZLottieAnimationView loadingAnimation;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;

  @NonNull
  public final ZRoundedImageView leftImage;

  @NonNull
  public final ZLottieAnimationView leftLottie;

  @NonNull
  public final ZTextView title;
  @NonNull
  public final View viewData;

  @NonNull
  public final View notchBg;

  @NonNull
  public final View notchStroke;

    /**
     * Seven arguments are plain Views, and ZRoundedImageView, ZLottieAnimationView and ZTextView
     * each appear twice. The compiler therefore cannot catch an argument placed in another's slot,
     * and bind's call lists them in exactly this order.
     */
    public ImageCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ZRoundedImageView coverImage, @NonNull ZLottieAnimationView loadingAnimation, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull ZTextView captionText, @NonNull View footerDivider,
      @NonNull ZRoundedImageView leftImage,
      @NonNull ZLottieAnimationView leftLottie,
      @NonNull ZTextView title,
      @NonNull View viewData,
      @NonNull View notchBg,
      @NonNull View notchStroke) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.loadingAnimation = loadingAnimation;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.captionText = captionText;
        this.footerDivider = footerDivider;
    this.leftImage = leftImage;
    this.leftLottie = leftLottie;
    this.title = title;
    this.viewData = viewData;
    this.notchBg = notchBg;
    this.notchStroke = notchStroke;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the lookup in progress, so on a break it names the failing view for
    // the message after the block.
    missingId: {
      id = R.id.cover_image;
      ZRoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      ZLottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.caption_text;
      ZTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Lookups stop at the first gap, so a tree missing both left_image and notch_bg reports only
      // left_image.
      id = R.id.left_image;
      ZRoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_lottie;
      ZLottieAnimationView leftLottie = ViewBindings.findChildViewById(rootView, id);
      if (leftLottie == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.view_data;
      View viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }
      id = R.id.notch_bg;
      View notchBg = ViewBindings.findChildViewById(rootView, id);
      if (notchBg == null) {
        break missingId;
      }
      id = R.id.notch_stroke;
      View notchStroke = ViewBindings.findChildViewById(rootView, id);
      if (notchStroke == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException,
      // but only after all thirteen children have been found.
      return new ImageCardBinding((ConstraintLayout) rootView, coverImage, loadingAnimation, firstDivider, secondDivider, thirdDivider, captionText, footerDivider, leftImage, leftLottie, title, viewData, notchBg, notchStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if title is missing, nine lookups succeed and the tenth breaks with id at
    // R.id.title, so the message ends in id/title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
