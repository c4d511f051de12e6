/*
 * Draws one cart shipment card from CartShipmentData. The constructor inflates the layout into
 * this LinearLayout and keeps its binding. setData then shows or hides the shadow, image and tag,
 * and fills the title and subtitle. It picks margins and padding by whether an image is present,
 * applies the data's layoutConfig on top, and paints a rounded background. Finally it reports the
 * card to the listener once per data object, using that object's isTracked flag as the guard.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.QdCartShipmentBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.calvizoCommonsKit.utils.extensions.toLayoutConfigData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravity
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setPaddingConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithOptions
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.R as LibR

class CartShipmentVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: ShipmentWidgetListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CartShipmentData> {

    /**
     * Assigned once in init, and every view lookup in setData goes through it.
     */
    private val binding: QdCartShipmentBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes
        // this layout's single child.
        val view = LayoutInflater.from(context).inflate(R.layout.qd_cart_shipment, this, false)
        addView(view)
        binding = QdCartShipmentBinding.bind(view)
    }

    /**
     * A null showShadow counts as false. The image and tag show only when their data is non-null.
     * The tag can still be visible when its text is null, because the tag binding further down is
     * skipped in that case.
     */
    private fun setComponentVisibility(data: CartShipmentData) {
        binding.shadow.setVisible(data.showShadow ?: false)
        binding.image.setVisible(data.imageUrl != null)
        binding.tvTag.setVisible(data.tag != null)
    }

    override fun setData(data: CartShipmentData?) {
        data?.let {
            setComponentVisibility(it)

            // A null title or subtitle leaves that view holding whatever an earlier bind put
            // there, because nothing is cleared.
            it.title?.let { title ->
                binding.title.bindTextDataWithDefaults(
                    ZTextData.Companion.create(
                        55,
                        title,
                        textColor = LibR.color.sushi_grey_900,
                        maxLines = 1,
                        ellipsize = TextUtils.TruncateAt.END
                    )
                )
                // Gravity comes from the text data's own alignment, so left, centre or right is
                // decided by the data.
                binding.title.gravity = title.alignment.getGravity()
            }
            it.subtitle?.let { subtitle ->
                binding.subtitle.setTextDataWithOptions(
                    ZTextData.Companion.create(
                        21,
                        subtitle,
                        textColor = LibR.color.sushi_grey_600
                    )
                )
                binding.subtitle.gravity = subtitle.alignment.getGravity()
            }
            val imageUrl = it.imageUrl
            // The two branches differ in spacing. With an image, the container gets only a bottom
            // margin and the text gets macro vertical padding. Without one, the container gets
            // base margins on all four sides and the text gets base vertical padding.
            if (imageUrl != null) {
                ImageData(imageUrl).also { data ->
                    binding.image.setImageData(data)
                }
                binding.container.setLayoutConfig(
                    LayoutConfigData(
                        marginBottom = R.dimen.sushi_spacing_base,
                    )
                )
                binding.textContainer.setPaddingConfig(
                    LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_macro,
                        paddingBottom = R.dimen.sushi_spacing_macro
                    )
                )
            } else {
                binding.container.setLayoutConfig(LayoutConfigData(
                    marginStart = R.dimen.sushi_spacing_base,
                    marginEnd = R.dimen.sushi_spacing_base,
                    marginTop = R.dimen.sushi_spacing_base,
                    marginBottom = R.dimen.sushi_spacing_base
                ))
                binding.textContainer.setPaddingConfig(LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_base,
                    paddingBottom = R.dimen.sushi_spacing_base
                ))
            }
            it.tag?.let { tagData ->
                tagData.tagText?.text?.let {
                    ZTag.bindWithStyle(binding.tvTag, tagData, defaultTagSize = 3)
                    binding.tvTag.setLayoutConfig(LayoutConfigData(
                        marginStart = R.dimen.dimen_2,
                        marginEnd = R.dimen.dimen_2,
                        marginTop = R.dimen.dimen_4,
                        marginBottom = R.dimen.dimen_4))
                }
            }
            // This runs after the image branch, so a non-null layoutConfig is applied on top of
            // the margins set there. The same converted object drives both the container's margins
            // and its padding.
            val layoutConfigData = it.layoutConfig?.toLayoutConfigData()
            binding.container.setLayoutConfig(layoutConfigData)
            binding.container.setPaddingConfig(layoutConfigData)
            // Missing radii become 0f. For example, topRadius 12 with bottomRadius null gives top
            // corners of toPixels(12) and square bottom corners.
            val topRadius = it.topRadius?.toPixels()?.toFloat() ?: 0f
            val bottomRadius = it.bottomRadius?.toPixels()?.toFloat() ?: 0f
            // The first four array entries carry topRadius and the last four carry bottomRadius,
            // following the usual x/y pairs for top-left, top-right, bottom-right and bottom-left.
            // The fill falls back to white when backgroundColor does not resolve. The border is
            // white with a femto width.
            binding.container.setRoundedBackgroundWithBorder(
                context.resolveColor(it.backgroundColor) ?: ResourceUtils.getColor(R.color.sushi_white),
                floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius),
                ResourceUtils.getColor(R.color.sushi_white),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                null,
                null
            )
        }
        // isTracked lives on the data object. Rebinding the same instance, for example after
        // scrolling back, does not fire the callback again, but a new instance fires once more.
        if (data != null && !data.isTracked) {
            listener?.onShipmentWidgetShown(data)
            data.isTracked = true
        }
    }
}
