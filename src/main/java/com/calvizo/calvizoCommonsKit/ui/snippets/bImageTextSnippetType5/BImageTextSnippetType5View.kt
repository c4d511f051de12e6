/*
 * A card that shows BImageTextSnippetType5Data: setData stores the data, sets corner radius and
 * elevation, picks the overlay colour, and fills two text views and two images in the inflated
 * ShapeableImagePairBinding. A click anywhere on the card sends the most recently bound data to
 * the optional listener, so clicks before the first non-null setData pass null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ShapeableImagePairBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.ImageBindingUtils
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData

class BImageTextSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: BImageTextSnippetType5ClickListener?
) : CardView(context, attrs, defStyleAttr), DataBindable<BImageTextSnippetType5Data> {

    private val binding: ShapeableImagePairBinding
    /**
     * Holds the last non-null data given to setData, which the click listener reads; it stays null
     * until the first such bind.
     */
    private var data: BImageTextSnippetType5Data? = null

    init {
        binding = ShapeableImagePairBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener {
            interaction?.onBImageTextSnippetType5Clicked(data)
        }
    }

    override fun setData(data: BImageTextSnippetType5Data?) {
        // Null input returns early and leaves the earlier data, colours, texts and images in
        // place.
        if (data == null) {
            return
        }
        this.data = data
        // Radius and elevation come in dp; a null value gives 0f, so the card has square corners
        // and no shadow.
        val cornerRadiusPx = data.cornerRadius?.let { dpToPx(it).toFloat() } ?: 0f
        cardElevation = data.elevation?.let { dpToPx(it).toFloat() } ?: 0f
        // A hex colour takes precedence over ColorData; white is the fallback
        binding.overlay.setBackgroundColor(
            data.bgColorHex?.let { ColorUtils.parseHexOrNull(it) }
                ?: context?.resolveColorData(data.bgColor) ?: ResourceUtils.getColor(
                R.color.sushi_white
            )
        )
        // The card and its image get the same radius, so the image's corners follow the card's.
        applyCornerRadius(0, cornerRadiusPx, this)
        applyCornerRadius(0, cornerRadiusPx, binding.image)

        with(binding) {
            // Title and subtitle use the same style: type 22, grey 400 and at most 8 lines.
            setTextData(
                titleText,
                ZTextData.Companion.create(22, data.title, colorRes = R.color.sushi_grey_400, maxLines = 8)
            )
            setTextData(
                subtitleText,
                ZTextData.Companion.create(22, data.subtitle, colorRes = R.color.sushi_grey_400, maxLines = 8)
            )
            secondaryImage.bindImageData(data.leftImage)
            image.bindImageData(data.bgImage)
        }
    }
}
