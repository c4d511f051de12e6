/*
 * Supplies objects for AlternateAddressFragment through a no-argument function. Each kind 0 call
 * builds a new handler, while repeated view model calls get the one instance ViewModelProvider
 * keeps in the fragment's store.
 */
package com.daldelia.quickdelivery.ui.screens.alternateAddress;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;
import com.google.android.exoplayer2.trackselection.MergedSuccessListenerSupplier;

import kotlin.jvm.functions.Function0;

/**
 * Selected by kind: 0 builds the fragment's action handler (ActionHandler2), and any other value builds the view model
 * scoped to the fragment.
 */
public final class AlternateAddressProvider implements Function0 {
  public final int kind;
  public final AlternateAddressFragment fragment;

  public AlternateAddressProvider(AlternateAddressFragment alternateAddressFragment, int kind) {
    this.kind = kind;
    this.fragment = alternateAddressFragment;
  }

  @Override
  public final Object invoke() {
    AlternateAddressFragment alternateAddressFragment = this.fragment;
    switch (this.kind) {
      case 0:
        // The fragment instance is needed because ActionHandler2 is an inner class of it.
        return alternateAddressFragment.new ActionHandler2();
      default:
        // The factory, holding a MergedSuccessListenerSupplier bound to the fragment with 28, is
        // used only when the fragment's store has no view model yet.
        return new ViewModelProvider(alternateAddressFragment, new ViewModelFactory(AlternateAddressViewModel.class, new MergedSuccessListenerSupplier(alternateAddressFragment, 28))).get(AlternateAddressViewModel.class);
    }
  }
}
