/*
 * Displays an accordion snippet: a header with image, title and subtitle, a list of inflated item
 * rows, and a bottom link that shows or hides rows past a collapse count. setData stores the model
 * and then runs the top, item, bottom and header-toggle setup in that order. Two flags on the
 * model drive what shows: expandData.isExpanded limits how many rows are built and picks the
 * bottom link text, and topContainerExpandedData.isExpanded hides or shows the whole row list and
 * rotates the header icon. Both click handlers flip their flag on the shared model and rebuild the
 * affected views from it.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type11

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

class ZAccordionSnippetType11  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType11> {

    /**
     * Last model passed to setData, kept even when null; the click handlers, expand and the
     * start-margin lookup for item titles read it.
     */
    @JvmField
    var data: AccordionSnippetDataType11? = null
    val itemContainer: LinearLayout
    val container: LinearLayout
    val topContainer: LinearLayout
    val topContainerImage: ZRoundedImageView
    val topContainerTitle: ZTextView
    val bottomContainerTitle: ZTextView
    val topContainerSubtitle: ZTextView
    val topContainerSeparator: View
    val bottomContainerSeparator: View
    val iconView: ZIconFontTextView


    companion object {
        /**
         * Items with a list index above this get a top margin, so the first built row has none.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Inverts expandData.isExpanded, treating null as collapsed so the first tap expands, then
         * rebuilds the rows and bottom link from the same model; does nothing when data or
         * expandData is null, and leaves the header state and icon alone.
         */
        fun toggleExpanded(type: ZAccordionSnippetType11) {
            type.data?.let {
                it.expandData?.let { expandData ->
                    expandData.isExpanded = !(expandData.isExpanded ?: false)
                    type.data?.let { downstreamData ->
                        type.setupItemContainer(downstreamData)
                        type.setupBottomContainer(downstreamData)
                    }
                }
            }
        }

        /**
         * Null views are ignored; only an explicit true passes the zero dimension, so both false
         * and null fall back to size_8.
         */
        fun applyStartMargin(view:View?,isStartMarginRemoved:Boolean?) {
            if (view == null) {
                return
            }

            if (isStartMarginRemoved == true) {
                ViewUtils.setMargins(view, R.dimen.dimen_0)
            } else {
                ViewUtils.setMargins(
                    view,
                    R.dimen.size_8
                )
            }
        }
    }

    /**
     * Runs last in setData so that its expand or hide calls override the item container visibility
     * set earlier; with no header data the header gets no click handling and the rows stay as
     * setupItemContainer left them.
     */
    private fun setUpTopContainerExpandedData(topContainerExpandedData: AccordionSnippetDataType11.TopContainerExpandedData?) {
        ViewUtils.setIconData(iconView, topContainerExpandedData?.rightIcon)
        topContainer.apply {
            if (topContainerExpandedData != null) {
                if (topContainerExpandedData.isExpanded == true) {
                    expand()
                } else {
                    topContainerSeparator.visibility = GONE
                    itemContainer.visibility = GONE
                    rotateIcon(false)
                }

                ViewUtils.setClickListenerWithData(this, {
                    topContainerExpandedData
                }, {
                    // Null counts as collapsed here, so the first tap on an unset flag expands.
                    // The flag is written before expand runs because expand rebuilds rows and
                    // setupItemContainer reads this flag to decide whether to hide them.
                    topContainerExpandedData.isExpanded = topContainerExpandedData.isExpanded != true
                    if (topContainerExpandedData.isExpanded == true) {
                        expand()
                    } else {
                        topContainerSeparator.visibility = GONE
                        itemContainer.visibility = GONE
                        rotateIcon(false)
                    }
                })
            } else {
                // Clears any listener left from an earlier bind, since this view can be bound
                // again with different data.
                setOnClickListener(null)
            }
        }
    }


    /**
     * With expandData null the link text is null; with isExpanded true the collapse label is
     * shown, otherwise the expand label.
     */
    private fun setupBottomContainer(data: AccordionSnippetDataType11) {
        val linkData = data.expandData?.run {
            if (isExpanded == true) collapseButton else expandButton
        }

        val textData = ZTextData.Companion.create(
                22,
                textData = linkData,
                colorResId = R.color.sushi_red_500,
                colorAttr = R.attr.themeColor500
        )

        ViewUtils.setTextData(bottomContainerTitle, textData)

        // Reads the title visibility after setTextData has applied the new text, so the separator
        // follows whatever state that call left the title in.
        bottomContainerSeparator.visibility =
             if (bottomContainerTitle.visibility == View.VISIBLE) View.VISIBLE else View.GONE

    }

    /**
     * Rebuilds every row from scratch on each call, so it is safe to call again after either
     * toggle without duplicating rows.
     */
    private fun setupItemContainer(data:AccordionSnippetDataType11) {
        itemContainer.run {
            removeAllViews()
            val topExpandedData = data.topContainerData?.topContainerExpandedData
            // Null header-expand data means no header toggle, so the rows are not treated as
            // collapsed.
            val isTopCollapsed = topExpandedData != null && topExpandedData.isExpanded != true
            visibility = if(data.itemsList != null && !isTopCollapsed) View.VISIBLE else GONE
            data.itemsList?.forEachIndexed { index, item ->
                // If collapseCount is null or isExpanded true or index < collapseCount
                val shouldShowItem = data.expandData?.collapseCount == null || data.expandData?.isExpanded == true || index < (data.expandData?.collapseCount ?: 0)

                if (!shouldShowItem) {
                    return@forEachIndexed
                }

                if (isTopCollapsed) {
                    // Returns from setupItemContainer, not just this lambda, so a collapsed top
                    // container stops adding items after the first one that passes the count
                    // check, while the container stays hidden and emptied.
                    return
                }

                // Inflated with no parent, so the row receives its layout params only when addView
                // attaches it below.
                val accordionItem = View.inflate(context, R.layout.accordion_snippet_type_11_item, null)

                val accordionItemImage = accordionItem.findViewById<ZRoundedImageView>(R.id.accordion_item_image)
                accordionItemImage?.apply {
                    ImageUtils.setImageSize(this, item.imageData, 1.0F, R.dimen.size_36)
                    ViewUtils.setImageData(this, item.imageData, null)
                    setCornerRadius(resources.getDimensionPixelSize(R.dimen.size_8))
                }
                val accordionItemTopImage = accordionItem.findViewById<ZRoundedImageView>(R.id.accordion_item_top_image)
                accordionItemTopImage?.apply {
                    ImageUtils.setImageSize(this, item.topImageData, 1.0F, R.dimen.size_12)
                    ViewUtils.setImageData(this, item.topImageData, null)
                }

                accordionItem.findViewById<ZTextView>(R.id.accordion_item_title)?.apply {
                    val textData = ZTextData.Companion.create(
                        23,
                        item.titleData,
                        colorAttr = R.attr.color_text_default
                    )

                    ViewUtils.setTextData(this, textData)
                }
                // Uses the stored model rather than the data parameter, so both sources must be
                // the same object for the margin to match.
                applyStartMargin(accordionItem.findViewById(R.id.accordion_item_title),this@ZAccordionSnippetType11.data?.shouldRemoveStartMargin)


                addView(accordionItem)
                // Skipped rows are always at the end of the list, so the rows actually added are
                // indices 0, 1, 2 and so on, and only the first lacks the top margin.
                if (index > DEFAULT_INDEX) {
                    // Add extra top margin bw items
                    ViewUtils.setMargins(
                        accordionItem,
                        top = R.dimen.size_12
                    )
                }
            }
        }
    }

    /**
     * The separator check at the end depends on the three setTextData and setImageData calls above
     * having already set each view's visibility.
     */
    private fun setupTopContainer(data: AccordionSnippetDataType11) {
        applyStartMargin(container,this.data?.shouldRemoveStartMargin)

        // Image
        ImageUtils.setImageSize(topContainerImage, data.topContainerData?.imageData, 1.0F, R.dimen.size_36)
        ViewUtils.setImageData(topContainerImage, data.topContainerData?.imageData, null)
        // Makes the image round when layout params exist: a height of 96 px gives a radius of 48;
        // otherwise the dimen_18 resource is used.
        topContainerImage.setCornerRadius(if (topContainerImage.layoutParams != null) topContainerImage.layoutParams.height / 2 else resources.getDimensionPixelSize(R.dimen.dimen_18))

        // Title
        val titleData = ZTextData.Companion.create(
                34,
                textData = data.topContainerData?.titleData,
                colorAttr = R.attr.color_text_default
        )
        ViewUtils.setTextData(topContainerTitle, titleData)

        // Subtitle
        val subtitleData = ZTextData.Companion.create(
            11,
            textData = data.topContainerData?.subtitleData,
            colorResId = R.color.sushi_grey_700
        )
        ViewUtils.setTextData(topContainerSubtitle, subtitleData)


        // Separator

        topContainerSeparator.visibility =
                if (topContainerImage.visibility == View.VISIBLE
                    || topContainerTitle.visibility == View.VISIBLE
                    || topContainerSubtitle.visibility == View.VISIBLE) View.VISIBLE
                 else View.GONE
    }

    /**
     * Rotation is absolute, to -180 or 0 degrees over 200 ms, so calling it twice with the same
     * value leaves the icon in the same place; clearAnimation stops any animation attached to the
     * icon first.
     */
    fun rotateIcon(shouldRotate:Boolean) {
        iconView.apply {
            clearAnimation()
            val angle = if (shouldRotate) -180f else 0f
            animate()?.rotation(angle)?.setDuration(200)?.start()
        }
    }

    /**
     * Rebuilds the rows because they may have been emptied while the header was collapsed; the
     * visibility set on the next line is then recomputed by setupItemContainer from the model.
     */
    fun expand() {
        topContainerSeparator.visibility = VISIBLE
        itemContainer.visibility = VISIBLE
        data?.run {setupItemContainer(this@run)}
        rotateIcon(true)
    }



    init {
        // Inflates the layout into this view; every findViewById below needs this to have happened
        // first.
        View.inflate(context, R.layout.accordion_snippet_type_11, this)
        orientation = VERTICAL

        itemContainer = findViewById(R.id.item_container)
        container = findViewById(R.id.container)
        topContainer = findViewById(R.id.top_container)
        topContainerImage = findViewById(R.id.top_container_image)
        topContainerTitle = findViewById(R.id.top_container_title)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        topContainerSubtitle = findViewById(R.id.top_container_subtitle)
        topContainerSeparator = findViewById(R.id.top_container_separator)
        bottomContainerSeparator = findViewById(R.id.bottom_container_separator)
        iconView = findViewById(R.id.icon)

        // Registered once here rather than in setData, since toggleExpanded reads the current
        // model from the view each time it is tapped.
        bottomContainerTitle.setOnClickListener {
            toggleExpanded(this)
        }
    }

    /**
     * A null model is stored but leaves the previous views and listeners unchanged.
     */
    override fun setData(data: AccordionSnippetDataType11?) {
        this.data = data
        if (data == null) return
        // Top
        setupTopContainer(data)
        setupItemContainer(data)
        setupBottomContainer(data)
        setUpTopContainerExpandedData(data.topContainerData?.topContainerExpandedData)
    }
}
