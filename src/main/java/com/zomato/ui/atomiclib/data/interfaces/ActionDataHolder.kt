package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data whose card corners are rounded by the server-given radius (in dp); null keeps the view's own
 * corners.
 */
interface ActionDataHolder {
    val cornerRadius: Int?
}
