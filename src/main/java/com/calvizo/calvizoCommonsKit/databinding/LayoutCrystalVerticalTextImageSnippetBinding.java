/*
 * Collects twenty-five typed references from one inflated snippet layout: four BMediaView slots,
 * four ZIconFontTextViewStub icons, three ZTextViewStub texts, a ZTagViewStub, a ZButton, five
 * Guidelines and seven plain Views. The inflate overloads build the view tree and end by calling
 * bind, the single place where ids are resolved. bind walks the ids in a fixed order and returns a
 * binding only when every one matched; the first absent id ends the walk with an exception. Fields
 * are final and nothing reassigns them after construction.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZIconFontTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTagViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;
import com.zomato.ui.atomiclib.atom.ZButton;

/**
 * Binding of the layout_crystal_vertical_text_image_snippet layout, with the views that CrystalVerticalTextImageSnippetVH reads.
 */
public final class LayoutCrystalVerticalTextImageSnippetBinding implements ViewBinding {
  /**
   * The view bind received; lookups search only below it, so it is never one of the twenty-five
   * bound views.
   */
  @NonNull
  private final View rootView;

  /**
   * centerMedia, bgMedia, topMedia and secondaryMediaView share a type but come from four distinct
   * ids, so each refers to its own view.
   */
  @NonNull
  public final BMediaView centerMedia;

  @NonNull
  public final BMediaView bgMedia;

  /**
   * Held as the stub class found at that id; the binding keeps the reference and does nothing
   * further with it.
   */
  @NonNull
  public final ZIconFontTextViewStub pausePlayButton;

  @NonNull
  public final ZIconFontTextViewStub muteButton;

  @NonNull
  public final ZIconFontTextViewStub expandButton;

  /**
   * Plain View: only View methods such as setVisibility or setBackground are reachable without a
   * cast.
   */
  @NonNull
  public final View centerMediaGhostView;

  @NonNull
  public final BMediaView topMedia;

  @NonNull
  public final ZButton button;

  /**
   * Guidelines draw nothing; a reference lets code reposition one at runtime, for example with
   * setGuidelinePercent.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glBottom;

  /**
   * title, subtitle and subtitle2 are stub types; the lookup result is cast on assignment, so a
   * plain text view at these ids fails with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final ZTextViewStub title;

  @NonNull
  public final ZTextViewStub subtitle;

  @NonNull
  public final ZTextViewStub subtitle2;

  /**
   * The four center_media_guide views are plain Views rather than Guidelines, so Guideline methods
   * need a cast on them.
   */
  @NonNull
  public final View centerMediaGuideStart;

  @NonNull
  public final View centerMediaGuideTop;

  @NonNull
  public final View centerMediaGuideEnd;

  @NonNull
  public final View centerMediaGuideBottom;

  @NonNull
  public final View centerMediaBg;

  @NonNull
  public final View bgGradient;

  @NonNull
  public final BMediaView secondaryMediaView;

  @NonNull
  public final ZIconFontTextViewStub trailingIconStub;

  @NonNull
  public final ZTagViewStub tag;

  /**
   * Declared last, passed last to the constructor and looked up last in bind; keeping those three
   * orders aligned avoids mismatched arguments.
   */
  @NonNull
  public final Guideline glMiddle;

  /**
   * Stores arguments without checks; only bind guarantees that each is non-null.
   */
  public LayoutCrystalVerticalTextImageSnippetBinding(@NonNull View rootView,
      @NonNull BMediaView centerMedia,
      @NonNull BMediaView bgMedia,
      @NonNull ZIconFontTextViewStub pausePlayButton,
      @NonNull ZIconFontTextViewStub muteButton,
      @NonNull ZIconFontTextViewStub expandButton,
      @NonNull View centerMediaGhostView,
      @NonNull BMediaView topMedia,
      @NonNull ZButton button,
      @NonNull Guideline glTop,
      @NonNull Guideline glStart,
      @NonNull Guideline glEnd,
      @NonNull Guideline glBottom,
      @NonNull ZTextViewStub title,
      @NonNull ZTextViewStub subtitle,
      @NonNull ZTextViewStub subtitle2,
      @NonNull View centerMediaGuideStart,
      @NonNull View centerMediaGuideTop,
      @NonNull View centerMediaGuideEnd,
      @NonNull View centerMediaGuideBottom,
      @NonNull View centerMediaBg,
      @NonNull View bgGradient,
      @NonNull BMediaView secondaryMediaView,
      @NonNull ZIconFontTextViewStub trailingIconStub,
      @NonNull ZTagViewStub tag,
      @NonNull Guideline glMiddle) {
    this.rootView = rootView;
    this.centerMedia = centerMedia;
    this.bgMedia = bgMedia;
    this.pausePlayButton = pausePlayButton;
    this.muteButton = muteButton;
    this.expandButton = expandButton;
    this.centerMediaGhostView = centerMediaGhostView;
    this.topMedia = topMedia;
    this.button = button;
    this.glTop = glTop;
    this.glStart = glStart;
    this.glEnd = glEnd;
    this.glBottom = glBottom;
    this.title = title;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.centerMediaGuideStart = centerMediaGuideStart;
    this.centerMediaGuideTop = centerMediaGuideTop;
    this.centerMediaGuideEnd = centerMediaGuideEnd;
    this.centerMediaGuideBottom = centerMediaGuideBottom;
    this.centerMediaBg = centerMediaBg;
    this.bgGradient = bgGradient;
    this.secondaryMediaView = secondaryMediaView;
    this.trailingIconStub = trailingIconStub;
    this.tag = tag;
    this.glMiddle = glMiddle;
  }

  /**
   * Returns the root as plain View; its concrete class is not narrowed here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML width and height attributes are not turned into layout params.
   */
  @NonNull
  public static LayoutCrystalVerticalTextImageSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static LayoutCrystalVerticalTextImageSnippetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static LayoutCrystalVerticalTextImageSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while attachToRoot is false yields the parent's kind of layout params and
    // makes inflate return the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_crystal_vertical_text_image_snippet, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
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
  public static LayoutCrystalVerticalTextImageSnippetBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups follow this order, and only the first absent id is reported: with center_media and
      // gl_middle both missing, the message names center_media.
      id = R.id.center_media;
      BMediaView centerMedia = ViewBindings.findChildViewById(rootView, id);
      if (centerMedia == null) {
        break missingId;
      }

      id = R.id.bg_media;
      BMediaView bgMedia = ViewBindings.findChildViewById(rootView, id);
      if (bgMedia == null) {
        break missingId;
      }

      id = R.id.pause_play_button;
      ZIconFontTextViewStub pausePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (pausePlayButton == null) {
        break missingId;
      }

      id = R.id.mute_button;
      ZIconFontTextViewStub muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.expand_button;
      ZIconFontTextViewStub expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.center_media_ghost_view;
      View centerMediaGhostView = ViewBindings.findChildViewById(rootView, id);
      if (centerMediaGhostView == null) {
        break missingId;
      }

      id = R.id.top_media;
      BMediaView topMedia = ViewBindings.findChildViewById(rootView, id);
      if (topMedia == null) {
        break missingId;
      }

      id = R.id.button;
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextViewStub title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextViewStub subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      ZTextViewStub subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      // These four guide views are matched by id like the rest; a layout lacking any one of them
      // fails here even if all media views were found.
      id = R.id.center_media_guide_start;
      View centerMediaGuideStart = ViewBindings.findChildViewById(rootView, id);
      if (centerMediaGuideStart == null) {
        break missingId;
      }

      id = R.id.center_media_guide_top;
      View centerMediaGuideTop = ViewBindings.findChildViewById(rootView, id);
      if (centerMediaGuideTop == null) {
        break missingId;
      }

      id = R.id.center_media_guide_end;
      View centerMediaGuideEnd = ViewBindings.findChildViewById(rootView, id);
      if (centerMediaGuideEnd == null) {
        break missingId;
      }

      id = R.id.center_media_guide_bottom;
      View centerMediaGuideBottom = ViewBindings.findChildViewById(rootView, id);
      if (centerMediaGuideBottom == null) {
        break missingId;
      }

      id = R.id.center_media_bg;
      View centerMediaBg = ViewBindings.findChildViewById(rootView, id);
      if (centerMediaBg == null) {
        break missingId;
      }

      id = R.id.bg_gradient;
      View bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }

      id = R.id.secondary_media_view;
      BMediaView secondaryMediaView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMediaView == null) {
        break missingId;
      }

      id = R.id.trailing_icon_stub;
      ZIconFontTextViewStub trailingIconStub = ViewBindings.findChildViewById(rootView, id);
      if (trailingIconStub == null) {
        break missingId;
      }

      // The tag stub comes right before gl_middle; with only gl_middle absent, all twenty-four
      // earlier lookups succeed and the walk still fails.
      id = R.id.tag;
      ZTagViewStub tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }
      id = R.id.gl_middle;
      Guideline glMiddle = ViewBindings.findChildViewById(rootView, id);
      if (glMiddle == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order; many parameters share a type, so a
      // swap here would compile and silently bind the wrong view to a field.
      return new LayoutCrystalVerticalTextImageSnippetBinding(rootView, centerMedia, bgMedia, pausePlayButton, muteButton, expandButton, centerMediaGhostView, topMedia, button, glTop, glStart, glEnd, glBottom, title, subtitle, subtitle2, centerMediaGuideStart, centerMediaGuideTop, centerMediaGuideEnd, centerMediaGuideBottom, centerMediaBg, bgGradient, secondaryMediaView, trailingIconStub, tag, glMiddle);
    }
    // getResourceName yields the package:type/entry form, so a layout lacking gl_middle gives a
    // message ending in :id/gl_middle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means no caller ever holds a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
