package com.calvizo.calvizoCommonsKit.databinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.FlipperView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.FlipperViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.horizontalMediaTextView.HorizontalMediaTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BottomClipLottieImageViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub;

/**
 * Binds a layout made mostly of view stubs, along with four guidelines, two text views and a
 * divider.
 */
public final class MediaTextStubBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final CalvizoTextView bodyText;

    @NonNull
    public final BottomClipLottieImageViewStub lottieStub;

    @NonNull
    public final CalvizoIconViewStub iconStub;

    @NonNull
    public final HorizontalMediaTextViewStub mediaTextStub;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ZTextViewStub footerStub;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final BMediaViewStub mediaStub;

    @NonNull
    public final FlipperViewStub flipperStub;

    @NonNull
    public final ZTextViewStub subtitleStub;

    @NonNull
    public final CalvizoTextView footerText;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final ZTextViewStub titleStub;

    @NonNull
    public final BMediaViewStub trailingMediaStub;

  @NonNull
  public final View bgBottomClipMediaView;

  @NonNull
  public final FlipperView flipperView;

  @NonNull
  public final View horizontalTagList;

  @NonNull
  public final View leftIndicator;

  @NonNull
  public final BMediaView leftMedia;

  @NonNull
  public final ZButton rightButton;

  @NonNull
  public final ZIconFontTextView rightIcon;

  @NonNull
  public final ZTextView rightIconText;

  @NonNull
  public final BMediaView rightMedia;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

    /**
     * The parameter names differ from the field names they fill. textTemplate fills iconStub,
     * flipperViewStub fills flipperStub, and each *Template parameter fills the matching *Stub
     * field.
     */
    public MediaTextStubBinding(@NonNull ConstraintLayout rootView, @NonNull BottomClipLottieImageViewStub lottieStub, @NonNull FlipperViewStub flipperViewStub, @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineTop, @NonNull Guideline guidelineBottom, @NonNull HorizontalMediaTextViewStub mediaTextTemplate, @NonNull View divider, @NonNull BMediaViewStub mediaTemplate, @NonNull ZTextViewStub titleTemplate, @NonNull CalvizoIconViewStub textTemplate, @NonNull ZTextViewStub subtitleTemplate, @NonNull BMediaViewStub trailingMediaTemplate, @NonNull CalvizoTextView bodyText, @NonNull ZTextViewStub footerTemplate, @NonNull CalvizoTextView footerText,
      @NonNull View bgBottomClipMediaView,
      @NonNull FlipperView flipperView,
      @NonNull View horizontalTagList,
      @NonNull View leftIndicator,
      @NonNull BMediaView leftMedia,
      @NonNull ZButton rightButton,
      @NonNull ZIconFontTextView rightIcon,
      @NonNull ZTextView rightIconText,
      @NonNull BMediaView rightMedia,
      @NonNull ZTextView subtitle,
      @NonNull ZTextView title) {
        this.rootView = rootView;
        this.lottieStub = lottieStub;
        this.flipperStub = flipperViewStub;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.mediaTextStub = mediaTextTemplate;
        this.divider = divider;
        this.mediaStub = mediaTemplate;
        this.titleStub = titleTemplate;
        // The field type here is CalvizoIconViewStub, even though the parameter is named
        // textTemplate.
        this.iconStub = textTemplate;
        this.subtitleStub = subtitleTemplate;
        this.trailingMediaStub = trailingMediaTemplate;
        this.bodyText = bodyText;
        this.footerStub = footerTemplate;
        this.footerText = footerText;
    this.bgBottomClipMediaView = bgBottomClipMediaView;
    this.flipperView = flipperView;
    this.horizontalTagList = horizontalTagList;
    this.leftIndicator = leftIndicator;
    this.leftMedia = leftMedia;
    this.rightButton = rightButton;
    this.rightIcon = rightIcon;
    this.rightIconText = rightIconText;
    this.rightMedia = rightMedia;
    this.subtitle = subtitle;
    this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static MediaTextStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and always adds its root to the given parent.
   */
  @NonNull
  public static MediaTextStubBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates without attaching first, then adds the root to the parent when asked, so the
   * parent's layout params are still applied.
   */
  @NonNull
  public static MediaTextStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_text_stub, parent, false);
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
  public static MediaTextStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_stub;
      BottomClipLottieImageViewStub lottieStub = ViewBindings.findChildViewById(rootView, id);
      if (lottieStub == null) {
        break missingId;
      }

      id = R.id.flipper_stub;
      FlipperViewStub flipperViewStub = ViewBindings.findChildViewById(rootView, id);
      if (flipperViewStub == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.media_text_stub;
      HorizontalMediaTextViewStub mediaTextTemplate = ViewBindings.findChildViewById(rootView, id);
      if (mediaTextTemplate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.media_stub;
      BMediaViewStub mediaTemplate = ViewBindings.findChildViewById(rootView, id);
      if (mediaTemplate == null) {
        break missingId;
      }

      id = R.id.title_stub;
      ZTextViewStub titleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      id = R.id.icon_stub;
      CalvizoIconViewStub textTemplate = ViewBindings.findChildViewById(rootView, id);
      if (textTemplate == null) {
        break missingId;
      }

      id = R.id.subtitle_stub;
      ZTextViewStub subtitleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTemplate == null) {
        break missingId;
      }

      id = R.id.trailing_media_stub;
      BMediaViewStub trailingMediaTemplate = ViewBindings.findChildViewById(rootView, id);
      if (trailingMediaTemplate == null) {
        break missingId;
      }

      id = R.id.body_text;
      CalvizoTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.footer_stub;
      ZTextViewStub footerTemplate = ViewBindings.findChildViewById(rootView, id);
      if (footerTemplate == null) {
        break missingId;
      }

      id = R.id.footer_text;
      CalvizoTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.bg_bottom_clip_media_view;
      View bgBottomClipMediaView = ViewBindings.findChildViewById(rootView, id);
      if (bgBottomClipMediaView == null) {
        break missingId;
      }

      id = R.id.flipper_view;
      FlipperView flipperView = ViewBindings.findChildViewById(rootView, id);
      if (flipperView == null) {
        break missingId;
      }

      id = R.id.horizontal_tag_list;
      View horizontalTagList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTagList == null) {
        break missingId;
      }

      id = R.id.left_indicator;
      View leftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftIndicator == null) {
        break missingId;
      }

      id = R.id.left_media;
      BMediaView leftMedia = ViewBindings.findChildViewById(rootView, id);
      if (leftMedia == null) {
        break missingId;
      }

      id = R.id.right_button;
      ZButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ZIconFontTextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon_text;
      ZTextView rightIconText = ViewBindings.findChildViewById(rootView, id);
      if (rightIconText == null) {
        break missingId;
      }

      id = R.id.right_media;
      BMediaView rightMedia = ViewBindings.findChildViewById(rootView, id);
      if (rightMedia == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new MediaTextStubBinding((ConstraintLayout) rootView, lottieStub, flipperViewStub, guidelineStart, guidelineEnd, guidelineTop, guidelineBottom, mediaTextTemplate, divider, mediaTemplate, titleTemplate, textTemplate, subtitleTemplate, trailingMediaTemplate, bodyText, footerTemplate, footerText, bgBottomClipMediaView, flipperView, horizontalTagList, leftIndicator, leftMedia, rightButton, rightIcon, rightIconText, rightMedia, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
