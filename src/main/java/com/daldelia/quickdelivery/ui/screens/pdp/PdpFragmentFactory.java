package com.daldelia.quickdelivery.ui.screens.pdp;

import com.calvizo.calvizoCommonsKit.utils.helpers.CustomiseProductHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 for PdpFragment; id 0 builds a CustomiseProductHelper, any other id a
 * PdpActionHandler.
 */
public final class PdpFragmentFactory implements Function0 {
    // Selects which fragment-bound value invoke() produces
    public final int classId;
    public final PdpFragment fragment;

    public PdpFragmentFactory(PdpFragment pdpFragment, int id) {
        this.classId = id;
        this.fragment = pdpFragment;
    }

    @Override
    public final Object invoke() {
        PdpFragment fragment = this.fragment;
        switch (this.classId) {
            case 0:
                // Each call creates a new helper bound to the page id current at call time.
                // Page actions from the helper are routed back through the fragment.
                return new CustomiseProductHelper(fragment.getPageId(), action -> {
                    fragment.handlePageAction(action);
                    return Unit.INSTANCE;
                });
            default:
                return fragment.new PdpActionHandler();
        }
    }
}
