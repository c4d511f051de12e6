/*
 * Binds restaurant card data onto a card view that may contain any subset of the known child
 * views. ResCardBinder owns a ResCardViews, which looks up each child once, and bindData walks the
 * data from top to bottom, setting text, images, tags, rating, background, buttons and toggle, and
 * hiding most views whose data is missing. Optional parts are read through safe casts of the data
 * to provider types, so one binder serves several card data classes and silently skips parts a
 * class does not provide. The bound item is stored in ResCardViews.currentData before the helpers
 * setTags, setClickListener and updateToggle read it. setInteraction supplies the
 * RestaurantInteraction that click and toggle handling depend on.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.flexbox.FlexboxLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSizeProvider
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.createPlaceholderDrawable
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.ViewUtils2.getButtonDimension
import com.zomato.ui.atomiclib.utils.ViewUtils2.getButtonType
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.setAlphaOnViews
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.interfaces.ViewPulseAnimator
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleButtonInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BottomViewSwitcher
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResCardViewSwitcherHost
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMultiTagView
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.appendSubtitles
import com.zomato.ui.lib.utils.populateVerticalSubtitles
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.round
import com.zomato.ui.atomiclib.utils.ViewUtils2.getTextBounds

/**
 * Wraps one inflated card view; a binder is meant to be reused for many items, so every bind must
 * reset what the previous item showed.
 */
class ResCardBinder(view: View) {

    val views = ResCardViews(view)

    /**
     * Created on first access; bindData reads it on every call, including when data is null, so
     * the switcher is built on the first bind.
     */
    val viewSwitcher: Lazy<ResCardViewSwitcherHost> = lazy { BottomViewSwitcher(view) }

    /**
     * Holds the card's child views plus the binding state that the click listeners and tag helpers
     * share. Every child is nullable because findViewById returns null when the inflated layout
     * lacks that id, and every use is guarded so one class works for several layouts.
     */
    class ResCardViews(view: View) {

        /**
         * Set by setInteraction; setClickListener does nothing while this is null, and the toggle
         * binding in bindData casts it to ToggleButtonInteraction.
         */
        var interaction: RestaurantInteraction? = null

        /**
         * Assigned in bindData before setActionButtons, setClickListener and setTags run, because
         * those methods read it instead of taking it as a parameter.
         */
        var currentData: BaseSnippetData? = null

        /** The card's bound data, as the click handlers read it. */
        val snippetData: BaseSnippetData?
            get() = currentData

        val rootView: View = view

        val infoTitle: ZTextView? = view.findViewById(R.id.info_title)

        val container: ConstraintLayout? = view.findViewById(R.id.container)

        val featureIconBottom: ZCircularImageView? = view.findViewById(R.id.featureIconBottom)

        val title: StaticTextView? = view.findViewById(R.id.title)

        val subtitle: ZTextView? = view.findViewById(R.id.subtitle)

        val subtitle2: ZTextView? = view.findViewById(R.id.subtitle2)

        val horizontalSubtitles: ZTextView? = view.findViewById(R.id.horizontal_subtitles)

        val horizontalSubtitleLayout: LinearLayout? = view.findViewById(R.id.horizontal_subtitle_layout)

        val verticalSubtitlesLayout: LinearLayout? = view.findViewById(R.id.verticalSubtitlesLL)

        val verticalSubtitlesView: VerticalSubtitleView? = view.findViewById(R.id.verticalSubtitlesView)

        val verticalSubtitle: ZTextView? = view.findViewById(R.id.vertical_subtitle)

        val bottomSubtitle: ZTextView? = view.findViewById(R.id.bottom_subtitle)

        val rightInfoTitle: ZTextView? = view.findViewById(R.id.right_info_title)

        val image: ImageView? = view.findViewById(R.id.image)

        val imageContainer: FrameLayout? = view.findViewById(R.id.imageContainer)

        val imageTagText: ZTextView? = view.findViewById(R.id.image_tag_text)

        val imageTag: View? = view.findViewById(R.id.image_tag)

        val actionButton1: ZButton? = view.findViewById(R.id.action_button_1)

        val actionButton2: ZButton? = view.findViewById(R.id.action_button_2)

        val adTag: ZTag? = view.findViewById(R.id.adTag)

        val rightAction: ZButton? = view.findViewById(R.id.rightAction)

        val rightActionContainer: View? = view.findViewById(R.id.rightActionContainer)

        val lottieAnimationView: ZLottieAnimationView? = view.findViewById(R.id.lottieAnimationView)

        val ratingSnippet: RatingSnippetItem? = view.findViewById(R.id.ratingSnippet)

        val topRightTag: ZTag? = view.findViewById(R.id.top_right_tag)

        val topLeftTag: ZTag? = view.findViewById(R.id.top_left_tag)

        val bottomRightTag: ZImageTagView? = view.findViewById(R.id.bottom_right_tag)

        val bottomTagsView: FlexboxLayout? = view.findViewById(R.id.bottom_tags_view)

        val topTagsView: FlexboxLayout? = view.findViewById(R.id.top_tags_view)

        val multiTagView: ZMultiTagView? = view.findViewById(R.id.multitag_view)

        val separator2: View? = view.findViewById(R.id.separator2)

        val separator1: View? = view.findViewById(R.id.separator1)

        val textStripLayout: View? = view.findViewById(R.id.textStripLayout)

        val textStrip: StaticTextView? = view.findViewById(R.id.textStrip)

        val topTag1: ZTag? = view.findViewById(R.id.top_tag1)

        val topTag2: ZTag? = view.findViewById(R.id.top_tag2)

        /**
         * Reused across binds to build the plain vertical subtitle text; bindData clears it at the
         * start of each bind so text from an earlier item is not appended to.
         */
        val spannableBuilder = SpannableStringBuilder()

        companion object {

            // Builds a tag chip for a FlexboxLayout: a horizontal row holding an optional 12dp
            // icon and a single-line label. The label is ellipsized in the middle, and the row
            // gets a left-to-right gradient background. The returned view is not attached to the
            // layout; callers add it and then adjust its Flexbox params.
            @JvmStatic
            fun createTagView(
                tag: TagData,
                tagsLayout: FlexboxLayout,
                @DimenRes paddingStartEndRes: Int,
                @DimenRes paddingTopBottomRes: Int,
            ): LinearLayout {
                val linearLayout = LinearLayout(tagsLayout.context)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Start and end padding both come from paddingStartEndRes, and top and bottom
                // padding both come from paddingTopBottomRes.
                val paddingStartEnd = dimenToPx(paddingStartEndRes, tagsLayout.context)
                val paddingTopBottom = dimenToPx(paddingTopBottomRes, tagsLayout.context)
                val paddingLeft = dimenToPx(paddingStartEndRes, tagsLayout.context)
                val paddingBottom = dimenToPx(paddingTopBottomRes, tagsLayout.context)
                linearLayout.setPadding(paddingStartEnd, paddingTopBottom, paddingLeft, paddingBottom)
                linearLayout.layoutParams = layoutParams
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayout.gravity = Gravity.CENTER_VERTICAL
                linearLayout.removeAllViews()
                val imageView = ZRoundedImageView(tagsLayout.context)
                val imageWidth = dpToPx(12)
                val imageHeight = dpToPx(12)
                val imageParams = LinearLayout.LayoutParams(imageWidth, imageHeight)
                // The 4dp end margin spaces the icon from the label; it takes no room when the
                // icon is GONE.
                imageParams.setMargins(0, 0, dpToPx(4), 0)
                // Falls back to the label's prefix image when the tag has no image of its own;
                // with neither, the icon view is kept but GONE, so the text starts at the row's
                // edge.
                val imageData = tag.image ?: tag.tagText?.prefixImage
                if (imageData != null) {
                    imageView.visibility = View.VISIBLE
                    ViewUtils.setImageData(imageView, ZImageData.fromImageData(imageData))
                } else {
                    imageView.visibility = View.GONE
                }
                linearLayout.addView(imageView, imageParams)
                val textView = ZTextView(tagsLayout.context)
                setTextData(
                    textView,
                    ZTextData.create(
                        21,
                        tag.tagText,
                        maxLines = 1,
                        ellipsize = TextUtils.TruncateAt.MIDDLE
                    )
                )
                textView.compoundDrawablePadding =
                    tagsLayout.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                linearLayout.addView(textView)
                // A missing corner radius gives square corners (0f).
                linearLayout.setGradientBackground(
                    tag.gradientColorData,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                    radius = tag.cornerRadius?.toFloat() ?: 0f
                )
                return linearLayout
            }

            // Styles a ZButton from ButtonData and makes it visible. When text is given, one icon
            // is embedded in it: the prefix icon's code if a prefix icon exists, otherwise the
            // suffix icon's code, otherwise a default left-triangle icon from resources. When
            // buttonText is null, the button's existing text is left as it was, and only colour,
            // type, size and visibility are applied.
            @JvmStatic
            fun setupButton(
                button: ZButton,
                buttonData: ButtonData,
                buttonText: String?,
                colour: Int,
                type: String?,
                size: String?,
            ) {
                var finalText: CharSequence? = buttonText
                val buttonDimension = getButtonDimension(size)
                val hasPrefixIcon = buttonData.prefixIcon != null
                // hasPrefixIcon only checks that the icon object exists, so a prefix icon with a
                // null code still puts the default icon in front of the text.
                val iconCode =
                    if (hasPrefixIcon) {
                        buttonData.prefixIcon?.code
                    } else {
                        buttonData.suffixIcon?.code
                    } ?: button.resources.getString(R.string.icon_font_left_triangle_small)
                if (buttonText != null) {
                    val context = button.context
                    val textSize = ViewUtils.getTextSizeForButton(button, buttonDimension)
                    if (context != null) {
                        val stringBuilder = StringBuilder()
                        val icons = ArrayList<String>()
                        // "$" marks where the icon is drawn
                        if (hasPrefixIcon) {
                            stringBuilder.append("$ ")
                            stringBuilder.append(buttonText)
                        } else {
                            stringBuilder.append(buttonText)
                            stringBuilder.append(" $")
                        }
                        icons.add(iconCode)
                        // applyIconSpans replaces the "$" marker with the icon glyph at textSize
                        // in colour. When it returns null, finalText stays as the plain buttonText
                        // without the marker.
                        TextIconSupportUtils.applyIconSpans(
                            context, stringBuilder, icons.toTypedArray(),
                            null, null, textSize, colour, false
                        )?.let { finalText = it }
                    }
                    button.text = finalText
                }
                button.setButtonColor(colour)
                button.visibility = View.VISIBLE
                button.setButtonType(getButtonType(type))
                button.setButtonDimension(buttonDimension)
            }
        }

        // Picks the tags that fit into the given number of rows of screen width
        fun getTagsThatFit(
            numberOfRows: Int,
            extraWidth: Int,
            list: List<TagData>,
        ): ArrayList<TagData> {
            val finalList = ArrayList<TagData>()
            var itemIndex = 0
            repeat(numberOfRows) {
                // Without a container every measurement is 0, so availableWidth is 0, the loop
                // never runs and an empty list is returned.
                val rowWidth = container?.context?.getScreenWidth() ?: 0
                val pageSideSpacing = container?.context?.let { dimenToPx(R.dimen.sushi_spacing_page_side, it) } ?: 0
                val macroSpacing = container?.context?.let { dimenToPx(R.dimen.sushi_spacing_macro, it) } ?: 0
                var availableWidth = rowWidth - 3 * pageSideSpacing - macroSpacing

                while (availableWidth > 0 && itemIndex < list.size) {
                    val text = list[itemIndex].tagText?.text ?: ""
                    val textSize = container?.context?.let { dimenToPx(R.dimen.sushi_textsize_100, it).toFloat() } ?: 0f
                    val typeface = ResourcesCompat.getFont(rootView.context, R.font.okra_medium)
                    val textWidth = getTextBounds(text, textSize, typeface).width()
                    val horizontalPadding = container?.context?.let { dimenToPx(R.dimen.sushi_spacing_micro, it) } ?: 0
                    val tagWidth = 2 * horizontalPadding + textWidth
                    val tagSpacing = container?.context?.let { dimenToPx(R.dimen.sushi_spacing_macro, it) } ?: 0

                    // extraWidth is charged once per tag, not once per row, so a reserved width
                    // shrinks every tag's budget.
                    availableWidth -= tagWidth + tagSpacing + extraWidth
                    // A tag that does not fit is not added and itemIndex is not advanced, so the
                    // next row retries that same tag first. A tag wider than a whole row therefore
                    // stops every remaining row from taking any tag.
                    if (availableWidth <= 0) break

                    finalList.add(list[itemIndex])
                    itemIndex++
                }
            }
            return finalList
        }

        /**
         * Shows up to two action buttons from ResCardActionButtonsData. With no data or an empty
         * list, both buttons are hidden and separator2 becomes INVISIBLE, which keeps its space in
         * the layout; otherwise separator2 is shown. A second entry is used only when the list has
         * more than one item, and the second button is hidden otherwise.
         */
        fun setActionButtons(data: ZResCardBaseData?) {
            val secondButton = actionButton2
            val firstButton = actionButton1

            if (firstButton == null && secondButton == null) {
                return
            }
            val divider = separator2
            val actionButtons = (data as? ResCardActionButtonsData)?.actionButtons?.takeIf { it.isNotEmpty() }
            if (actionButtons == null) {
                firstButton?.visibility = View.GONE
                secondButton?.visibility = View.GONE
                divider?.visibility = View.INVISIBLE
                return
            }

            // The background colour comes from the first button's bgColor when it resolves, and
            // from the theme's themeColor400 attribute otherwise.
            val firstButtonColour =
                firstButton?.context?.let { getColorFromData(it, actionButtons[0].bgColor) }
                    ?: ThemeUtils.getColorFromAttr(R.attr.themeColor400, firstButton?.context!!)
            firstButton?.let { button ->
                val firstButtonData = getListItemOrNull(0, actionButtons)
                firstButtonData?.let {
                    setupButton(button, it, it.text, firstButtonColour, it.type, it.size)
                    // The listener gets this ResCardViews, so it can reach interaction and
                    // currentData when clicked. Each button's listener is also given a fixed
                    // index: 1 for the first button and 0 for the second.
                    button.setOnClickListener(ResCardButtonClickListener(this, it, 1))
                }
            }
            if (actionButtons.size > 1) {
                // The second button's colour follows the same rule with actionButtons[1], but its
                // fallback resolves the theme colour from rootView's context.
                val secondButtonColour =
                    firstButton?.context?.let { getColorFromData(it, actionButtons[1].bgColor) }
                        ?: ThemeUtils.getColorFromAttr(R.attr.themeColor400, rootView.context)

                secondButton?.let { button ->
                    val secondButtonData = getListItemOrNull(1, actionButtons)
                    secondButtonData?.let {
                        setupButton(button, it, it.text, secondButtonColour, it.type, it.size)
                        button.setOnClickListener(ResCardButtonClickListener(this, it, 0))
                    }
                }
            } else {
                secondButton?.visibility = View.GONE
            }
            divider?.visibility = View.VISIBLE
        }

        /**
         * Rebuilds the bottom and top tag rows, fills the two fixed top tag views and the
         * multi-tag view from the bound data. It must run after currentData is set, because the
         * top row's width reserve is measured from currentData's image top tag. Both Flexbox rows
         * are emptied before refilling, so calling it again does not duplicate chips.
         */
        fun setTags(data: ZResCardBaseData?) {
            val bottomTagsLayout = bottomTagsView
            val bottomTags = (data as? ResCardSecondaryActionsData)?.bottomTags
            if (!bottomTags.isNullOrEmpty() && bottomTagsLayout != null) {
                bottomTagsLayout.visibility = View.VISIBLE
                bottomTagsLayout.removeAllViews()
                // Bottom tags may span up to three rows of screen width, with no width reserved
                // per tag.
                val finalList = getTagsThatFit(3, 0, bottomTags)
                for ((_, item) in finalList.withIndex()) {
                    val newView = createTagView(item, bottomTagsLayout, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_micro)
                    bottomTagsLayout.addView(newView)
                    (newView.layoutParams as? FlexboxLayout.LayoutParams)?.let {
                        it.marginEnd = bottomTagsLayout.context?.let { context -> dimenToPx(R.dimen.sushi_spacing_macro, context) } ?: 0
                    }
                    (newView.layoutParams as? FlexboxLayout.LayoutParams)?.let {
                        it.topMargin = bottomTagsLayout.context?.let { context -> dimenToPx(R.dimen.sushi_spacing_macro, context) } ?: 0
                    }
                    (newView.layoutParams as? FlexboxLayout.LayoutParams)?.flexShrink = 0f
                }
            } else {
                bottomTagsLayout?.visibility = View.GONE
            }

            val secondTopTag = topTag2
            val topTagsLayout = topTagsView
            val firstTopTag = topTag1
            val topTags = (data as? ResCardSecondaryActionsData)?.topTags
            if (!topTags.isNullOrEmpty()) {
                if (topTagsLayout != null) {
                    topTagsLayout.visibility = View.VISIBLE
                    topTagsLayout.removeAllViews()

                    // Top tags share space with the image top tag, so the width of that tag's text
                    // at the tiny tag size, plus two nano paddings and a nano gap, is reserved per
                    // chip. With no image top tag text the width is 0, and only the nano gap is
                    // reserved.
                    val imageTopTagText =
                        (currentData as? ImageTextType30Listener)?.imageTopTagText?.tagText?.text ?: ""
                    val textSize = container?.context?.let { dimenToPx(R.dimen.sushi_tag_tiny_textsize, it).toFloat() } ?: 0f
                    val textWidth = getTextBounds(imageTopTagText, textSize, null).width()
                    val nanoSpacing = container?.context?.let { dimenToPx(R.dimen.sushi_spacing_nano, it) } ?: 0
                    val imageTopTagWidth = nanoSpacing * 2 + textWidth
                    val tagSpacing = container?.context?.let { dimenToPx(R.dimen.sushi_spacing_nano, it) } ?: 0

                    // Top tags are limited to two rows.
                    val finalList = getTagsThatFit(2, imageTopTagWidth + tagSpacing, topTags)
                    for ((_, item) in finalList.withIndex()) {
                        val newView = createTagView(item, topTagsLayout, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_micro)
                        topTagsLayout.addView(newView)
                        (newView.layoutParams as? FlexboxLayout.LayoutParams)?.let {
                            it.marginEnd = topTagsLayout.context?.let { context -> dimenToPx(R.dimen.sushi_spacing_macro, context) } ?: 0
                        }
                        (newView.layoutParams as? FlexboxLayout.LayoutParams)?.let {
                            it.topMargin = topTagsLayout.context?.let { context -> dimenToPx(R.dimen.sushi_spacing_mini, context) } ?: 0
                        }
                        (newView.layoutParams as? FlexboxLayout.LayoutParams)?.flexShrink = 0f
                    }
                }
                // The fixed top tag views take the first and second top tags; getListItemOrNull
                // returns null for a missing index, so a one-tag list passes null to topTag2.
                if (firstTopTag != null || secondTopTag != null) {
                    val firstTag = getListItemOrNull(0, topTags)
                    firstTopTag?.setTagData(firstTag)
                    val secondTag = getListItemOrNull(1, topTags)
                    secondTopTag?.setTagData(secondTag)
                }
            } else {
                topTagsLayout?.visibility = View.GONE
                firstTopTag?.visibility = View.GONE
                secondTopTag?.visibility = View.GONE
            }

            // Reads topLeftTag's visibility as it stands now, so the result depends on bindData
            // having bound topLeftTag earlier in the same pass.
            val topLeftTagView = topLeftTag
            if (topLeftTagView != null && topLeftTagView.visibility == View.GONE) {
                firstTopTag?.let { it.setMarginsRes(end = R.dimen.sushi_spacing_page_side) }
            } else {
                firstTopTag?.let { it.setMarginsRes(end = R.dimen.sushi_spacing_micro) }
            }

            // Multi tags
            multiTagView?.setMultiTagDataWithVisibility((data as? ResCardData)?.multiTagData)
        }

        /**
         * Installs the card's root click handler, carrying the given action data, but only when an
         * interaction is set. The root is marked clickable only if the bound data also has a
         * clickAction. That check casts currentData to ZResCardBaseData, so currentData must be
         * null or that type here.
         */
        fun setClickListener(data: ActionItemData?) {
            if (interaction == null) return
            val clickListener = ImageTextClickListener(26, this, data)
            rootView.setOnClickListener(clickListener)
            rootView.isClickable =
                interaction != null && (currentData as ZResCardBaseData?)?.clickAction != null
        }
    }

    /**
     * Keeps the interaction only if it is a RestaurantInteraction; any other type, or null, is
     * stored as null. The click listener is then reinstalled with null action data, and the next
     * bindData replaces it with its actionItemData.
     */
    fun setInteraction(interaction: SnippetInteraction?) {
        val resCardViews = views
        resCardViews.interaction = interaction as? RestaurantInteraction
        resCardViews.setClickListener(null)
    }

    /**
     * Writes the new state into the bound data's rightToggleButton first, so a later bindData of
     * the same item shows the same state. It then updates the visible toggle, passing an empty
     * toggle type when the data has none.
     */
    fun updateToggle(payload: TogglePayload) {
        val resCardViews = views
        (resCardViews.currentData as ZResCardBaseData?)?.rightToggleButton?.isSelected = payload.state
        val toggleType =
            (resCardViews.currentData as ZResCardBaseData?)?.rightToggleButton?.toggleType ?: ""
        ToggleButtonHelper.updateToggleState(resCardViews.rightAction, payload.state, toggleType)
    }

    /**
     * Binds one card. With null data only the bottom view switcher is bound, with null, and every
     * other view keeps what it showed before. Otherwise every section sets or hides its view, in
     * an order that matters: currentData is set before the helpers that read it, topLeftTag is
     * bound before setTags reads its visibility, and the container background is drawn before the
     * separator colour overrides near the end.
     */
    fun bindData(
        data: ZResCardBaseData?,
        setImageDimensionConstarints: Boolean = true,
        actionItemData: ActionItemData?,
        @DimenRes cornerRadiusRes: Int = R.dimen.corner_radius_base,
        defaultConfigData: ResCardDefaultConfigData? = null,
    ) {
        val resCardViews = views

        val builder = resCardViews.spannableBuilder
        builder.clear()

        val infoTitle = resCardViews.infoTitle
        val rootView = resCardViews.rootView
        val simpleImage = resCardViews.image
        val verticalSubtitle = resCardViews.verticalSubtitle

        // Inactive cards are shown desaturated and faded
        if (data !is SdkStateSelector) {
            if (data?.isInActive == true) {
                simpleImage?.colorFilter =
                    ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
                // setAlphaOnViews is given the root and the info title, image and vertical
                // subtitle views, and receives 0.7 for inactive cards and 1 otherwise.
                setAlphaOnViews(rootView as? ViewGroup, 0.7f, null, infoTitle, simpleImage, verticalSubtitle)
            } else {
                simpleImage?.colorFilter =
                    ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(1f) })
                setAlphaOnViews(rootView as? ViewGroup, 1f, null, infoTitle, simpleImage, verticalSubtitle)
            }
        }

        // The cast requires that every ZResCardBaseData passed here is also a BaseSnippetData.
        resCardViews.currentData = data as BaseSnippetData?

        if (data != null) {
            infoTitle?.let { ViewUtils.bindTextData(it, ZTextData.create(21, data.infoTitle)) }

            // top info title
            resCardViews.title?.let {
                // A title from defaultConfigData replaces data.title completely, not only its
                // style.
                bindTextData(
                    it,
                    defaultConfigData?.getDefaultTitleData()
                        ?: ZTextData.create(25, data.title, maxLines = 1)
                )
            }

            // subtitle 1
            val subtitleView = resCardViews.subtitle
            val subtitleData = data.subtitle
            // Visibility follows data.subtitle's text even when defaultConfigData supplies the
            // text that is actually shown.
            if (!subtitleData?.text.isNullOrEmpty()) {
                subtitleView?.visibility = View.VISIBLE
                subtitleView?.let {
                    ViewUtils.bindTextData(
                        it,
                        defaultConfigData?.getDefaultSubtitleData() ?: ZTextData.create(
                            22,
                            subtitleData,
                            color = R.color.sushi_grey_700,
                            maxLines = 2
                        )
                    )
                }
                subtitleView?.context?.let {
                    subtitleView.compoundDrawablePadding = dimenToPx(R.dimen.sushi_spacing_between, it)
                }
            } else {
                subtitleView?.visibility = View.GONE
            }

            val featureIcon = resCardViews.featureIconBottom
            val rightBottomImageData = data.rightBottomFeatureImage
            if (rightBottomImageData != null) {
                featureIcon?.visibility = View.VISIBLE
                // The two -2147483647 arguments and the other fixed arguments are passed as they
                // are to ZImageLoader, with a placeholder built from the image's placeHolderColor.
                resCardViews.featureIconBottom?.let { ZImageLoader.loadUrlWithPlaceholder(
                    it,
                    null,
                    rightBottomImageData.themedImageData?.url,
                    0,
                    null,
                    -2147483647,
                    -2147483647,
                    createPlaceholderDrawable(rightBottomImageData.placeHolderColor, featureIcon, false),
                    null,
                    rightBottomImageData.crossFadeConfig?.toImageLoaderCrossFadeConfig(),
                    true
                ) }
            } else {
                featureIcon?.visibility = View.GONE
            }

            // subtitle 2
            val subtitle2View = resCardViews.subtitle2
            val subtitle2Data = (data as? ImageTextType30Listener)?.subtitle2
            // subtitle2 exists only on ImageTextType30Listener data; other types always hide the
            // view.
            if (!subtitle2Data?.text.isNullOrEmpty()) {
                subtitle2View?.visibility = View.VISIBLE
                subtitle2View?.let {
                    ViewUtils.bindTextData(
                        it,
                        defaultConfigData?.getDefaultSubtitle2Data() ?: ZTextData.create(
                            23,
                            subtitle2Data,
                            color = R.color.sushi_grey_600
                        )
                    )
                }
            } else {
                subtitle2View?.visibility = View.GONE
            }

            val horizontalSubtitlesView = resCardViews.horizontalSubtitles
            val horizontalSubtitleLayout = resCardViews.horizontalSubtitleLayout
            val horizontalSubtitles = (data as? ResCardDataProvider)?.horizontalSubtitles
            // Uses the rich layout when it exists and at least one subtitle has a prefix image or
            // icon, because plain joined text cannot show images. Otherwise the texts are joined
            // with " | ": for example "North Indian" and "Chinese" become "North Indian |
            // Chinese", and a null text adds an empty segment.
            if (!horizontalSubtitles.isNullOrEmpty()) {
                if (horizontalSubtitleLayout != null &&
                    horizontalSubtitles.any { it.prefixImage != null || it.prefixIcon != null }
                ) {
                    horizontalSubtitleLayout.visibility = View.VISIBLE
                    horizontalSubtitlesView?.visibility = View.GONE
                    ViewUtils2.addHighlightItems(
                        rootView.context,
                        horizontalSubtitles,
                        horizontalSubtitleLayout,
                        22,
                        R.color.sushi_grey_600,
                        rootView.context.resources.getDimensionPixelSize(R.dimen.dimen_16),
                        null
                    )
                } else {
                    horizontalSubtitleLayout?.visibility = View.GONE
                    horizontalSubtitlesView?.visibility = View.VISIBLE
                    horizontalSubtitlesView?.text =
                        (data as ResCardDataProvider).horizontalSubtitles
                            ?.joinToString(separator = " | ") { it.text ?: "" }
                }
            } else {
                horizontalSubtitlesView?.visibility = View.GONE
                horizontalSubtitleLayout?.visibility = View.GONE
            }

            val verticalSubtitles = (data as? BaseSnippetData2)?.verticalSubtitles

            // Null when the data has no vertical subtitles, true when any vertical subtitle
            // contains a horizontal subtitle with a prefix image or icon.
            val shouldUseHorizontalSubtitleView =
                verticalSubtitles?.any { verticalSubtitleData ->
                    verticalSubtitleData.horizontalSubtitles?.any { horizontalSubtitle ->
                        horizontalSubtitle.prefixImage != null || horizontalSubtitle.prefixIcon != null
                    } == true
                }

            val verticalSubtitlesLayout = resCardViews.verticalSubtitlesLayout
            val verticalSubtitlesContext = verticalSubtitlesLayout?.context
            // The rich vertical layout is needed for prefix images, icons or horizontal tags. The
            // plain text view is hidden there, so only one of the two forms shows.
            if ((shouldUseHorizontalSubtitleView == true ||
                    verticalSubtitles?.any { it.horizontalTags != null } == true) &&
                verticalSubtitlesContext != null
            ) {
                verticalSubtitle?.visibility = View.GONE
                val spacingData = data as? ResCardInfoProvider
                verticalSubtitlesLayout?.let { layout ->
                    populateVerticalSubtitles(
                        context = verticalSubtitlesContext,
                        verticalSubtitles = verticalSubtitles.orEmpty(),
                        linearLayout = layout,
                        subtitleOrientationVertical = 23,
                        subtitleOrientationHorizontal = R.attr.color_text_secondary,
                        leftIcon = R.dimen.sushi_spacing_micro,
                        textViewRightAndLeftPadding = spacingData?.verticalSubtitleSpacing,
                        verticalSubtitleView = resCardViews.verticalSubtitlesView,
                        prefixImageSizeOverride = spacingData?.defaultSubtitlePrefixImageSize
                            ?.let { dimenToPx(it, layout.context) }
                    )
                }
            } else {
                resCardViews.verticalSubtitlesView?.visibility = View.GONE
                verticalSubtitlesLayout?.visibility = View.GONE
                val textSubtitles = (data as? BaseSnippetData2)?.verticalSubtitles
                val context = verticalSubtitle?.context
                if (!textSubtitles.isNullOrEmpty() && verticalSubtitle != null && context != null) {
                    verticalSubtitle.visibility = View.VISIBLE
                    // Appends into the shared builder cleared at the start of bindData, so only
                    // this item's subtitles end up in the text.
                    appendSubtitles(builder, context, textSubtitles)
                    verticalSubtitle.text = builder
                } else {
                    verticalSubtitle?.visibility = View.GONE
                }
            }

            val bottomSubtitleView = resCardViews.bottomSubtitle
            val bottomSubtitle = (data as? ViewPulseAnimator)?.getBottomSubtitle()
            if (!bottomSubtitle?.text.isNullOrEmpty()) {
                bottomSubtitleView?.visibility = View.VISIBLE
                bottomSubtitleView?.let { ViewUtils.bindTextData(it, ZTextData.create(22, bottomSubtitle)) }
            } else {
                bottomSubtitleView?.visibility = View.GONE
            }

            val imageData = data.imageData
            // Sets scale type and background before loading, so the loaded image uses the matching
            // scale type.
            setImageBackground(simpleImage, imageData)
            val simpleImageDimension = defaultConfigData?.getSimpleImageDimension()
            // An explicit size is used only when both viewport sizes differ from Int.MIN_VALUE;
            // otherwise the loader sizes the image itself.
            val overrideSize = if (simpleImageDimension != null &&
                simpleImageDimension.viewportWidth != Int.MIN_VALUE &&
                simpleImageDimension.viewportHeight != Int.MIN_VALUE
            ) {
                ZImageLoader.OverrideSize(simpleImageDimension.viewportWidth, simpleImageDimension.viewportHeight)
            } else null
            val imageZData = data.imageData
            val placeHolderDrawable = createPlaceholderDrawable(
                data.imageData?.placeHolderColor,
                simpleImage,
                false
            )
            val simpleImageData = imageZData?.themedImageData
            if (simpleImageData != null) {
                if (overrideSize == null) {
                    resCardViews.image?.let { ZImageLoader.loadUrlWithPlaceholder(
                        it,
                        null,
                        simpleImageData.url,
                        0,
                        null,
                        -2147483647,
                        -2147483647,
                        placeHolderDrawable,
                        null,
                        simpleImageData.crossFadeConfig?.toImageLoaderCrossFadeConfig(),
                        true
                    ) }
                } else {
                    resCardViews.image?.let { ZImageLoader.loadUrlWithSize(
                        it,
                        null,
                        simpleImageData.url,
                        null,
                        -2147483647,
                        -2147483647,
                        placeHolderDrawable,
                        null,
                        overrideSize,
                        simpleImageData.crossFadeConfig?.toImageLoaderCrossFadeConfig()
                    ) }
                }
            } else {
                // With no themed image, the placeholder is set directly, which also replaces an
                // image left from a previous item.
                resCardViews.image?.setImageDrawable(placeHolderDrawable)
            }
            // When enabled, the image container gets a transparent fill with a pico-width grey_200
            // border and corners of cornerRadiusRes.
            if (setImageDimensionConstarints) {
                resCardViews.imageContainer?.let { imageContainer ->
                    imageContainer.setRoundedBackground(
                        ContextCompat.getColor(imageContainer.context, R.color.color_transparent),
                        dimenToPx(cornerRadiusRes, imageContainer.context).toFloat(),
                        ContextCompat.getColor(imageContainer.context, R.color.sushi_grey_200),
                        dimenToPx(R.dimen.sushi_spacing_pico, imageContainer.context)
                    )
                }
            }

            val ratingSnippet = resCardViews.ratingSnippet
            val itemList = data.ratingSnippetItemData
            if (!itemList.isNullOrEmpty()) {
                ratingSnippet?.visibility = View.VISIBLE
                ratingSnippet?.updateRatingData(
                    (data as? RatingSizeProvider)?.ratingSize,
                    itemList
                )
                (data as? ZV2ResCardData3)?.let {
                    if (getListItemOrNull(0, it.ratingSnippetItemData)?.ratingType == "tag") {
                        resCardViews.ratingSnippet.setMarginsRes(end = R.dimen.dimen_15)
                    } else {
                        resCardViews.ratingSnippet.setMarginsRes(end = R.dimen.sushi_spacing_base)
                    }
                }
            } else {
                ratingSnippet?.visibility = View.GONE
            }

            // Right top info title
            val rightInfoTitleView = resCardViews.rightInfoTitle
            val rightInfoTitle = (data as? AdStatusHolder)?.rightInfoTitle
            if (rightInfoTitle != null) {
                rightInfoTitleView?.visibility = View.VISIBLE
                rightInfoTitleView?.let { setTextData(it, ZTextData.create(12, rightInfoTitle)) }
            } else {
                rightInfoTitleView?.visibility = View.GONE
            }

            val imageTag = resCardViews.imageTag
            val topRightTag = resCardViews.topRightTag
            val tagText = (data as? ImageTextType30Listener)?.imageTopTagText
            // A tag object with empty or null text counts as absent.
            val hasTopTag = tagText != null && !tagText.tagText?.text.isNullOrEmpty()
            if (hasTopTag && tagText != null) {
                imageTag?.visibility = View.VISIBLE
                resCardViews.imageTagText?.text = tagText.tagText?.text ?: ""
                topRightTag?.visibility = View.VISIBLE
                // Transparency is turned into alpha as 1 minus transparency, so 0.3 gives 0.7 and
                // a missing value gives 1.
                topRightTag?.alpha = 1 - (tagText.transparency?.toFloat() ?: 0f)
                topRightTag?.setZTagData(ZTagData.create(tagText, R.color.sushi_black))
            }
            // The tags are hidden again here when there is no tag text, so a
            // tag from a previous bind does not stay visible.
            if (!hasTopTag) {
                imageTag?.visibility = View.GONE
                topRightTag?.visibility = View.GONE
            }

            // setTagData is called even with null, so a previous item's tag is replaced.
            val imageTopLeftTag = (data as? ResCardImageProvider)?.imageTopLeftTag
            val topLeftTag = resCardViews.topLeftTag
            topLeftTag?.setTagData(imageTopLeftTag, R.color.sushi_black)
            topLeftTag?.alpha = 1f - (imageTopLeftTag?.transparency?.toFloat() ?: 0f)
            val padding = topLeftTag?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            // Horizontal padding is micro on both sides; vertical padding is always reset to 0.
            topLeftTag?.setPadding(padding ?: 0, 0, padding ?: 0, 0)

            // Fills missing colours directly on the tag object returned by imageBottomRightTag: a
            // white 500 background, grey 900 text and a border that matches the background colour.
            // Any later read of that object sees these defaults.
            val bottomRightAnchoredImageTag = (data as? ResCardImageProvider)?.imageBottomRightTag?.apply {
                tagColorData = tagColorData ?: ColorData("white", "500")
                this.tagText?.color = this.tagText?.color ?: ColorData("grey", "900")
                borderColor = borderColor ?: tagColorData
            }

            val bottomRightTag = resCardViews.bottomRightTag
            bottomRightTag?.bindTagData(bottomRightAnchoredImageTag)
            bottomRightTag?.image?.let {
                // The icon is sized from dimen_12 at aspect ratio 1.
                ViewUtils.setImageWithDimen(it, bottomRightAnchoredImageTag?.image, 1f, R.dimen.dimen_12)
            }
            bottomRightTag?.alpha = 1f - (bottomRightAnchoredImageTag?.transparency?.toFloat() ?: 0f)

            val separator1 = resCardViews.separator1
            val containerView = resCardViews.container
            containerView?.context?.let { context ->
                val bgColor = getColorFromData(context, data.bgColor)
                    ?: getColorFromToken(containerView.context, ColorToken.COLOR_SURFACE_PRIMARY)
                val cornerRadius = defaultConfigData?.getCornerRadius()
                    ?: dimenToPx(R.dimen.res_card_corner_radius, context).toFloat()
                val borderColor = getColorFromData(context, data.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
                // The border width is the resolved dimension rounded to whole pixels, for example
                // 1.3px becomes 1; a dimension below half a pixel gives no visible border.
                val borderWidth = round(context.resources.getDimension(R.dimen.dimen_point_five)).toInt()
                resCardViews.container.setRoundedBackground(bgColor, cornerRadius, borderColor, borderWidth)
                // Gives separator1 the provider's separator colour or grey_200; this also clears a
                // colour left by a previous item when the new data has none.
                separator1?.setBackgroundColor(
                    getColorFromData(context, (data as? ResCardDataProvider)?.separatorColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
                )
            }

            // Only an explicit true shows the ad tag; null and false hide it.
            resCardViews.adTag?.visibility =
                if (data.isAd == true) View.VISIBLE else View.GONE

            // Runs after currentData is set, because the button listeners read the bound item
            // through this ResCardViews.
            resCardViews.setActionButtons(data)
            // Replaces the listener installed by setInteraction with one that carries
            // actionItemData.
            resCardViews.setClickListener(actionItemData)

            // set toggle button type
            val toggleButtonData = data.rightToggleButton
            // ResCardData items skip the toggle binding, so their right action keeps whatever a
            // previous bind set up. A missing toggle id is passed as an empty string.
            if (resCardViews.currentData !is ResCardData) {
                val toggleInteraction = resCardViews.interaction as? ToggleButtonInteraction
                val uniqueId = toggleButtonData?.uniqueId ?: ""
                resCardViews.rightAction?.context?.let { dimenToPx(R.dimen.sushi_textsize_100, it) }
                ToggleButtonHelper.bindToggleButton(
                    resCardViews.rightAction,
                    toggleButtonData,
                    toggleInteraction,
                    uniqueId,
                    resCardViews.lottieAnimationView,
                    resCardViews.rightActionContainer
                )
            }

            // Runs after topLeftTag was bound above, since setTags chooses topTag1's end margin
            // from topLeftTag's visibility.
            resCardViews.setTags(data)

            if (data is ZResCardBaseData) {
                val textStripTextContainer = resCardViews.textStripLayout
                if (textStripTextContainer != null) {
                    val textStripData = data.textStripData
                    if (textStripData != null) {
                        textStripTextContainer.visibility = View.VISIBLE

                        val infoStripText = resCardViews.textStrip
                        infoStripText?.let { bindTextData(it, ZTextData.create(22, textStripData.title)) }

                        // maxEms is changed only when a limit is given, so a limit from an earlier
                        // item stays on the view otherwise.
                        val maxCharLimit = textStripData.title?.maxCharLimit
                        if (maxCharLimit != null) {
                            infoStripText?.setMaxEms(maxCharLimit.toInt())
                        }
                    } else {
                        textStripTextContainer.visibility = View.GONE
                    }
                }
            }

            (data as? ResCardDataProvider)?.let { separatorProvider ->
                separator1?.context?.let { context ->
                    getColorFromData(context, separatorProvider.separatorColor)?.let {
                        // Unlike the earlier separator1 colouring, this only changes the colour
                        // when the provider's colour resolves; separator2 is left untouched
                        // otherwise.
                        separator1.setBackgroundColor(it)
                    }
                }
                val separator2 = resCardViews.separator2
                separator2?.context?.let { context ->
                    getColorFromData(context, separatorProvider.separatorColor)?.let {
                        separator2.setBackgroundColor(it)
                    }
                }
            }
        }
        // Bound on every call, so the bottom switcher receives null for data that is not a
        // BottomImageSubtitleHolder, and also when data is null.
        viewSwitcher.value.bind(data as? BottomImageSubtitleHolder)
    }

    companion object {

        @JvmStatic
        fun setImageBackground(view: ImageView?, data: ImageData?) {
            if (view == null) return
            val backgroundColorHex = data?.backgroundColorHex
            if (!backgroundColorHex.isNullOrEmpty()) {
                view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                view.setBackgroundColor(
                    parseColorOrDefault(
                        ContextCompat.getColor(view.context, R.color.color_transparent),
                        data?.backgroundColorHex
                    )
                )
            } else {
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_transparent))
            }
        }
    }
}
