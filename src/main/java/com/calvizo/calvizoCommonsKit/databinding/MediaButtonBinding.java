/*
 * Binds the media_button layout to one field per child view. The layout is a ConstraintLayout
 * holding a button, three BMediaView instances, seven stubs, four guidelines and seven plain line
 * views. All inflate overloads end in the three-argument form, which inflates with the parent only
 * for layout params, attaches on request and then calls bind. bind looks up all 22 children one by
 * one in a fixed order and stops at the first that is absent. Only when every lookup succeeds does
 * it cast the root and call the constructor.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZIconFontTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class MediaButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButton button;

  /**
   * badgeStub, priceStub, subtitleStub and titleStub share the ZTextViewStub type and are passed
   * next to each other in that order. Their order in bind and in the constructor has to stay
   * aligned.
   */
  @NonNull
  public final ZTextViewStub badgeStub;

  @NonNull
  public final ZTextViewStub priceStub;

  @NonNull
  public final ZTextViewStub subtitleStub;

  @NonNull
  public final ZTextViewStub titleStub;

  @NonNull
  public final ZIconFontTextViewStub secondIconStub;

  @NonNull
  public final ZIconFontTextViewStub trailingIconStub;

  /**
   * divider, the four separators, dividerTop and dividerBottom are all plain View, so only their
   * ids tell them apart.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ZIconFontTextViewStub leadingIconStub;

  @NonNull
  public final BMediaView mediaView;
  /**
   * overlayMediaView is declared next to mediaView, but it is the constructor's last parameter and
   * the last id bind looks up.
   */
  @NonNull
  public final BMediaView overlayMediaView;

  @NonNull
  public final BMediaView secondaryMediaView;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final View separatorFour;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Parameters follow bind's lookup order rather than the field order, with the guidelines in End,
   * Middle, Start, Top order and overlayMediaView last. Many neighbours share a type: the seven
   * View lines, the four guidelines, the four ZTextViewStub slots and the three
   * ZIconFontTextViewStub slots. A misplaced argument, such as guidelineStart swapped with
   * guidelineEnd, still compiles and binds the wrong view.
   */
  public MediaButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull BMediaView mediaView, @NonNull ZButton button,
      @NonNull BMediaView secondaryMediaView,
                            @NonNull View separatorOne, @NonNull View separatorTwo,
                            @NonNull View separatorThree, @NonNull View separatorFour,
                            @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull ZIconFontTextViewStub leadingIconStub,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ZIconFontTextViewStub secondIconStub,
      @NonNull ZIconFontTextViewStub trailingIconStub,
      @NonNull ZTextViewStub badgeStub, @NonNull ZTextViewStub priceStub,
      @NonNull ZTextViewStub subtitleStub, @NonNull ZTextViewStub titleStub,
      @NonNull BMediaView overlayMediaView) {
    this.rootView = rootView;
    this.button = button;
    this.badgeStub = badgeStub;
    this.priceStub = priceStub;
    this.subtitleStub = subtitleStub;
    this.titleStub = titleStub;
    this.secondIconStub = secondIconStub;
    this.trailingIconStub = trailingIconStub;
    this.overlayMediaView = overlayMediaView;
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.leadingIconStub = leadingIconStub;
    this.mediaView = mediaView;
    this.secondaryMediaView = secondaryMediaView;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.separatorFour = separatorFour;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given to bind, typed as View. Callers that need the layout type
    // can read rootView directly.
    return rootView;
  }

  @NonNull
  public static MediaButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied, so the caller supplies params
    // when adding it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static MediaButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The root is in parent before bind checks the 22 children, so a missing one throws after the
    // attachment.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static MediaButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but not attaching lets the inflater build parent-specific layout
    // params. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.media_button, parent, false);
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
  public static MediaButtonBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so it names exactly the child whose lookup broke out
    // of the block.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.media_view;
      BMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.button;
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.secondary_media_view;
      BMediaView secondaryMediaView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMediaView == null) {
        break missingId;
      }

      id = R.id.separator_one;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separator_two;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.separator_three;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.separator_four;
      View separatorFour = ViewBindings.findChildViewById(rootView, id);
      if (separatorFour == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.leading_icon_stub;
      ZIconFontTextViewStub leadingIconStub = ViewBindings.findChildViewById(rootView, id);
      if (leadingIconStub == null) {
        break missingId;
      }

      // Guidelines are required the same as visible children: a layout without guideline_end fails
      // bind with that id in the message.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.second_icon_stub;
      ZIconFontTextViewStub secondIconStub = ViewBindings.findChildViewById(rootView, id);
      if (secondIconStub == null) {
        break missingId;
      }

      id = R.id.trailing_icon_stub;
      ZIconFontTextViewStub trailingIconStub = ViewBindings.findChildViewById(rootView, id);
      if (trailingIconStub == null) {
        break missingId;
      }

      id = R.id.badge_stub;
      ZTextViewStub badgeStub = ViewBindings.findChildViewById(rootView, id);
      if (badgeStub == null) {
        break missingId;
      }

      id = R.id.price_stub;
      ZTextViewStub priceStub = ViewBindings.findChildViewById(rootView, id);
      if (priceStub == null) {
        break missingId;
      }

      id = R.id.subtitle_stub;
      ZTextViewStub subtitleStub = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStub == null) {
        break missingId;
      }

      id = R.id.title_stub;
      ZTextViewStub titleStub = ViewBindings.findChildViewById(rootView, id);
      if (titleStub == null) {
        break missingId;
      }

      id = R.id.overlay_media_view;
      BMediaView overlayMediaView = ViewBindings.findChildViewById(rootView, id);
      if (overlayMediaView == null) {
        break missingId;
      }
      // Arguments are passed in lookup order, which must match the constructor's parameter order.
      // The root cast is the last step and throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new MediaButtonBinding((ConstraintLayout) rootView, divider, mediaView, button, secondaryMediaView, separatorOne, separatorTwo, separatorThree, separatorFour, dividerTop, dividerBottom, leadingIconStub, guidelineEnd, guidelineMiddle, guidelineStart, guidelineTop, secondIconStub, trailingIconStub, badgeStub, priceStub, subtitleStub, titleStub, overlayMediaView);
    }
    // For example, if every child through trailing_icon_stub is found but badge_stub is not, the
    // break leaves id at badge_stub and the message names it. The later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
