package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.imageTextTagStack.ImageTextTagStack;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binds the tag stack snippet, with a content layout nested inside the root and a tag stack view
 * for the tags.
 */
public final class TagStackSnippetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ZTextView footerText;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ZIconFontTextView icon;

  @NonNull
  public final ImageTextTagStack tagStack;

  /**
   * Parameters come in the same order as the fields, ending with the icon and the tag stack.
   */
  public TagStackSnippetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ZTextView footerText,
      @NonNull ZTextView subtitleText, @NonNull ZTextView titleText,
      @NonNull ZIconFontTextView icon, @NonNull ImageTextTagStack tagStack) {
    this.rootView = rootView;
    this.content = content;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.icon = icon;
    this.tagStack = tagStack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
