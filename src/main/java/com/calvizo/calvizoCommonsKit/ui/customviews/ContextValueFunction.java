/*
 * Produces one of several values from a stored Context on demand, as a Function0 whose invoke
 * result is chosen by an integer type fixed at construction. The possible results are a layout
 * inflater, the scaled touch slop, a top offset, a spacing size, a newly inflated sticky-footer
 * bottom-sheet binding, a set of colors, or a fallback dimension. Nothing is cached, so each
 * invoke call resolves its value again, and the inflating type builds a new view tree every time.
 * Callers must cast the returned Object to the class their type yields.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews;

import com.calvizo.calvizoCommonsKit.R;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterContainer;
import com.calvizo.calvizoCommonsKit.utils.CommonUtils;
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentExtensions;
import com.calvizo.calvizoCommonsKit.utils.extensions.NumberUtilsKt;
import com.calvizo.commonWidgetizedUiKit.databinding.StickyFooterLayoutBinding;
import com.zomato.sushilib.utils.theme.ThemeUtils;
import com.zomato.ui.atomiclib.data.ColorToken;
import com.zomato.ui.atomiclib.utils.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class ContextValueFunction implements Function0 {
    // Selects which context-derived value is produced.
    public final int type;
    /**
     * Every lookup uses this context, so values follow its resources and theme as they are when
     * invoke runs, not when the object was built.
     */
    public final Context context;

    public ContextValueFunction(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Context context = this.context;
        switch (type) {
            case 0:
                return LayoutInflater.from(context);
            case 1:
                // Boxed to Integer because invoke returns an Object, and ViewConfiguration scales
                // the touch slop for this context's display density.
                return Integer.valueOf(ViewConfiguration.get(context).getScaledTouchSlop());
            case 2:
                Activity activity = ViewUtils.INSTANCE.getActivity(context);
                // num stays null when the context leads to no Activity, and intOrZero is applied
                // to it before the action bar size is added. For example, a visible frame top of
                // 60 and an action bar size of 150 give 210.
                Integer num = null;
                if (activity != null) {
                    num = CommonUtils.INSTANCE.getVisibleFrameTop(activity);
                }
                return Integer.valueOf(NumberUtilsKt.intOrZero(num) + FragmentExtensions.getActionBarSize(context));
            case 3:
                // Returned as a Float rather than an Integer, so callers of this type must unbox a
                // float.
                return Float.valueOf((float) ViewUtils.INSTANCE.getDimensionPixelSize(R.dimen.sushi_spacing_base, context));
            case 4:
                LayoutInflater from = LayoutInflater.from(context);
                int layoutId = com.calvizo.commonWidgetizedUiKit.R.layout.cw_design_bottom_sheet_dialog;
                // With no parent and attachToRoot false, the inflated tree stays detached and is
                // returned only through the binding.
                View inflate = from.inflate(layoutId, null, false);
                // missingId starts at the first required child and moves to a later child only
                // after the one before it is found. The exception therefore names the first
                // missing view in the order background holder, coordinator, bottom sheet, sticky
                // footer, touch outside. For example, if the coordinator exists but the bottom
                // sheet does not, missingId ends as the bottom sheet ID.
                int missingId = com.calvizo.commonWidgetizedUiKit.R.id.background_holder;
                View backgroundHolder = ViewBindings.findChildViewById(inflate, missingId);
                if (backgroundHolder != null) {
                    // The root is cast to FrameLayout and passed to the binding twice, once as its
                    // root and once as a named field.
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(inflate, com.calvizo.commonWidgetizedUiKit.R.id.coordinator);
                    if (coordinatorLayout != null) {
                        int bottomSheetId = com.calvizo.commonWidgetizedUiKit.R.id.design_bottom_sheet;
                        FrameLayout bottomSheet = (FrameLayout) ViewBindings.findChildViewById(inflate, bottomSheetId);
                        if (bottomSheet != null) {
                            int stickyFooterId = com.calvizo.commonWidgetizedUiKit.R.id.sticky_footer;
                            StickyFooterContainer stickyFooterContainer = (StickyFooterContainer) ViewBindings.findChildViewById(inflate, stickyFooterId);
                            if (stickyFooterContainer != null) {
                                int touchOutsideId = com.calvizo.commonWidgetizedUiKit.R.id.touch_outside;
                                View touchOutside = ViewBindings.findChildViewById(inflate, touchOutsideId);
                                if (touchOutside != null) {
                                    return new StickyFooterLayoutBinding(frameLayout, backgroundHolder, frameLayout, coordinatorLayout, bottomSheet, stickyFooterContainer, touchOutside);
                                }
                                missingId = touchOutsideId;
                            } else {
                                missingId = stickyFooterId;
                            }
                        } else {
                            missingId = bottomSheetId;
                        }
                    } else {
                        missingId = com.calvizo.commonWidgetizedUiKit.R.id.coordinator;
                    }
                }
                // Reached only when a required child lookup returned null, and getResourceName
                // turns that ID into a readable name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 5:
                // Token colors are returned as ViewUtils gives them, while the resource and theme
                // colors below are boxed with Integer.valueOf.
                return ViewUtils.INSTANCE.getColorFromToken(context, ColorToken.COLOR_STEPPER_PRIMARY_LABEL);
            case 6:
                return ViewUtils.INSTANCE.getColorFromToken(context, ColorToken.COLOR_BUTTON_SECONDARY_BORDER_DISABLED);
            case 7:
                return Integer.valueOf(context.getResources().getColor(com.zomato.ui.atomiclib.R.color.sushi_grey_400));
            case 8:
                return ViewUtils.INSTANCE.getColorFromToken(context, ColorToken.COLOR_STEPPER_SECONDARY_LABEL_DISABLED);
            case 9:
                return Integer.valueOf(context.getResources().getColor(com.zomato.ui.atomiclib.R.color.sushi_grey_700));
            case 10:
                return Integer.valueOf(context.getResources().getColor(com.zomato.ui.atomiclib.R.color.sushi_black));
            case 11:
                return Integer.valueOf(ThemeUtils.getThemeColor(com.zomato.ui.atomiclib.R.attr.themeColor400, context));
            case 12:
                return ViewUtils.INSTANCE.getColorFromToken(context, ColorToken.COLOR_STEPPER_SECONDARY_BACKGROUND_DISABLED);
            case 13:
                return Integer.valueOf(context.getResources().getColor(com.zomato.ui.atomiclib.R.color.sushi_white));
            case 14:
                return Integer.valueOf(context.getResources().getColor(com.zomato.ui.atomiclib.R.color.sushi_grey_300));
            case 15:
                return Integer.valueOf(context.getResources().getColor(com.zomato.ui.atomiclib.R.color.sushi_grey_400));
            case 16:
                return Integer.valueOf(context.getResources().getColor(com.zomato.ui.atomiclib.R.color.sushi_grey_500));
            case 17:
                return Integer.valueOf(context.getResources().getColor(com.zomato.ui.atomiclib.R.color.sushi_grey_700));
            case 18:
                return Integer.valueOf(context.getResources().getColor(com.zomato.ui.atomiclib.R.color.sushi_black));
            case 19:
                return Integer.valueOf(ThemeUtils.getThemeColor(com.zomato.ui.atomiclib.R.attr.themeColor400, context));
            case 20:
                return Integer.valueOf(context.getResources().getColor(com.zomato.ui.atomiclib.R.color.sushi_grey_100));
            // Any type outside 0 to 20, including negative values, lands here, and the int pixel
            // size is autoboxed to Integer.
            default:
                return ViewUtils.INSTANCE.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_50, context);
        }
    }
}
