package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.consumerappsdk.ui.bottomnavbar.tabs.BottomNavBarTabView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;

/**
 * Holds the views of one bottom navigation tab so callers reach them without repeated lookups. The
 * constructor only stores references; nothing here checks that the views belong to the same tree.
 */
public final class BottomNavTabBinding implements ViewBinding {
  @NonNull
  public final BottomNavBarTabView root;

  @NonNull
  public final CalvizoIconViewStub iconStub;

  @NonNull
  public final BShapeableImageView shapeImage;

  @NonNull
  public final ZLottieAnimationView animation;

  @NonNull
  public final CalvizoTextView titleText;

  /**
   * Parameter order differs from field order, so positional callers must follow the parameter
   * list, not the fields.
   */
  public BottomNavTabBinding(@NonNull BottomNavBarTabView rootView,
      @NonNull CalvizoIconViewStub iconStub, @NonNull BShapeableImageView shapeImage,
      @NonNull ZLottieAnimationView animation, @NonNull CalvizoTextView titleText) {
    this.root = rootView;
    this.iconStub = iconStub;
    this.shapeImage = shapeImage;
    this.animation = animation;
    this.titleText = titleText;
  }

  /**
   * Returns the tab view itself, typed as the plain View the interface asks for.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
