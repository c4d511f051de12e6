/*
 * Binds accordion snippet data into a card-based view holder. It sets the card's shadow and corner
 * radius, an optional header with an image and two texts, and an optional footer title. It then
 * builds a content body by inflating one row per timeline entry into the holder's container. Rows
 * are rebuilt on every full bind, while a payload bind with AccordionType1ExpandPayload only calls
 * setExpanded on the holder. That lets an expand toggle update the holder without re-inflating the
 * rows.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

/**
 * The interaction is passed to every view holder this renderer creates.
 */
class AccordionSnippetType1Renderer(val interaction: AccordionSnippetType1VH.AccordionInteraction) :
    BaseRenderer<AccordionSnippetDataType1, AccordionSnippetType1VH>(AccordionSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): AccordionSnippetType1VH {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        return AccordionSnippetType1VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_accordion_snippet_type1, parent, false), interaction
        )
    }

    override fun bind(item: AccordionSnippetDataType1, holder: AccordionSnippetType1VH?) {
        super.bind(item, holder)
        holder?.apply {
            (itemView as? CardView)?.let { cardView ->
                val elevation = if (item.shouldHideShadow == true) {
                    0f
                } else {
                    cardView.resources.getDimension(R.dimen.sushi_spacing_macro)
                }
                cardView.elevation = elevation
                // A given cornerRadius goes through toPx, so 8 becomes toPx(8) as a float; when it
                // is null, the sushi_spacing_macro pixel size is used.
                cardView.radius = (item.cornerRadius?.let { ViewUtils2.toPx(it) }
                    ?: ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_macro, cardView.context)).toFloat()
            }
            snippetData = item

            val header = item.header
            // Header views are filled only when a header exists; otherwise the whole group is
            // hidden, so leftover content from a recycled holder stays out of sight.
            if (header != null) {
                group?.visibility = View.VISIBLE

                val leftImage = header.leftImage
                // The image takes the data's own size, else size_24 on each side.
                ImageUtils.loadImage(
                    image,
                    leftImage,
                    R.dimen.size_24,
                    R.dimen.size_24
                )

                ViewUtils2.setTextData(subtitle1, ZTextData.Companion.create(24, header.title))
                ViewUtils2.setTextData(subtitle2, ZTextData.Companion.create(22, header.subtitle1))
            } else {
                group?.visibility = View.GONE
            }

            val footer = item.footer
            // The separator and footer title are shown or hidden together.
            if (footer != null) {
                bottomSeparator.visibility = View.VISIBLE
                bottomContainerTitle.visibility = View.VISIBLE
                ViewUtils2.setTextData(bottomContainerTitle, ZTextData.Companion.create(11, footer.subtitle1))
            } else {
                bottomSeparator.visibility = View.GONE
                bottomContainerTitle.visibility = View.GONE
            }

            val content = item.content
            // Without content, the toggle icon, top separator and container are all hidden.
            if (content == null) {
                icon.visibility = View.GONE
                topSeparator.visibility = View.GONE
                container.visibility = View.GONE
            } else {
                icon.visibility = View.VISIBLE
                val timeline = content.timeline
                val expanded = item.isExpanded
                // Holders are recycled, so without this clear each bind would stack new rows under
                // the previous item's rows.
                container.removeAllViews()

                // A null or empty timeline adds no rows, but the icon's final visibility still
                // depends on isExpanded below.
                timeline?.takeIf { it.isNotEmpty() }?.forEachIndexed { i, it ->
                    val v =
                        LayoutInflater.from(itemView.context)
                            .inflate(R.layout.item_accordion_snippet_type1, null, false) as ConstraintLayout
                    val subtitles = it.verticalSubtitles?.takeIf { it.isNotEmpty() }
                    // For a timeline of 3 entries, only index 2 counts as the last item.
                    val isLastItem = i == timeline.size - 1

                    val containerSubtite = v.findViewById<View>(R.id.container) as LinearLayout
                    subtitles?.let { subtitles ->
                        containerSubtite.visibility = View.VISIBLE
                        subtitles.forEachIndexed { index, textData ->
                            val realIfIsLastSubtitle = index == subtitles.size - 1
                            val title = ZTextView(
                                itemView.context
                            ).apply {
                                // Loose spacing only below the last subtitle of a timeline item that is not the last one
                                setPadding(
                                    0, 0, 0,
                                    itemView.resources.getDimensionPixelOffset(
                                        if (realIfIsLastSubtitle && (isLastItem.not() || realIfIsLastSubtitle.not())) R.dimen.sushi_spacing_loose else R.dimen.sushi_spacing_nano
                                    )
                                )
                                gravity = Gravity.TOP
                                // Text is set only when the subtitle has neither a prefix nor a
                                // suffix icon; otherwise an empty ZTextView is still added.
                                if (textData.prefixIcon == null && textData.suffixIcon == null) {
                                    ViewUtils2.setTextData(
                                        this,
                                        ZTextData.Companion.create(
                                            14,
                                            textData,
                                            textColor = R.color.sushi_black
                                        )
                                    )
                                }
                            }
                            containerSubtite.addView(title)
                        }
                    } ?: run {
                        containerSubtite.visibility = View.GONE
                    }

                    // The row icon is loaded only when imageData is present.
                    it.imageData?.let { imageData ->
                        val leftImage = v.findViewById<ZRoundedImageView>(R.id.icon)
                        // The image takes the data's own size, else size_20 on each side.
                        ImageUtils.loadImage(
                            leftImage,
                            imageData,
                            R.dimen.size_20,
                            R.dimen.size_20
                        )
                    }

                    // The dashed line's background must be a LayerDrawable for this cast; it is
                    // tinted with the link colour, and the line is hidden when there is no
                    // connecting link.
                    it.connectingLink?.let { connectingLink: ConnectingLink ->
                        val color = ZColorData.Companion.create(connectingLink.color)
                        (v.findViewById<View>(R.id.dashed_line).background as LayerDrawable)
                            .setTint(color.getColor(itemView.context))
                    } ?: run {
                        v.findViewById<View>(R.id.dashed_line).visibility = View.GONE
                    }

                    container.addView(v)
                }

                // This overrides the VISIBLE set above: a null isExpanded hides the toggle icon
                // and skips setExpanded.
                expanded?.let {
                    icon.visibility = View.VISIBLE
                    setExpanded(it)
                } ?: run {
                    icon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Handles partial rebinds, in which only the expansion state changes and the rows are left as
     * they are.
     */
    override fun bindPayloads(
        item: AccordionSnippetDataType1,
        holder: AccordionSnippetType1VH?,
        payloads: MutableList<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        // Payloads of other types and a null shouldExpand are ignored; with several expand
        // payloads each is applied in order, so the last one decides the state.
        payloads.forEach { payload ->
            if (payload is AccordionType1ExpandPayload) {
                payload.shouldExpand?.let {
                    holder?.setExpanded(it)
                }
            }
        }
    }
}
