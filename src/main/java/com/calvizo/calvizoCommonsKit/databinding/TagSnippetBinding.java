package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds the tag snippet: a left container, content with a guideline, and a right container holding
 * the icon and tag.
 */
public final class TagSnippetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ZRoundedImageView dropImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ZIconFontTextView icon;

  @NonNull
  public final CalvizoIconView iconText;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTag tag;

  @NonNull
  public final CalvizoTextViewStub text;

  @NonNull
  public final ZTextView title;

  /**
   * Parameter order runs left to right through the layout and is not the field order. Callers must
   * match this sequence, since several neighbours share a type, such as the two ZTextViews and the
   * two LinearLayouts.
   */
  public TagSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout leftContainer, @NonNull ZRoundedImageView dropImage,
      @NonNull ConstraintLayout content, @NonNull CalvizoIconView iconText,
      @NonNull ZTextView title, @NonNull Guideline guideline,
      @NonNull ZTextView subtitle, @NonNull CalvizoTextViewStub text,
      @NonNull ZIconFontTextView icon, @NonNull ZTag tag,
      @NonNull LinearLayout rightContainer) {
    // Each of the twelve arguments is kept under the field of the same name.
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.dropImage = dropImage;
    this.content = content;
    this.iconText = iconText;
    this.title = title;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.text = text;
    this.icon = icon;
    this.tag = tag;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
