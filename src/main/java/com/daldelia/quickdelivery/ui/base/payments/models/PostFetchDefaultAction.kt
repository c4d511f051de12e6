/*
 * Names five follow-up actions, one of them NONE, with no attached data.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

enum class PostFetchDefaultAction {
    NONE,
    SKIP_ELIGIBILITY_CHECK_AND_START_TXN,
    START_TXN,
    END_TXN,
    SKIP_CART_RELOAD
}
