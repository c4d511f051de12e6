/*
 * Wraps the scroller_media layout, a ConstraintLayout with twenty-two named children, in one
 * object with a final field per view. The children include two Lottie animation views, three stubs
 * for an icon, text and media, three shaped images, a vertical number scroller, three guidelines,
 * a Group, and several nested layouts and texts. The inflate overloads inflate the root
 * unattached, add it to a parent only on request, and call bind. bind resolves every child in a
 * fixed order and throws, naming the first id it cannot find.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BLottieAnimationView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BVerticalNumberScrollerView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ScrollerMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * animationOverlay and animationView share the type BLottieAnimationView and differ only by id.
   */
  @NonNull
  public final BLottieAnimationView animationOverlay;

  @NonNull
  public final BLottieAnimationView animationView;

  /**
   * The stub fields hold the stub views as found, and bind does not inflate them.
   */
  @NonNull
  public final CalvizoIconViewStub iconStub;

  @NonNull
  public final CalvizoTextViewStub textStub;

  @NonNull
  public final BShapeableImageView imageOne;

  @NonNull
  public final BShapeableImageView imageThree;

  @NonNull
  public final BShapeableImageView imageTwo;

  /**
   * mediaStub, iconStub and textStub are three different stub types, each found under its own id.
   */
  @NonNull
  public final BMediaViewStub mediaStub;

  /**
   * group is a ConstraintLayout Group helper, and bind requires it just like a visible view.
   */
  @NonNull
  public final Group group;

  /**
   * leftLayout, rightLayout and contentLayout are nested ConstraintLayouts below the root, each
   * required under its own id.
   */
  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ZTextView primaryText;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final ZTextView secondaryText;

  @NonNull
  public final View dividerView;

  /**
   * frameContainer is a FrameLayout required under frame_container, and bind does not look inside
   * it.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The three Guideline fields are reference lines for constraints, and they are looked up and
   * required like every other child.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * scrollerView is the only BVerticalNumberScrollerView in the binding, found under
   * scroller_view.
   */
  @NonNull
  public final BVerticalNumberScrollerView scrollerView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The parameter order follows bind's lookup order, which differs from the field order; with
   * twenty-two views of overlapping types, a positional mix-up compiles whenever the types line
   * up, for example swapping imageOne and imageTwo.
   */
  public ScrollerMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLottieAnimationView animationOverlay, @NonNull Group group,
      @NonNull CalvizoIconViewStub iconStub, @NonNull BVerticalNumberScrollerView scrollerView,
      @NonNull ConstraintLayout leftLayout, @NonNull BMediaViewStub mediaStub,
      @NonNull View overlayView, @NonNull FrameLayout frameContainer,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull Guideline bottomGuideline, @NonNull ZIconFontTextView iconText,
      @NonNull BShapeableImageView imageOne, @NonNull BShapeableImageView imageThree,
      @NonNull BShapeableImageView imageTwo, @NonNull View dividerView,
      @NonNull BLottieAnimationView animationView, @NonNull ConstraintLayout rightLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull CalvizoTextViewStub textStub,
      @NonNull ZTextView primaryText, @NonNull ZTextView secondaryText) {
    this.rootView = rootView;
    this.animationOverlay = animationOverlay;
    this.animationView = animationView;
    this.iconStub = iconStub;
    this.textStub = textStub;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.mediaStub = mediaStub;
    this.group = group;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.overlayView = overlayView;
    this.primaryText = primaryText;
    this.iconText = iconText;
    this.secondaryText = secondaryText;
    this.dividerView = dividerView;
    this.frameContainer = frameContainer;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.scrollerView = scrollerView;
    this.bottomGuideline = bottomGuideline;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollerMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: with a null parent and false, the root is inflated standalone and returned without a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static ScrollerMediaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static ScrollerMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The result is the layout's own ConstraintLayout root rather than parent, because
    // attachToRoot is false; bind casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.scroller_media, parent, false);
    // parent must be non-null when attachToParent is true.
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
  public static ScrollerMediaBinding bind(@NonNull View rootView) {
    // Twenty-two lookups run from top to bottom; a null at any of them breaks out with id naming
    // that lookup, and none after it are tried.
    int id;
    missingId: {
      id = R.id.animation_overlay;
      BLottieAnimationView animationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (animationOverlay == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Stubs are found like ordinary views, and only their presence under icon_stub is checked.
      id = R.id.icon_stub;
      CalvizoIconViewStub iconStub = ViewBindings.findChildViewById(rootView, id);
      if (iconStub == null) {
        break missingId;
      }

      id = R.id.scroller_view;
      BVerticalNumberScrollerView scrollerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollerView == null) {
        break missingId;
      }

      id = R.id.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // The generic lookup assigns its result straight to BMediaViewStub, so a view of another
      // type under media_stub fails with ClassCastException at this assignment.
      id = R.id.media_stub;
      BMediaViewStub mediaStub = ViewBindings.findChildViewById(rootView, id);
      if (mediaStub == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The guidelines are checked start, top, bottom, so a layout missing all three reports
      // start_guideline.
      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.icon_text;
      ZIconFontTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.image_one;
      BShapeableImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_three;
      BShapeableImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_two;
      BShapeableImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // dividerView is a plain View and is required like every other child.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      BLottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // contentLayout is looked up after both side layouts, so if all three were absent,
      // left_layout would be named because it comes earlier.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.text_stub;
      CalvizoTextViewStub textStub = ViewBindings.findChildViewById(rootView, id);
      if (textStub == null) {
        break missingId;
      }

      id = R.id.primary_text;
      ZTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      ZTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }
      // Each of the twenty-two lookups has returned a view by this point, and the cast requires
      // the root to be a ConstraintLayout.
      return new ScrollerMediaBinding((ConstraintLayout) rootView, animationOverlay, group, iconStub, scrollerView, leftLayout, mediaStub, overlayView, frameContainer, startGuideline, topGuideline, bottomGuideline, iconText, imageOne, imageThree, imageTwo, dividerView, animationView, rightLayout, contentLayout, textStub, primaryText, secondaryText);
    }
    // id is whichever lookup hit null, and getResourceName turns it into the package-qualified
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
