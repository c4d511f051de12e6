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
  public final int $id;

  public StepperDefaultsFactory(int i) {
    this.$id = i;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Each $id yields one fixed value; any id above 28 falls to the default branch, so a new case
    // must be added before default rather than relying on an unused number.
    switch ($id) {
      case 0:
        // The INSTANCE access forces StepperDimens to be initialised before its static label text
        // is read.
        StepperDimens.INSTANCE.getClass();
        String labelText = StepperDimens.getLabelText();
        // Same layout as case 1 but with the label text set and the third argument left null; the
        // trailing 942 versus 938 is the default-argument mask that tells the constructor which
        // arguments to fill with defaults.
        return new StepperData.LayoutConfig(new TextData(labelText, new ColorData("green", "700", null, null, null, null, null, null, null, 508, null), new TextSizeData("bold", "400"), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 536870904, null), null, null, null, new ColorData("green", "050", null, null, null, null, null, null, null, 508, null), null, new ColorData("green", "700", null, null, null, null, null, null, null, 508, null), null, null, null, 942, null);
      case 1:
        StepperDimens.INSTANCE.getClass();
        return new StepperData.LayoutConfig(new TextData(null, new ColorData("green", "700", null, null, null, null, null, null, null, 508, null), new TextSizeData("bold", "400"), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 536870904, null), null, new ColorData("green", "700", null, null, null, null, null, null, null, 508, null), null, new ColorData("green", "050", null, null, null, null, null, null, null, 508, null), null, new ColorData("green", "700", null, null, null, null, null, null, null, 508, null), null, null, null, 938, null);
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
        // Reading classInitTrigger only forces the owning class to initialise first; the local
        // value is never used.
        int i = OverlayContainer.classInitTrigger;
        return new ArrayList();
      case 6:
        int i2 = BaseStickyContainer.classInitTrigger;
        return new ArrayList();
      case 7:
        int i3 = BaseStickyContainer.classInitTrigger;
        return new ArrayList();
      case 8:
        int i4 = BaseStickyContainer.classInitTrigger;
        return new LinkedHashMap();
      case 9:
        int i5 = AutoSwitchPullSnippetType.classInitTrigger;
        return Float.valueOf(0.0f);
      case 10:
        int i6 = AutoSwitchPullSnippetType.classInitTrigger;
        return Unit.INSTANCE;
      case 11:
        int i7 = BInputImageTextSnippetVH.classInitTrigger;
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds());
        // Fade(1) fades in only, so the appearing content fades while ChangeBounds moves the rest.
        transitionSet.addTransition(new Fade(1));
        // Ordering 0 runs the bounds change and the fade together rather than one after the other.
        transitionSet.setOrdering(0);
        transitionSet.setInterpolator(new FastOutSlowInInterpolator());
        transitionSet.setDuration(700L);
        return transitionSet;
      case 12:
        int i8 = BStoriesSnippetType1VH.classInitTrigger;
        // Uses the shared application context held by ResourceUtils, so the drawable is not tied
        // to any activity theme.
        Context context = ResourceUtils.context;
        return context.getDrawable(R.drawable.left_curve);
      case 13:
        int i9 = BStoriesSnippetType1VH.classInitTrigger;
        Context context2 = ResourceUtils.context;
        return context2.getDrawable(R.drawable.right_curve);
      case 14:
        int i10 = BrandHeaderSnippet.classInitTrigger;
        return ResourceUtils.getDimension(R.dimen.sushi_spacing_micro);
      case 15:
        int i11 = CartStrip3D.classInitTrigger;
        return Unit.INSTANCE;
      case 16:
        int i12 = CartStripV3.classInitTrigger;
        return Unit.INSTANCE;
      case 17:
        int i13 = BHorizontalContainerView.classInitTrigger;
        // Bound to the main looper explicitly, so it can be created from any thread.
        Looper looper = Looper.getMainLooper();
        return new Handler(looper);
      case 18:
        int i14 = AudioPlayerViewModel.classInitTrigger;
        // The no-argument Handler binds to the calling thread's looper, so this value must first
        // be requested on a thread that has one, normally the main thread.
        return new Handler();
      case 19:
        int i15 = AudioRecorderViewModel.classInitTrigger;
        Looper looper2 = Looper.getMainLooper();
        return new Handler(looper2);
      case 20:
        int i16 = BaseGroupImageSnippetView.classInitTrigger;
        return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra);
      case 21:
        int i17 = ImageColorTextVariantSnippet.classInitTrigger;
        return new EmptyOutlineProvider();
      case 22:
        return ResourceUtils.getDimensionPixelSize(R.dimen.size_110);
      case 23:
        return Unit.INSTANCE;
      case 24:
        int i18 = ProductBundlePreviewVH.classInitTrigger;
        return ResourceUtils.getDimensionPixelOffset(R.dimen.size_64);
      case 25:
        int i19 = ProductBundlePreviewVH.classInitTrigger;
        // Negated so the size is used as a negative offset, for example 40 pixels becomes -40.
        return ResourceUtils.getDimensionPixelSize(R.dimen.size_40) * (-1);
      case 26:
        int i20 = ProductCardType2View.classInitTrigger;
        // Returns the resource id itself, not a pixel size; callers must resolve it.
        return R.dimen.qd_margin_0_5;
      case 27:
        int i21 = QdSearchBar.classInitTrigger;
        // Type 2 is relative-to-parent, so this slides in from 1.2 parent heights below to its
        // resting place.
        return new TranslateAnimation(2, 0.0f, 2, 0.0f, 2, 1.2f, 2, 0.0f);
      case 28:
        int i22 = QdSearchBar.classInitTrigger;
        // Slides out upward by 1.2 parent heights, the counterpart of case 27.
        return new TranslateAnimation(2, 0.0f, 2, 0.0f, 2, 0.0f, 2, -1.2f);
      default:
        int i23 = QdSearchBar.classInitTrigger;
        return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto);
    }
  }
}
