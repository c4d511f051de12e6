/*
 * Binds the prefix_media_item layout, a ConstraintLayout root with thirty required children, to
 * one public field each. The children are texts, image and tag views, a check box and a radio
 * button, a button, stubs, four guidelines, a barrier and six anchor views. Inflation ends in the
 * three-argument inflate, which uses the parent only for layout params, attaches on request, then
 * calls bind. bind looks the thirty ids up one at a time in a fixed order and breaks out at the
 * first that is absent. Once all are found, it casts the root and calls the constructor in that
 * same order.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.zomato.ui.atomiclib.atom.ZTag;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.PrefixMediaTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.ZImageTagView;

public final class PrefixMediaItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButton actionButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CalvizoTextViewStub calvizoTextStub;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZTextView descText;

  @NonNull
  public final View divider;

  /**
   * guidelineTop, guidelineBottom, guidelineStart and guidelineEnd are all exposed, so callers can
   * reach the guidelines without their own findViewById.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final BShapeableImageView imageView;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final BMediaViewStub mediaViewStub;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView secondaryText;

  /**
   * imageTagView and tagView share the ZImageTagView type and are found by image_tag_view and
   * tag_view respectively.
   */
  @NonNull
  public final ZImageTagView imageTagView;

  @NonNull
  public final PrefixMediaTextView prefixText;

  @NonNull
  public final ZTextView captionText;

  @NonNull
  public final ZTextView priceText;

  @NonNull
  public final ZImageTagView tagView;

  /**
   * The six anchors and divider are all typed View, so only their ids distinguish them.
   */
  @NonNull
  public final View topAnchor;

  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final View startAnchor;

  @NonNull
  public final View endAnchor;

  @NonNull
  public final View startAlignAnchor;

  @NonNull
  public final View endAlignAnchor;

  /**
   * subtitle1 is a separate ZTextView from subtitleText; bind looks it up last, by its own
   * subtitle1 id.
   */
  @NonNull
  public final ZTextView subtitle1;

  /**
   * Parameter order follows bind's lookup order, starting with mediaViewStub and guidelineBottom
   * and ending with the anchors and subtitle1, not the field order. Many parameters share a type:
   * seven ZTextView, seven View, four Guideline and two ZImageTagView. Swapping, say, titleText
   * and subtitleText compiles and fills each field with the other view.
   */
  public PrefixMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BMediaViewStub mediaViewStub, @NonNull Guideline guidelineBottom,
      @NonNull CheckBox checkBox, @NonNull ZTextView descText, @NonNull View divider,
      @NonNull Guideline guidelineEnd, @NonNull CalvizoTextViewStub calvizoTextStub,
      @NonNull BShapeableImageView imageView, @NonNull ConstraintLayout container,
      @NonNull PrefixMediaTextView prefixText, @NonNull RadioButton radioButton,
      @NonNull Barrier barrier, @NonNull ZButton actionButton,
      @NonNull ZIconFontTextView iconText, @NonNull Guideline guidelineStart,
      @NonNull ZTextView titleText, @NonNull ZTextView subtitleText,
      @NonNull ZTextView secondaryText, @NonNull ZImageTagView imageTagView,
      @NonNull Guideline guidelineTop,
      @NonNull ZTextView captionText,
      @NonNull ZTextView priceText,
      @NonNull ZImageTagView tagView, @NonNull View topAnchor, @NonNull View bottomAnchor, @NonNull View startAnchor, @NonNull View endAnchor, @NonNull View startAlignAnchor, @NonNull View endAlignAnchor, @NonNull ZTextView subtitle1) {
    // Every field is final, so a parameter added to the constructor also needs an assignment here,
    // or the class will not compile.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.barrier = barrier;
    this.calvizoTextStub = calvizoTextStub;
    this.checkBox = checkBox;
    this.container = container;
    this.descText = descText;
    this.divider = divider;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageView = imageView;
    this.iconText = iconText;
    this.mediaViewStub = mediaViewStub;
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondaryText = secondaryText;
    this.imageTagView = imageTagView;
    this.prefixText = prefixText;
    this.captionText = captionText;
    this.priceText = priceText;
    this.tagView = tagView;
    this.topAnchor = topAnchor;
    this.bottomAnchor = bottomAnchor;
    this.startAnchor = startAnchor;
    this.endAnchor = endAnchor;
    this.startAlignAnchor = startAlignAnchor;
    this.endAlignAnchor = endAlignAnchor;
    this.subtitle1 = subtitle1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout stored in rootView, typed as View for the ViewBinding
    // interface.
    return rootView;
  }

  @NonNull
  public static PrefixMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied; the caller then adds the root
    // with params of its own.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static PrefixMediaItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The root is in parent before bind checks the thirty children, so a missing child throws
    // after attachment.
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static PrefixMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToParent true with a null parent throws NullPointerException at addView,
    // before any child is looked up.
    View root = inflater.inflate(R.layout.prefix_media_item, parent, false);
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
  public static PrefixMediaItemBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so when a null check breaks out, it still holds
    // the missing child's id.
    int id;
    missingId: {
      // The lookup order here is the order in which the constructor takes its arguments. A new
      // child needs a lookup, a parameter and an assignment kept in step.
      id = R.id.media_view_stub;
      BMediaViewStub mediaViewStub = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewStub == null) {
        break missingId;
      }

      // Guidelines and the barrier are checked like any other child: a layout lacking
      // guideline_bottom fails here, before check_box is looked at.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.desc_text;
      ZTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.calvizo_text_stub;
      CalvizoTextViewStub calvizoTextStub = ViewBindings.findChildViewById(rootView, id);
      if (calvizoTextStub == null) {
        break missingId;
      }

      id = R.id.image_view;
      BShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // container is a ConstraintLayout nested under the root, distinct from rootView.
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so the root never matches this id.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.prefix_text;
      PrefixMediaTextView prefixText = ViewBindings.findChildViewById(rootView, id);
      if (prefixText == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.action_button;
      ZButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_text;
      ZIconFontTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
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

      id = R.id.secondary_text;
      ZTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.image_tag_view;
      ZImageTagView imageTagView = ViewBindings.findChildViewById(rootView, id);
      if (imageTagView == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.caption_text;
      ZTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.price_text;
      ZTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ZImageTagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }
      // The six anchor lookups run only after every view up to tag_view was found. A missing
      // anchor ends bind with that anchor's id.
      id = R.id.top_anchor;
      View topAnchor = ViewBindings.findChildViewById(rootView, id);
      if (topAnchor == null) {
        break missingId;
      }

      id = R.id.bottom_anchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.start_anchor;
      View startAnchor = ViewBindings.findChildViewById(rootView, id);
      if (startAnchor == null) {
        break missingId;
      }

      id = R.id.end_anchor;
      View endAnchor = ViewBindings.findChildViewById(rootView, id);
      if (endAnchor == null) {
        break missingId;
      }

      id = R.id.start_align_anchor;
      View startAlignAnchor = ViewBindings.findChildViewById(rootView, id);
      if (startAlignAnchor == null) {
        break missingId;
      }

      id = R.id.end_align_anchor;
      View endAlignAnchor = ViewBindings.findChildViewById(rootView, id);
      if (endAlignAnchor == null) {
        break missingId;
      }

      // subtitle1 is the last required id, so a layout missing only subtitle1 passes twenty-nine
      // lookups and then fails here.
      id = R.id.subtitle1;
      ZTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      // The cast and construction happen only when all thirty children were found. A root that is
      // not a ConstraintLayout throws ClassCastException at the cast instead of the missing-view
      // exception.
      return new PrefixMediaItemBinding((ConstraintLayout) rootView, mediaViewStub, guidelineBottom, checkBox, descText, divider, guidelineEnd, calvizoTextStub, imageView, container, prefixText, radioButton, barrier, actionButton, iconText, guidelineStart, titleText, subtitleText, secondaryText, imageTagView, guidelineTop, captionText, priceText, tagView, topAnchor, bottomAnchor, startAnchor, endAnchor, startAlignAnchor, endAlignAnchor, subtitle1);
    }
    // For example, if check_box is absent, id was set to check_box just before the break, so the
    // message names it. desc_text and the rest are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
