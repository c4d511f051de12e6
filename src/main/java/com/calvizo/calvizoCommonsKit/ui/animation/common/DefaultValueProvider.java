/*
 * Supplies one value chosen by an integer mode, as a Kotlin no-argument function. The mode is
 * fixed at construction, and each invoke runs the matching branch again. So branches that call a
 * constructor hand out a fresh object on every call rather than a shared one. The values range
 * from Unit and plain constants to resource lookups, main-looper handlers, animators and stepper
 * data. Callers must cast the Object result to the type their mode yields.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common;

import com.calvizo.calvizoCommonsKit.R;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.collection.ArraySet;
import androidx.recyclerview.widget.RecyclerView;

import com.calvizo.calvizoCommonsKit.ui.animation.plp.PullAnimations;
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView;
import com.calvizo.calvizoCommonsKit.ui.customviews.CustomToggleButton;
import com.calvizo.calvizoCommonsKit.ui.customviews.OverlayBadgeView;
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter;
import com.calvizo.calvizoCommonsKit.ui.customviews.lottieOverlay.LottieOverlayWrapper;
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.BViewPager;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.BStarRatingBar;
import com.calvizo.calvizoCommonsKit.ui.customviews.starRating.StarRatingBarDataComposition;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers.StepperDimens;
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.TextSizeData;
import com.zomato.ui.atomiclib.utils.ImageLoadingFailedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DefaultValueProvider implements Function0<Object> {
    public final int mode;

    public DefaultValueProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 2 and 4 to 10 all return Unit.INSTANCE.
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Mode 3 is the only branch that yields a Boolean, and it is always false.
                return Boolean.FALSE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                PullAnimations pullAnimations = PullAnimations.INSTANCE;
                // Mode 11 returns a boxed Float of zero, not a Double or Unit.
                return Float.valueOf(0.0f);
            case 12:
                PullAnimations pullAnimations2 = PullAnimations.INSTANCE;
                return Unit.INSTANCE;
            case 13:
                int i = BShapeableImageView.ZERO_VALUE;
                // The exception is created and returned as a value, never thrown, so callers get
                // an ImageLoadingFailedException object with a null cause.
                return new ImageLoadingFailedException("Url is null or blank", null);
            case 14:
                int i2 = CustomToggleButton.DEFAULT_VALUE;
                // The dimension is resolved through ResourceUtils each time this runs, so the
                // pixel size follows the resources in effect at that moment.
                return Integer.valueOf(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro));
            case 15:
                OverlayBadgeView.Companion i3 = OverlayBadgeView.Companion;
                // Modes 15 and 16 load their drawables through the context held by ResourceUtils,
                // and build each drawable on every call.
                return ResourceUtils.context.getDrawable(R.drawable.left_curve);
            case 16:
                OverlayBadgeView.Companion i4 = OverlayBadgeView.Companion;
                return ResourceUtils.context.getDrawable(R.drawable.right_curve);
            case 17:
                CalvizoUniversalAdapter.Companion i5 = CalvizoUniversalAdapter.Companion;
                // Each call returns a separate, empty RecycledViewPool, so two callers share
                // pooled views only if they pass the same returned instance around.
                return new RecyclerView.RecycledViewPool();
            case 18:
                // Modes 18, 23 and 24 each build a new Handler bound to the main looper, so
                // anything posted to it runs on the main thread.
                return new Handler(Looper.getMainLooper());
            case 19:
                int i6 = LottieOverlayWrapper.DEFAULT_OFFSET;
                return ResourceUtils.getDimension(R.dimen.size_300);
            case 20:
                // Mode 20 returns a new animator over 0 to 1 that is not started and has no
                // interpolator set here. Mode 21 also sets an accelerate-decelerate interpolator
                // explicitly.
                return ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            case 21:
                ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                return ofFloat;
            case 22:
                // Each call returns a new empty Path.
                return new Path();
            case 23:
                int i8 = BViewPager.DEFAULT_VIEW_TYPE;
                return new Handler(Looper.getMainLooper());
            case 24:
                int i9 = BViewPager.DEFAULT_VIEW_TYPE;
                return new Handler(Looper.getMainLooper());
            case 25:
                // With a capacity of 0, the set starts with no reserved room and grows when
                // elements are added.
                return new ArraySet<Object>(0);
            case 26:
                int i10 = BStarRatingBar.DEFAULT_VALUE;
                // Mode 26 returns a composition made by its no-argument constructor.
                return new StarRatingBarDataComposition();
            case 27:
                StepperDimens stepperDimens = StepperDimens.INSTANCE;
                // Modes 27 and the default both return strings read from resources on each call.
                return ResourceUtils.getString(R.string.stepper_add);
            case 28:
                StepperDimens stepperDimens2 = StepperDimens.INSTANCE;
                // Stepper layout with green 700 bold size 200 text on a white 700 background; each
                // ColorData passes the Kotlin defaults of its unset slots (transparency 0.0, alpha
                // 1.0), as Java must give every argument.
                return new StepperData.LayoutConfig(new TextData("",
                        new ColorData("green", "700", null, null, 0.0, 1.0, null, null, null),
                        new TextSizeData("bold", "200")), null, null, null,
                        new ColorData("white", "700", null, null, 0.0, 1.0, null, null, null), null,
                        null, null, null, null, null, null);
            // Every mode above 28, and every negative mode, lands here.
            default:
                StepperDimens stepperDimens3 = StepperDimens.INSTANCE;
                return ResourceUtils.getString(R.string.qd_icon_font_add);
        }
    }
}
