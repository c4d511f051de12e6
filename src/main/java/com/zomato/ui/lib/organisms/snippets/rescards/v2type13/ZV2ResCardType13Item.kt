/*
 * Vertical, horizontally centred view that shows one ZInfoItemData through the title, icon and
 * image children of an inflated layout. setData stores the item and fills each child in turn. The
 * icon is sized from its own dp size or a default spacing, and it is hidden when the item has no
 * icon.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

internal class ZV2ResCardType13Item @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ZInfoItemData> {

    private val titleView: ZTextView
    private val iconView: ZIconFontTextView
    private val imageView: ZRoundedImageView

    /**
     * Fallback icon edge in pixels, used when the icon data gives no size.
     */
    private val defaultSpacing = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_base)

    private var itemData: ZInfoItemData? = null

    init {
        View.inflate(ctx, R.layout.v2_res_card_type_13_info_item, this)
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.icon)
        imageView = findViewById(R.id.image)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    override fun setData(data: ZInfoItemData?) {

        // A null item returns early, so the previous content and itemData stay as they were.
        if (data == null) {
            return
        }

        itemData = data

        ViewUtils.setZTextData(titleView, data.zTextData)

        // Ratio 1f keeps the image square, with corners from dimen_20. This sizing runs before the
        // image data is applied to the view.
        ImageUtils.setAspectRatioAndRadius(
            imageView,
            itemData?.imageData,
            1f,
            R.dimen.dimen_20
        )

        ViewUtils.setImageData(
            imageView,
            data.imageData,
            null
        )

        if (itemData?.iconData != null) {
            ViewUtils.setIconData(iconView, itemData?.iconData)

            // Example: a size of 16 becomes dpToPx(16) pixels for both width and height, while a
            // null size uses defaultSpacing.
            val iconSize = itemData?.iconData?.size
                ?.let { ViewUtils.dpToPx(it) }
                ?: defaultSpacing

            ViewUtils.setViewSize(iconView, iconSize, iconSize)
        } else {
            // Without icon data the icon takes no space in the vertical stack.
            iconView.visibility = View.GONE
        }
    }
}
