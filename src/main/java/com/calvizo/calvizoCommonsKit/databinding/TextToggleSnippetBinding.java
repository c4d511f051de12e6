package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.toggleview.BTextToggleView;
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.BTextToggleSnippetView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding whose root is the toggle snippet view itself, holding its title and the toggle.
 */
public final class TextToggleSnippetBinding implements ViewBinding {
  @NonNull
  public final BTextToggleSnippetView rootView;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final BTextToggleView toggleView;

  public TextToggleSnippetBinding(@NonNull BTextToggleSnippetView rootView, @NonNull ZTextView titleText,
      @NonNull BTextToggleView toggleView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.toggleView = toggleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
