/*
 * Inflates and binds the type-10 text snippet row. createViewHolder inflates
 * item_text_type10_snippet, sizes it by a width ratio and wraps it in a TextSnippetType6ViewHolder
 * with the interaction. bind then runs the base bind before styling the container, texts, icons,
 * gravity and click handling.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyMargins
import com.zomato.ui.atomiclib.utils.applyWidthRatio
import com.zomato.ui.atomiclib.utils.bindText
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.setIcon
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6ViewHolder

class TextSnippetType10VR(
    val interaction: TextSnippetType6ViewHolder.TextSnippetType6Interaction? = null,
    val spanCount: Int = 1
) : BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>(TextSnippetType10Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_text_type10_snippet, parent, false
        )

        // The width ratio comes from the items_per_screen_text_type_10 dimension together with
        // spanCount, which defaults to 1.
        view.applyWidthRatio(
            R.dimen.items_per_screen_text_type_10,
            spanCount
        )

        return TextSnippetType6ViewHolder(view, interaction)
    }

    override fun bind(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // These casts are unchecked: any other item type throws ClassCastException, while a null
        // holder simply stays null.
        val itemData = data as TextSnippetType10Data
        val vh = holder as TextSnippetType6ViewHolder?

        super.bind(itemData, vh)

        // The base bind still runs when the holder is null; only the view work below is skipped.
        if (vh == null) return

        // TOP / BOTTOM RADIUS BACKGROUND
        val topDp = itemData.topRadius
        val bottomDp = itemData.bottomRadius
        val container = vh.container

        // Corners are rounded only when at least one radius is set, and a missing side counts as
        // 0. For example, topRadius 8 and bottomRadius null round the top corners by 8 dp
        // converted to pixels and leave the bottom corners square.
        if (topDp != null || bottomDp != null) {

            val topRadius = topDp?.dpToPx()?.toFloat() ?: 0f
            val bottomRadius = bottomDp?.dpToPx()?.toFloat() ?: 0f

            val radii = floatArrayOf(
                topRadius, topRadius,
                topRadius, topRadius,
                bottomRadius, bottomRadius,
                bottomRadius, bottomRadius
            )

            // An unresolved bgColor falls back to transparent here, while the flat branch below
            // falls back to 0.
            val color = container.context.resolveColor(itemData.bgColor)
                ?: ContextCompat.getColor(container.context, R.color.color_transparent)

            container.setRoundedBackground(color, radii)

        } else {
            container.setBackgroundColor(
                container.context.resolveColor(itemData.bgColor) ?: 0
            )
        }

        // TITLE
        vh.title?.bindText(
            ZTextData.create(
                24,
                itemData.titleData
            )
        )

        // SUBTITLE
        vh.subtitle?.bindText(
            ZTextData.create(
                13,
                itemData.subtitle
            )
        )

        // SUBTITLE2
        vh.subtitle2?.bindText(
            ZTextData.create(
                11,
                itemData.subtitle2
            )
        )

        // ICONS
        vh.iconRight?.setIcon(itemData.rightIcon)
        // Visibility is only set to VISIBLE here and is never hidden, so a null icon keeps
        // whatever visibility the view already has.
        if(itemData.rightIcon!=null){
            vh.iconRight?.visibility = View.VISIBLE
        }
        vh.iconLeft?.setIcon(itemData.leftIcon)
        // applyLeftIconSpacing chooses between dimen_10 and sushi_spacing_femto for the first and
        // third margin arguments, and passes null for the other two.
        if (itemData.applyLeftIconSpacing){
            vh.iconLeft.applyMargins(R.dimen.dimen_10, null, R.dimen.dimen_10, null)
        }
        else{
            vh.iconLeft.applyMargins(R.dimen.sushi_spacing_femto, null, R.dimen.sushi_spacing_femto, null)
        }
        if (itemData.leftIcon != null) {
            vh.iconLeft?.visibility = View.VISIBLE
        }
        // Gravity falls back to START when the text or its alignment is null, so a reused view
        // does not keep an earlier alignment.
        itemData.titleData?.alignment?.let {
            vh.title?.gravity = ViewUtils2.alignmentToGravity(it)
        }?:run{
            vh.title?.gravity = GravityCompat.START
        }
        itemData.subtitle?.alignment?.let {
            vh.subtitle?.gravity = ViewUtils2.alignmentToGravity(it)
        }?:run{
            vh.subtitle?.gravity = GravityCompat.START
        }

        // This check reads visibility after the icon steps above. The left container is hidden
        // only when both the left icon and subtitle2 are GONE.
        val isTextGone = vh.iconLeft?.visibility == View.GONE && vh.subtitle2?.visibility == View.GONE
        vh.leftContainer.visibility = if (isTextGone) View.GONE else View.VISIBLE
        // Every bind installs a new ClickDispatcher on the root, built with 8, the holder and this
        // item.
        vh.root.setOnClickListener(ClickDispatcher(8, vh, itemData))
    }
}
