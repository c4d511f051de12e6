/*
 * Binds InfoRailType9Data into a ConstraintLayout card. init inflates the layout, finds the child
 * views, sets full-width, wrap-content params and wires the CTA click. setData stores the data,
 * then draws the gradient with a border or clears the background, applies padding and fills title,
 * subtitle and image. The credits row shows only when both bottom title and button exist. A CTA
 * tap hands the last bound data's bottom button to Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type9

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZInfoRailType9 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0, val interaction: Interaction? = null) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<InfoRailType9Data> {
    /**
     * Null until the first non-null setData; the CTA listener reads it at tap time.
     */
    var data: InfoRailType9Data? = null
        private set
    private val bottomSeparator: ZSeparator
    private val credits: ZTextView
    private val creditsCta: ZButton
    private val image: ZRoundedImageView
    private val subtitle: ZTextView
    private val title: ZTextView

    /**
     * Optional host callback; when interaction is null, CTA taps are ignored.
     */
    interface Interaction {
        fun onInfoRailType9ButtonClick(buttonData: ButtonData?)
    }

    init {
        inflate(ctx, R.layout.layout_info_rail_type_9, this)
        bottomSeparator = findViewById(R.id.bottom_separator)
        credits = findViewById(R.id.credits)
        creditsCta = findViewById(R.id.credits_cta)
        image = findViewById(R.id.image)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // A tap before any data is bound does nothing because data is still null.
        creditsCta.setOnClickListener {
            data?.let { interaction?.onInfoRailType9ButtonClick(it.bottomButton) }
        }
    }

    private fun setImageData(data: ImageData?) {
        // Both values are dimension resource ids, not pixel sizes, passed on as radius and height.
        val radius = R.dimen.size_94
        val height = R.dimen.size_133
        ImageUtils.setImageDimensions(image, data, radius, height)
        ViewUtils2.loadImage(image, data, null)
    }

    private fun setSubTitleData(data: TextData?) {
        // Uses text type 24 with the default text colour attribute; how null data is handled is
        // left to ViewUtils2.setTextData.
        ViewUtils2.setTextData(
            subtitle,
            ZTextData.create(
                24, data,
                colorAttr = R.attr.color_text_default
            )
        )
    }

    private fun setTitleData(data: TextData?) {
        // A null title hides the view; otherwise prefix and suffix icons are drawn at text size
        // 700 beside text at size 600, and the icon colour comes from the suffix icon's colour,
        // falling back to sushi_black.
        if (data != null) {
            title.visibility = View.VISIBLE
            title.text = ViewUtils2.applyIconsToText(context, data.text, R.color.sushi_black,
                ZIconData.create(data.suffixIcon)?.icon, ZIconData.create(data.prefixIcon)?.icon,
                ViewUtils2.getDimenPx(R.dimen.sushi_textsize_600, context).toFloat(),
                iconColor = intArrayOf(
                    if (context != null)
                        ViewUtils2.getColorFromData(context,
                    data.suffixIcon?.color) ?: ContextCompat.getColor(context,
                        R.color.sushi_black)
                    else ContextCompat.getColor(context, R.color.sushi_black)
                ),
                iconSize = floatArrayOf(
                    ViewUtils2.getDimenPx(
                        R.dimen.sushi_textsize_700,
                        context
                    ).toFloat()
                )
            )
        } else {
            title.visibility = View.GONE
        }
    }

    override fun setData(data: InfoRailType9Data?) {
        // Null data leaves the previous binding and views untouched.
        if (data == null) {
            return
        }
        this.data = data
        val gradientBackground = data.bgGradient

        if (gradientBackground != null) {
            // Changes the data's own gradient object: border from borderColor, pico-spacing stroke
            // width and square corners, so rebinding the same data reapplies the same values.
            gradientBackground.apply {
                strokeColor = ZColorData.create(data.borderColor)
                strokeWidth = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico, context)
                cornerRadius = 0f
            }

            ViewUtils2.setGradientBackground(
                this,
                gradientBackground,
                GradientDrawable.Orientation.BOTTOM_TOP,
                0f
            )
        } else {
            // Clears the background so a reused view does not keep a gradient from an earlier
            // bind.
            background = null
        }
        ViewUtils2.setPadding(this, ViewUtils2.getDimenPx(R.dimen.sushi_spacing_base, context))
        setTitleData(data.titleData)
        setSubTitleData(data.subtitle1Data)
        setImageData(data.imageData)
        val bottomTitleData = data.bottomTitle
        val buttonData = data.bottomButton
        // Both are required; a bottom title without a button hides the credits text, CTA and
        // separator together.
        if (bottomTitleData != null && buttonData != null) {
            credits.visibility = View.VISIBLE
            creditsCta.visibility = View.VISIBLE
            bottomSeparator.visibility = View.VISIBLE
        } else {
            credits.visibility = View.GONE
            creditsCta.visibility = View.GONE
            bottomSeparator.visibility = View.GONE
        }
        // Credits text is bound even while hidden, in type 33 with grey 800 text.
        ViewUtils2.setTextData(
            credits, ZTextData.create(
                33,
                bottomTitleData,
                textColorRes = R.color.sushi_grey_800
            )
        )
        ZButton.applyButtonDataDefault(creditsCta, buttonData)
    }

    private companion object {
        const val ZERO = 0
    }
}
