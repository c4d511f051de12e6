/*
 * Renders a ProductTagContainerData as a LinearLayout that holds an inflated chip-group pair
 * layout. setData puts the badges and ids into the tag chip group, then applies the parsed padding
 * and the background color to the container itself. A null data still runs every step and passes
 * nulls through.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.calvizo.calvizoCommonsKit.databinding.ChipGroupPairBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setupBadges
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ProductTagContainerVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ProductTagContainerData> {

    /**
     * Inflated in the constructor and attached to this layout, so the child views exist before any
     * setData call.
     */
    @JvmField
    val binding: ChipGroupPairBinding =
        ChipGroupPairBinding.inflate(LayoutInflater.from(ctx), this, true)

    override fun setData(data: ProductTagContainerData?) {
        // merchantType goes in as variantId and merchantId as outletId, and the badges are wrapped
        // in a BadgeContainerData.
        binding.tagChipGroup.setupBadges(
            BaseProductCardData.BadgeContainerData(
                items = data?.productBadges
            ),
            variantId = data?.merchantType,
            outletId = data?.merchantId,
            productId = data?.productId
        )
        // Padding is parsed only when the string is present; otherwise null is handed to
        // applyLayoutConfig.
        ViewUtils2.applyLayoutConfig(this, data?.padding?.parsePaddingConfig())
        // Set on every bind, so a recycled view does not keep the previous item's color.
        setBackgroundColor(ColorUtils.parseColorOrDefault(data?.bgColorHex))
    }
}
