/*
 * Builds one card of the accordion from an AccordionSnippetDataType12Item: the constructor
 * inflates the layout and caches its child views, and setData binds text, images and backgrounds.
 * The top container gets a gradient background when the item's gradient yields a drawable, and
 * otherwise a rounded solid background with a stroke. The bottom strip is bound and shown only
 * when bottomContainerData is present, and whether it is shown also sets the top container's
 * elevation. Every call to setData sets the top background, the bottom strip's visibility and the
 * elevation again, so one view can be bound more than once.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type12

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12.AccordionSnippetDataType12Item
import com.zomato.ui.lib.utils.ImageUtils

class AccordionSnippetType12ItemView(context: Context) :
    LinearLayout(context) {

    /**
     * One radius shared by the top container's background and the bottom strip's background, so
     * the corners of both match.
     */
    private val cornerRadius = getDimen(R.dimen.dimen_12, context).toFloat()
    /**
     * Stroke width used by the gradient, the fallback background and the bottom strip alike.
     */
    private val strokeWidth = getDimen(R.dimen.dimen_point_five, this@AccordionSnippetType12ItemView.context)
    /**
     * Surface colour used as the fallback fill of the top container, as the stroke colour when
     * borderColor does not resolve, and as the bottom strip's fill when its bgColor does not
     * resolve.
     */
    private val defaultBorderColor = getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

    private val leftTitleView: ZTextView
    private val imageView: ZRoundedImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightTitleView: ZTextView
    private val rightSubtitleView: ZTextView
    private val topContainer: ConstraintLayout
    private val bottomContainer: LinearLayout
    private val bottomImageView: ZRoundedImageView
    private val bottomTitleView: ZTextView

    init {
        // Inflating into this LinearLayout must come first, because the findViewById calls below
        // look up the inflated children.
        View.inflate(context, R.layout.accordion_snippet_type_12_item, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        leftTitleView = findViewById(R.id.left_title)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightTitleView = findViewById(R.id.right_title)
        rightSubtitleView = findViewById(R.id.right_subtitle)
        topContainer = findViewById(R.id.top_container)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomImageView = findViewById(R.id.bottom_image)
        bottomTitleView = findViewById(R.id.bottom_title)
    }

    /**
     * Each text view is bound with a fixed style number and a default colour, which
     * ZTextData.create combines with the item's text data.
     */
    fun setData(data: AccordionSnippetDataType12Item) {
        with(data) {
            leftTitleView.setTextData(
                ZTextData.create(
                    11,
                    leftTitleData,
                    colorRes = R.color.sushi_grey_700
                )
            )

            // Sets the image view's dimensions from imageData before the image is loaded into it.
            ImageUtils.setImageDimensions(
                imageView,
                imageData,
                1f,
                R.dimen.size_34
            )
            imageView.setImageData(data.imageData, null)

            titleView.setTextData(
                ZTextData.create(
                    14,
                    titleData,
                    colorAttr = R.attr.color_text_default
                )
            )

            subtitleView.setTextData(
                ZTextData.create(
                    11,
                    subTitleData,
                    colorRes = R.color.sushi_grey_700
                )
            )

            rightTitleView.setTextData(
                ZTextData.create(
                    33,
                    rightTitleData,
                    colorAttr = R.attr.color_text_default
                )
            )

            rightSubtitleView.setTextData(
                ZTextData.create(
                    21,
                    rightSubTitleData,
                    colorRes = R.color.sushi_grey_700
                )
            )

            // Copied into locals so that, inside the apply block on bg below, these names are not
            // resolved against bg's own members first.
            val borderColor = borderColor
            val bg = bgGradient
            val container = topContainer
            // Becomes true only when a gradient drawable was built and applied, and decides
            // whether the fallback background below runs.
            var isBgSet = false

            // Applies this view's radius, stroke colour and stroke width to the gradient data,
            // with white as the stroke colour if borderColor is null, then builds a top-to-bottom
            // drawable; if no drawable comes back, isBgSet stays false.
            bg?.apply {
                this.cornerRadius = this@AccordionSnippetType12ItemView.cornerRadius
                this.strokeColor =
                    ZColorData.create(borderColor, defaultColorRes = R.color.sushi_color_white)
                this.strokeWidth = this@AccordionSnippetType12ItemView.strokeWidth
                getLinearGradientColorDrawable(
                    this@AccordionSnippetType12ItemView.context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                )?.let {
                    container.background = it
                    isBgSet = true
                }
            }

            // Used when there is no gradient or it produced no drawable; when borderColor does not
            // resolve, the stroke takes the same surface colour as the fill, so the border does
            // not stand out.
            if (!isBgSet) {
                ViewUtils2.setRoundedBackground(
                    view = topContainer,
                    bgColor = this@AccordionSnippetType12ItemView.defaultBorderColor,
                    radius = this@AccordionSnippetType12ItemView.cornerRadius,
                    strokeColor = resolveColor(context, borderColor)
                        ?: this@AccordionSnippetType12ItemView.defaultBorderColor,
                    strokeWidth = this@AccordionSnippetType12ItemView.strokeWidth
                )
            }

            // From here on, data refers to bottomContainerData and not to the item.
            val data = bottomContainerData
            bottomContainer.apply {
                if (data != null) {
                    bottomImageView.apply {
                        ImageUtils.setImageDimensions(
                            this,
                            data.imageData,
                            1f,
                            R.dimen.dimen_16
                        )
                        setImageData(data.imageData, null)
                    }
                    bottomTitleView.setTextData(
                        ZTextData.create(
                            32,
                            data.titleData,
                            colorRes = R.color.sushi_indigo_500
                        )
                    )

                    // An unresolved bgColor falls back to the surface colour.
                    val backgroundColor = resolveColor(this.context, data.bgColor) ?: defaultBorderColor
                    ViewUtils2.setRoundedBackground(
                        this,
                        backgroundColor,
                        cornerRadius,
                        resolveColor(context, borderColor) ?: defaultBorderColor,
                        strokeWidth = strokeWidth
                    )

                    // With the bottom strip shown, the top container is raised to pico elevation;
                    // without it, to femto; both branches set it, so a reused view does not keep
                    // an old value.
                    container.elevation = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico).toFloat()
                    visibility = View.VISIBLE
                } else {
                    container.elevation = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat()
                    // GONE, so the hidden strip takes no space in the card.
                    visibility = View.GONE
                }
            }
        }
    }
}
