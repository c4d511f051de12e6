/*
 * Creates a snippet data updater chosen by a fixed integer index. invoke builds a fresh instance
 * on every call, so a holder of this Function0 gets a new updater each time it evaluates it,
 * unless the result is kept. Indices 0 through 28 each map to one updater class, and every other
 * int, negative or above 28, falls to the default branch. Before each construction the branch
 * reads SnippetUpdaterRegistry.INSTANCE, which makes the registry class initialize first if it has
 * not already.
 */
package com.daldelia.quickdelivery.ui.snippets.updater;

import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BCarouselSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BImagePreviewSnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BaseProductCardDataV2Updater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ButtonWithLoaderSnippet3dDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ButtonWithLoaderSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CartItemProductCardSnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CartStrip3DDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CartStripV2DataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CartStripV3DataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CheckoutStripSnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CrystalMapSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CrystalMapSnippetV2DataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CrystalVerticalTextImageSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.GiftWrappingSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.GridContainerUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.HorizontalProductSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.HorizontalRvDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageAspirationCardUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageAspirationCardV2Updater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageColorTextVariantUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageUnboundedCardUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.MultipleOfferStripSnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ProductAtcStripType3DDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ProductAtcStripTypeDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.SelectableSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.TabSnippetType2DataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.TipWidgetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.VerticalSelectableSnippetType2DataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.VideoBannerSnippetUpdater;

import kotlin.jvm.functions.Function0;

public final class SnippetUpdaterFactory implements Function0 {
    /**
     * The only input, fixed at construction, so one factory object always creates the same updater
     * class. Callers and this switch must agree on the numbering, because moving or inserting a
     * case changes which updater an existing index produces.
     */
    public final int caseIndex;

    /**
     * No range check happens here; an out-of-range index shows up only as the default updater
     * being created.
     */
    public SnippetUpdaterFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Dispatch is a plain int switch with no lookup table. Adding an updater needs a new case
        // with an unused index placed before default; until then that index still yields
        // ProductAtcStripType3DDataUpdater.
        switch (this.caseIndex) {
            case 0:
                SnippetUpdaterRegistry snippetUpdaterRegistry = SnippetUpdaterRegistry.INSTANCE;
                // Example: new SnippetUpdaterFactory(0).invoke() returns a new
                // ImageColorTextVariantUpdater, and calling it twice gives two separate objects.
                return new ImageColorTextVariantUpdater();
            case 1:
                SnippetUpdaterRegistry snippetUpdaterRegistry2 = SnippetUpdaterRegistry.INSTANCE;
                return new TipWidgetUpdater();
            case 2:
                SnippetUpdaterRegistry snippetUpdaterRegistry3 = SnippetUpdaterRegistry.INSTANCE;
                return new HorizontalProductSnippetDataUpdater();
            case 3:
                SnippetUpdaterRegistry snippetUpdaterRegistry4 = SnippetUpdaterRegistry.INSTANCE;
                return new HorizontalRvDataUpdater();
            case 4:
                SnippetUpdaterRegistry snippetUpdaterRegistry5 = SnippetUpdaterRegistry.INSTANCE;
                return new BImagePreviewSnippetUpdater();
            case 5:
                SnippetUpdaterRegistry snippetUpdaterRegistry6 = SnippetUpdaterRegistry.INSTANCE;
                // Cart strip variants are split across three indices: 5 for V2, 26 for V3 and 27
                // for 3D. Each index builds only its own class.
                return new CartStripV2DataUpdater();
            case 6:
                SnippetUpdaterRegistry snippetUpdaterRegistry7 = SnippetUpdaterRegistry.INSTANCE;
                return new VideoBannerSnippetUpdater();
            case 7:
                SnippetUpdaterRegistry snippetUpdaterRegistry8 = SnippetUpdaterRegistry.INSTANCE;
                return new CheckoutStripSnippetUpdater();
            case 8:
                SnippetUpdaterRegistry snippetUpdaterRegistry9 = SnippetUpdaterRegistry.INSTANCE;
                return new ImageUnboundedCardUpdater();
            case 9:
                SnippetUpdaterRegistry snippetUpdaterRegistry10 = SnippetUpdaterRegistry.INSTANCE;
                // Indices 9 and 10 give the two aspiration card updaters, and 11 and 12 the two
                // map snippet updaters, so each V2 type has its own index rather than sharing the
                // base one.
                return new ImageAspirationCardUpdater();
            case 10:
                SnippetUpdaterRegistry snippetUpdaterRegistry11 = SnippetUpdaterRegistry.INSTANCE;
                return new ImageAspirationCardV2Updater();
            case 11:
                SnippetUpdaterRegistry snippetUpdaterRegistry12 = SnippetUpdaterRegistry.INSTANCE;
                return new CrystalMapSnippetDataUpdater();
            case 12:
                SnippetUpdaterRegistry snippetUpdaterRegistry13 = SnippetUpdaterRegistry.INSTANCE;
                return new CrystalMapSnippetV2DataUpdater();
            case 13:
                SnippetUpdaterRegistry snippetUpdaterRegistry14 = SnippetUpdaterRegistry.INSTANCE;
                // The button-with-loader updaters differ the same way: 13 builds the flat one and
                // 24 the 3D one.
                return new ButtonWithLoaderSnippetDataUpdater();
            case 14:
                SnippetUpdaterRegistry snippetUpdaterRegistry15 = SnippetUpdaterRegistry.INSTANCE;
                return new BCarouselSnippetDataUpdater();
            case 15:
                SnippetUpdaterRegistry snippetUpdaterRegistry16 = SnippetUpdaterRegistry.INSTANCE;
                return new GridContainerUpdater();
            case 16:
                SnippetUpdaterRegistry snippetUpdaterRegistry17 = SnippetUpdaterRegistry.INSTANCE;
                return new TabSnippetType2DataUpdater();
            case 17:
                SnippetUpdaterRegistry snippetUpdaterRegistry18 = SnippetUpdaterRegistry.INSTANCE;
                // Index 17 builds ProductAtcStripTypeDataUpdater, while its 3D counterpart has no
                // explicit index and comes only from the default branch.
                return new ProductAtcStripTypeDataUpdater();
            case 18:
                SnippetUpdaterRegistry snippetUpdaterRegistry19 = SnippetUpdaterRegistry.INSTANCE;
                return new VerticalSelectableSnippetType2DataUpdater();
            case 19:
                SnippetUpdaterRegistry snippetUpdaterRegistry20 = SnippetUpdaterRegistry.INSTANCE;
                return new GiftWrappingSnippetDataUpdater();
            case 20:
                SnippetUpdaterRegistry snippetUpdaterRegistry21 = SnippetUpdaterRegistry.INSTANCE;
                return new SelectableSnippetDataUpdater();
            case 21:
                SnippetUpdaterRegistry snippetUpdaterRegistry22 = SnippetUpdaterRegistry.INSTANCE;
                return new CrystalVerticalTextImageSnippetDataUpdater();
            case 22:
                SnippetUpdaterRegistry snippetUpdaterRegistry23 = SnippetUpdaterRegistry.INSTANCE;
                return new MultipleOfferStripSnippetUpdater();
            case 23:
                SnippetUpdaterRegistry snippetUpdaterRegistry24 = SnippetUpdaterRegistry.INSTANCE;
                return new CartItemProductCardSnippetUpdater();
            case 24:
                SnippetUpdaterRegistry snippetUpdaterRegistry25 = SnippetUpdaterRegistry.INSTANCE;
                return new ButtonWithLoaderSnippet3dDataUpdater();
            case 25:
                SnippetUpdaterRegistry snippetUpdaterRegistry26 = SnippetUpdaterRegistry.INSTANCE;
                // Index 25 builds DefaultSnippetUpdater, the one updater here that is nested
                // inside SnippetUpdaterRegistry rather than taken from the snippetupdaters
                // package.
                return new SnippetUpdaterRegistry.DefaultSnippetUpdater();
            case 26:
                SnippetUpdaterRegistry snippetUpdaterRegistry27 = SnippetUpdaterRegistry.INSTANCE;
                return new CartStripV3DataUpdater();
            case 27:
                SnippetUpdaterRegistry snippetUpdaterRegistry28 = SnippetUpdaterRegistry.INSTANCE;
                return new CartStrip3DDataUpdater();
            case 28:
                SnippetUpdaterRegistry snippetUpdaterRegistry29 = SnippetUpdaterRegistry.INSTANCE;
                return new BaseProductCardDataV2Updater();
            // Catches every index outside 0 to 28. Example: index 29 and index -1 both build a
            // ProductAtcStripType3DDataUpdater, so a mistyped index produces this updater instead
            // of failing.
            default:
                SnippetUpdaterRegistry snippetUpdaterRegistry30 = SnippetUpdaterRegistry.INSTANCE;
                return new ProductAtcStripType3DDataUpdater();
        }
    }
}
