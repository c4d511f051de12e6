/*
 * Renders a card snippet with a title, five subtitles and their icons, an image, a top-left tag, a
 * flexbox of tags, an optional gradient overlay and an optional toggle button. The constructor
 * inflates the layout, caches the child views in fields, then styles the card and its left and
 * toggle containers. setData stores the item in currentData and pushes each part into its view
 * through ZViewUtils and the tag and toggle helpers, hiding the optional sections when their data
 * is absent. A card click reports currentData to interactionListener, which also serves the toggle
 * button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ZViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2
import com.zomato.ui.snippet.commons.R

class ZV2ImageTextSnippetType22 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interactionListener: ZV2ImageTextSnippetType22Listener? = null
) : CardView(context, attrs, defStyleAttr),
    DataBindable<ZV2ImageTextSnippetDataType22> {

    /**
     * Resolved on first use from the sushi dimens, so each is read only once per view; spacingPico
     * stays a Float because cardElevation takes a Float.
     */
    private val spacingBase: Int by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) }
    private val spacingExtra: Int by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) }
    private val spacingPico: Float by lazy { resources.getDimension(R.dimen.sushi_spacing_pico) }

    /**
     * Last item passed to setData, kept so the card click listener can hand it back; it is null
     * until setData runs, and again after setData(null).
     */
    var currentData: ZV2ImageTextSnippetDataType22? = null

    val gradientView: FrameLayout
    val image: ZRoundedImageView
    val subtitle: ZTextView
    val subtitle2: ZTextView
    val subtitle2Icon: ZIconFontTextView
    val subtitle3: ZTextView
    val subtitle3Icon: ZIconFontTextView
    val subtitle4: ZTextView
    val subtitle5: ZTextView
    val subtitle5Icon: ZIconFontTextView
    val subtitleIcon: ZIconFontTextView
    val tagsFlexBox: FlexboxLayout
    val title: ZTextView
    val toggleButton: ZButton
    val toggleButtonContainer: FrameLayout
    val topLeftTag: ZTag

    init {

        // Inflating into this must come first, because every findViewById below searches the
        // inflated children and would find nothing otherwise.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_22, this)

        gradientView = findViewById<FrameLayout>(R.id.gradientView)
        image = findViewById<ZRoundedImageView>(R.id.image)
        // leftContainer is needed only here, for its background, so it is a local rather than a
        // field.
        val leftContainer: ConstraintLayout = findViewById<ConstraintLayout>(R.id.left_container)
        subtitle = findViewById<ZTextView>(R.id.subtitle)
        subtitle2 = findViewById<ZTextView>(R.id.subtitle2)
        subtitle2Icon = findViewById<ZIconFontTextView>(R.id.subtitle2Icon)
        subtitle3 = findViewById<ZTextView>(R.id.subtitle3)
        subtitle3Icon = findViewById<ZIconFontTextView>(R.id.subtitle3Icon)
        subtitle4 = findViewById<ZTextView>(R.id.subtitle4)
        subtitle5 = findViewById<ZTextView>(R.id.subtitle5)
        subtitle5Icon = findViewById<ZIconFontTextView>(R.id.subtitle5Icon)
        subtitleIcon = findViewById<ZIconFontTextView>(R.id.subtitleIcon)
        tagsFlexBox = findViewById<FlexboxLayout>(R.id.tagsFlexBox)
        title = findViewById<ZTextView>(R.id.title)
        toggleButton = findViewById<ZButton>(R.id.toggleButton)
        toggleButtonContainer = findViewById<FrameLayout>(R.id.toggleButtonContainer)
        topLeftTag = findViewById<ZTag>(R.id.top_left_tag)

        // Elevation uses the pico spacing and the corner radius uses the extra spacing, converted
        // from a pixel offset to a Float.
        cardElevation = spacingPico
        radius = spacingExtra.toFloat()

        setContentPadding(spacingBase, spacingBase, spacingBase, spacingBase)

        ZViewUtils.setRoundedBackground(
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimension(R.dimen.sushi_spacing_base),
            leftContainer
        )
        // The radius is capped at half the side by the drawable, which makes the circle.
        ZViewUtils.setStrokedBackground(
            toggleButtonContainer,
            ContextCompat.getColor(context, R.color.sushi_white),
            Float.MAX_VALUE,
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )

        // Reads currentData at click time, so the listener gets whatever setData last stored, null
        // included.
        setOnClickListener { interactionListener?.onZV2ImageTextSnippetType22Clicked(currentData) }
    }

    /**
     * Binds one item. currentData is assigned before the null check, so setData(null) changes what
     * a click reports but leaves every view showing the previous item.
     */
    override fun setData(data: ZV2ImageTextSnippetDataType22?) {
        currentData = data

        data ?: return

        ZViewUtils.applyLayoutConfigMargins(this, data.marginLayoutConfig)

        ZViewUtils.setTextData(title, data.titleData)
        ZViewUtils.setTextData(subtitle, data.subtitleData)
        ZViewUtils.setTextData(subtitle2, data.subtitle2Data)
        ZViewUtils.setTextData(subtitle3, data.subtitle3Data)
        ZViewUtils.setTextData(subtitle4, data.subtitle4Data)
        ZViewUtils.setTextData(subtitle5, data.subtitle5Data)
        ZViewUtils.setIconData(subtitleIcon, data.subtitleIcon)
        ZViewUtils.setIconData(subtitle2Icon, data.subtitle2Icon)
        ZViewUtils.setIconData(subtitle3Icon, data.subtitle3Icon)
        ZViewUtils.setIconData(subtitle5Icon, data.subtitle5Icon)

        ZViewUtils.setImageData(image, data.imageData, null)

        ZTag.bindIfTextPresent(topLeftTag, data.tagData)

        // An empty list is treated like null: either way the flexbox is hidden, so tags from an
        // earlier bind do not stay visible.
        val tags = data.tags?.takeIf { it.isNotEmpty() }
        if (tags != null) {
            tagsFlexBox.visibility = View.VISIBLE
            // The 2 is the most tag lines TagViewHelper.addTags lays out.
            TagViewHelper.addTags(tagsFlexBox, tags, 2)
        } else tagsFlexBox.visibility = View.GONE

        val gradientColorData = data.gradientColorData
        if (gradientColorData != null) {
            // The corner radius is written onto the data object itself before the drawable is
            // built, so the value stays on gradientColorData after this call.
            gradientColorData.cornerRadius =
                resources.getDimension(R.dimen.sushi_spacing_base)

            gradientView.visibility = View.VISIBLE
            gradientView.background =
                gradientColorData.getLinearGradientColorDrawable(
                    context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                )
        } else gradientView.visibility = View.GONE

        val rightToggleButton = data.rightToggleButton
        if (rightToggleButton != null) {
            toggleButtonContainer.visibility = View.VISIBLE

            context?.let { ZViewUtils.getDimensionPixelSize(R.dimen.sushi_textsize_100, it) }
            // The toggle is bound with the same interactionListener as the card and keyed by the
            // button data's uniqueId; the last argument is passed as null.
            ToggleButtonHelper.bindToggleButton(
                toggleButton,
                rightToggleButton,
                interactionListener?.let { it },
                rightToggleButton.uniqueId,
                null
            )
        } else toggleButtonContainer.visibility = View.GONE
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Extends SnippetInteraction2, which lets this one listener handle both the card click and
     * ToggleButtonHelper.bindToggleButton.
     */
    interface ZV2ImageTextSnippetType22Listener : SnippetInteraction2 {
        fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?)
    }

}
