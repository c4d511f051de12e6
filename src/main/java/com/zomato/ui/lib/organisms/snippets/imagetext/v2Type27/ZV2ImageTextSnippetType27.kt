/*
 * Shows a ZV2ImageTextSnippetDataType27 on one inflated card and reports taps on it. The init
 * block inflates the layout and caches its views. It then wires the card tap to the shared
 * image-text click listener and the stepper to the InteractionListener. setData stores the item in
 * snippetData and then binds the background, texts, icons, tags, rating, bottom container,
 * stepper, gradient and toggle. It ends by setting the padding. The stepper callbacks and
 * onViewClick read snippetData when the tap happens, so they always report the item bound last.
 * onViewClick lets a shared listener find the card from any view inside it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction2

/**
 * Image card with a title, up to five subtitles (four with their own icons), tags, a rating, a
 * stepper, a toggle and a bottom container, built like [com.zomato.ui.lib.organisms.snippets
 * .imagetext.v2Type22.ZV2ImageTextSnippetType22]. A tap on the card reports the data's action item
 * to [interaction]; the stepper reports increases and decreases.
 */
class ZV2ImageTextSnippetType27 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    actionListener: InteractionListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV2ImageTextSnippetDataType27> {

    /**
     * Public so that onViewClick in the companion can reach the listener of the card it finds.
     */
    val interaction: InteractionListener? = actionListener

    /** Kept even when a null bind arrives, so a later click reports null, not stale data. */
    var snippetData: ZV2ImageTextSnippetDataType27? = null
        private set

    /**
     * Read once per view and applied as equal padding on all four sides at the end of every
     * setData.
     */
    private val spacingBase: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    val gradientView: FrameLayout
    val image: ZRoundedImageView
    val icon: ZIconFontTextView
    val title: ZTextView
    val subtitle: ZTextView
    val subtitleIcon: ZIconFontTextView
    val subtitle2: ZTextView
    val subtitle2Icon: ZIconFontTextView
    val subtitle3: ZTextView
    val subtitle3Icon: ZIconFontTextView
    val subtitle4: ZTextView
    val subtitle5: ZTextView
    val subtitle5Icon: ZIconFontTextView
    val tagsFlexBox: FlexboxLayout
    val topLeftTag: ZTag
    val topTag: ZTag
    val ratingSnippet: RatingSnippetItem
    val stepper: ZStepper
    val toggleButton: ZButton
    val toggleButtonContainer: FrameLayout
    val bottomContainerTitle: ZTextView
    val bottomContainerSubtitle: ZTextView

    init {
        // Attaches the layout to this FrameLayout; every findViewById below depends on the ids in
        // it, so this must run first.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_27, this)

        gradientView = findViewById(R.id.gradientView)
        image = findViewById(R.id.image)
        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitleIcon = findViewById(R.id.subtitleIcon)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle2Icon = findViewById(R.id.subtitle2Icon)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle3Icon = findViewById(R.id.subtitle3Icon)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle5Icon = findViewById(R.id.subtitle5Icon)
        tagsFlexBox = findViewById(R.id.tagsFlexBox)
        topLeftTag = findViewById(R.id.top_left_tag)
        topTag = findViewById(R.id.top_tag)
        ratingSnippet = findViewById(R.id.rating_snippet)
        stepper = findViewById(R.id.stepper)
        toggleButton = findViewById(R.id.toggleButton)
        toggleButtonContainer = findViewById(R.id.toggleButtonContainer)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        bottomContainerSubtitle = findViewById(R.id.bottom_container_subtitle)

        // The card's click type in the shared image-text listener is 16.
        setOnClickListener(ImageTextSnippetClickListener(this, 16))
        // Each callback reads snippetData at tap time, not at registration, so a recycled card
        // reports its current item, or null after a null bind.
        stepper.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onMaxCountReached() {
                // The stepper itself stops at its maximum; the listener has no call for it.
            }

            override fun onAddClick() {
                interaction?.onZV2ImageTextSnippetType27StepperIncrease(snippetData)
            }

            override fun onRemoveClick() {
                interaction?.onZV2ImageTextSnippetType27StepperDecrease(snippetData)
            }
        })
    }

    override fun setData(data: ZV2ImageTextSnippetDataType27?) {
        snippetData = data
        // Returns before touching any view, so the views keep showing the previous bind while
        // snippetData is already null.
        data ?: return

        // The same radius goes both to the rounded background and to setCornerRadius, so both use
        // one value.
        val radius = resources.getDimension(R.dimen.sushi_spacing_extra)
        val borderColor = ViewUtils2.getColorFromData(context, data.borderColor)
        // The border width is given in dp and converted to px; when absent, null is passed along
        // with whatever border colour was resolved.
        val borderWidth = data.borderWidth?.let { ViewUtils2.dpToPx(it) }
        ViewUtils2.setRoundedBackground(this, ContextCompat.getColor(context, R.color.sushi_white), radius, borderColor, borderWidth)
        ViewUtils2.setCornerRadius(0, radius, this)
        // A given elevation is in dp, so a value of 2 becomes dpToPxFloat(2); without one, the
        // pico spacing dimension is used.
        elevation = data.elevation?.let { ViewUtils2.dpToPxFloat(it) } ?: resources.getDimension(R.dimen.sushi_spacing_pico)
        // A height given by the renderer keeps the cards of one row the same height.
        minimumHeight = data.maxContainerHeight.takeIf { it != Int.MIN_VALUE } ?: 0

        // A null aspect ratio is passed, unlike the type 39 grid case that forces 1f.
        ViewUtils2.setImageData(image, data.imageData, null)
        ViewUtils2.setIconData(icon, data.iconData)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        ViewUtils2.setTextData(subtitle3, data.subtitle3Data)
        ViewUtils2.setTextData(subtitle4, data.subtitle4Data)
        ViewUtils2.setTextData(subtitle5, data.subtitle5Data)
        ViewUtils2.setIconData(subtitleIcon, data.subtitleIcon)
        ViewUtils2.setIconData(subtitle2Icon, data.subtitle2Icon)
        ViewUtils2.setIconData(subtitle3Icon, data.subtitle3Icon)
        ViewUtils2.setIconData(subtitle5Icon, data.subtitle5Icon)

        ZTag.bindIfTextPresent(topLeftTag, data.topLeftTag)
        ZTag.bindIfTextPresent(topTag, data.topTag)
        // An empty list is treated like a missing one, so the flexbox is hidden in both cases
        // rather than shown empty.
        val tags = data.tags?.takeIf { it.isNotEmpty() }
        if (tags != null) {
            tagsFlexBox.visibility = View.VISIBLE
            TagViewHelper.addTags(tagsFlexBox, tags, 2)
        } else tagsFlexBox.visibility = View.GONE

        // The card's own rating wins; otherwise the first rating of the bottom container is used.
        // For example, ratingData = null and bottomContainer.ratingData = [a, b] shows a, while an
        // empty list or a missing container hides the rating view.
        val rating = data.ratingData ?: data.bottomContainer?.ratingData?.firstOrNull()
        if (rating != null) {
            ratingSnippet.visibility = View.VISIBLE
            ratingSnippet.setRatingSnippetItem(rating)
        } else ratingSnippet.visibility = View.GONE

        ViewUtils2.setTextData(bottomContainerTitle, data.bottomContainer?.titleData)
        ViewUtils2.setTextData(bottomContainerSubtitle, data.bottomContainer?.subtitleData)

        ViewUtils2.setStepperData(stepper, data.stepper)

        // The gradient is drawn top to bottom; with no gradient data the view is hidden, so a
        // reused card does not keep the previous item's gradient.
        val gradientColorData = data.gradientColorData
        if (gradientColorData != null) {
            gradientView.visibility = View.VISIBLE
            gradientView.background = gradientColorData.getLinearGradientColorDrawable(
                context,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
        } else gradientView.visibility = View.GONE

        // The toggle's uniqueId and this card's interaction, which is a SnippetInteraction2
        // through InteractionListener, go to the helper; with no toggle, the whole container is
        // hidden.
        val rightToggleButton = data.rightToggleButton
        if (rightToggleButton != null) {
            toggleButtonContainer.visibility = View.VISIBLE
            ToggleButtonHelper.bindToggleButton(
                toggleButton,
                rightToggleButton,
                interaction,
                rightToggleButton.uniqueId,
                null
            )
        } else toggleButtonContainer.visibility = View.GONE
        // Runs on every non-null bind, after the background has been set.
        setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
    }

    companion object {
        /**
         * A click from a shared listener: reports the action item of the type 27 card that [view]
         * is, or sits in.
         */
        @JvmStatic
        fun onViewClick(view: View?) {
            // Walks up from the given view, which may itself be the card, until it finds a type 27
            // card or reaches a parent that is not a View.
            var current: View? = view
            while (current != null && current !is ZV2ImageTextSnippetType27) {
                current = current.parent as? View
            }
            // A view outside any type 27 card, or a null view, ends the walk with nothing
            // reported.
            val snippet = current ?: return
            // Both arguments come from the card's current snippetData, so if that is null, both
            // are null.
            snippet.interaction?.handleZV2ImageTextSnippetType27ViewClick(
                snippet.snippetData?.actionItemData,
                snippet.snippetData
            )
        }
    }

    /** What the card reports: taps, stepper changes and (as a [SnippetInteraction2]) toggles. */
    interface InteractionListener : SnippetInteraction2 {
        /**
         * Card tap, with the item's action item and the item itself.
         */
        fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?)
        /**
         * Stepper add tap, with the item bound when the tap happened.
         */
        fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)
        /**
         * Stepper remove tap, with the item bound when the tap happened.
         */
        fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)
    }
}
