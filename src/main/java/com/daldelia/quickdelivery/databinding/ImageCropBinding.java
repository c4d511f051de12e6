/*
 * Declares the view fields of a layout built around a CropView, rotation controls, an aspect-ratio
 * list and color options, on top of the data binding runtime. The constructor passes the binding
 * component and root view to ViewDataBinding with zero observed local fields, then stores sixteen
 * references, one of them a nested ToolbarBinding. ImageCropBindingImpl collects those references
 * from the inflated tree and supplies executeBindings and the dirty-flag bookkeeping; this class
 * keeps no state beyond the fields.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvizo.calvizoCommonsKit.databinding.ToolbarBinding;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripV1SnippetVH;
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6;
import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.AspectRatioRecyclerView;
import com.daldelia.quickdelivery.common.custom.crop.cropview.CropView;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Abstract because ViewDataBinding's binding methods are left to a subclass; ImageCropBindingImpl
 * is the subclass that implements them and passes in the views.
 */
public abstract class ImageCropBinding extends ViewDataBinding {

  /**
   * Number of observed local fields; it is 0, matching the third argument to the super
   * constructor, so the runtime sets up no change listeners for this layout.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageView autoImage;

  @NonNull
  public final CrystalSnippetType6 bgColorHeader;

  @NonNull
  public final InformationStripV1SnippetVH bgColorInfoStrip;

  @NonNull
  public final GridLayout bgColorOptions;

  /**
   * Filled from slot 0 of the array ImageCropBindingImpl collects, which is the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final View imageViewShadow;

  @NonNull
  public final ZButtonWithLoader imageViewApply;

  @NonNull
  public final LinearLayout imageViewRotate;

  /**
   * Built by binding the view in slot 1 through ToolbarBinding.bind rather than stored as a raw
   * view.
   */
  @NonNull
  public final ToolbarBinding includeToolbarSearch;

  @NonNull
  public final ZRoundedImageView leftRotate;

  @NonNull
  public final LoadingErrorOverlay nitroOverlay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ZTextView progressTitle;

  @NonNull
  public final AspectRatioRecyclerView recyclerViewAspectRatios;

  @NonNull
  public final ZRoundedImageView rightRotate;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ImageCropBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView autoImage, CrystalSnippetType6 bgColorHeader,
      InformationStripV1SnippetVH bgColorInfoStrip, GridLayout bgColorOptions,
      ConstraintLayout rootLayout, CropView cropView, View imageViewShadow,
      ZButtonWithLoader imageViewApply, LinearLayout imageViewRotate,
      ToolbarBinding includeToolbarSearch, ZRoundedImageView leftRotate,
      LoadingErrorOverlay nitroOverlay, ProgressBar progress, ZTextView progressTitle,
      AspectRatioRecyclerView recyclerViewAspectRatios, ZRoundedImageView rightRotate) {
    // The 0 is the local field count, the same value as LOCAL_FIELD_COUNT; a nonzero count would
    // make the runtime allot listener slots that onFieldChange would then have to handle.
    super(_bindingComponent, _root, 0);
    this.autoImage = autoImage;
    this.bgColorHeader = bgColorHeader;
    this.bgColorInfoStrip = bgColorInfoStrip;
    this.bgColorOptions = bgColorOptions;
    this.rootLayout = rootLayout;
    this.cropView = cropView;
    this.imageViewShadow = imageViewShadow;
    this.imageViewApply = imageViewApply;
    this.imageViewRotate = imageViewRotate;
    this.includeToolbarSearch = includeToolbarSearch;
    this.leftRotate = leftRotate;
    this.nitroOverlay = nitroOverlay;
    this.progress = progress;
    this.progressTitle = progressTitle;
    this.recyclerViewAspectRatios = recyclerViewAspectRatios;
    this.rightRotate = rightRotate;
  }
}
