/*
 * Two outcomes a share can report: SUCCESS or FAILURE.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

enum class ShareStatus {
    SUCCESS,
    FAILURE
}
