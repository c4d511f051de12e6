package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.PrefixMediaTextView;
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalTextListSnippet.HorizontalTextListSnippet;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

/**
 * Holds the horizontal text list with three prefix media text slots plus an icon and a separator
 * icon.
 */
public final class TextListSnippetBinding implements ViewBinding {
  @NonNull
  public final HorizontalTextListSnippet rootView;

  @NonNull
  public final PrefixMediaTextView firstTextId;

  @NonNull
  public final PrefixMediaTextView secondTextId;

  @NonNull
  public final PrefixMediaTextView thirdTextId;

  @NonNull
  public final ZIconFontTextView icon;

  @NonNull
  public final ZIconFontTextView separatorIcon;

  /**
   * Each argument is stored in the field of the same name.
   */
  public TextListSnippetBinding(@NonNull HorizontalTextListSnippet rootView,
      @NonNull PrefixMediaTextView firstTextId, @NonNull PrefixMediaTextView secondTextId,
      @NonNull PrefixMediaTextView thirdTextId, @NonNull ZIconFontTextView icon,
      @NonNull ZIconFontTextView separatorIcon) {
    this.rootView = rootView;
    this.firstTextId = firstTextId;
    this.secondTextId = secondTextId;
    this.thirdTextId = thirdTextId;
    this.icon = icon;
    this.separatorIcon = separatorIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
