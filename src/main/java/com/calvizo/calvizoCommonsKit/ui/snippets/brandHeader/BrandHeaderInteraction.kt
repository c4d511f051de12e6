/*
 * Callback contract through which a brand header snippet reports share taps and image-loading
 * actions to its host.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.brandHeader

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface BrandHeaderInteraction {

    fun onShareButtonClicked(data: BrandHeaderSnippetData?)
    fun onImageLoadingStatusChange(actions: List<ActionItemData>?)
}
