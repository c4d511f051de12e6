package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditText;
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextVH;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holds the views of the auto-size edit text snippet. The root is the snippet's own view holder
 * view, so getRoot hands back that custom view rather than a plain layout.
 */
public final class AutoSizeEditTextSnippetBinding implements ViewBinding {
  @NonNull
  public final AutoSizeEditTextVH rootView;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final AutoSizeEditText editText;

  @NonNull
  public final ZTextView title;

  public AutoSizeEditTextSnippetBinding(@NonNull AutoSizeEditTextVH rootView,
      @NonNull ZRoundedImageView image, @NonNull AutoSizeEditText editText,
      @NonNull ZTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.editText = editText;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored root as given; this binding never inflates or looks anything up itself.
    return rootView;
  }
}
