/*
 * Extends ZStaggeredGridLayoutManager with both constructor arguments fixed at zero and predictive
 * item animations turned off.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.utils.rv.customStaggered.ZStaggeredGridLayoutManager

class RvScrollHelperZStaggeredLayoutManager protected constructor() :
    ZStaggeredGridLayoutManager(0, 0) {

    /**
     * Returning false means RecyclerView runs no predictive pre-layout pass for this layout
     * manager.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
