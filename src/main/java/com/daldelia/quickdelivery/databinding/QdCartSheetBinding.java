/*
 * Collects the views of a LinearLayout-rooted cart sheet: a nested QdRootLinearBinding as header,
 * a recycler view, a cart button, a loading/error overlay, three frames, an icon and a rounded
 * image. The header binding's only view is its LinearLayout root, so the header is reached as
 * headerBinding.rootView or headerBinding.getRoot().
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.GenericCartButton;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;

public final class QdCartSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final QdRootLinearBinding headerBinding;

  @NonNull
  public final ZIconFontTextView iconText;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final GenericCartButton cartButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LoadingErrorOverlay errorOverlay;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final ZTouchInterceptRecyclerView recyclerView;

  @NonNull
  public final ZRoundedImageView imageView;

  /**
   * Assigns references only. bodyLayout and container are LinearLayouts separate from rootView, so
   * getRoot never returns either of them.
   */
  public QdCartSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bodyLayout,
      @NonNull QdRootLinearBinding headerBinding, @NonNull ZIconFontTextView iconText,
      @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
      @NonNull GenericCartButton cartButton, @NonNull LinearLayout container,
      @NonNull LoadingErrorOverlay errorOverlay, @NonNull FrameLayout frameThree,
      @NonNull ZTouchInterceptRecyclerView recyclerView, @NonNull ZRoundedImageView imageView) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.headerBinding = headerBinding;
    this.iconText = iconText;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.cartButton = cartButton;
    this.container = container;
    this.errorOverlay = errorOverlay;
    this.frameThree = frameThree;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
  }

  /**
   * Returns rootView, the outermost LinearLayout, which is the view to add to or remove from a
   * parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
