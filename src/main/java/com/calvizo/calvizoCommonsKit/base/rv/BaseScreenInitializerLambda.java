/*
 * A no-argument function bound to a screen initializer, whose id picks what it yields. Id 0 gives
 * the view model as an RvViewModel; any other id gives a new ScreenCallbacks tied to that
 * initializer.
 */
package com.calvizo.calvizoCommonsKit.base.rv;

import com.calvizo.calvizoCommonsKit.base.rv.interfaces.RvViewModel;
import com.calvizo.calvizoCommonsKit.base.viewmodel.interfaces.ListPageViewModel;

import kotlin.jvm.functions.Function0;

public final class BaseScreenInitializerLambda implements Function0 {
    public final int id;
    public final BaseScreenInitializerImpl initializer;

    public BaseScreenInitializerLambda(BaseScreenInitializerImpl initializer, int id) {
        this.id = id;
        this.initializer = initializer;
    }

    @Override
    public final Object invoke() {
        BaseScreenInitializerImpl screenInitializer = this.initializer;
        switch(this.id) {
            case 0: {
                // The view model is read at call time, so it reflects the current field; one that
                // is not an RvViewModel, or null, yields null.
                ListPageViewModel viewModel = screenInitializer.viewModel;
                if(viewModel instanceof RvViewModel) {
                    return (RvViewModel)viewModel;
                }
                return null;
            }
            default: {
                return screenInitializer.new ScreenCallbacks();
            }
        }
    }
}
