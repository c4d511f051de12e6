/*
 * Keeps references to a search results screen under a ConstraintLayout root: a search bar, two
 * RecyclerViews, two buttons, four plain divider Views, a loading/error overlay, title and header
 * texts and an icon. Each RecyclerView needs its own adapter and layout manager from callers.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoIconView;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class QdSearchResultsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButton primaryButton;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final ZButton secondaryButton;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final LoadingErrorOverlay errorOverlay;

  @NonNull
  public final ZTextView titleText;

  @NonNull
  public final CalvizoIconView iconText;

  /**
   * Same QdSearchBar type as in QdFragmentBaseSearchBinding, held here under one name only.
   */
  @NonNull
  public final QdSearchBar searchBar;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final ZTextView headerText;

  @NonNull
  public final View dividerFour;

  /**
   * Four parameters are plain View dividers and two are RecyclerViews, so the compiler cannot
   * catch an order mix-up among them. Arguments must follow the declared field order.
   */
  public QdSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZButton primaryButton, @NonNull View dividerOne, @NonNull ZButton secondaryButton,
      @NonNull View dividerTwo, @NonNull LoadingErrorOverlay errorOverlay,
      @NonNull ZTextView titleText, @NonNull CalvizoIconView iconText,
      @NonNull QdSearchBar searchBar, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo, @NonNull View dividerThree, @NonNull ZTextView headerText,
      @NonNull View dividerFour) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.dividerOne = dividerOne;
    this.secondaryButton = secondaryButton;
    this.dividerTwo = dividerTwo;
    this.errorOverlay = errorOverlay;
    this.titleText = titleText;
    this.iconText = iconText;
    this.searchBar = searchBar;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.dividerThree = dividerThree;
    this.headerText = headerText;
    this.dividerFour = dividerFour;
  }

  /**
   * Returns the outer ConstraintLayout; the overlay, lists and search bar are reached through
   * their own fields.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
