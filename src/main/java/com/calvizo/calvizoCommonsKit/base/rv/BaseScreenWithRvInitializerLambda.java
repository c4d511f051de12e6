/*
 * A no-argument function bound to a screen initializer with a list, where the id selects the work.
 * Id 0 builds the list adapter, ids 1 and 2 both return the background color, and the rest run
 * setup steps.
 */
package com.calvizo.calvizoCommonsKit.base.rv;

import androidx.appcompat.app.MergedListeners;

import com.calvizo.calvizoCommonsKit.base.rv.pagination.LoadMoreRendererImpl;
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter;
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BaseScreenWithRvInitializerLambda implements Function0 {
    public final int id;
    public final BaseScreenWithRvInitializerImpl initializer;

    public BaseScreenWithRvInitializerLambda(BaseScreenWithRvInitializerImpl initializer, int id) {
        this.id = id;
        this.initializer = initializer;
    }

    @Override
    public final Object invoke() {
        BaseScreenWithRvInitializerImpl screenInitializer = this.initializer;
        // Any id other than 0 to 4 falls to the default branch and sets up the recycler view.
        switch(this.id) {
            case 0: {
                // The adapter takes the initializer's vertical renderers and gets a load-more
                // provider wrapping the initializer; its load-more state starts at FINISHED with
                // null extras.
                CalvizoUniversalAdapter adapter = new CalvizoUniversalAdapter(screenInitializer.getVerticalRenders(), true);
                adapter.setLoadMoreProvider(new LoadMoreRendererImpl(new MergedListeners(screenInitializer, 1)));
                adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED, null, null);
                return adapter;
            }
            case 1: {
                return screenInitializer.getBackgroundColor(null);
            }
            case 2: {
                return screenInitializer.getBackgroundColor(null);
            }
            case 3: {
                // Ids 3, 4 and the default run the initializer's deferred setup steps.
                screenInitializer.observeViewModel();
                // Unit.INSTANCE is returned because a Function0 must yield a value even for steps
                // run only for their effects.
                return Unit.INSTANCE;
            }
            case 4: {
                screenInitializer.callSuperOnLoadMore();
                return Unit.INSTANCE;
            }
            default: {
                screenInitializer.setUpRecyclerView();
                return Unit.INSTANCE;
            }
        }
    }
}
