/*
 * Renders a card-like snippet from V3ImageTextSnippetDataType66: a main image, a left image, a
 * title, an optional button and a right icon, all on a configurable background. The child views
 * are lateinit and are assigned only in onViewInflated, so setData relies on that having run
 * before it touches them. onViewInflated also wires three click listeners that read snippetData
 * when tapped, not when wired, so they forward whatever was last bound. setData stores the data,
 * applies padding and then one of three backgrounds (none, gradient, or solid rounded), binds the
 * children, and finally aligns the button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromColorData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getGradientOrientation
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZV3ImageTextSnippetType66 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: V3ImageTextSnippetInteraction? = null
) : AsyncCell(ctx, attrs, defStyle), DataBindable<V3ImageTextSnippetDataType66> {

    /**
     * Each of these is set in onViewInflated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleView: ZTextView
    lateinit var imageView: ZRoundedImageView
    lateinit var centerIconView: ZIconFontTextView
    lateinit var buttonView: ZButton
    lateinit var leftImageView: ZRoundedImageView
    lateinit var titleContainer: LinearLayout

    /**
     * Holds the last value given to setData, including null, and is read by the click listeners at
     * tap time.
     */
    var snippetData: V3ImageTextSnippetDataType66? = null

    /**
     * With a null interaction, every tap below does nothing.
     */
    val interaction: V3ImageTextSnippetInteraction? = interaction
    /**
     * Fallback radius, used when the data gives no cornerRadius.
     */
    private val defaultCornerRadius = context.resources.getDimension(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_extra)

    override val layoutId: Int = R.layout.layout_v3_image_text_snippet_type_66

    override fun onViewInflated(view: View) {
        titleView = findViewById(R.id.title)
        imageView = findViewById(R.id.image)
        centerIconView = findViewById(R.id.icon)
        leftImageView = findViewById(R.id.left_image)
        buttonView = findViewById(R.id.button)
        titleContainer = findViewById(R.id.ll_title)

        // A tap anywhere else on the card forwards the card-level clickAction.
        setOnClickListener {
            interaction?.onV3ImageTextSnippetType66Click(snippetData?.clickAction)
        }
        // The button and the right icon forward their own clickAction rather than the card's.
        buttonView.setClickListenerWithData({ snippetData?.buttonData }, View.OnClickListener {
            interaction?.onV3ImageTextSnippetType66Click(snippetData?.buttonData?.clickAction)
        })

        centerIconView.setClickListenerWithData({ snippetData?.rightIcon }, View.OnClickListener {
            interaction?.onV3ImageTextSnippetType66Click(snippetData?.rightIcon?.clickAction)
        })
    }

    override fun setData(data: V3ImageTextSnippetDataType66?) {
        // Stored before the null check, so binding null makes later taps send null while the views
        // keep their previous content.
        snippetData = data
        data ?: return

        // Without layoutConfigData, every side gets dimen_12 padding.
        ViewUtils2.setLayoutConfigData(
            this,
            data.layoutConfigData ?: LayoutConfigData(
                paddingStart = R.dimen.dimen_12,
                paddingEnd = R.dimen.dimen_12,
                paddingTop = R.dimen.dimen_12,
                paddingBottom = R.dimen.dimen_12
            )
        )

        // This reads snippetData, which at this point is the same object as data.
        if (snippetData?.shouldRemoveSnippetBackground == true) {
            background = null
        } else {
            // Both branches start from the default radius and replace it with cornerRadius
            // converted from dp to px when present.
            var cornerRadius: Float = defaultCornerRadius
            // A gradient takes precedence, so snippetBgColor and bgColor are ignored whenever
            // gradient is set.
            data.gradient?.let { gradientColorData ->
                data.cornerRadius?.let { dimenData ->
                    cornerRadius = dimenData.dpToPxFloat()
                }

                // Missing values fall back to a LEFT_RIGHT orientation, a transparent border and a
                // border width of sushi_spacing_pico.
                ImageUtils.setGradientBackground(
                    this,
                    gradientColorData,
                    cornerRadius,
                    gradientColorData.getGradientOrientation()
                        ?: GradientDrawable.Orientation.LEFT_RIGHT,
                    context.getColorFromData(data.borderColor)
                        ?: resources.getColor(R.color.color_transparent),
                    data.borderWidth?.run { dpToPx() }
                        ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
            } ?: run {
                // snippetBgColor wins over bgColor; if the chosen colour does not resolve, the
                // background is base transparent.
                val colorData =
                    data.snippetBgColor ?: data.bgColor
                val bgColor =
                    context.getColorFromData(colorData) ?: context.getColorFromToken(
                        ColorToken.COLOR_BASE_TRANSPARENT
                    )
                data.cornerRadius?.let { dimenData ->
                    cornerRadius = dimenData.dpToPxFloat()
                }

                // Uses the same border colour and width fallbacks as the gradient branch.
                ViewUtils2.setRoundedBackground(
                    this,
                    bgColor,
                    cornerRadius,
                    context.getColorFromData(data.borderColor)
                        ?: resources.getColor(R.color.color_transparent),
                    data.borderWidth?.run { dpToPx() }
                        ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    null
                )
            }
        }

        imageView.setImageData(data.imageData, null)
        leftImageView.setImageData(data.leftImageData, null)
        // The title falls back to the color_text_default theme attribute for its colour.
        titleView.setTextData(ZTextData.create(54, data.titleData, textColorAttr = R.attr.color_text_default))
        buttonView.updateVisibility(data.buttonData, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        // Only CENTER alignment centres the layout; any other alignment, or no button data, takes
        // the start branch. With a bias of 0.5 the button sits midway between its horizontal
        // constraints, and with 0 it sits at the start.
        if (data.buttonData?.buttonAlignment == ButtonAlignment.CENTER) {
            buttonView.layoutParams = (buttonView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                horizontalBias = 0.5f
            }
            // The title row's gravity follows the button's alignment so that both line up.
            titleContainer.gravity = Gravity.CENTER
            buttonView.gravity = Gravity.CENTER
        } else {
            buttonView.layoutParams = (buttonView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                horizontalBias = 0f
            }
            titleContainer.gravity = Gravity.START
            buttonView.gravity = Gravity.START
        }

        (buttonView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // ConstraintLayout uses goneStartMargin when the view that the button's start is
            // constrained to is GONE; it defaults to size_6.
            goneStartMargin = data.buttonGoneMarginStart ?: context.resources.getDimensionPixelOffset(R.dimen.size_6)
        }

        // The right icon is bound last, and its taps are handled by the listener from
        // onViewInflated.
        centerIconView.setIconData(data.rightIcon)
    }
}
