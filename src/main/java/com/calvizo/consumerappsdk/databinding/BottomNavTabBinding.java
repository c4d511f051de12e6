/*
 * Gives typed access to the four children of a bottom navigation tab: an icon stub, a shaped
 * image, a Lottie animation and a title. bind() looks each child up under an existing tab view in
 * a fixed order and passes what it finds to the constructor, and getRoot returns that same tab
 * view. The first child that is not found stops the lookups and ends in an exception naming its
 * id.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvizo.consumerappsdk.R;

import com.calvizo.base.core.customviews.textview.CalvizoTextView;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub;
import com.calvizo.consumerappsdk.ui.bottomnavbar.tabs.BottomNavBarTabView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;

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

  public BottomNavTabBinding(@NonNull BottomNavBarTabView rootView,
      @NonNull CalvizoIconViewStub iconStub, @NonNull BShapeableImageView shapeImage,
      @NonNull ZLottieAnimationView animation, @NonNull CalvizoTextView titleText) {
    this.root = rootView;
    this.iconStub = iconStub;
    this.shapeImage = shapeImage;
    this.animation = animation;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Binds the children that bottom_nav_bar_tab_view inflates into the tab view itself; a missing
   * view fails with the name of its id.
   */
  @NonNull
  public static BottomNavTabBinding bind(@NonNull BottomNavBarTabView rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block and skips the return. The lookup order decides
    // which id is reported when several are absent: a missing shape_image is reported ahead of a
    // missing title_text.
    missingId: {
      id = R.id.icon_stub;
      CalvizoIconViewStub iconStub = ViewBindings.findChildViewById(rootView, id);
      if (iconStub == null) {
        break missingId;
      }

      id = R.id.shape_image;
      BShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.animation;
      ZLottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.title_text;
      CalvizoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomNavTabBinding(rootView, iconStub, shapeImage, animation, titleText);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
