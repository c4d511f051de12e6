/*
 * Custom LinearLayout that inflates its own layout, forwards taps to an optional listener, and
 * binds snippet data into background, left and right image views. The click handler reads the
 * stored data, so taps do nothing until setData has received a non-null value. A null argument to
 * setData leaves the previous data and views unchanged.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType4

import android.util.TypedValue
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutBImageTextSnippetType4Binding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2

class BImageTextSnippetType4VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val clickListener: BImageTextSnippetType4ClickListener? = null
) : LinearLayout(context, attrs), DataBindable<BImageTextSnippetType4Data> {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout itself.
     */
    private val binding: QdLayoutBImageTextSnippetType4Binding = QdLayoutBImageTextSnippetType4Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private var data: BImageTextSnippetType4Data? = null

    init {
        setOnClickListener {
            data?.let { clickListener?.onBImageTextSnippetType4Clicked(it) }
        }
    }

    override fun setData(data: BImageTextSnippetType4Data?) {
        data ?: return
        this.data = data

        binding.bgImage.apply {
            ViewUtils2.setImageData(this, ZImageData.fromImageData(data.bgImageData))
            // The radius in the data is in dp and is converted to pixels here, which is why the
            // unit passed is PX. A missing radius gives 0f, which means square corners.
            setCornerRadiusValue(
                data.cornerRadius?.let {
                    dpToPx(it).toFloat()
                } ?: 0f,
                TypedValue.COMPLEX_UNIT_PX
            )
        }

        ViewUtils2.setImageData(binding.leftImage, ZImageData.fromImageData(data.leftImageData), null)
        ViewUtils2.setImageData(binding.rightImage, ZImageData.fromImageData(data.rightImageData), null)
        // Draws a ring behind the left image. Its color is the border color at index 0 if there is
        // one and it resolves, otherwise transparent. Its width comes from size_3.
        ViewUtils2.applyCircularBorder(
            ResourceUtils.getColor(R.color.color_transparent),
            binding.bgLeftImg,
            ColorUtils.resolveColor(
                context,
                data.leftImageData?.border?.colors?.let { CommonUtils.getItemSafely(0, it) }
            ).let {
                it ?: ResourceUtils.getColor(R.color.color_transparent)
            },
            ResourceUtils.getDimensionPixelOffset(R.dimen.size_3)
        )
    }
}
