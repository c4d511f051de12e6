/*
 * Maps an integer type code to a newly built object: codes 0 through 27 each produce one snippet
 * updater, code 28 produces an empty okio Buffer, and any other code produces an empty
 * CopyOnWriteArrayList. The code is fixed at construction, so one instance always yields the same
 * kind of object, while each invoke call builds a new one. Because it implements Kotlin's
 * Function0, an instance can be handed to anything that expects a no-argument function returning a
 * value. Before each updater is built, the registry singleton is read, which starts that class's
 * static initialization if it has not yet run.
 */
package com.daldelia.quickdelivery.ui.snippets.updater;

import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BStoriesSnippetType1Updater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.BadgeRatingSnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CompoundButtonGroupSnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CompoundButtonSnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CompoundButtonTypeImageTextUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CompoundButtonTypeVerticalImageTextUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CrystalSnippetDataType2DataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CrystalSnippetDataType6DataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.CustomSliderCardSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageTextCategoryCardDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageTextRatingSnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageTextSnippetTypeHeaderLiteUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ImageTextSnippetTypeHeaderUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.InteractiveLottieSnippetType1Updater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.MediaPreviewSnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ProductBundlePreviewUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ProductCardHorizontalUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ProductTagsContainerUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ReceiverProductCardSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.ScrollToTopSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.SearchBarWithToggleDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.SelectableHeaderType4DataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.SeparatorV2SnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.TabSnippetType3DataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.TextInputLayoutSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.TextRightIconsSnippetDataUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.TextStepperSnippetUpdater;
import com.daldelia.quickdelivery.ui.snippets.updater.snippetupdaters.VerticalContainerUpdater;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

import okio.Buffer;

/**
 * Each instance is a small supplier bound to one type code; it holds no other state, and the final
 * field never changes after construction.
 */
public final class SnippetUpdaterFactory2 implements Function0 {
    /**
     * Selects the branch in invoke; it is public and final, so readers can see which object an
     * instance will build but cannot retarget it.
     */
    public final int updaterType;

    /**
     * Any int is accepted here; a value outside 0 to 28 is not rejected and only shows up as the
     * default branch when invoke runs.
     */
    public SnippetUpdaterFactory2(int updaterType) {
        this.updaterType = updaterType;
    }

    /**
     * Declared to return Object because Function0 is used raw here, so callers must cast the
     * result to the type that matches the code they passed; for example, code 8 yields a
     * TextStepperSnippetUpdater and code 28 yields a Buffer.
     */
    @Override
    public final Object invoke() {
        // The case order is the mapping: moving or renumbering a case changes which object every
        // existing code produces, so a new updater should take an unused number rather than shift
        // the others.
        switch (this.updaterType) {
            case 0:
                // Reading the static INSTANCE field makes the JVM initialize
                // SnippetUpdaterRegistry on first use, before the updater is constructed; every
                // updater case below repeats this step, so the ordering holds whichever code
                // arrives first.
                SnippetUpdaterRegistry registry = SnippetUpdaterRegistry.INSTANCE;
                // A new updater is constructed on every call, so two invocations with code 0
                // return two distinct objects and no updater state carries over between them.
                return new BStoriesSnippetType1Updater();
            case 1:
                SnippetUpdaterRegistry registry2 = SnippetUpdaterRegistry.INSTANCE;
                return new TabSnippetType3DataUpdater();
            case 2:
                SnippetUpdaterRegistry registry3 = SnippetUpdaterRegistry.INSTANCE;
                return new CompoundButtonTypeImageTextUpdater();
            case 3:
                SnippetUpdaterRegistry registry4 = SnippetUpdaterRegistry.INSTANCE;
                return new CompoundButtonSnippetUpdater();
            case 4:
                SnippetUpdaterRegistry registry5 = SnippetUpdaterRegistry.INSTANCE;
                return new MediaPreviewSnippetUpdater();
            case 5:
                SnippetUpdaterRegistry registry6 = SnippetUpdaterRegistry.INSTANCE;
                return new ImageTextCategoryCardDataUpdater();
            case 6:
                SnippetUpdaterRegistry registry7 = SnippetUpdaterRegistry.INSTANCE;
                return new ImageTextSnippetTypeHeaderLiteUpdater();
            case 7:
                SnippetUpdaterRegistry registry8 = SnippetUpdaterRegistry.INSTANCE;
                return new ImageTextSnippetTypeHeaderUpdater();
            case 8:
                SnippetUpdaterRegistry registry9 = SnippetUpdaterRegistry.INSTANCE;
                return new TextStepperSnippetUpdater();
            case 9:
                SnippetUpdaterRegistry registry10 = SnippetUpdaterRegistry.INSTANCE;
                return new ImageTextRatingSnippetUpdater();
            case 10:
                SnippetUpdaterRegistry registry11 = SnippetUpdaterRegistry.INSTANCE;
                return new BadgeRatingSnippetUpdater();
            case 11:
                SnippetUpdaterRegistry registry12 = SnippetUpdaterRegistry.INSTANCE;
                return new ScrollToTopSnippetDataUpdater();
            case 12:
                SnippetUpdaterRegistry registry13 = SnippetUpdaterRegistry.INSTANCE;
                return new InteractiveLottieSnippetType1Updater();
            case 13:
                SnippetUpdaterRegistry registry14 = SnippetUpdaterRegistry.INSTANCE;
                return new SearchBarWithToggleDataUpdater();
            case 14:
                SnippetUpdaterRegistry registry15 = SnippetUpdaterRegistry.INSTANCE;
                return new SelectableHeaderType4DataUpdater();
            case 15:
                SnippetUpdaterRegistry registry16 = SnippetUpdaterRegistry.INSTANCE;
                return new CompoundButtonTypeVerticalImageTextUpdater();
            case 16:
                SnippetUpdaterRegistry registry17 = SnippetUpdaterRegistry.INSTANCE;
                return new ProductTagsContainerUpdater();
            case 17:
                SnippetUpdaterRegistry registry18 = SnippetUpdaterRegistry.INSTANCE;
                return new ReceiverProductCardSnippetDataUpdater();
            case 18:
                SnippetUpdaterRegistry registry19 = SnippetUpdaterRegistry.INSTANCE;
                return new ProductCardHorizontalUpdater();
            case 19:
                SnippetUpdaterRegistry registry20 = SnippetUpdaterRegistry.INSTANCE;
                return new ProductBundlePreviewUpdater();
            case 20:
                SnippetUpdaterRegistry registry21 = SnippetUpdaterRegistry.INSTANCE;
                return new TextRightIconsSnippetDataUpdater();
            // Codes 21 and 22 differ only in which crystal data updater they build: the type 6
            // updater for 21 and the type 2 updater for 22, so the numbers do not follow the type
            // order.
            case 21:
                SnippetUpdaterRegistry registry22 = SnippetUpdaterRegistry.INSTANCE;
                return new CrystalSnippetDataType6DataUpdater();
            case 22:
                SnippetUpdaterRegistry registry23 = SnippetUpdaterRegistry.INSTANCE;
                return new CrystalSnippetDataType2DataUpdater();
            case 23:
                SnippetUpdaterRegistry registry24 = SnippetUpdaterRegistry.INSTANCE;
                return new VerticalContainerUpdater();
            case 24:
                SnippetUpdaterRegistry registry25 = SnippetUpdaterRegistry.INSTANCE;
                return new CustomSliderCardSnippetDataUpdater();
            case 25:
                SnippetUpdaterRegistry registry26 = SnippetUpdaterRegistry.INSTANCE;
                return new CompoundButtonGroupSnippetUpdater();
            case 26:
                SnippetUpdaterRegistry registry27 = SnippetUpdaterRegistry.INSTANCE;
                return new TextInputLayoutSnippetDataUpdater();
            // Code 27 is the last code that builds an updater; 28 and every other value fall
            // through to the non-updater results below.
            case 27:
                SnippetUpdaterRegistry registry28 = SnippetUpdaterRegistry.INSTANCE;
                return new SeparatorV2SnippetDataUpdater();
            case 28:
                // The result is a new empty Buffer.
                return new Buffer();
            default:
                // Anything outside 0 to 28 lands here instead of failing.
                return new CopyOnWriteArrayList();
        }
    }
}
