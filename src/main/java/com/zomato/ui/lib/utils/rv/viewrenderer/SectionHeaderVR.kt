package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.data.interfaces.BgColorHolder
import com.zomato.ui.lib.organisms.snippets.pancake.ZPancakeData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.RightActionViewHolder
import java.io.Serializable

/**
 * Renders a section header ([Data]) into a [RightActionViewHolder]: title and two subtitles, an
 * image on the right (its tap is the header's right action), an image in the centre, a suffix
 * tag, a pancake row and a button below. Each part is hidden when the header has none of it. The
 * right action and the bottom button are reported to [listener] with the header's data.
 */
class SectionHeaderVR(
    private val listener: RightActionViewHolder.RightActionListener? = null,
) : BaseRenderer<SectionHeaderVR.Data, RightActionViewHolder>(Data::class.java) {

    /**
     * One section header row. A null part is not shown; [bgColor] paints the whole row.
     */
    data class Data(
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val subtitle2: TextData? = null,
        val rightImage: ImageData? = null,
        val centerImage: ImageData? = null,
        val suffixTag: TagData? = null,
        val pancakeData: ZPancakeData? = null,
        val bottomButton: ButtonData? = null,
        override var bgColor: ColorData? = null,
    ) : UniversalRvData, BgColorHolder, Serializable

    override fun createViewHolder(parent: ViewGroup): RightActionViewHolder = RightActionViewHolder(parent, listener)

    override fun bind(item: Data, holder: RightActionViewHolder?) {
        super.bind(item, holder)
        holder ?: return
        holder.sectionData = item

        ViewUtils2.setTextData(holder.title, item.title)
        ViewUtils2.setTextData(holder.subTitle, item.subtitle)
        ViewUtils2.setTextData(holder.subTitle2, item.subtitle2)
        ViewUtils2.setImageData(holder.rightImage, item.rightImage)
        ViewUtils2.setImageData(holder.centerImage, item.centerImage)

        val suffixTag = item.suffixTag
        if (suffixTag != null) {
            holder.suffixTag.setTagData(suffixTag)
            holder.suffixTag.visibility = View.VISIBLE
        } else {
            holder.suffixTag.visibility = View.GONE
        }

        val pancakeData = item.pancakeData
        holder.pancakeView.visibility = if (pancakeData != null) View.VISIBLE else View.GONE
        holder.pancakeView.setData(pancakeData)

        val bottomButton = item.bottomButton
        if (bottomButton != null) {
            ZButton.setButtonData(holder.bottomButton, bottomButton)
            holder.bottomButton.visibility = View.VISIBLE
            holder.bottomButton.setOnClickListener { listener?.onBottomButtonClicked(item) }
        } else {
            holder.bottomButton.visibility = View.GONE
            holder.bottomButton.setOnClickListener(null)
        }

        val background = ViewUtils2.resolveColorData(holder.itemView.context, item.bgColor)
        if (background != null) {
            holder.itemView.setBackgroundColor(background)
        } else {
            holder.itemView.background = null
        }
    }
}
