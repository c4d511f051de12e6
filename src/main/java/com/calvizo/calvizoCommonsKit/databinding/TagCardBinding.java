package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Keeps the views of one tag card. All references are final, so the binding cannot be pointed at a
 * different view tree later.
 */
public final class TagCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ZTag tag;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final View divider;

  /**
   * Arguments are positional; titleText and subtitleText share a type, so swapping them compiles
   * without error but binds the wrong views.
   */
  public TagCardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cardContainer,
      @NonNull ZRoundedImageView image, @NonNull View divider, @NonNull ZTextView titleText,
      @NonNull LinearLayout tagsLayout, @NonNull ZTextView subtitleText, @NonNull ZTag tag) {
    this.rootLayout = rootView;
    this.cardContainer = cardContainer;
    this.image = image;
    this.divider = divider;
    this.titleText = titleText;
    this.tagsLayout = tagsLayout;
    this.subtitleText = subtitleText;
    this.tag = tag;
  }

  /**
   * Returns the outer LinearLayout, not cardContainer; callers adding this card to a parent get
   * the whole row.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
