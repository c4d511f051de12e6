/*
 * Adapts one BaseCwFragment to a single-argument Kotlin function, so one class can serve as
 * several distinct callbacks. The variant fixed at construction picks which static BaseCwFragment
 * handler receives the fragment and the argument. The argument is cast to the type that handler
 * expects.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment.base;

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OfferStripChangePayload;
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.sticky.CwPageLevelStickyDetails;
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.pagelevel.toolbar.CwToolbarConfig;
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking.CwPageTrackingMeta;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class BaseCwFragmentFunction1 implements Function1 {
    // Selects which fragment callback this instance forwards to.
    public final int variant;
    public final BaseCwFragment fragment;

    public BaseCwFragmentFunction1(BaseCwFragment baseCwFragment, int i) {
        this.variant = i;
        this.fragment = baseCwFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Nothing ties the cast in each case to the variant, so a value of the wrong type for the
        // chosen variant throws ClassCastException. A null passes every cast.
        switch (this.variant) {
            case 0:
                return BaseCwFragment.onPageTrackingMetaChanged(this.fragment, (CwPageTrackingMeta) obj);
            case 1:
                return BaseCwFragment.onPrimaryListChanged(this.fragment, (List) obj);
            case 2:
                return BaseCwFragment.onOfferStripChanged(this.fragment, (OfferStripChangePayload) obj);
            case 3:
                return BaseCwFragment.onTextChanged(this.fragment, (String) obj);
            case 4:
                return BaseCwFragment.onSecondaryListChanged(this.fragment, (List) obj);
            case 5:
                return BaseCwFragment.onToolbarConfigChanged(this.fragment, (CwToolbarConfig) obj);
            case 6:
                return BaseCwFragment.onStickyDetailsChanged(this.fragment, (CwPageLevelStickyDetails) obj);
            case 7:
                return BaseCwFragment.onPrimaryFlagChanged(this.fragment, (Boolean) obj);
            case 8:
                return BaseCwFragment.onSecondaryFlagChanged(this.fragment, (Boolean) obj);
            // Variant 9 and any number outside 0 to 8 land here, so in that case the argument must
            // be a kotlin Pair.
            default:
                return BaseCwFragment.onPairChanged(this.fragment, (Pair) obj);
        }
    }
}
