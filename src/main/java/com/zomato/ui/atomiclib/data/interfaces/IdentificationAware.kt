/*
 * Exposes the nullable Boolean shouldRemoveStateListAnimator for an implementing item.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface IdentificationAware {
    val shouldRemoveStateListAnimator: Boolean?
}
