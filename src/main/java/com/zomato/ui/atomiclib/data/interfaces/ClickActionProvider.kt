package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data nested in another snippet whose click is reported with the id of its parent.
 */
interface ClickActionProvider : IdentifiableData {
    var parentId: String?
}
