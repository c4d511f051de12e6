/*
 * Carries out one of three pager actions chosen by kind. Kind 0 restarts auto-scroll on the
 * BViewPager and returns Unit. Kind 1 builds an InfiniteLoopAdapter and any other kind a
 * UniversalPagerAdapter, both around the core snippet renderers. The pager is fixed at
 * construction, but its current data, interaction and auto-scroll runnable are read at invoke
 * time, not when the factory is made.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2;

import com.calvizo.base.utility.extensions.NumberUtils;
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider;
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry;
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.adapters.InfiniteLoopAdapter;
import com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2.adapters.UniversalPagerAdapter;
import com.zomato.ui.lib.organisms.snippets.viewpager2.AutoScrollHost;
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1VH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BViewPagerAdapterFactory implements Function0<Object> {
    public final int kind;
    public final BViewPager pager;

    public BViewPagerAdapterFactory(BViewPager bViewPager, int kind) {
        this.kind = kind;
        this.pager = bViewPager;
    }
    @Override
    public final Object invoke() {
        BaseCalvizoSnippetInteractionProvider baseCalvizoSnippetInteractionProvider = null;
        BViewPager pager = this.pager;
        switch (this.kind) {
            case 0: {
                int defaultViewType = BViewPager.DEFAULT_VIEW_TYPE;
                // Scheduled auto-scroll is cancelled before the manual run below.
                AutoScrollHost.AutoScrollHelper.cancelAutoScroll(pager);
                BViewPagerData currentData = pager.getCurrentData();
                if (currentData != null) {
                    currentData.setEnableAutoScroll(true);
                }
                BViewPagerData currentData2 = pager.getCurrentData();
                if (currentData2 != null) {
                    BViewPagerData currentData3 = pager.getCurrentData();
                    // This steps the stored position back by one, so 3 becomes 2; when there is no
                    // current data the position is left alone.
                    currentData2.setCurrentPosition(NumberUtils.intOrZero(currentData3 != null ? Integer.valueOf(currentData3.getCurrentPosition()) : null) - 1);
                }
                // The auto-scroll runnable is run at once on the calling thread rather than
                // posted. resolveAutoScrollFor is then called with auto-scroll already enabled on
                // the data.
                pager.getAutoScrollRunnable().run();
                pager.resolveAutoScrollFor();
                return Unit.INSTANCE;
            }
            case 1: {
                int defaultViewType = BViewPager.DEFAULT_VIEW_TYPE;
                CalvizoSnippetRegistry calvizoSnippetRegistry = CalvizoSnippetRegistry.INSTANCE;
                BillBoardType1VH.BillBoardInteraction pagerInteraction = pager.getPagerInteraction();
                // The pager interaction reaches the renderers only when it is a
                // BaseCalvizoSnippetInteractionProvider; any other or null interaction passes
                // null.
                if (pagerInteraction instanceof BaseCalvizoSnippetInteractionProvider) {
                    baseCalvizoSnippetInteractionProvider = (BaseCalvizoSnippetInteractionProvider) pagerInteraction;
                }
                calvizoSnippetRegistry.getClass();
                // Each call builds a new renderer list and a new adapter, so invoking this twice
                // gives two independent adapters.
                return new InfiniteLoopAdapter(calvizoSnippetRegistry.createCoreRenderers(baseCalvizoSnippetInteractionProvider));
            }
            default: {
                int defaultViewType = BViewPager.DEFAULT_VIEW_TYPE;
                CalvizoSnippetRegistry calvizoSnippetRegistry2 = CalvizoSnippetRegistry.INSTANCE;
                BillBoardType1VH.BillBoardInteraction pagerInteraction2 = pager.getPagerInteraction();
                if (pagerInteraction2 instanceof BaseCalvizoSnippetInteractionProvider) {
                    baseCalvizoSnippetInteractionProvider = (BaseCalvizoSnippetInteractionProvider) pagerInteraction2;
                }
                calvizoSnippetRegistry2.getClass();
                // This uses the same renderer setup as kind 1, wrapped in a UniversalPagerAdapter;
                // every kind other than 0 or 1 lands here.
                return new UniversalPagerAdapter(calvizoSnippetRegistry2.createCoreRenderers(baseCalvizoSnippetInteractionProvider));
            }
        }
    }
}
