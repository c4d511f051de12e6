/*
 * Holds a search screen's views: a search bar, a RecyclerView, an overlay, a button, an image, an
 * icon, a title and a divider, plus a nested LoaderCardBinding kept as toolbarLayout. Everything
 * is passed in already resolved and stored unchanged, and getRoot returns the constraint root.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar;
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class SearchScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ZButton actionButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final ZRoundedImageView image;

  @NonNull
  public final NitroOverlay overlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QdSearchBar searchBar;

  @NonNull
  public final LoaderCardBinding toolbarLayout;

  @NonNull
  public final ZTextView titleText;

  /**
   * Parameter order is root, divider, content layout, toolbar binding, button, overlay, recycler
   * view, image, title, search bar, icon. divider is typed as plain View, so any other view also
   * compiles there. The toolbar binding's own layout field is that binding's root, not a separate
   * child.
   */
  public SearchScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout contentLayout, @NonNull LoaderCardBinding toolbarLayout,
      @NonNull ZButton actionButton, @NonNull NitroOverlay overlay,
      @NonNull RecyclerView recyclerView, @NonNull ZRoundedImageView image,
      @NonNull ZTextView titleText, @NonNull QdSearchBar searchBar,
      @NonNull ZIconFontTextView iconText) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.iconText = iconText;
    this.image = image;
    this.overlay = overlay;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
