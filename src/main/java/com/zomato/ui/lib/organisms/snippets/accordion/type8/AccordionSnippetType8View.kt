/*
 * Renders an accordion-style snippet: a header with an optional left image or icon, a title and
 * subtitles, a toggle button, optional bottom and right buttons, and a container of extra rows.
 * The constructor inflates the layout, looks up the child views and gives each of the four
 * tappable views its own click listener, told apart by an index. setData stores the bound data in
 * snippetData and fills the header. updateExpandButton and updateCollapsedItems then read that
 * stored field, so they show a new state only after snippetData has been set. Only an isExpanded
 * value of true counts as expanded; null and false both mean collapsed.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.zomato.ui.atomiclib.utils.getColor
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibInitializer
import com.zomato.ui.lib.utils.ImageUtils

/**
 * Implements DataBindable, so callers fill the view through setData with an
 * AccordionSnippetDataType8.
 */
class AccordionSnippetType8View : ConstraintLayout, DataBindable<AccordionSnippetDataType8>
{
    /**
     * Every view field is nullable because findViewById returns null when the layout lacks the id,
     * and each use goes through a safe call.
     */
    private val title: ZTextView?
    private val imageIcon: ZRoundedImageView?
    private val titleContainer: LinearLayout?
    private val button: ZTextView?
    private val collapsedItems: LinearLayout?
    private val rightTitle: ZTextView?
    private val subtitle: ZTextView?
    private val subtitle3: ZTextView?
    private val leftIcon: ZIconFontTextView?
    private val bottomButton: ZButton?
    private val rightButton: ZButton?
    var interaction: AccordionSnippetType8Interaction? = null

    /**
     * Holds the last data passed to setData; updateExpandButton and updateCollapsedItems read
     * their expand state and contents from here rather than from a parameter.
     */
    var snippetData: AccordionSnippetDataType8? = null

    companion object {

        const val DEFAULT_POSITION = 0

        /**
         * Builds a fresh GradientDrawable on each call and sets it as the view's background,
         * replacing any previous one. radius sets the bottom corners and topRadius the top ones.
         */
        @JvmStatic
        fun setRoundedBackground(view: View, backgroundColor: Int, radius: Float, borderColor: Int, borderWidth: Int, topRadius: Float) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.setColor(backgroundColor)

            // cornerRadii takes four x,y pairs in the order top-left, top-right, bottom-right,
            // bottom-left; the first two pairs use topRadius, so both top corners
            // differ. With radius 0 or less the shape keeps square corners and topRadius is
            // ignored.
            if (radius > 0) {
                shape.cornerRadii = floatArrayOf(topRadius, topRadius,
                    topRadius, topRadius,
                    radius, radius,
                    radius, radius)
            }

            // The stroke is applied whether or not the corners are rounded; borderWidth is in
            // pixels, so callers convert dimensions with toInt first.
            shape.setStroke(borderWidth, borderColor)
            view.background = shape
        }

    }

    interface AccordionSnippetType8Interaction {
        fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?)

        fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)

        fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?)

        fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
                interaction: AccordionSnippetType8Interaction? = null) : super(context, attrs, defStyle) {
        this.interaction = interaction
        inflate(context, R.layout.accordion_snippet_type_8, this)

        imageIcon = findViewById(R.id.image_icon)
        titleContainer = findViewById(R.id.title_container)
        titleContainer?.findViewById<ConstraintLayout>(R.id.root_layout)
        button = findViewById(R.id.button)
        collapsedItems = findViewById(R.id.collapsed_items)
        title = titleContainer?.findViewById(R.id.title)
        rightTitle = findViewById(R.id.right_title)
        subtitle = findViewById(R.id.subtitle)
        subtitle3 = findViewById(R.id.subtitle3)
        leftIcon = findViewById(R.id.left_icon)
        bottomButton = findViewById(R.id.bottom_button)
        rightButton = findViewById(R.id.right_button)
        // Each listener gets this view and a distinct index 0 to 3: title row, bottom button,
        // right button and toggle button, in that order.
        titleContainer?.setOnClickListener(AccordionType8ClickListener(this, 0))
        bottomButton?.setOnClickListener(AccordionType8ClickListener(this, 1))
        rightButton?.setOnClickListener(AccordionType8ClickListener(this, 2))
        // This padding of dimen_4 is overwritten with dimen_15 in setButtonStateData whenever
        // button data is present.
        button?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dimen_4)
        button?.setPadding(resources.getDimension(R.dimen.dimen_12).toInt(), resources.getDimension(R.dimen.dimen_5).toInt(), resources.getDimension(R.dimen.dimen_12).toInt(), resources.getDimension(R.dimen.dimen_5).toInt())
        button?.setOnClickListener(
            AccordionType8ClickListener(
                this,
                3
            )
        )

    }

    /**
     * Shows the toggle button only when both data and data.button are non-null; otherwise the
     * button is set to GONE. Its text is drawn at size 23 with the prefix and suffix icons taken
     * from the button data.
     */
    private fun setButtonStateData(data: ExpandData?) {
        val button = button
        val buttonData = data?.button
        
        if (buttonData != null) {
            button?.let {
                ViewUtils2.setTextData(it,
                    ZTextData.Companion.create(
                        size = 23,
                        text = TextData(
                            text = buttonData.text,
                            color = buttonData.color,
                            prefixIcon = buttonData.prefixIcon,
                            suffixIcon = buttonData.suffixIcon
                        )
                    ))
                it.compoundDrawablePadding = resources.getDimension(R.dimen.dimen_15).toInt()
                
                // getColor may yield null for a missing or unparsable color, which falls back to
                // sushi_grey_050. Radius and topRadius are both sushi_corner_radius here, so all
                // four corners match.
                val bgColor = ViewUtils2.getColor(context, buttonData.bgColor)
                setRoundedBackground(
                    it,
                    bgColor ?: resources.getColor(R.color.sushi_grey_050),
                    resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat(),
                    resources.getColor(R.color.sushi_grey_300),
                    resources.getDimension(R.dimen.corner_stroke_one).toInt(),
                    resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
                )
            }
            
            if (UiLibInitializer.listener != null) {
                CalvizoUiHelpers.handleButtonClick(buttonData)
            }
            
            button?.visibility = View.VISIBLE
        } else {
            button?.visibility = View.GONE
        }
    }

    /**
     * Chooses which ExpandData drives the toggle button. For example, isExpanded true gives
     * expandData, while false, null or a missing config all keep collapseData. When the config is
     * missing, collapseData is itself null, so the button is hidden.
     */
    fun updateExpandButton() {
        var expandData:ExpandData? = snippetData?.expandCollapseConfig?.collapseData
        if (snippetData?.expandCollapseConfig != null
            && snippetData?.expandCollapseConfig?.isExpanded != null
            && snippetData?.expandCollapseConfig?.isExpanded != false){
            expandData = snippetData?.expandCollapseConfig?.expandData
        }
        setButtonStateData(expandData)

    }

    /**
     * Rebuilds the expanded container from snippetData. It uses the same true-only rule as
     * updateExpandButton, so the button state and the container stay consistent for one bound
     * value.
     */
    fun updateCollapsedItems() {
        val isExpanded = (snippetData?.expandCollapseConfig != null
                && snippetData?.expandCollapseConfig?.isExpanded != null
                && snippetData?.expandCollapseConfig?.isExpanded != false)
        if (snippetData?.expandCollapseConfig == null || !isExpanded){
            collapsedItems?.visibility = View.GONE
            return
        }
        collapsedItems?.visibility = View.VISIBLE
        collapsedItems?.let {
            // The container background falls back to sushi_grey_050 with a sushi_grey_200 border.
            // Its bottom corners use size_8 and its top corners dimen_0, so the top edge can stay
            // square while the bottom is rounded.
            val bgColor = ViewUtils2.getColor(context,snippetData?.expandCollapseConfig?.expandData?.container?.bgColor)
            setRoundedBackground(
                it,
                bgColor ?: resources.getColor(R.color.sushi_grey_050),
                resources.getDimensionPixelOffset(R.dimen.size_8).toFloat(),
                resources.getColor(R.color.sushi_grey_200),
                resources.getDimension(R.dimen.corner_stroke_one).toInt(),
                resources.getDimensionPixelOffset(R.dimen.dimen_0).toFloat()
            )
        }
        // Clears the rows from any previous bind before adding new ones; without this, each
        // setData call while expanded would append duplicate rows.
        collapsedItems?.removeAllViews()
        snippetData?.expandCollapseConfig?.expandData?.container?.items?.forEach {
            // Inflating with a null root returns the row's own root view unattached; addView below
            // attaches it to the container.
            val itemSnippet = inflate(context, R.layout.layout_text_snippet_type_15, null)

            val rootLayout = itemSnippet.findViewById<ConstraintLayout>(com.zomato.ui.lib.R.id.root_layout)
            val rightButton = itemSnippet.findViewById<ZButton>(com.zomato.ui.lib.R.id.right_button)
            val separator = itemSnippet.findViewById<ZTextView>(com.zomato.ui.lib.R.id.title_separator)
            val titleTextView = itemSnippet.findViewById<ZTextView>(com.zomato.ui.lib.R.id.title)
            val rightTitleTextView = itemSnippet.findViewById<ZTextView>(com.zomato.ui.lib.R.id.right_title)
            val subtitle2TextView = itemSnippet.findViewById<ZTextView>(com.zomato.ui.lib.R.id.subtitle)
            val subtitle3TextView = itemSnippet.findViewById<ZTextView>(com.zomato.ui.lib.R.id.subtitle3)

            // Each row reuses the text snippet layout but always hides its right button and title
            // separator, so only the four text fields show.
            rightButton.visibility = View.GONE
            separator.visibility = View.GONE

            val titleData = ZTextData.Companion.create(
                size = 21,
                text = it?.title,
                color = R.attr.color_text_default
            )
            ViewUtils2.setTextData(titleTextView, titleData)

            titleTextView.compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

            // The row's right-title view shows the item's subtitle field, matching how setData
            // fills the header's rightTitle.
            val rightTitle = ZTextData.Companion.create(
                size = 21,
                text = it?.subtitle,
                color = R.attr.color_text_default
            )
            ViewUtils2.setTextData(rightTitleTextView, rightTitle)

            val subtitleData = ZTextData.Companion.create(
                size = 21,
                text = it?.subtitle2,
                color = R.attr.color_text_default
            )
            ViewUtils2.setTextData(subtitle2TextView, subtitleData)
            ViewUtils2.setPaddingDimens(subtitle2TextView, R.dimen.dimen_0, R.dimen.dimen_4, R.dimen.dimen_12, R.dimen.dimen_0)

            val subtitle3Data = ZTextData.Companion.create(
                size = 21,
                text = it?.subtitle3,
                color = R.attr.color_text_default
            )
            ViewUtils2.setTextData(subtitle3TextView, subtitle3Data)

            // Gives every row a dimen_10 top padding, which spaces consecutive rows apart inside
            // the container.
            rootLayout?.setPadding(0, resources.getDimension(R.dimen.dimen_10).toInt(), 0, 0)

            collapsedItems?.addView(itemSnippet)
        }
    }

    /**
     * A null argument returns at once and leaves the view showing whatever was bound before.
     */
    override fun setData(data: AccordionSnippetDataType8?) {

        data ?: return

        // Must be stored before updateExpandButton and updateCollapsedItems run, since both read
        // snippetData instead of data.
        snippetData = data

        val leftImage = data.leftImage
        if (leftImage != null) {
            // A missing aspect ratio defaults to 1.2; the image is hidden only when leftImage
            // itself is null.
            val aspectRatio = leftImage.aspectRatio ?: 1.2f
            ImageUtils.setImageAspectRatio(imageIcon, leftImage, aspectRatio, R.dimen.dimen_16)
            ViewUtils2.setImageData(imageIcon, leftImage, null)
        } else {
            imageIcon?.visibility = View.GONE
        }

        // The icon data is built even when leftIIcon is null, so setIconData decides the left
        // icon's visibility.
        val leftIconData = ZIconData.Companion.create(data.leftIIcon)
        ViewUtils2.setIconData(leftIcon, leftIconData)
        updateExpandButton()

        val titleData = ZTextData.Companion.create(
            size = 21,
            text = data.title,
            color = R.attr.color_text_default
        )
        ViewUtils2.setTextData(title, titleData)

        title?.compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        val rightTitleData = ZTextData.Companion.create(
            size = 21,
            text = data.subtitle,
            color = R.attr.color_text_default
        )
        ViewUtils2.setTextData(rightTitle, rightTitleData)
        val subtitleData = ZTextData.Companion.create(
            size = 21,
            text = data.subtitle2,
            color = R.attr.color_text_default
        )
        ViewUtils2.setTextData(subtitle, subtitleData)

        ViewUtils2.setPaddingDimens(subtitle, R.dimen.dimen_0, R.dimen.dimen_4, R.dimen.dimen_12, R.dimen.dimen_0)
        val subtitle3Data = ZTextData.Companion.create(
            size = 21,
            text = data.subtitle3,
            color = R.attr.color_text_default
        )
        ViewUtils2.setTextData(subtitle3, subtitle3Data)

        // Reads the visibility set by the image and icon binding above, so it must stay after
        // them. When both are GONE the title container gets a zero margin; otherwise it gets
        // sushi_spacing_micro.
        if(imageIcon?.visibility == View.GONE && leftIcon?.visibility == View.GONE){
            ViewUtils2.setMarginDimens(
                titleContainer,
                R.dimen.dimen_0
            )
            
        }else {
            ViewUtils2.setMarginDimens(
                titleContainer,
                R.dimen.sushi_spacing_micro
            )
        }
        // Runs after the header is filled; the expanded container depends only on snippetData, so
        // it does not depend on the header views.
        updateCollapsedItems()
        bottomButton?.updateVisibility(data.bottomButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        rightButton?.updateVisibility(data.rightButton, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        // Layout configs are applied last, after updateExpandButton and updateCollapsedItems have
        // set visibility and backgrounds. A null expandCollapseConfig passes null configs here.
        ViewUtils2.applyLayoutConfig(button,data.expandCollapseConfig?.buttonLayoutConfigData)
        ViewUtils2.applyLayoutConfig(collapsedItems,data.expandCollapseConfig?.containerLayoutConfigData)

    }

}
