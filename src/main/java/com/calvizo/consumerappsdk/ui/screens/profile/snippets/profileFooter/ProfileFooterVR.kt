package com.calvizo.consumerappsdk.ui.screens.profile.snippets.profileFooter

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders the profile page's footer row (the app logo above its text line) with [ProfileFooterVH].
 */
class ProfileFooterVR : SnippetRenderer<ProfileFooterData>(ProfileFooterData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ProfileFooterData> {
        // The footer view is both the item view and its data binder.
        val viewHolder = ProfileFooterVH(parent.context)
        return DataViewHolder(viewHolder, viewHolder)
    }
}
