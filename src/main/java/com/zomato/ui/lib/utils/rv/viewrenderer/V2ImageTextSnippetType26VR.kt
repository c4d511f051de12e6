/*
 * Renders a V2ImageTextSnippetType26Data item in a RecyclerView by inflating the
 * ImageTagTitleBinding layout and writing the data's tag, title, subtitle and image into its
 * views. createViewHolder wraps a new binding in the type-26 view holder, and bind later reads
 * that same binding back through the holder, so both methods must agree on that holder type.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.databinding.ImageTagTitleBinding
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26ViewHolder

class V2ImageTextSnippetType26VR : BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>(V2ImageTextSnippetType26Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView attaches the item view itself; the
        // parent is still used to build the root's layout params.
        val binding = ImageTagTitleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return V2ImageTextSnippetType26ViewHolder(binding)
    }

    override fun bind(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // A different UniversalRvData subtype here throws ClassCastException, while the holder is
        // cast to a nullable type so that a null holder gets through.
        val castData = data as V2ImageTextSnippetType26Data
        val castHolder = holder as V2ImageTextSnippetType26ViewHolder?
        super.bind(castData, holder)
        // super.bind has already run with the holder, so a null holder only skips the view updates
        // below.
        if (castHolder != null) {
            castHolder.binding.apply {
                tag.setZTagDataWithVisibility(ZTagData.create(castData.topLeftTag, textSizeKey = 36))
                // Whenever resolveColor yields null for the tag's color data, the Elvis falls back
                // to sushi_black, so the tag background always gets a color.
                val colorInt = ViewUtils2.resolveColor(
                    context = castHolder.itemView.context,
                    colorData = castData.topLeftTag?.tagColorData)
                    ?: ContextCompat.getColor(root.context, R.color.sushi_black)
                ViewUtils2.applyBgColor(colorInt, tag, null, 0)
                val padding =  AtomicLibInit.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                tag.setPadding(padding, padding, padding, padding)
                ViewUtils2.setTextData(title, ZTextData.create(36, castData.title))
                ViewUtils2.setTextData(subtitle, ZTextData.create(12, castData.subtitle))
                ViewUtils2.setImageData(image, castData.image)
            }
        }
    }
}
