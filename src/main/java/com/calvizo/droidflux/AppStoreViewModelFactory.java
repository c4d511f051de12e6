/*
 * Supplies a new StoreViewModel on each get, built around a wrapper holding this factory's
 * AppStore, so separate calls return separate view models.
 */
package com.calvizo.droidflux;

import androidx.core.util.Supplier;

import com.calvizo.droidflux.viewmodel.StoreViewModel;

public final class AppStoreViewModelFactory implements Supplier {
    public final AppStore store;

    public AppStoreViewModelFactory(AppStore appStore) {
        this.store = appStore;
    }

    @Override
    public final Object get() {
        int i2 = AppStore.INITIAL_COUNT;
        return new StoreViewModel(new AppStore$getStoreViewModel$viewModel$1$1(this.store));
    }
}
