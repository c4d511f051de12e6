package com.daldelia.quickdelivery.ui.screens.customiseProduct;

import com.calvizo.calvizoCommonsKit.utils.helpers.CustomiseProductHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for the customise-product fragment; classId 0 builds the helper, every other id
 * builds the page action manager.
 */
public final class CustomiseProductInitializer implements Function0 {
    public final int classId;
    public final CustomiseProductFragment fragment;

    public CustomiseProductInitializer(CustomiseProductFragment customiseProductFragment, int classId) {
        this.classId = classId;
        this.fragment = customiseProductFragment;
    }

    @Override
    public final Object invoke() {
        CustomiseProductFragment customiseProductFragment = this.fragment;
        switch (this.classId) {
            case 0:
                // The helper is bound to the page id current at first access; a later page id
                // change does not reach it.
                Integer pageId = customiseProductFragment.getPageId();
                // Page actions from the helper are routed back through the fragment.
                return new CustomiseProductHelper(pageId, action -> {
                    customiseProductFragment.handlePageAction(action);
                    return Unit.INSTANCE;
                });
            default:
                return customiseProductFragment.new CustomiseProductActionManager();
        }
    }
}
