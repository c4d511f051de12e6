/*
 * Shows a chat text bubble with a row of up to three square media tiles under its text, with a
 * separator line between them. The init block inserts the separator and a horizontal media row
 * into the placeholder layout inherited from SimpleTextBubble. setData rebuilds that row on every
 * bind: it drops media with an empty path, sizes each tile to a third of the content width, and,
 * when a fourth item exists, lays a dimmed "+N" overlay over the third tile. refreshMediaForKey
 * later rebinds one tile in place, relying on tile positions matching list positions.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.AttachmentBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.GenericAttachmentView
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

open class AttachmentBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    open val interaction: AttachmentBubbleInteraction? = null
) : SimpleTextBubble(ctx, attrs, defStyleAttr, defStyleRes, interaction) {

    private val mediaContainer: LinearLayout
    protected val separator: ZSeparator
    /**
     * Holds the last attachment data bound; read by the overflow overlay and refreshMediaForKey,
     * and left unchanged when setData receives data of another type.
     */
    protected var dataInterface: AttachmentBubbleDataInterface? = null

    /**
     * Two macro gaps, matching the end margins the first and second tiles get in setData, so three
     * tiles plus gaps fill the width.
     */
    private val horizontalSpacing =
        ChatUiKit.getDimensionOffset(R.dimen.sushi_spacing_macro) * 2

    /**
     * Side of each square tile, recomputed in setData before tiles are built; the overflow layers
     * reuse it so they cover the third tile exactly.
     */
    private var itemSize = 0

    /**
     * Joins the text bubble and attachment view callbacks so one listener can go to both the
     * superclass and each GenericAttachmentView; onMediaListUpdated fires when the overflow
     * overlay is tapped, with the whole filtered list.
     */
    interface AttachmentBubbleInteraction : SimpleTextBubble.SimpleTextBubbleInteraction,
        GenericAttachmentView.InteractionListener {
        fun onMediaListUpdated(mediaList: List<ChatGenericMediaData>?)
    }

    init {
        //adding placeholders separator and container
        val placeholder = findViewById<LinearLayout>(R.id.layout_placeholder)

        mediaContainer = LinearLayout(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            ViewUtils2.setPaddingFromResDefault(
                this,
                topRes = R.dimen.sushi_spacing_macro,
                bottomRes = R.dimen.sushi_spacing_micro
            )
        }

        separator = ZSeparator(ctx).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ChatUiKit.getDimensionOffset(R.dimen.border_stroke_width)
            )
            setSeparatorColor(
                ChatUiKit.getColor(
                    context,
                    R.color.sushi_grey_300
                )
            )
            setZSeparatorType(4)
            ViewUtils2.setMarginFromResDefault(
                this,
                topRes = R.dimen.sushi_spacing_macro,
                bottomRes = R.dimen.sushi_spacing_micro
            )
        }

        // The separator goes right after the placeholder's existing first child and the media row
        // after it; adding at index 1 needs that layout to already hold at least one child.
        placeholder.addView(separator, 1)
        placeholder.addView(mediaContainer, 2)
    }


    /**
     * Stacks a 70% black layer and a centred "+N" label over the third tile, N being the media
     * count minus three, so five items read "+2". Does nothing if child 2 is missing or not a
     * FrameLayout.
     */
    private fun getMediaOverflowOverlayView() {
        (mediaContainer.getChildAt(2) as? FrameLayout)?.let { parent ->
            val overflowBackground = FrameLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    itemSize,
                    itemSize
                )
                setBackgroundColor(
                    ChatUiKit.getColor(
                        context,
                        R.color.color_black
                    )
                )
                alpha = 0.7f
                setOnClickListener { interaction?.onMediaListUpdated(this@AttachmentBubble.dataInterface?.mediaList ?: emptyList()) }
            }

            val overflowCountText: ZTextView = ZTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    itemSize,
                    itemSize
                )
                gravity = Gravity.CENTER
            }

            ViewUtils2.setViewGravity(parent, Gravity.CENTER)

            val overflowCount = dataInterface?.mediaList?.size?.minus(3)?.toString()

            ViewUtils2.setMarkdownTextWithDefaults(
                overflowCountText,
                ZTextData.create(
                    textSize = 37,
                    text = "+" + overflowCount,
                    textColor = R.color.sushi_white
                )
            )

            mediaContainer.apply {
                parent.addView(overflowBackground)
                parent.addView(overflowCountText)
            }
        }

    }


    override fun setData(data: BaseBubbleData?) {
        super.setData(data)
        // Tiles from the previous bind are cleared first because the bubble may be rebound to
        // other data.
        mediaContainer.removeAllViews()

        val latestData = (data as? AttachmentBubbleDataInterface)

        if (latestData != null) {
            dataInterface = latestData

            // Items with an empty path are dropped and the filtered list is written back onto the
            // data object, so later reads, including refreshMediaForKey, see only displayable
            // media.
            val updatedMediaList = latestData.mediaList?.filter { it.path.isNotEmpty() }
            latestData.mediaList = updatedMediaList

            if (dataInterface?.mediaList == null || dataInterface?.mediaList?.size == 0) {
                mediaContainer.visibility = GONE
                separator.visibility = GONE
            } else {
                mediaContainer.visibility = VISIBLE

                val textData = dataInterface?.text
                val specialTag = textData?.text

                // The separator shows only when the data asks for it and there is non-blank text
                // above the media; an empty list hides it regardless.
                if ((dataInterface?.shouldShowSeparator == true)
                    && (specialTag != null)
                    && (specialTag.isNotBlank())
                ) {
                    separator.visibility = VISIBLE
                } else {
                    separator.visibility = GONE
                }
            }


            if (dataInterface?.mediaList != null) {

                // Example: a stretched content width of 308 with 8 of spacing gives tiles of (308
                // - 8) / 3 = 100.
                itemSize = computeContentWidth(forStretched = true).minus(horizontalSpacing).div(/* 3 items */3)

            }

            dataInterface?.mediaList?.forEachIndexed { index, bubbleMediaData ->
                if (index < 3) {
                    if (bubbleMediaData != null) {
                        val genericAttachmentView = GenericAttachmentView(
                            context,
                            interaction = interaction
                        ).apply {

                            val layoutParams = FrameLayout.LayoutParams(
                                itemSize,
                                itemSize
                            ).apply {
                                // The last tile gets no end margin, keeping the row's total gaps
                                // equal to horizontalSpacing.
                                marginEnd = if (index < 2) {
                                    ChatUiKit.getDimensionOffset(R.dimen.sushi_spacing_macro)
                                } else {
                                    0
                                }

                            }
                            this@apply.layoutParams = layoutParams
                        }

                        genericAttachmentView.setData(bubbleMediaData)
                        mediaContainer.addView(genericAttachmentView, index)
                    }
                } else if (index == 3) {
                    getMediaOverflowOverlayView()
                }
            }
        }
    }

    /**
     * Clears the downloading flag of the media matching key and rebinds the tile at the same
     * index; items past the third have no tile and are skipped.
     */
    fun refreshMediaForKey(key: String) {
        dataInterface?.mediaList?.forEachIndexed { index, chatMediaData ->
            if (index < 3) {
                if (chatMediaData.key == key) {
                    (mediaContainer.getChildAt(index) as? GenericAttachmentView)?.let {
                        chatMediaData.isDownloading = false
                        it.setData(chatMediaData)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
