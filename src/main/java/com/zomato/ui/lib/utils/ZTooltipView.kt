package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType1
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType3
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipInteraction as TooltipSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipType4Snippet

/**
 * The content of a tooltip popup: it draws the tooltip data of a [ZTooltipDataContainer] by its
 * type (a list of options, a title with an image, a title with two bottom images, or radio
 * options with a button) on a rounded background, and reports clicks to [interaction]. The anchor
 * view is kept so the popup that holds this view can be placed against it.
 */
class ZTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TooltipInteraction? = null,
    val anchorView: View? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks of a shown tooltip: its display changing, its actions being clicked, it being
     * shown and closed.
     */
    interface TooltipInteraction {
        fun onClose()

        fun isInteractive(): Boolean

        fun onAction(data: ActionItemData)

        fun onTooltipChanged(display: TooltipDisplay)

        fun onActionClicked(data: ActionItemData, source: TrackingSource)

        fun onTooltipShown()

        /**
         * A click on a tooltip row or body: reported as an action click when the row carries an
         * action and tracking data, else ignored.
         */
        fun onTooltipActionClicked(data: ActionItemData?, source: TrackingSource?) {
            if (data != null && source != null) onActionClicked(data, source)
        }
    }

    /**
     * The container last bound, null until [setData] is called.
     */
    var dataContainer: ZTooltipDataContainer? = null
        private set

    private val defaultPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    init {
        orientation = VERTICAL
        setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
    }

    /**
     * Rebuilds the content for the container's tooltip data; a container without data leaves the
     * view empty.
     */
    fun setData(container: ZTooltipDataContainer?) {
        dataContainer = container
        removeAllViews()
        setOnClickListener(null)
        isClickable = false
        val data = container?.tooltipData?.data ?: return
        applyBackground(data)
        when (data) {
            is TooltipDataType1 -> bindOptions(data)
            is TooltipDataType2 -> {
                addTitleAndSubtitle(data.titleData, data.subtitleData)
                addImage(data.imageData)
                // The whole body is one click target for the type 2 tooltip.
                setOnClickListener(ClickDispatcher(15, this, data))
            }
            is TooltipDataType3 -> {
                addImage(data.imageData)
                addTitleAndSubtitle(data.titleData, data.subtitleData)
                val bottomImages = LinearLayout(context).apply { orientation = HORIZONTAL }
                listOfNotNull(data.bottomImage1Data, data.bottomImage2Data).forEach { imageData ->
                    val imageView = ZRoundedImageView(context)
                    ViewUtils2.setImageData(imageView, imageData)
                    bottomImages.addView(imageView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                }
                if (bottomImages.childCount > 0) addView(bottomImages)
                setOnClickListener { reportClick(data.actionItemData, data) }
            }
            is TooltipDataType4 -> {
                val snippet = TooltipType4Snippet(context)
                snippet.interaction = object : TooltipSnippetInteraction {
                    override fun onAction(item: ActionItemData?) {
                        reportClick(item, data)
                    }
                }
                snippet.setData(data)
                addView(snippet)
            }
            else -> setOnClickListener { reportClick(data.actionItemData, data) }
        }
    }

    /**
     * Fills the tooltip's background colour, with the tooltip's corner radius and border colour
     * when it gives them.
     */
    private fun applyBackground(data: BaseTooltipData) {
        val bgColor = ViewUtils2.getColorFromData(context, data.bgColor) ?: return
        background = GradientDrawable().apply {
            setColor(bgColor)
            cornerRadius = data.radius?.let { ViewUtils2.floatToPixels(it) }
                ?: resources.getDimension(R.dimen.sushi_spacing_mini)
            ViewUtils2.getColorFromData(context, data.borderColor)?.let { borderColor ->
                setStroke(resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), borderColor)
            }
        }
    }

    /**
     * One row per option, each reporting its own action when clicked.
     */
    private fun bindOptions(data: TooltipDataType1) {
        data.items?.forEach { item ->
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                setPadding(0, defaultPadding / 2, 0, defaultPadding / 2)
            }
            item.imageData?.let { imageData ->
                val imageView = ZRoundedImageView(context)
                ViewUtils2.setImageData(imageView, imageData)
                row.addView(imageView)
            }
            val texts = LinearLayout(context).apply { orientation = VERTICAL }
            addText(texts, item.titleData, 23)
            addText(texts, item.subtitleData, 12)
            row.addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            row.setOnClickListener(ClickDispatcher(14, this, item))
            addView(row)
        }
    }

    private fun addTitleAndSubtitle(title: TextData?, subtitle: TextData?) {
        addText(this, title, 23)
        addText(this, subtitle, 12)
    }

    private fun addText(parent: LinearLayout, textData: TextData?, type: Int) {
        textData ?: return
        val textView = ZTextView(context)
        ViewUtils2.setTextData(textView, ZTextData.create(type, textData))
        parent.addView(textView)
    }

    private fun addImage(imageData: com.zomato.ui.atomiclib.data.image.ImageData?) {
        imageData ?: return
        val imageView = ZRoundedImageView(context)
        ViewUtils2.setImageData(imageView, imageData)
        addView(imageView)
    }

    private fun reportClick(action: ActionItemData?, source: TrackingSource) {
        interaction?.onTooltipActionClicked(action, source)
    }
}
