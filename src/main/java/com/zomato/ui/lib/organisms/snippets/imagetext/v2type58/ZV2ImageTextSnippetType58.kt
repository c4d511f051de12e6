/*
 * Renders a bordered, rounded card that has a top container for an image and message and a bottom
 * area for an amount, a sender line and a button. The constructor inflates the layout and wires
 * the click listeners once. Each `setData` call restyles and refills the views. Both listeners
 * read the `data` field when a click happens, so they always act on the most recently bound data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV2ImageTextSnippetType58 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<V2ImageTextSnippetDataType58> {

    /**
     * Only `setData` writes this field; the click listeners read it.
     */
    var data: V2ImageTextSnippetDataType58? = null
        private set
    private val imageAspectRatio = 1.75f

    /**
     * Used as the fallback for the top container's padding and stroke width when no `borderWidth`
     * is given.
     */
    private val padding = ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_pico, context)

    private val imageView: ZRoundedImageView?
    private val amountText: ZTextView?
    private val messageText: ZTextView?
    private val fromUserText: ZTextView?
    private val bottomButton: ZButton?
    private val topContainer: LinearLayout?

    init {
        val view =
            View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_58, this)
        // Forces full width and content height, replacing any layout params passed in through the
        // constructor.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        imageView = view.findViewById(R.id.image)
        amountText = view.findViewById(R.id.tvAmount)
        messageText = view.findViewById(R.id.tvMessage)
        fromUserText = view.findViewById(R.id.tvFromUser)
        bottomButton = view.findViewById(R.id.bottom_button)
        topContainer = view.findViewById(R.id.llTopContainer)

        // Clicks before the first non-null bind are ignored, because the early return leaves only
        // the lambda.
        setOnClickListener { interaction?.v2ImageTextSnippetType58Click(data ?: return@setOnClickListener) }
        // Fires only when the bound data has a bottom container with button data.
        bottomButton?.setOnClickListener { interaction?.v2ImageTextSnippetType58ButtonClick(data?.bottomContainer?.buttonData ?: return@setOnClickListener) }

    }

    override fun setData(data: V2ImageTextSnippetDataType58?) {
        this.data = data
        // A null bind clears `data`, so later clicks do nothing, but the views keep the previous
        // text, colours and image.
        if (data == null) return

        // Margins and padding come from the layout config on every bind, so a recycled view does
        // not keep stale spacing.
        ViewUtils2.setMarginsFromLayoutConfig(this, data.layoutConfigData)
        ViewUtils2.setPaddingFromLayoutConfig(this, data.layoutConfigData)

        // Each style value falls back to a theme token, dimension or colour resource when the data
        // leaves it unset.
        val bgColorInt = ViewUtils2.getColorFromData(context, data.bgColor) ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        val cornerRadius = data.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_extra, context)
        val borderColorInt = ViewUtils2.getColorFromData(context, data.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
        ViewUtils2.setRoundedRectBackground(this, bgColorInt, cornerRadius.toFloat(), borderColorInt, ViewUtils2.getDimensionPixelSize(R.dimen.dimen_point_five, context))

        topContainer?.let { container ->
            val borderInt = data.topContainerData?.borderWidth?.let { ViewUtils2.floatDpToPx(it) } ?: padding
            // `toInt()` truncates a fractional pixel width toward zero.
            container.setPadding(borderInt.toInt(), borderInt.toInt(), borderInt.toInt(), borderInt.toInt())
            val topBgColorInt = ViewUtils2.getColorFromData(context, data.topContainerData?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_cider_100)
            val topCornerRadius = data.topContainerData?.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_extra, context)
            val topBorderColorInt = ViewUtils2.getColorFromData(context, data.topContainerData?.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_cider_500)
            ViewUtils2.setRoundedRectBackground(container, topBgColorInt, topCornerRadius.toFloat(), topBorderColorInt, borderInt)
        }

        ViewUtils2.setTextData(messageText, ZTextData.create(22, data.topContainerData?.titleData, textColorRes = R.color.sushi_grey_700))

        ViewUtils2.setTextData(amountText, ZTextData.create(48, data.bottomContainer?.titleData, textColorRes = R.color.sushi_grey_900))

        ViewUtils2.setTextData(fromUserText, ZTextData.create(22, data.bottomContainer?.subtitleData, textColorRes = R.color.sushi_grey_700))

        // A null `buttonData` is passed on as it is, so the button's empty state is left to
        // `setButtonData`.
        bottomButton?.setButtonData(data.bottomContainer?.buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)

        // Image
        val imageData = data.topContainerData?.imageData
        if (imageData != null) {
            imageView?.visibility = View.VISIBLE
            ViewUtils2.setImageDataWithAspectRatio(imageView, imageData, imageAspectRatio)
            // The image corners take the outer card's `cornerRadius`, not the top container's.
            imageView?.cornerRadius = (data.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_extra, context)).toFloat()
        } else {
            // The missing-image case hides the image; the branch above shows it again when a
            // recycled view is bound with image data.
            imageView?.visibility = View.GONE
        }
    }

    interface Interaction {
        fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)
        fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)
    }

    companion object {
        /**
         * The view type is fixed at 0.
         */
        const val VIEW_TYPE = 0
    }
}
