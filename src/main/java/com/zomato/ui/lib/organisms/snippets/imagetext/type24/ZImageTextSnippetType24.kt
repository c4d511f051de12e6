/*
 * Binds an ImageTextSnippetDataType24 to a card view built from the layout_infinity_home_banner
 * layout: an image, a title, up to three subtitles, up to three bottom subtitles and an optional
 * dismiss button. The outer FrameLayout inflates the layout and hands all work to the nested
 * SnippetClickData, which looks up the child views once and keeps the last bound data and the
 * listener. Taps on the container and on the dismiss button are forwarded to the listener with the
 * bound data. The layout must be inflated before the holder is created, so the order of the init
 * block and the holder property matters.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type24

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.hideTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

/**
 * FrameLayout wrapper whose setData drops null input, so the holder's own null handling is reached
 * only when it is called directly.
 */
class ZImageTextSnippetType24 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataType24> {

    init {
        // Attaches the inflated layout to this FrameLayout, so the holder's findViewById calls
        // search these children.
        View.inflate(context, R.layout.layout_infinity_home_banner, this)
    }

    // Created after inflation so the holder can find its child views
    val holder = SnippetClickData(this)

    fun setInteraction(interaction: ImageTextSnippetType24Interaction) {
        holder.interactionListener = interaction
    }

    override fun setData(data: ImageTextSnippetDataType24?) {
        if (data == null) return
        holder.setData(data)
    }

    /**
     * Callbacks raised by the holder; each receives the data that was bound when the tap happened.
     */
    interface ImageTextSnippetType24Interaction {
        fun onSnippetClicked(snippetData: ImageTextSnippetDataType24?)
        fun onSnippetDismissed(snippetData: ImageTextSnippetDataType24?)
    }

    /**
     * Holds the child views and the current data, and wires the click handlers.
     */
    class SnippetClickData(val view: View) : DataBindable<ImageTextSnippetDataType24> {

        val image: ZRoundedImageView? = view.findViewById(R.id.image)
        val title: ZTextView? = view.findViewById(R.id.title)
        val subtitle: ZTextView? = view.findViewById(R.id.subtitle)
        val subtitle2: ZTextView? = view.findViewById(R.id.subtitle2)
        val subtitle3: ZTextView? = view.findViewById(R.id.subtitle3)
        val dismissButton: ZTextView? = view.findViewById(R.id.if_dismiss)
        val bottomSubtitle1: ZTextView? = view.findViewById(R.id.bottom_subtitle1)
        val bottomSubtitle2: ZTextView? = view.findViewById(R.id.bottom_subtitle2)
        val bottomSubtitle3: ZTextView? = view.findViewById(R.id.bottom_subtitle3)
        val separator: View? = view.findViewById(R.id.separator2)
        /**
         * Declared non-null, so a layout without a container id fails while the holder is built.
         */
        val container: View  = view.findViewById(R.id.container)
        var currentData: ImageTextSnippetDataType24? = null
        var interactionListener: ImageTextSnippetType24Interaction? = null

        init {
            // Missing resources fall back to colour 0 for the fill and the stroke.
            container.setRoundedRectBackground(
                bgColor = container.context.resources?.getColor(R.color.z_color_background) ?: 0,
                cornerRadius = container.context.resources.getDimension(R.dimen.corner_radius_base),
                strokeColor = container.context.resources?.getColor(R.color.sushi_grey_300) ?: 0,
                strokeWidth = container.context.resources.getDimensionPixelSize(R.dimen.dimen_point_five),
            )

            container.setOnClickListener {
                // Taps before any bind, or after a null bind, do nothing because currentData is
                // null.
                currentData?.let { snippetData ->
                    interactionListener?.onSnippetClicked(snippetData)
                }
            }
        }

        override fun setData(data: ImageTextSnippetDataType24?) {
            // Stored even when null, which also turns off the container's click forwarding.
            currentData = data
            data?.let {
                val imageUrl = it.imageData?.url

                image?.let { imageView ->
                    if(imageUrl.isNullOrBlank()) {
                        imageView.visibility = View.GONE
                    } else {
                        imageView.visibility = View.VISIBLE
                        imageView.setImageData(it.imageData)
                    }
                }

                // The title, subtitle2 and subtitle3 are built with type 13, while the subtitle
                // and the bottom subtitles use type 14.
                title?.hideTextData(ZTextData.Companion.create(13, it.titleData))

                subtitle?.apply {
                    val subtitleTextData = ZTextData.Companion.create(14, it.subtitleData)
                    // Puts the single start icon into the text as a span, sized to
                    // sushi_spacing_base and tinted with the icon's start colour, with the text
                    // colour as the default. Surrounding whitespace is then trimmed.
                    val processedText = TextIconSupportUtils.applyIconSpans(
                        context = this.context,
                        text = "" + subtitleTextData.text,
                        iconTypes = listOf(subtitleTextData.iconStartIcon).toTypedArray(),
                        colors = listOf(subtitleTextData.getIconStartColor(this.context)).toIntArray(),
                        sizes = listOf(this.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()).toFloatArray(),
                        defaultSize = this.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat(),
                        defaultColor = subtitleTextData.getTextColor(this.context)
                    ).trim()

                    ViewUtils2.setTextData(this, processedText)

                    // Applied only when the subtitle data carries a type, so otherwise the view
                    // keeps its existing type.
                    subtitleTextData.type?.let { textType ->
                        setTextViewType(textType.toInt())
                    }
                }

                it.subtitleData2?.let { subtitle2Data ->
                    subtitle2?.hideTextData(ZTextData.Companion.create(13, subtitle2Data))
                } ?: run {
                    subtitle2?.visibility = View.GONE
                }

                it.subtitleData3?.let { subtitle3Data ->
                    subtitle3?.hideTextData(ZTextData.Companion.create(13, subtitle3Data))
                    // The separator shows only when subtitle3 has non-blank text; when subtitle3
                    // is absent, both are hidden below.
                    separator?.visibility = if(subtitle3Data.text.isNullOrBlank()) { View.GONE } else { View.VISIBLE }
                } ?: run {
                    subtitle3?.visibility = View.GONE
                    separator?.visibility = View.GONE
                }

                // Only positions 0 to 2 are read, so later items are ignored. With two items, the
                // third view is hidden.
                it.bottomSubtitles.let { bottomSubtitles ->
                    val bottomSubtitle1Data = getListItemOrNull(0, bottomSubtitles)
                    val bottomSubtitle2Data = getListItemOrNull(1, bottomSubtitles)
                    val bottomSubtitle3Data = getListItemOrNull(2, bottomSubtitles)

                    bottomSubtitle1?.let { subtitleTextView ->
                        bottomSubtitle1Data?.let { subtitle1Data ->
                            subtitleTextView.hideTextData(ZTextData.Companion.create(14, subtitle1Data))

                            subtitleTextView.visibility = View.VISIBLE
                        } ?: run {
                            subtitleTextView.visibility = View.GONE
                        }

                    }

                    bottomSubtitle2?.let { subtitleTextView ->
                        bottomSubtitle2Data?.let { subtitle2Data ->
                            subtitleTextView.hideTextData(ZTextData.Companion.create(14, subtitle2Data))

                            subtitleTextView.visibility = View.VISIBLE
                        } ?: run {
                            subtitleTextView.visibility = View.GONE
                        }

                    }

                    bottomSubtitle3?.let { subtitleTextView ->
                        bottomSubtitle3Data?.let { subtitle3Data ->
                            subtitleTextView.hideTextData(ZTextData.Companion.create(14, subtitle3Data))
                            subtitleTextView.visibility = View.VISIBLE
                        } ?: run {
                            subtitleTextView.visibility = View.GONE
                        }

                    }

                }

                // A null flag counts as false, so the button stays hidden unless the flag is
                // explicitly true.
                val hideDismissButton = it.shouldShowDismiss == true
                if(hideDismissButton) {
                    dismissButton?.visibility = View.VISIBLE
                    // Each visible bind installs a new listener holding this bind's data. A hidden
                    // button keeps its old listener but cannot be tapped.
                    dismissButton?.setOnClickListener { _ ->
                        interactionListener?.onSnippetDismissed(it)
                    }
                } else {
                    dismissButton?.visibility = View.GONE
                }

            }
            // Runs for null data too and overrides the clickable state that setOnClickListener
            // turned on in init.
            container.isClickable = (data?.clickAction != null)
        }
    }
}
