/*
 * Shows one tappable card with an image, a title and an optional tag label. The layout is inflated
 * once at construction and refilled through setData. setData stores the item in a field that the
 * root click handler reads later, so a tap reports the item bound last. Missing styling values
 * such as corner radius and colors fall back to fixed resources.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType9

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ShapeImageTextBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class BImageTextSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val clickListener: ClickListener? = null
) : LinearLayout(context, attrs), DataBindable<BImageTextSnippetType9Data?> {

    private lateinit var binding: ShapeImageTextBinding
    /**
     * Last non-null item passed to setData. It stays null until then, and a tap in that state
     * passes null to the listener.
     */
    private var data: BImageTextSnippetType9Data? = null

    init {
        initView()
    }

    private fun initView() {
        // The layout is inflated without attaching it, then added by hand, so the returned view is
        // the layout's own root and can be bound directly.
        val v = LayoutInflater.from(context).inflate(
            R.layout.qd_layout_b_image_text_snippet_type_9,
            this,
            false
        )
        addView(v)
        binding = ShapeImageTextBinding.bind(v)

        this.clipChildren = false

        setOnClickListener {
            clickListener?.onBImageTextSnippetType9Clicked(data)
        }
    }

    override fun setData(item: BImageTextSnippetType9Data?) {
        // A null item is ignored, so the view keeps showing the previous item's content.
        item ?: return
        data = item
        with(binding) {
            image.bindImageData(item.imageData)

            // A missing corner radius becomes 0, which leaves the image container unrounded.
            ViewUtils.applyCornerRadius(
                0,
                ViewUtils.floatDpToPx(data?.cornerRadius ?: 0f),
                imageContainer
            )

            // Uses the image's bgColor when it resolves, and transparent otherwise.
            imageContainer.setBackgroundColor(
                ColorUtils.resolveColorOrFallback(
                    context,
                    data?.imageData?.bgColor,
                    ResourceUtils.getColor(R.color.color_transparent)
                )
            )

            ViewUtils.setTextData(
                titleText,
                ZTextData.Companion.create(25, item.titleData, textColor = R.color.sushi_black)
            )

            // The tag is hidden when absent so that a reused view does not keep the tag from an
            // earlier item.
            if (data?.tagData != null) {
                subtitleText.visibility = View.VISIBLE
                ViewUtils.setTextData(
                    subtitleText,
                    ZTextData.Companion.create(22, data?.tagData?.tagText)
                )

                // The fill falls back to red 600 and the border to white. The tag's own corner
                // radius is read as dp and converted, or size_6 is used when it has none.
                ViewUtils.setRoundedBackground(
                    subtitleText,
                    ColorUtils.resolveColor(
                        context,
                        data?.tagData?.tagColorData,
                        ResourceUtils.getColor(R.color.sushi_red_600)
                    ),
                    item.tagData?.cornerRadius?.let { ViewUtils.intDpToPx(it) }
                        ?: ResourceUtils.getDimension(R.dimen.size_6),
                    ColorUtils.resolveColor(
                        context,
                        data?.tagData?.borderColor,
                        ResourceUtils.getColor(R.color.sushi_white)
                    ),
                    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                )
            } else {
                subtitleText.visibility = View.GONE
            }
        }
    }

    /**
     * Lets the host handle taps. It receives the bound item, or null.
     */
    interface ClickListener {
        fun onBImageTextSnippetType9Clicked(data: BImageTextSnippetType9Data?)
    }
}
