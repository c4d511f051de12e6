package com.daldelia.quickdelivery.ui.screens.alternateAddress;

import androidx.lifecycle.ViewModelProvider;

import com.calvizo.base.core.viewmodel.factory.ViewModelFactory;
import com.google.android.exoplayer2.trackselection.e_2;

import kotlin.jvm.functions.Function0;

/**
 * Selected by kind: 0 builds the fragment's action handler (ActionHandler2), and any other value builds the view model
 * scoped to the fragment.
 */
public final class AlternateAddressProvider implements Function0 {
  public final int kind;
  public final AlternateAddressFragment fragment;

  public AlternateAddressProvider(AlternateAddressFragment alternateAddressFragment, int i) {
    this.kind = i;
    this.fragment = alternateAddressFragment;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    AlternateAddressFragment alternateAddressFragment = this.fragment;
    switch (this.kind) {
      case 0:
        AlternateAddressFragment.Companion companion = AlternateAddressFragment.Companion;
        return alternateAddressFragment.new ActionHandler2();
      default:
        AlternateAddressFragment.Companion companion2 = AlternateAddressFragment.Companion;
        // ViewModelProvider keyed on the fragment returns the same instance on later calls while
        // the fragment's store lives, so the factory runs only on the first request.
        return (AlternateAddressViewModel) new ViewModelProvider(alternateAddressFragment, new ViewModelFactory(AlternateAddressViewModel.class, new e_2(alternateAddressFragment, 28))).get(AlternateAddressViewModel.class);
    }
  }
}
