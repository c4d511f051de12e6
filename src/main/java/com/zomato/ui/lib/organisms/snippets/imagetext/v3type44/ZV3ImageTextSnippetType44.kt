/*
 * Renders a rounded image card with a border, a bottom gradient, text labels, an overlay strip, a
 * center icon and a top-left tag. onViewInflated looks up the child views from the inflated layout
 * and sets the click listener, and setData then fills them from V3ImageTextSnippetDataType44. The
 * lateinit view fields mean onViewInflated must run before setData, or their first access throws.
 * setData works out one outer radius and one stroke width first. The image, the border frame, the
 * gradient and the overlay all reuse those values, so their corners line up.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetClickListener
import com.zomato.ui.lib.snippets.ZImageTagView

class ZV3ImageTextSnippetType44 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextInteraction? = null
) : AsyncCell(ctx, attrs, defStyle), DataBindable<V3ImageTextSnippetDataType44> {
    override val layoutId = R.layout.layout_v3_image_text_snippet_type_44

    /**
     * Holds the last non-null data passed to setData. It stays null until the first bind, and a
     * later null call leaves it unchanged.
     */
    @JvmField internal var data: V3ImageTextSnippetDataType44? = null
    private lateinit var title: StaticTextView
    private lateinit var subtitle: StaticTextView
    private lateinit var topLeftTag: ZImageTagView
    private lateinit var image: ZRoundedImageView
    private lateinit var bottomGradientView: View
    private lateinit var frameLayout: FrameLayout
    private lateinit var topRightTitle: StaticTextView
    private lateinit var overlayFrameLayout: FrameLayout
    private lateinit var overlayTitle: StaticTextView
    private lateinit var overlayIcon: ZIconFontTextView
    private lateinit var centerIcon: ZIconFontTextView

    /**
     * Read once when the cell is created and kept in pixels. It is the corner radius used when the
     * data gives neither a border radius nor a cornerRadius.
     */
    private val spacingExtra = context.resources.getDimension(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_extra)

    override fun onViewInflated(view: View) {
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        topLeftTag = findViewById(R.id.top_left_tag)
        image = findViewById(R.id.image)
        bottomGradientView = findViewById(R.id.gradient)
        frameLayout = findViewById(R.id.dummy_frame)
        topRightTitle = findViewById(R.id.top_right_title)
        overlayFrameLayout = findViewById(R.id.overlay_frame)
        overlayTitle = findViewById(R.id.overlay_title)
        overlayIcon = findViewById(R.id.overlay_icon)
        centerIcon = findViewById(R.id.centerIcon)
        val parentContainer: ConstraintLayout = findViewById(R.id.parent_container)

        // The listener is attached to the whole cell, not to a single child view.
        setOnClickListener(ImageTextSnippetClickListener(this, 28))
    }


    override fun setData(data: V3ImageTextSnippetDataType44?) {
        // Null data returns at once, so the views keep whatever they showed before.
        this.data = data ?: return

        val defaultCornerRadius = spacingExtra

        // The border radius wins over cornerRadius, which wins over spacingExtra. For example,
        // borderData.radius of 12 and cornerRadius of 8 give 12 dp converted to pixels.
        val radius = data.borderData?.radius?.let {
            ViewUtils2.dpToPxFloat(it)
        } ?: data.cornerRadius?.let {
            ViewUtils2.dpToPxFloat(it)
        } ?: defaultCornerRadius

        // The stroke width in pixels comes from borderData.width, or from the dimen_2 offset when
        // there is no border width.
        val width = data.borderData?.width?.let {
            ViewUtils2.dpToPx(it)
        } ?: context.resources.getDimensionPixelOffset(R.dimen.dimen_2)

        // The image corners are shrunk by the stroke width so the image curve follows the inside
        // of the stroke. For example, a 24 px radius and a 4 px width give 20 px.
        val imageCornerRadius = radius - width
        image.setCornerRadius(imageCornerRadius)

        data.borderData?.let {
            // If border data is available set radius thickness and color
            frameLayout.apply {
                // The stroke colour is the first entry of colors, taken through
                // CommonUtils.getSafely. It falls back to transparent when colors is null or
                // getColorFromData returns null.
                ViewUtils2.setBackgroundWithStroke(
                    this,
                    resources.getColor(R.color.color_transparent),
                    radius,
                    context.run {
                        ViewUtils2.getColorFromData(this, it.colors?.let { colors -> CommonUtils.getSafely(0, colors) })?.toInt() ?: resources.getColor(R.color.color_transparent)
                    },
                    width
                )
            }
        } ?: run {
            // Without border data the frame gets a transparent fill and a zero-width stroke. This
            // clears any border left by an earlier bind.
            frameLayout.apply {
                val backGroundcolor = resources.getColor(R.color.color_transparent)
                ViewUtils2.setBackgroundWithStroke(
                    this,
                    backGroundcolor,
                    radius,
                    resources.getColor(R.color.color_transparent),
                    0
                )
            }
        }

        // The image is inset by the stroke width on every side only when a border exists, leaving
        // the stroke visible around it; without border data the margins are reset to zero.
        data.borderData?.let {
            image.apply {
                ViewUtils2.setMargins(this, width, width, width, width)
            }
        } ?: run {
            ViewUtils2.setMargins(image, 0, 0, 0, 0)
        }

        image.apply {
            ViewUtils2.setImageData(this, data.imageData)

            // CENTER_CROP is used when imageData or its scaleType is null.
            ViewUtils2.setScaleType(this, ViewUtils2.getImageViewScaleType(data.imageData?.scaleType ?: ScaleType.CENTER_CROP))
        }

        // The gradient is shown only when gradientColorData exists. It is rounded with the same
        // outer radius as the border.
        data.gradientColorData?.let {
            bottomGradientView.visibility = View.VISIBLE
            bottomGradientView.let { view ->
                ViewUtils2.setGradientBackground(view, it)
                ViewUtils2.applyRoundedCorners(radius, view)
            }
        } ?: run {
            bottomGradientView.visibility = View.GONE
        }

        // The title is bound with white as its colour resource and with a fixed text type.
        StaticViewBinder.bindTextData(
            title,
            ZTextData.create(
                type = 54,
                textData = data.titleData,
                colorResId = R.color.sushi_white
            )
        )

        // Gravity follows the title's alignment and is centered when titleData or its alignment is
        // null. The subtitle below uses the same rule.
        title.gravity = data.titleData?.alignment?.let { alignment ->
            ViewUtils2.getGravityFromAlignment(alignment)
        } ?: Gravity.CENTER

        StaticViewBinder.bindTextData(
            subtitle,
            ZTextData.create(
                type = 11,
                textData = data.subtitleData,
                colorResId = R.color.sushi_white
            )
        )

        subtitle.gravity = data.subtitleData?.alignment?.let { alignment ->
            ViewUtils2.getGravityFromAlignment(alignment)
        } ?: Gravity.CENTER

        // topRightTitle shows subtitle2Data, not subtitleData.
        StaticViewBinder.bindTextData(
            topRightTitle,
            ZTextData.create(
                type = 11,
                textData = data.subtitle2Data,
                colorResId = R.color.sushi_white
            )
        )

        // This uses the same precedence as radius, so the overlay background gets the same corner
        // radius as the border.
        val tempRadius = data.borderData?.radius?.let {
            ViewUtils2.dpToPxFloat(it)
        } ?: data.cornerRadius?.let {
            ViewUtils2.dpToPxFloat(it)
        } ?: defaultCornerRadius

        var strokeWidth = data.borderData?.width?.let {
            ViewUtils2.dpToPx(it)
        } ?: context.resources.getDimensionPixelOffset(R.dimen.dimen_2)

        // The overlay title is bound whether or not overlayContainer exists. Its data is null when
        // the container is missing.
        StaticViewBinder.bindTextData(
            overlayTitle,
            ZTextData.create(
                type = 34,
                textData = data.overlayContainer?.titleData,
                colorResId = R.color.sushi_white
            )
        )

        // The overlay icon is shown only when the overlay container supplies iconData.
        data.overlayContainer?.iconData?.let {
            overlayIcon.visibility = View.VISIBLE
            overlayIcon.let { view ->
                ViewUtils2.setIconData(view, it)
            }
        } ?: run {
            overlayIcon.visibility = View.GONE
        }

        // The overlay frame is visible only with a background colour, which is drawn as a rounded
        // ripple. An unresolved colour falls back to transparent.
        data.overlayContainer?.bgColorData?.let {
            overlayFrameLayout.visibility = View.VISIBLE
            ViewUtils2.setRoundedRippleBackground(
                context.run {
                    ViewUtils2.getColorFromData(this, it)?.toInt() ?: resources.getColor(R.color.color_transparent)
                },
                tempRadius,
                overlayFrameLayout
            )
        } ?: run {
            overlayFrameLayout.visibility = View.GONE
            // The background is cleared as well as hidden, so a ripple from an earlier bind does
            // not remain.
            overlayFrameLayout.background = null
        }

        // No visibility toggling is done here, unlike for the overlay icon. The possibly null
        // centerIcon value goes straight to setIconData.
        ViewUtils2.setIconData(centerIcon, data.centerIcon)

        // The tag is applied through ZImageTagView's applyTagWithDefaults, which receives the
        // nullable topLeftTag data.
        topLeftTag.applyTagWithDefaults(data.topLeftTag)
    }
}
