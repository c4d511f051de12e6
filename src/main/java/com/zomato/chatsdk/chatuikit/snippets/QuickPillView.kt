/*
 * Shows one quick-reply pill as a ZButton inside a FrameLayout. setData stores the item and styles
 * the button from its button data, filling in defaults for type, radius, colors, elevation and
 * text size. The click listeners are set once at construction and read the stored item at click
 * time, so taps before the first non-null setData do nothing.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.res.ColorStateList
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class QuickPillView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: QuickPillInteraction,
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes), DataBindable<QuickPillsItemData> {
    var item: QuickPillsItemData? = null
    val pillButton: ZButton = ZButton(ctx)

    init {
        addView(pillButton)
        ViewUtils2.setPaddingRes(
            pillButton,
            ChatViewUtils.spacingMicroRes,
            R.dimen.sushi_spacing_base,
            ChatViewUtils.spacingMicroRes,
            R.dimen.sushi_spacing_base,
        )
        ViewUtils2.setMarginsRes(
            pillButton,
            left = R.dimen.sushi_spacing_macro,
            right = R.dimen.sushi_spacing_macro,
        )

        pillButton.setOnClickListener {
            item?.let { this.interaction.onPillClick(it) }
        }

        pillButton.setOnLongClickListener {
            item?.let { this.interaction.onPillLongClick(it) }
            // Long clicks are always consumed, even when no item is bound.
            true
        }
    }

    override fun setData(data: QuickPillsItemData?) {
        // Null data leaves the previous item and styling in place.
        data ?: return
        item = data

        //Border
        val borderRadius = data.buttonData.border?.radius

        // Writes the default into the passed data object itself, before applyButtonData reads it.
        data.buttonData.type = data.buttonData.type ?: "outline"
        ZButton.applyButtonData(pillButton, data.buttonData)

        // A radius given in the data is converted from dp; otherwise the corner_radius dimension
        // is used.
        val cornerRadius = if (data.buttonData.border != null && borderRadius != null) {
            ViewUtils2.dpToPx(borderRadius)
        } else {
            ChatUiKit.getDimensionOffset(R.dimen.corner_radius)
        }
        pillButton.cornerRadius = cornerRadius

        //background color
        val bgColor =
            ChatUiKit.resolveColor(context, data.buttonData.bgColor)
                ?: ChatUiKit.getColor(context, R.color.sushi_white)
        // Set after applyButtonData, so this color is the one left on the button; an unset or
        // unresolved color becomes white.
        pillButton.setBackgroundColor(bgColor)

        //elevation
        val elevation = if (data.buttonData.shouldShowElevation == true)
            ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context)
        else ViewUtils2.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context)
        pillButton.elevation = elevation.toFloat()

        //text color
        val buttonTextColor = ChatUiKit.resolveColor(context, data.buttonData.color ?: ChatUiKit.getAccentColor())
        buttonTextColor?.let { pillButton.setButtonColor(it) }

        //padding
        pillButton.compoundDrawablePadding = ChatViewUtils.spacingMicroPixels

        //border color
        val buttonBorderColor = ChatUiKit.resolveColor(context, data.buttonData.borderColor ?: ChatUiKit.getAccentColor())
        buttonBorderColor?.let { pillButton.setStrokeColor(ColorStateList.valueOf(it)) }

        pillButton.ellipsize = TextUtils.TruncateAt.END

        val maxWidthPercent = 0.9f

        // Caps the pill at 90% of screen width, so a width of 1080 gives 972; a width from the
        // data is applied afterwards, truncated to an int.
        val maxWidth = (ChatViewUtils.getScreenWidth(context) * maxWidthPercent).toInt()
        pillButton.maxWidth = maxWidth

        data.width?.let { pillButton.width = it.toInt() }

        // The font size type comes from the data's font, or 13 when no font is given.
        ChatViewUtils.applyButtonTextStyle(pillButton, data.buttonData.font?.let { ViewUtils2.getTextSizeType(it) } ?: 13)

        data.lines?.let { pillButton.setLines(it.toInt()) }
    }

    interface QuickPillInteraction {
        fun onPillClick(item: QuickPillsItemData)

        fun onPillLongClick(item: QuickPillsItemData)
    }
}
