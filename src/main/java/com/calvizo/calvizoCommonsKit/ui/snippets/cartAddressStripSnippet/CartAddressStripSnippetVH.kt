/*
 * Renders the address strip. setData copies a CartAddressStripSnippetData into the inflated
 * binding's image, three texts, button, shadow, background and padding guidelines. Taps on the
 * root or on the button pass the last bound data to the optional listener. Nothing fires before
 * the first non-null setData. The data field is the only state shared between binding and click
 * handling.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartAddressStripSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.QdCartAddressStripBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CartAddressStripSnippetVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val addressChangeListener: AddressChangeListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<CartAddressStripSnippetData> {

    /**
     * Written only by setData. It keeps the previous item when setData receives null.
     */
    var data: CartAddressStripSnippetData? = null
        private set

    private val binding: QdCartAddressStripBinding =
        QdCartAddressStripBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        with(binding) {
            // Both handlers read data at tap time, so they report whatever was bound last, not
            // what existed at init.
            root.setOnClickListener {
                data?.let { addressChangeListener?.onAddressChangeSelected(it) }
            }
            button.setOnClickListener {
                data?.let { addressChangeListener?.onAddressChangeSelected(it) }
            }
        }
        // With clipping off, child content can draw past this view's bounds and padding.
        clipToOutline = false
        clipChildren = false
        clipToPadding = false
    }

    override fun setData(item: CartAddressStripSnippetData?) {
        // A null item is ignored, so the previous content and data stay in place.
        item ?: return
        data = item

        with(binding) {
            ViewUtils2.setImageData(selectedAddressIcon, item.leftImage, null)
            ViewUtils2.setTextData(
                title,
                ZTextData.create(
                    53,
                    item.title
                )
            )
            ViewUtils2.setTextData(
                subtitle,
                ZTextData.create(
                    22,
                    item.subtitle1,
                    textColorRes = R.color.sushi_grey_600
                )
            )
            ViewUtils2.setTextData(
                subtitle2,
                ZTextData.create(
                    11,
                    item.subtitle2,
                    textColorRes = R.color.sushi_blue_500
                )
            )
            // Passes rightButtonData and a zero-dimension resource to the button's
            // updateVisibility.
            button.updateVisibility(item.rightButtonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            shadow.setVisible(item.showShadow == true)

            // An explicit bgColor wins, with white used if it cannot be resolved. Without bgColor,
            // showShadow true picks the rounded-top shadow drawable, and anything else gives plain
            // white.
            item.bgColor?.let { bgColor ->
                root.setBackgroundColor(
                    ColorUtils.resolveColorOrFallback(
                        context,
                        bgColor,
                        ResourceUtils.getColor(R.color.sushi_white)
                    )
                )
            } ?: kotlin.run {
                root.background = if (item.showShadow == true) {
                    ResourceUtils.context.getDrawable(R.drawable.qd_rounded_top_corners_shadow)
                } else {
                    ResourceUtils.context.getDrawable(R.color.sushi_white)
                }
            }

            // data was just set to item, so this reads item.layoutConfig. When it is null, the
            // padding falls back to extra spacing at start and end and base spacing at top and
            // bottom.
            val layoutConfig = data?.layoutConfig ?: LayoutConfigData(
                paddingEnd = R.dimen.sushi_spacing_extra,
                paddingStart = R.dimen.sushi_spacing_extra,
                paddingTop = R.dimen.sushi_spacing_base,
                paddingBottom = R.dimen.sushi_spacing_base
            )

            // The guidelines act as the content padding of the strip
            guidelineStart.setGuidelineBegin(
                ResourceUtils.getDimensionPixelOffset(layoutConfig.paddingStart)
            )
            // End-side guidelines are measured from the far edge. For example, a 16px paddingEnd
            // puts guidelineEnd 16px in from the end edge.
            guidelineEnd.setGuidelineEnd(
                ResourceUtils.getDimensionPixelOffset(layoutConfig.paddingEnd)
            )
            guidelineTop.setGuidelineBegin(
                ResourceUtils.getDimensionPixelOffset(layoutConfig.paddingTop)
            )
            guidelineBottom.setGuidelineEnd(
                ResourceUtils.getDimensionPixelOffset(layoutConfig.paddingBottom)
            )
        }
    }
}
