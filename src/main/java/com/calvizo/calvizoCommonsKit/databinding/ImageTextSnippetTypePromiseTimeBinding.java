/*
 * Gives typed access to twenty-five required children of the image_text_snippet_type_promise_time
 * layout, bound onto an ImageTextSnippetTypePromiseTime root. Every overload here ends in the
 * two-argument form, which inflates the layout into the given parent and binds that parent, so the
 * parent becomes the root. bind looks up each child in the same order the constructor takes them
 * and either builds the binding or throws naming the first missing id. Many children share a type,
 * so the positional constructor call in bind is where a swap would go unnoticed by the compiler.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.lottie.ZLottieImageView;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;
import com.zomato.ui.lib.snippets.ZImageTagView;

public final class ImageTextSnippetTypePromiseTimeBinding implements ViewBinding {
    /**
     * Typed as the snippet view itself; bind casts the view it is given to this type, so binding
     * any other view fails with ClassCastException.
     */
    @NonNull
    public final ImageTextSnippetTypePromiseTime rootView;

    @NonNull
    public final View background;

    @NonNull
    public final BMediaViewStub mediaStub;

    @NonNull
    public final BShapeableImageView secondaryImage;

    @NonNull
    public final ZLottieImageView animation;

    @NonNull
    public final BShapeableImageView image;

    @NonNull
    public final CalvizoTextView title;

    @NonNull
    public final ZTextView subtitle;

    /**
     * Found by R.id.container as a child, unlike rootView, which is the parent passed to bind.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CalvizoTextView label;

    @NonNull
    public final CalvizoIconView icon;

    @NonNull
    public final ShimmerChildView shimmer;

    @NonNull
    public final View overlay;

    @NonNull
    public final ZImageTagView tagView;

    @NonNull
    public final CalvizoTextView text;

    @NonNull
    public final ShimmerChildView secondaryShimmer;

  /**
   * bottomSeparator, like background and overlay, is a plain View, so the lookup imposes no widget
   * type on it.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ZLottieImageView leftImage;

  @NonNull
  public final BMediaViewStub rightBgMedia1;

  @NonNull
  public final BShapeableImageView rightImage;

  @NonNull
  public final ZRoundedImageView rightImage1;

  @NonNull
  public final ZTextView subtitle2;

  @NonNull
  public final ZTextView subtitle2LeftTag;

  @NonNull
  public final ZIconFontTextView subtitle2RightIcon;

  @NonNull
  public final ZImageTagView subtitleTag;

    /**
     * Parameters follow bind's lookup order, not the field declaration order. Assignments go by
     * name, but the call in bind must keep this order: pairs such as image and secondaryImage,
     * title and label, or shimmer and secondaryShimmer share a type, and a swap would still
     * compile.
     */
    public ImageTextSnippetTypePromiseTimeBinding(@NonNull ImageTextSnippetTypePromiseTime rootView, @NonNull View background, @NonNull ConstraintLayout container, @NonNull View overlay, @NonNull ZLottieImageView animation, @NonNull BMediaViewStub mediaStub, @NonNull BShapeableImageView secondaryImage, @NonNull BShapeableImageView image, @NonNull CalvizoTextView title, @NonNull ZTextView subtitle, @NonNull CalvizoTextView label, @NonNull CalvizoIconView icon, @NonNull ShimmerChildView shimmer, @NonNull ZImageTagView tagView, @NonNull CalvizoTextView text, @NonNull ShimmerChildView secondaryShimmer,
      @NonNull View bottomSeparator,
      @NonNull FrameLayout imageContainer,
      @NonNull ZLottieImageView leftImage,
      @NonNull BMediaViewStub rightBgMedia1,
      @NonNull BShapeableImageView rightImage,
      @NonNull ZRoundedImageView rightImage1,
      @NonNull ZTextView subtitle2,
      @NonNull ZTextView subtitle2LeftTag,
      @NonNull ZIconFontTextView subtitle2RightIcon,
      @NonNull ZImageTagView subtitleTag) {
        this.rootView = rootView;
        this.background = background;
        this.mediaStub = mediaStub;
        this.secondaryImage = secondaryImage;
        this.animation = animation;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.label = label;
        this.icon = icon;
        this.shimmer = shimmer;
        this.overlay = overlay;
        this.tagView = tagView;
        this.text = text;
        this.secondaryShimmer = secondaryShimmer;
    this.bottomSeparator = bottomSeparator;
    this.imageContainer = imageContainer;
    this.leftImage = leftImage;
    this.rightBgMedia1 = rightBgMedia1;
    this.rightImage = rightImage;
    this.rightImage1 = rightImage1;
    this.subtitle2 = subtitle2;
    this.subtitle2LeftTag = subtitle2LeftTag;
    this.subtitle2RightIcon = subtitle2RightIcon;
    this.subtitleTag = subtitleTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ImageTextSnippetTypePromiseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false; the three-argument overload hands that null parent straight
    // to the two-argument one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout's views into the given parent, the view itself, and binds them.
   */
  @NonNull
  public static ImageTextSnippetTypePromiseTimeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // LayoutInflater.inflate(int, ViewGroup) attaches to a non-null parent, so the children end up
    // inside parent rather than in a new root.
    inflater.inflate(R.layout.image_text_snippet_type_promise_time, parent);
    // Binds the parent itself, so the parent must be an ImageTextSnippetTypePromiseTime or the
    // cast at the end of bind fails.
    return bind(parent);
  }

  /**
   * The layout is a merge layout, so its views are always merged into the parent, which must be
   * the custom root view; attachToParent has no effect.
   */
  @NonNull
  public static ImageTextSnippetTypePromiseTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent is forwarded unchanged, since this overload does no null check of its own.
    return inflate(inflater, parent);
  }

  /**
   * Looks up each child by id; the first one missing ends the lookup and its resource name is
   * reported.
   */
  @NonNull
  public static ImageTextSnippetTypePromiseTimeBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a break leaves the block it holds the id that
    // returned null.
    int id;
    missingId: {
      // Order decides the report: if background and subtitle_tag are both absent, the block breaks
      // at background and only that name appears in the exception.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.animation;
      ZLottieImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.media_stub;
      BMediaViewStub mediaStub = ViewBindings.findChildViewById(rootView, id);
      if (mediaStub == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      BShapeableImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.image;
      BShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      CalvizoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.label;
      CalvizoTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.icon;
      CalvizoIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerChildView shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ZImageTagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.text;
      CalvizoTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.secondary_shimmer;
      ShimmerChildView secondaryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryShimmer == null) {
        break missingId;
      }

      // The lookups from here on cover the remaining ten children; each is required like those
      // above, so any one missing ends bind with an exception.
      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      // Located as a FrameLayout; a view with this id of a different class fails with
      // ClassCastException at this assignment.
      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.left_image;
      ZLottieImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_bg_media1;
      BMediaViewStub rightBgMedia1 = ViewBindings.findChildViewById(rootView, id);
      if (rightBgMedia1 == null) {
        break missingId;
      }

      id = R.id.right_image;
      BShapeableImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_image1;
      ZRoundedImageView rightImage1 = ViewBindings.findChildViewById(rootView, id);
      if (rightImage1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      ZTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle2_left_tag;
      ZTextView subtitle2LeftTag = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2LeftTag == null) {
        break missingId;
      }

      id = R.id.subtitle2_right_icon;
      ZIconFontTextView subtitle2RightIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2RightIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_tag;
      ZImageTagView subtitleTag = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTag == null) {
        break missingId;
      }
      // Reached only after all twenty-five lookups succeed, and the root cast happens only then.
      return new ImageTextSnippetTypePromiseTimeBinding((ImageTextSnippetTypePromiseTime) rootView, background, container, overlay, animation, mediaStub, secondaryImage, image, title, subtitle, label, icon, shimmer, tagView, text, secondaryShimmer, bottomSeparator, imageContainer, leftImage, rightBgMedia1, rightImage, rightImage1, subtitle2, subtitle2LeftTag, subtitle2RightIcon, subtitleTag);
    }
    // getResourceName turns the failed id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
