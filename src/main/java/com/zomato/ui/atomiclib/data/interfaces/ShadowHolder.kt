package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data whose item asks the list decoration to draw a shadow around it.
 */
interface ShadowHolder {
    val shouldAddShadow: Boolean?
}
