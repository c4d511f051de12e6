package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Data that says whether the list's item decoration should draw around it.
 */
interface ShouldUseDecorationHolder {
    val shouldUseDecoration: Boolean?
}
