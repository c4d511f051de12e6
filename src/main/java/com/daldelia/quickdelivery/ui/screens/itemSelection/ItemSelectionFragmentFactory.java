/*
 * Yields, per invoke(), either a new ItemSelectionActionManager bound to the fragment for id 0 or,
 * for every other id, the fragment-scoped ItemSelectionViewModel.
 */
package com.daldelia.quickdelivery.ui.screens.itemSelection;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;

import kotlin.jvm.functions.Function0;

public final class ItemSelectionFragmentFactory implements Function0 {
    // Selects which fragment-bound value invoke() produces
    public final int classId;
    public final ItemSelectionFragment fragment;

    public ItemSelectionFragmentFactory(ItemSelectionFragment itemSelectionFragment, int id) {
        this.classId = id;
        this.fragment = itemSelectionFragment;
    }

    @Override
    public final Object invoke() {
        ItemSelectionFragment fragment = this.fragment;
        switch (this.classId) {
            case 0:
                return fragment.new ItemSelectionActionManager();
            default:
                // MultiEventDispatcher with id 0 serves as the supplier; ViewModelProvider reuses
                // any ItemSelectionViewModel already held for the fragment, so repeated calls
                // share one instance.
                return new ViewModelProvider(fragment, new ViewModelFactory(ItemSelectionViewModel.class, new MultiEventDispatcher(fragment, 0))).get(ItemSelectionViewModel.class);
        }
    }
}
