package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data whose snippet shows a loader while a permission-gated action runs; [loaderSourceId] names
 * the source that started the loader, so only that source's result stops it.
 */
interface PermissionInterface {
    var loaderSourceId: String?
}
