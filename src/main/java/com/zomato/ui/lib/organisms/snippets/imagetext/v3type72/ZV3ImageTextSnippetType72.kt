/*
 * Builds a vertical layout that inflates two type-14 image-text snippets and a type-5 tag, then
 * binds type-72 data onto them. The constructor passes one interaction to all three children, and
 * binding does not change it. setData shows each child whose data is present and sets the others
 * to GONE, so a rebind with a missing part hides it instead of leaving older content on screen.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type72

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14

class ZV3ImageTextSnippetType72 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: V3ImageTextSnippetInteraction? = null
) : LinearLayout(ctx, set, defStyle), DataBindable<V3ImageTextSnippetDataType72> {

    val topSnippet: ZImageTextSnippetType14
    val bottomSnippet: ZImageTextSnippetType14
    val bottomTag: ZTagLayout5

    init {
        // attachToRoot is true, so the children are added directly under this layout. The lookups
        // below need the inflated layout to contain these three ids.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_72, this, true)
        orientation = VERTICAL
        topSnippet = findViewById(R.id.top_snippet)
        bottomSnippet = findViewById(R.id.bottom_snippet)
        bottomTag = findViewById(R.id.bottom_tag)

        // A null interaction is handed to the children unchanged.
        topSnippet.interaction = interaction
        bottomSnippet.interaction = interaction
        bottomTag.interaction = interaction
    }

    override fun setData(data: V3ImageTextSnippetDataType72?) {
        // If data is null, the method returns and all three children keep the state from any
        // earlier bind.
        data ?: return

        data.topContainer?.let {
            topSnippet.visibility = View.VISIBLE
            topSnippet.setData(it)
        } ?: run {
            topSnippet.visibility = View.GONE
        }

        data.bottomContainer?.let {
            bottomSnippet.visibility = View.VISIBLE
            bottomSnippet.setData(it)
        } ?: run {
            bottomSnippet.visibility = View.GONE
        }

        data.bottomTag?.let {
            bottomTag.visibility = View.VISIBLE
            // The TagData is wrapped with a LayoutConfigData that takes four zeros followed by two
            // mini and two base spacing values. These values are dimension resource ids, not pixel
            // sizes.
            bottomTag.setData(TagLayoutDataType5(it,
                LayoutConfigData(
                    0,
                    0,
                    0,
                    0,
                    R.dimen.sushi_spacing_mini,
                    R.dimen.sushi_spacing_mini,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                )))
        } ?: run {
            bottomTag.visibility = View.GONE
        }
    }
}
