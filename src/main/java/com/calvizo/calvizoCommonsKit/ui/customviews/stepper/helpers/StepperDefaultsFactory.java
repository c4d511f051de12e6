/*
 * Returns a default value picked from thirty branches by the id fixed at construction: stepper
 * layout configs, resource strings, empty collections, a boxed zero, Unit, a transition set,
 * drawables, dimensions, handlers, an outline provider and slide animations. The result is typed
 * Object, so each caller must cast it to the type its id yields. Most branches build a new object
 * on every invoke, so calls share no state unless the caller keeps the first result. Resource
 * branches read through ResourceUtils, so its context must be ready before invoke.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.TranslateAnimation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.OverlayContainer;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.BaseStickyContainer;
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.AutoSwitchPullSnippetType;
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetVH;
import com.calvizo.calvizoCommonsKit.ui.snippets.bStoriesSnippetType1.BStoriesSnippetType1VH;
import com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader.BrandHeaderSnippet;
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3D;
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripV3;
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerView;
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel.AudioPlayerViewModel;
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel.AudioRecorderViewModel;
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.BaseGroupImageSnippetView;
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippet;
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippet.EmptyOutlineProvider;
import com.calvizo.calvizoCommonsKit.ui.snippets.productBundlePreviewSnippet.ProductBundlePreviewVH;
import com.calvizo.calvizoCommonsKit.ui.snippets.productcardtype2.ProductCardType2View;
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBar;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.TextSizeData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lazily created defaults for several views; the value produced is chosen by $id.
public final class StepperDefaultsFactory implements Function0<Object> {
  /**
   * Fixed for the life of the instance, so one instance always yields the same kind of value; any
   * id outside 0–28, including a negative one, reaches the default branch.
   */
  public final int $id;

  public StepperDefaultsFactory(int id) {
    this.$id = id;
  }

  @Override
  public final Object invoke() {
    switch ($id) {
      case 0:
        StepperDimens.INSTANCE.getClass();
        String labelText = StepperDimens.INSTANCE.getLabelText();
        // Same layout as case 1 but with the label text set and the third argument (the icon
        // colour) left null; every argument is passed, the defaults (0.0 transparency, 1.0 alpha,
        // null elsewhere) written out.
        return new StepperData.LayoutConfig(new TextData(labelText, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), new TextSizeData("bold", "400")), null, null, null, new ColorData("green", "050", null, null, 0.0, 1.0, null, null, null), null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), null, null, null, null, null);
      // Differs from case 0 only in the text, which is null here, and the third argument, which
      // here is the same green 700 colour used for the text.
      case 1:
        StepperDimens.INSTANCE.getClass();
        return new StepperData.LayoutConfig(new TextData(null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), new TextSizeData("bold", "400")), null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), null, new ColorData("green", "050", null, null, 0.0, 1.0, null, null, null), null, new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null), null, null, null, null, null);
      // Cases 2 to 4 return resolved Strings, not resource ids.
      case 2:
        StepperConfig.INSTANCE.getClass();
        return ResourceUtils.getString(R.string.stepper_add);
      case 3:
        StepperConfig.INSTANCE.getClass();
        return ResourceUtils.getString(R.string.qd_icon_font_add);
      case 4:
        StepperConfig.INSTANCE.getClass();
        return ResourceUtils.getString(R.string.qd_icon_font_remove);
      case 5:
        // Reading a class's Companion (as the cases below do) only forces the owning class to
        // initialise first; the value is never used.
        return new ArrayList();
      // Each call returns a new empty list, so two invokes never hand out the same instance.
      case 6:
        BaseStickyContainer.Companion.getClass();
        return new ArrayList();
      case 7:
        BaseStickyContainer.Companion.getClass();
        return new ArrayList();
      case 8:
        BaseStickyContainer.Companion.getClass();
        // LinkedHashMap keeps insertion order, so a caller iterating it sees entries in the order
        // they were added.
        return new LinkedHashMap();
      case 9:
        int i5 = AutoSwitchPullSnippetType.classInitTrigger;
        // Boxed Float, so the caller must unbox it as a float and not cast it to Integer.
        return Float.valueOf(0.0f);
      case 10:
        int i6 = AutoSwitchPullSnippetType.classInitTrigger;
        return Unit.INSTANCE;
      case 11:
        BInputImageTextSnippetVH.Companion.getClass();
        // ChangeBounds and Fade(1), Fade.IN, form one set; ordering 0 is ORDERING_TOGETHER, so
        // both run at once over the same 700 ms with one shared interpolator.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new Fade(1));
        transitionSet.setOrdering(0);
        transitionSet.setInterpolator(new FastOutSlowInInterpolator());
        transitionSet.setDuration(700L);
        return transitionSet;
      case 12:
        BStoriesSnippetType1VH.Companion.getClass();
        // getDrawable is called straight on this field, so a null context throws
        // NullPointerException here; case 13 has the same precondition.
        Context context = ResourceUtils.context;
        return context.getDrawable(R.drawable.left_curve);
      case 13:
        BStoriesSnippetType1VH.Companion.getClass();
        Context context2 = ResourceUtils.context;
        return context2.getDrawable(R.drawable.right_curve);
      case 14:
        return ResourceUtils.getDimension(R.dimen.sushi_spacing_micro);
      case 15:
        CartStrip3D.Companion.getClass();
        return Unit.INSTANCE;
      case 16:
        CartStripV3.Companion.getClass();
        return Unit.INSTANCE;
      case 17:
        Looper looper = Looper.getMainLooper();
        // Bound to the main looper, so work posted to it runs on the UI thread whatever thread
        // called invoke.
        return new Handler(looper);
      case 18:
        AudioPlayerViewModel.Companion.getClass();
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none, unlike cases 17 and 19, which bind to the main looper.
        return new Handler();
      case 19:
        AudioRecorderViewModel.Companion.getClass();
        Looper looper2 = Looper.getMainLooper();
        return new Handler(looper2);
      case 20:
        BaseGroupImageSnippetView.Companion.getClass();
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra);
      case 21:
        int i17 = ImageColorTextVariantSnippet.classInitTrigger;
        return new EmptyOutlineProvider();
      case 22:
        return ResourceUtils.getDimensionPixelSize(R.dimen.size_110);
      case 23:
        return Unit.INSTANCE;
      case 24:
        ProductBundlePreviewVH.Companion.getClass();
        return ResourceUtils.getDimensionPixelOffset(R.dimen.size_64);
      case 25:
        ProductBundlePreviewVH.Companion.getClass();
        // Negated pixel size, so if size_40 resolves to 120 px the result is -120.
        return ResourceUtils.getDimensionPixelSize(R.dimen.size_40) * (-1);
      case 26:
        int i20 = ProductCardType2View.classInitTrigger;
        // Returns the dimension resource id itself, not a pixel value; the caller must resolve it.
        return R.dimen.qd_margin_0_5;
      case 27:
        QdSearchBar.Companion.getClass();
        // Type 2 is Animation.RELATIVE_TO_PARENT: Y runs from 1.2 parent heights down to 0, so
        // with a 100 px parent the view starts 120 px below its place and slides up into it.
        return new TranslateAnimation(2, 0.0f, 2, 0.0f, 2, 1.2f, 2, 0.0f);
      case 28:
        QdSearchBar.Companion.getClass();
        // Mirror of case 27: Y runs from 0 to -1.2 parent heights, moving the view up and out, for
        // example to 120 px above with a 100 px parent.
        return new TranslateAnimation(2, 0.0f, 2, 0.0f, 2, 0.0f, 2, -1.2f);
      default:
        QdSearchBar.Companion.getClass();
        return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto);
    }
  }
}
