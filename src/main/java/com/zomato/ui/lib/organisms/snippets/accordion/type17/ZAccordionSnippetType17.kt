/*
 * Custom ConstraintLayout that inflates the type-17 accordion layout, binds an
 * AccordionSnippetDataType17 onto its texts, images, icon, button, lottie, separator and two rows
 * of vertical items, and wires four click listeners at construction. Clicks go through
 * AccordionSnippetType17ClickListener, which reads snippetData and calls interaction. The expanded
 * state lives in snippetData.defaultIsExpanded, which setData reads and the EXPAND listener
 * toggles. Kotlin runs property initializers and init blocks in declaration order, so the first
 * init inflates the layout before the findViewById fields run, and the second init registers
 * listeners only after those fields exist.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.ViewVisibilityUtils

class ZAccordionSnippetType17 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: AccordionSnippetType17Interaction? = null
) : ConstraintLayout(context, attributeSet, defStyle), DataBindable<AccordionSnippetDataType17> {
    /**
     * Holds the last non-null data passed to setData and stays null until then. The click
     * listeners read it at click time.
     */
    var snippetData: AccordionSnippetDataType17? = null

    // The layout has to be inflated before the child views below are looked up
    init {
        View.inflate(context, R.layout.accordion_snippet_type_17, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * These lookups depend on the inflate in the init block above, which runs first because of
     * declaration order; moved above it, they would not find the inflated children.
     */
    val title = findViewById<StaticTextView>(R.id.title)
    val subtitle = findViewById<StaticTextView>(R.id.subtitle)
    val rightTitle = findViewById<StaticTextView>(R.id.right_title)
    val rightLottie = findViewById<ZLottieAnimationView>(R.id.right_lottie)
    val titleLeftImage = findViewById<ZRoundedImageView>(R.id.title_left_image)
    val subtitleLeftImage = findViewById<ZRoundedImageView>(R.id.subtitle_left_image)
    val subtitle2 = findViewById<StaticTextView>(R.id.subtitle2)
    val verticalTitles = findViewById<LinearLayout>(R.id.vertical_titles)
    val extraVerticalTitles = findViewById<LinearLayout>(R.id.extra_vertical_titles)
    val expandCollapseButton = findViewById<ZButton>(R.id.expand_collapse_button)
    val button = findViewById<ZButton>(R.id.button)
    val bottomSeparator = findViewById<ZSeparator>(R.id.bottom_separator)
    val rightIcon = findViewById<StaticIconView>(R.id.right_icon)
    init {
        // The index given to each provider, from 0 to 3, matches the click type constant given to
        // the listener in the same call.
        ViewUtils2.setTrackedClickListener(
            expandCollapseButton, ZAccordionSnippetType17Provider(this, 0),
            AccordionSnippetType17ClickListener(this, AccordionSnippetType17ClickListener.EXPAND)
        )
        ViewUtils2.setTrackedClickListener(
            button, ZAccordionSnippetType17Provider(this, 1),
            AccordionSnippetType17ClickListener(this, AccordionSnippetType17ClickListener.BUTTON)
        )
        // Registered on the root view, so taps on areas without their own click listener reach
        // CONTAINER.
        ViewUtils2.setTrackedClickListener(
            this, ZAccordionSnippetType17Provider(this, 2),
            AccordionSnippetType17ClickListener(this, AccordionSnippetType17ClickListener.CONTAINER)
        )
        ViewUtils2.setTrackedClickListener(
            rightIcon, ZAccordionSnippetType17Provider(this, 3),
            AccordionSnippetType17ClickListener(this, AccordionSnippetType17ClickListener.RIGHT_ICON)
        )
    }
    override fun setData(data: AccordionSnippetDataType17?) {
        // Null data returns early, which leaves the previous bindings and snippetData unchanged.
        if (data == null) {
            return
        }
        // Stored before binding, so listeners and the snippetData reads below see the new object.
        snippetData = data
        val titleData = ZTextData.create(22, data.titleData)
        StaticViewBinder.bindTextData(title, titleData)
        val subtitleData = ZTextData.create(22, data.subtitleData)
        StaticViewBinder.bindTextData(subtitle, subtitleData)
        val subtitle2Data = ZTextData.create(22, data.subtitle2Data)
        StaticViewBinder.bindTextData(subtitle2, subtitle2Data)
        val rightTitleData = ZTextData.create(22, data.rightTitle)
        StaticViewBinder.bindTextData(rightTitle, rightTitleData)

        ViewUtils2.setImageData(titleLeftImage, data.titleLeftImage, null)
        // Each left image is bound and then sized, with size_12 passed for both dimensions.
        ImageUtils.setImageSize(titleLeftImage, data.titleLeftImage, R.dimen.size_12,R.dimen.size_12)
        ViewUtils2.setImageData(subtitleLeftImage, data.subtitleLeftImage, null)
        ImageUtils.setImageSize(subtitleLeftImage, data.subtitleLeftImage, R.dimen.size_12,R.dimen.size_12)
        // Reads snippetData, which at this point is the same object as data.
        StaticViewBinder.bindIconData(rightIcon, snippetData?.rightIcon)

        ZButton.applyButtonDataDefault(button, data.button)

        val lottieDataUrl = data.rightLottie?.url
        // A missing or empty url hides the lottie. Otherwise the animation is loaded from the url,
        // started and shown.
        if(lottieDataUrl.isNullOrEmpty()){
            ViewVisibilityUtils.setGone(rightLottie)
        }else {
            rightLottie.setAnimationFromUrl(data.rightLottie?.url)
            rightLottie.playAnimation()
            ViewVisibilityUtils.setVisible(rightLottie)
        }
        // Runs whether or not the lottie was hidden.
        ImageUtils.setAnimationSize(rightLottie, data.rightLottie,R.dimen.size_12,R.dimen.size_12)

        ViewUtils2.bindSeparator(bottomSeparator, data.bottomSeparator)

        // Makes the same choice as the EXPAND click: when expanded, the collapse button config is
        // shown; otherwise the expand one.
        if (data.defaultIsExpanded == true) {
            expandCollapseButton.updateVisibility(data.collapseButtonConfig?.button, marginRes = R.dimen.sushi_spacing_micro)
        } else {
            expandCollapseButton.updateVisibility(data.expandButtonConfig?.button, marginRes = R.dimen.sushi_spacing_micro)
        }
        // Cleared first, so that binding again replaces the old rows instead of appending to them.
        verticalTitles.removeAllViews()
        // Adds one new AccordionSnippetType17VerticalItem per entry, each with sushi_spacing_extra
        // right padding. A null list adds none.
        data.verticalTitlesList?.forEach {
            val item = AccordionSnippetType17VerticalItem(context)
            ViewUtils2.setPaddingDimens(item, rightPaddingDimen = R.dimen.sushi_spacing_extra)
            item.setData(it)
            verticalTitles.addView(item)
        }

        // Hidden when the list was null or empty.
        verticalTitles.visibility = if(verticalTitles.childCount != 0) View.VISIBLE else View.GONE

        extraVerticalTitles.removeAllViews()
        data.expandedVerticalTitlesList?.forEach {
            val item = AccordionSnippetType17VerticalItem(context)
            ViewUtils2.setPaddingDimens(item, rightPaddingDimen = R.dimen.sushi_spacing_extra)
            item.setData(it)
            extraVerticalTitles.addView(item)
        }
        // Visible only when expanded and when at least one expanded item exists. For example,
        // defaultIsExpanded true with an empty list gives GONE.
        extraVerticalTitles.visibility = if(snippetData?.defaultIsExpanded == true && extraVerticalTitles.childCount !=0 ) View.VISIBLE else View.GONE

    }

    /**
     * Callbacks that AccordionSnippetType17ClickListener forwards to. Each receives a part of
     * snippetData, which may be null.
     */
    interface AccordionSnippetType17Interaction {
        fun onAccordionSnippetType17RightIconClick(iconData: ActionItemData?)
        fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?)
        fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?)

    }
}
