/*
 * Renders V3ImageTextDataType46 items in a list, creating one ZV3ImageTextSnippetType46 per view
 * holder. Its width is tied to how many items share the screen.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type46

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.R

/**
 * itemsPerScreen goes to the base renderer and also to the width sizing in createViewHolder.
 */
class V3mageTextSnippetType46VR(
    val itemsPerScreen: Int = 1,
    val interactionListener: ZV3ImageTextSnippetType46.ZV3ImageTextSnippetType46Listener? = null
) : SnippetRenderer<V3ImageTextDataType46>(
    V3ImageTextDataType46::class.java,
    itemsPerScreen
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V3ImageTextDataType46> {
        val viewWrapper = ZV3ImageTextSnippetType46(
            context =  parent.context,
            interaction = interactionListener
        )
        // Width comes from this dimension resource together with itemsPerScreen.
        ViewLayoutUtils.applyWidthRatio(viewWrapper,R.dimen.items_per_screen_image_text_v3_type_46, itemsPerScreen)
        viewWrapper.inflate2 { DefaultValueProvider(3)() }
        return DataViewHolder<V3ImageTextDataType46>(viewWrapper)
    }

}
