package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.PrefixMediaTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.media.BMediaViewStub;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.ZImageTagView;

/**
 * Holds one reference per view of a prefix-media item layout. Every field is final and set once in
 * the constructor, so a binding cannot be repointed at other views after it is built.
 */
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

  @NonNull
  public final ZImageTagView imageTagView;

  @NonNull
  public final PrefixMediaTextView prefixText;

  /**
   * Parameter order differs from field order, so callers must pass views by position exactly as
   * listed here. Several parameters share a type (four ZTextViews, four Guidelines), so a swap
   * still compiles and silently wires the wrong view.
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
      @NonNull Guideline guidelineTop) {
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
  }

  /**
   * Returns the outermost ConstraintLayout, not the inner container field, even though both have
   * the same type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
