/*
 * Builds a vertical, bordered card from a MultiImageTextSnippetData, with one horizontal row per
 * list item that has a title or an image URL. Each row holds an optional icon and a text label,
 * and thin divider lines separate the rows. setData is the only entry point. It clears existing
 * children first, so calling it again replaces the rows. Colours go through parseColor, and a
 * result of 0 falls back to a default grey. All sizes are read from resources once, when the view
 * is constructed.
 */
package payments.zomato.paymentkit.ui.multiimagetext

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.setTextWithColor
import payments.zomato.paymentkit.ui.utils.parseColor

class MultiImageTextSnippetView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    // Pixel dimensions are converted to Float here because the text-size and corner-radius APIs
    // that use them take floats.
    private val defaultTitleTextSize = context.resources.getDimensionPixelSize(R.dimen.sushi_textsize_300).toFloat()
    private val defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
    private val backgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
    private val defaultCornerRadius = this.resources.getDimensionPixelSize(R.dimen.corner_radius).toFloat()

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    // Used both as the thickness of each separator line and as the stroke width of the card
    // border.
    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    private val imageSize = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    private val typeface = ResourcesCompat.getFont(context, R.font.okra_medium)

    // Rows stack top to bottom, and by default the card fills its parent's width and wraps its
    // content's height.
    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun setData(data: MultiImageTextSnippetData) {
        // Clearing first stops repeated calls from piling up rows, and it lets the childCount
        // check below start from zero.
        removeAllViews()
        val border = parseColor(data.borderColor)
        // A null corner radius uses the resource default. An unparseable or empty border colour
        // parses to 0 and is replaced by the grey default.
        ViewUtils2.setRoundedBackgroundWithStroke(
            this,
            backgroundColor,
            data.cornerRadius ?: defaultCornerRadius,
            if (border == 0) defaultBorderColor else border,
            dividerHeight
        )

        data.multiImageTextList?.let {
            for ((index, item) in it.withIndex()) {
                // Items with neither title nor image are skipped. Because the separator test uses
                // childCount rather than index, skipping never leaves a leading or doubled
                // divider; for example, items [empty, A, B] produce A, divider, B.
                if (item.title == null && item.imageURL == null) continue
                // Add separator for every view except first
                if (childCount > 0) {
                    // The separator colour is parsed again for every row, and the same fallback as
                    // the border applies when it yields 0.
                    val separatorColor = parseColor(data.separatorColor)
                    val view = View(context).apply {
                        layoutParams = LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            dividerHeight
                        ).apply {
                            // Insetting by spacing on both sides keeps the divider from touching
                            // the card's rounded border.
                            leftMargin = spacing
                            rightMargin = spacing
                        }
                        setBackgroundColor(if (separatorColor == 0) defaultBorderColor else separatorColor)
                    }
                    addView(view)
                }

                // Create image text view with horizontal orientation
                val imageTextLayout = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                }

                // Create image view
                val image = ImageView(context).apply {
                    layoutParams = LayoutParams(
                        imageSize,
                        imageSize
                    ).apply {
                        leftMargin = spacing
                        // This vertically centres the icon against a text label that may be taller
                        // than it.
                        gravity = Gravity.CENTER_VERTICAL
                    }
                }
                imageTextLayout.addView(image)

                // Without a URL the icon is set to GONE, so it and its left margin take no space,
                // and the label's own left margin sets the indent.
                item.imageURL?.let {
                    val imageData = ImageData(it)
                    ViewUtils2.setImageData(image, imageData, null)
                } ?: kotlin.run {
                    image.visibility = View.GONE
                }

                // Create text view
                val title = ZTextView(context).apply {
                    // The label takes the remaining row width, and its margins give each row its
                    // vertical padding.
                    layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        leftMargin = spacing
                        rightMargin = spacing
                        topMargin = spacing
                        bottomMargin = spacing
                    }
                    this.typeface = this@MultiImageTextSnippetView.typeface
                }
                imageTextLayout.addView(title)
                title.setTextWithColor(item.title, item.titleColor)

                val titleSize = item.titleTextSize
                // A size from the data is applied as raw pixels, not sp. For example, 14f gives 14
                // px; null uses the resource default, which is already in pixels.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize ?: defaultTitleTextSize)

                // The row is added after its separator, so the children alternate row, divider,
                // row.
                addView(imageTextLayout)
            }
        }
    }
}
