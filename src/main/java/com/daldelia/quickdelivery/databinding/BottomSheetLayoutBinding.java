/*
 * Bundles the views of a bottom-sheet layout so code can set text, images and button state through
 * fields instead of lookups. The constructor takes the root plus thirteen child references and
 * keeps them in final fields, and getRoot returns the root ConstraintLayout. One member,
 * headerLayout, is a ToolbarBinding rather than a view, so the toolbar's own views are reached one
 * level down through it.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.ToolbarBinding;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButton bottomButton;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Holds a binding object, not a view, so code reaches the header's children through this
   * object's fields.
   */
  @NonNull
  public final ToolbarBinding headerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ZRoundedImageView imageView;

  @NonNull
  public final ZTextView footerText;

  @NonNull
  public final LoadingErrorOverlay loadingOverlay;

  @NonNull
  public final ZTextView subtitleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BContainer recyclerContainer;

  @NonNull
  public final ZTextView titleText;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together, so
   * hiding it hides those views even though they are not its children.
   */
  @NonNull
  public final Group group;

  /**
   * The row under the content that shows the page count and the price of the print.
   */
  @NonNull
  public final View pageCountAndPricing;

  public BottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZButton bottomButton, @NonNull LinearLayout buttonLayout,
      @NonNull ToolbarBinding headerLayout, @NonNull View divider,
      @NonNull ZRoundedImageView imageView, @NonNull ZTextView footerText,
      @NonNull LoadingErrorOverlay loadingOverlay, @NonNull ZTextView subtitleText,
      @NonNull LinearLayout contentLayout, @NonNull BContainer recyclerContainer,
      @NonNull ZTextView titleText, @NonNull Group group, @NonNull View pageCountAndPricing) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.buttonLayout = buttonLayout;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.imageView = imageView;
    this.footerText = footerText;
    this.loadingOverlay = loadingOverlay;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.recyclerContainer = recyclerContainer;
    this.titleText = titleText;
    this.group = group;
    this.pageCountAndPricing = pageCountAndPricing;
  }

  /**
   * Returns rootView, the ConstraintLayout passed first to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
