/*
 * Acts as a shared factory where each kind names one value, built anew on every invoke call. The
 * values are resources read through ResourceUtils, animations, helpers from the configured
 * callback, and empty containers. Nothing is cached here, so a caller that wants a single instance
 * must keep the result. Any kind outside 0 to 28 falls through to the view model's
 * createDefaultValue. Every branch that reads ResourceUtils.context relies on that context being
 * set before invoke.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar;

import android.content.Context;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.calvizo.calvizoCommonsKit.R;
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.utils.SubscriberUtils;
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig;
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggle;
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileView;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.ImageTextSnippetTypeAspirationCard;
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton.CompoundButtonTypeWithSuffixText;
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime;
import com.calvizo.calvizoCommonsKit.utils.CommonUtils;
import com.calvizo.calvizoCommonsKit.utils.FallbackMediaSourceFactory;
import com.calvizo.calvizoCommonsKit.utils.ResourceHelperFactory;
import com.calvizo.calvizoCommonsKit.utils.helpers.ShakeDetectionHelper;
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils;
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType;
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment;
import com.calvizo.commonWidgetizedUiKit.ui.viewmodel.CwViewModel;
import com.daldelia.quickdelivery.common.helpers.PageLevelActionHandlerListHelper;
import com.daldelia.quickdelivery.common.helpers.RecyclerViewPoolCacheHelper;
import com.daldelia.quickdelivery.init.QuickDeliveryLib;
import com.zomato.commons.helpers.ResourceUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchBarFactory implements Function0 {
    // Selects which value this factory produces.
    public final int kind;

    public SearchBarFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                QdSearchBar.Companion.getClass();
                return Integer.valueOf(ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro));
            case 1:
                int i2 = SearchBarWithToggle.defaultValue;
                // The type 2 arguments mean Animation.RELATIVE_TO_PARENT, so the view slides up
                // from 1.2 parent heights below its place back to rest. For example, with a 1000
                // px parent it starts 1200 px down.
                TranslateAnimation translateAnimation = new TranslateAnimation(2, 0.0f, 2, 0.0f, 2, 1.2f, 2, 0.0f);
                translateAnimation.setDuration(700L);
                translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                return translateAnimation;
            case 2:
                int i3 = SearchBarWithToggle.defaultValue;
                // Mirror of kind 1: the view moves from rest to 1.2 parent heights above, fully
                // leaving the parent, over the same 700 ms with ease-in-out.
                TranslateAnimation translateAnimation2 = new TranslateAnimation(2, 0.0f, 2, 0.0f, 2, 0.0f, 2, -1.2f);
                translateAnimation2.setDuration(700L);
                translateAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
                return translateAnimation2;
            case 3:
                CrystalSnippetType6.Companion.getClass();
                return Integer.valueOf(ResourceUtils.getDimensionPixelOffset2(R.dimen.dimen_18));
            case 4:
                UploadFileView.Companion.getClass();
                // Kinds 4 and 5 differ only in which curve drawable they load from the context.
                return ResourceUtils.context.getDrawable(R.drawable.left_curve);
            case 5:
                UploadFileView.Companion.getClass();
                return ResourceUtils.context.getDrawable(R.drawable.right_curve);
            case 6:
                ImageTextSnippetTypeAspirationCard.Companion.getClass();
                return Integer.valueOf(ResourceUtils.getDimensionPixelSize2(R.dimen.size_80));
            case 7:
                CompoundButtonTypeWithSuffixText.Companion.getClass();
                // Kinds 7 to 9 read three spacing dimens through getDimensionAsInt, instead of the
                // pixel offset and size helpers used by other kinds.
                return Integer.valueOf(ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_femto));
            case 8:
                CompoundButtonTypeWithSuffixText.Companion.getClass();
                return Integer.valueOf(ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_macro));
            case 9:
                CompoundButtonTypeWithSuffixText.Companion.getClass();
                return Integer.valueOf(ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_base));
            case 10:
                ImageTextSnippetTypePromiseTime.Companion.getClass();
                HostAppUtils hostAppUtils = HostAppUtils.INSTANCE;
                hostAppUtils.getClass();
                // The host app type is checked on every invoke. The result is the size_32 dimen
                // when the type equals the one constant compared here, and size_42 for any other
                // type.
                return HostAppUtils.getAppType2() == HostAppType.ZOMATO ? Integer.valueOf(ResourceUtils.getDimensionPixelOffset2(R.dimen.size_32)) : Integer.valueOf(ResourceUtils.getDimensionPixelOffset2(R.dimen.size_42));
            case 11:
                ResourceHelperFactory provider = ResourceHelperFactory.INSTANCE;
                // Kinds 11 and 12 differ only in the kind passed to FallbackMediaSourceFactory.
                return new FallbackMediaSourceFactory(0);
            case 12:
                ResourceHelperFactory provider2 = ResourceHelperFactory.INSTANCE;
                return new FallbackMediaSourceFactory(1);
            case 13:
                CommonUtils commonUtils = CommonUtils.INSTANCE;
                Context context = ResourceUtils.context;
                // Looks up the platform's own status_bar_height dimen by name. getIdentifier
                // returns 0 when no such resource exists.
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                // When the lookup fails, the height falls back to 24 dp converted with the display
                // density. At density 2.0 that is 48 px, and at 3.0 it is 72 px.
                return Integer.valueOf(identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, context.getResources().getDisplayMetrics()));
            case 14:
                CommonUtils commonUtils2 = CommonUtils.INSTANCE;
                // The GestureDetector constructor creates a handler for the calling thread. Invoke
                // must therefore run on a thread that has a Looper.
                return new GestureDetector(ResourceUtils.context, new CommonUtils.TapGestureListener());
            case 15:
                // Builds a closed outline from alternating straight lines and cubic curves,
                // starting and ending at the same point. The coordinates are absolute and
                // unscaled, and a new Path is returned on each call.
                Path path = new Path();
                path.reset();
                path.moveTo(18.59f, 9.24f);
                path.lineTo(16.22f, 3.71f);
                path.cubicTo(15.57f, 2.19f, 13.43f, 2.19f, 12.78f, 3.71f);
                path.lineTo(10.41f, 9.24f);
                path.cubicTo(10.32f, 9.45f, 10.11f, 9.6f, 9.88f, 9.61f);
                path.lineTo(4.66f, 9.99f);
                path.cubicTo(3.01f, 10.1f, 2.31f, 12.14f, 3.54f, 13.25f);
                path.lineTo(7.19f, 16.53f);
                path.cubicTo(7.35f, 16.68f, 7.43f, 16.9f, 7.39f, 17.12f);
                path.lineTo(6.25f, 22.85f);
                path.cubicTo(5.92f, 24.49f, 7.76f, 25.71f, 9.14f, 24.76f);
                path.lineTo(14.15f, 21.36f);
                path.cubicTo(14.36f, 21.21f, 14.64f, 21.21f, 14.85f, 21.36f);
                path.lineTo(19.8f, 24.73f);
                path.cubicTo(21.2f, 25.68f, 23.04f, 24.44f, 22.69f, 22.79f);
                path.lineTo(21.61f, 17.67f);
                path.cubicTo(21.57f, 17.48f, 21.62f, 17.28f, 21.75f, 17.13f);
                path.lineTo(25.36f, 13.12f);
                path.cubicTo(26.4f, 11.97f, 25.66f, 10.12f, 24.11f, 10.0f);
                path.lineTo(19.12f, 9.62f);
                path.cubicTo(18.89f, 9.6f, 18.69f, 9.45f, 18.59f, 9.24f);
                path.close();
                return path;
            case 16:
                // Kinds 16 and 17 are constants: Unit and the boxed integer 0.
                return Unit.INSTANCE;
            case 17:
                return 0;
            case 18:
                int i12 = ShakeDetectionHelper.defaultValue;
                // Kinds 18, 26 and 27 each return a new empty mutable container, so every invoke
                // yields a separate list or map.
                return new ArrayList();
            case 19:
                int i13 = ShakeDetectionHelper.defaultValue;
                // The handlers for kinds 19 and 25 are bound to the main looper. Work posted to
                // them runs on the UI thread, whichever thread called invoke.
                return new Handler(Looper.getMainLooper());
            case 20:
                CommonsKitConfig.INSTANCE.getClass();
                // The cast requires the configured callback to be a QuickDeliveryLib. Any other
                // callback makes kinds 20 to 23 throw ClassCastException.
                return ((QuickDeliveryLib) CommonsKitConfig.INSTANCE.getCalvizoCommonsKitCallback()).getCommonHelper();
            case 21:
                CwFragment.Companion companion = CwFragment.Companion;
                CommonsKitConfig.INSTANCE.getClass();
                // Kinds 20 and 21 return helpers obtained from the callback, while kinds 22 and 23
                // construct their helpers here.
                return ((QuickDeliveryLib) CommonsKitConfig.INSTANCE.getCalvizoCommonsKitCallback()).getIntentResultHandlerListHelper();
            case 22:
                CwFragment.Companion companion2 = CwFragment.Companion;
                CommonsKitConfig.INSTANCE.getClass();
                ((QuickDeliveryLib) CommonsKitConfig.INSTANCE.getCalvizoCommonsKitCallback()).getClass();
                // The callback is only cast and touched by getClass; the helper is built directly
                // here.
                return new PageLevelActionHandlerListHelper();
            case 23:
                CwFragment.Companion companion3 = CwFragment.Companion;
                CommonsKitConfig.INSTANCE.getClass();
                ((QuickDeliveryLib) CommonsKitConfig.INSTANCE.getCalvizoCommonsKitCallback()).getClass();
                return new RecyclerViewPoolCacheHelper();
            case 24:
                CwFragment.Companion companion4 = CwFragment.Companion;
                // Insertion-ordered map, so iteration follows the order in which entries were
                // added.
                return new LinkedHashMap();
            case 25:
                return new Handler(Looper.getMainLooper());
            case 26:
                return new ArrayList();
            case 27:
                // Keys are held weakly, so an entry disappears once its key is no longer strongly
                // reachable elsewhere.
                return new WeakHashMap();
            case 28:
                return new SubscriberUtils();
            default:
                return CwViewModel.Companion.createDefaultValue();
        }
    }
}
