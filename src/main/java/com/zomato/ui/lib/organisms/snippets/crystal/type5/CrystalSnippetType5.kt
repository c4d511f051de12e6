package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ClickDispatcher
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.ViewHolderInvoker
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.ViewVisibilityUtils

/**
 * A view type representing a subtyped version of a Crystal Snippet
 */
class CrystalSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetInteraction? = null
) : LinearLayoutCompat(context, attrs, defStyleAttr),
    DataBindable<CrystalSnippetDataType5> {

    /**
     * Read by updateRows to decide which rows to show. setData assigns it before calling
     * updateRows, so a caller that calls updateRows directly must set it first.
     */
    var snippetData: CrystalSnippetDataType5? = null

    /**
     * Each row gets this bottom padding when it is built and again at the end of bindRow.
     * updateRows clears it only on the last visible row, so a reused row gets its gap back when it
     * is bound again.
     */
    private val bottomPadding: Int = resources.getDimensionPixelOffset(R.dimen.dimen_10)
    private val leftImageView: ZRoundedImageView
    private val leftImageContainer: FrameLayout
    private val verticalSubtitlesContainer: LinearLayout
    private val subtitle1Text: ZTextView
    private val titleView: ZTextView
    private val rightIconView: ZIconFontTextView
    private val iconTextSize = resources.getDimension(R.dimen.size_5)
    private val macroSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    private val microSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val borderWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
    private val smallSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val nanoSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    private val leftImageSize = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    private val endPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
    /**
     * Number of rows created up front in init, so early binds can reuse rows instead of building
     * them.
     */
    private val initialRowCount = 4
    /**
     * Counts the rows this view has added to verticalSubtitlesContainer. updateRows reaches rows
     * with getChildAt for indices 0 until rowCount, so every addView of a row must come with an
     * increment here.
     */
    private var rowCount: Int = 0
    /**
     * Child index of the row bound most recently. In the expanded branch it is compared with
     * rowCount - 1 to choose between reusing a spare row for the expanded-state button and adding
     * a new one.
     */
    private var lastRowIndex = -1
    private val defaultBorderWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    private val iconPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val iconSize = resources.getDimensionPixelSize(R.dimen.size_38)
    private var currentIconPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    /**
     * Inflates the static layout into this view, looks up its fixed children, then pre-builds the
     * row pool and attaches the click listeners.
     */
    init {

        val subtitleTextSize = resources.getDimension(R.dimen.sushi_textsize_090)
        View.inflate(context, R.layout.layout_crystal_snippet_type_5, this)

        leftImageView = findViewById(R.id.left_image)
        leftImageContainer = findViewById(R.id.left_image_container)
        verticalSubtitlesContainer = findViewById(R.id.ll_vertical_subtitles_container)
        subtitle1Text = findViewById(R.id.subtitle1)
        titleView = findViewById(R.id.title)
        val rightIconSize = resources.getDimensionPixelSize(R.dimen.size_48)
        rightIconView = findViewById(R.id.right_icon)

        // Click listener for the whole snippet. Each CrystalSnippetType5ClickListener in this
        // class gets its own integer argument, which lets the listener tell the click sources
        // apart.
        setOnClickListener(CrystalSnippetType5ClickListener(this, 0))

        // Builds initialRowCount hidden-by-data rows. After the loop, rowCount is 4 and matches
        // the rows that were added.
        for (i in 0 until initialRowCount) {
            verticalSubtitlesContainer.addView(getHorizontalRowView())
            rowCount++
        }

        titleView.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.dimen_4)

        // The title gets its own tracked click listener, separate from the one on the snippet
        // root.
        ViewUtils.setLazyTrackedClickListener(
            titleView,
            ViewHolderInvoker(this, 12),
            CrystalSnippetType5ClickListener(this, 1)
        )

        AccessibilityUtils.setImportantForAccessibilityMode(934890, this)
    }

    /**
     * Builds one subtitle row from code: title, left image, right text, a subtitle/tag row and a
     * thumbnail strip, all inside a ConstraintLayout. Each child is added first, and only then is
     * the ConstraintSet cloned, connected and applied, because a clone knows only the children
     * that are present when it is taken. Every row uses the same ids, so bindRow must search
     * inside one row.
     */
    private fun getHorizontalRowView(): ViewGroup =
        ConstraintLayout(context).apply {
            val constraintSet = ConstraintSet()
            id = R.id.container
            val title = ZTextView(context).apply {
                id = R.id.title
                // A width of 0 inside ConstraintLayout means match-constraints, so the title
                // stretches between the sides it is connected to. endPadding keeps its text clear
                // of the right text.
                val lp = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                setPadding(0, 0, endPadding, 0)
                layoutParams = lp
            }
            addView(title)
            constraintSet.clone(this)
            constraintSet.connect(title.id, 3, id, 3)
            constraintSet.connect(title.id, 7, id, 7)
            constraintSet.applyTo(this)

            val leftImage = ZRoundedImageView(context).apply {
                id = R.id.left_image
                // Placeholder size for the image. bindRow replaces these layout params with a size
                // taken from the data.
                layoutParams = ConstraintLayout.LayoutParams(leftImageSize, leftImageSize)
            }
            addView(leftImage)
            constraintSet.clone(this)
            constraintSet.connect(leftImage.id, 6, id, 6)
            constraintSet.connect(leftImage.id, 3, title.id, 3)
            constraintSet.connect(leftImage.id, 4, title.id, 4)
            // Chains the title after the left image. bindRow changes this anchor to the parent
            // when a row has no left image.
            constraintSet.connect(title.id, 6, leftImage.id, 7)
            constraintSet.applyTo(this)

            val rightText = StaticTextView(context).apply {
                id = R.id.right_text
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
            addView(rightText)
            constraintSet.clone(this)
            constraintSet.connect(rightText.id, 3, id, 3)
            constraintSet.connect(rightText.id, 7, id, 7)
            constraintSet.applyTo(this)

            // Row for subtitle1 and subtitle1Tag
            val subtitleRow = LinearLayout(context).apply {
                id = R.id.subtitle1_container
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                // Also width 0, so the subtitle row's span comes from its constraints to the title
                // and the parent.
                val lp = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                setPadding(0, 0, endPadding, 0)
                layoutParams = lp
            }
            addView(subtitleRow)

            constraintSet.clone(this)
            constraintSet.connect(subtitleRow.id, 3, title.id, 4, smallSpacing)
            constraintSet.connect(subtitleRow.id, 6, title.id, 6)
            constraintSet.connect(subtitleRow.id, 7, id, 7)
            constraintSet.applyTo(this)

            // Subtitle1 TextView
            val subtitle1 = ZTextView(context).apply {
                id = R.id.subtitle
                // Zero width with weight 1 lets the subtitle take the space the tag leaves over.
                // The tag keeps its wrap-content width, with a macroSpacing gap between them.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply {
                    rightMargin = macroSpacing
                }
            }
            subtitleRow.addView(subtitle1)

            // Subtitle1Tag
            val subtitle1Tag = ZTag(context).apply {
                id = R.id.subtitle_tag
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setPadding(
                    smallSpacing,
                    nanoSpacing,
                    smallSpacing,
                    nanoSpacing
                )
            }
            subtitleRow.addView(subtitle1Tag)

            // Holds the thumbnails that bindRow creates for each entry of imageList. It stays
            // empty until a bind happens.
            val imageContainer = LinearLayout(context).apply {
                id = R.id.image_container
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
                orientation = HORIZONTAL
            }
            addView(imageContainer)
            constraintSet.clone(this)
            // Anchored below the subtitle row with a smallSpacing margin and pinned to the
            // parent's bottom, so this strip is the lowest child of the row.
            constraintSet.connect(imageContainer.id, 3, subtitleRow.id, 4, smallSpacing)
            constraintSet.connect(imageContainer.id, 4, id, 4)
            constraintSet.connect(imageContainer.id, 6, title.id, 6)
            constraintSet.connect(imageContainer.id, 7, id, 7)
            constraintSet.applyTo(this)

            setPadding(
                0,
                0,
                0,
                bottomPadding
            )
        }

    /**
     * Fills one row made by getHorizontalRowView from a CrystalSnippetDataType1. With null data,
     * or with a view that is not a ConstraintLayout, it returns at once and leaves the row's
     * content and visibility as they were. Children are found by the shared ids within this row
     * only.
     */
    fun bindRow(view: View, cData: CrystalSnippetDataType1?) {
        if (cData == null) return

        val constraintLayout = view as? ConstraintLayout ?: return
        val leftImage = constraintLayout.findViewById<ZRoundedImageView>(R.id.left_image)
        val title = constraintLayout.findViewById<ZTextView>(R.id.title)
        val subtitle1 = constraintLayout.findViewById<ZTextView>(R.id.subtitle)
        val subtitleRow = constraintLayout.findViewById<LinearLayout>(R.id.subtitle1_container)
        val subtitle1Tag = constraintLayout.findViewById<ZTag>(R.id.subtitle_tag)
        val imageContainer = constraintLayout.findViewById<LinearLayout>(R.id.image_container)
        val rightText: StaticTextView = constraintLayout.findViewById(R.id.right_text)
        val constraintSet = ConstraintSet()

        // The clone starts from the row's current constraints, so any earlier rebind of this
        // reused row carries over unless it is overwritten below.
        constraintSet.clone(constraintLayout)
        // Set left image visibility and source
        val leftImageData = cData.leftImage
        // A left image means: load it, size it and show it, with the title connected after it at a
        // macroSpacing gap. Without one, the image is hidden and the title is anchored to the
        // row's start instead.
        if (leftImageData != null) {
            if (title != null && leftImage != null) {
                constraintSet.connect(title.id, ConstraintSet.START, leftImage.id, ConstraintSet.END, macroSpacing)

                ViewUtils.loadImageOrHide(leftImage, leftImageData, null)

                // Width in dp from the data, converted to px. For example, width 20 becomes
                // intDpToPxInt(20). When width is null, the size_12 dimension is used. Height
                // below works the same way.
                val imageWidth: Int = leftImageData.width.let { width ->
                    if (width != null) {
                        ViewUtils.intDpToPxInt(width)
                    } else {
                        leftImage.resources.getDimensionPixelOffset(R.dimen.size_12)
                    }
                }
                val imageHeight: Int = leftImageData.height.let { height ->
                    if (height != null) {
                        ViewUtils.intDpToPxInt(height)
                    } else {
                        leftImage.resources.getDimensionPixelOffset(R.dimen.size_12)
                    }
                }

                val imageLayoutParams = ConstraintLayout.LayoutParams(
                    imageWidth,
                    imageHeight
                )
                leftImage.layoutParams = imageLayoutParams
                // The clone took the image's current visibility, which can be GONE from an earlier
                // bind of this reused row. applyTo writes the set's visibility back, so it has to
                // be marked VISIBLE in the set here.
                constraintSet.getConstraint(leftImage.id).propertySet.visibility = ConstraintSet.VISIBLE

                // Applied only inside this branch. If either the title or the image view is
                // missing, the new anchor is never applied.
                constraintSet.applyTo(constraintLayout)
            }
        } else {
            leftImage?.visibility = View.GONE
            title?.let {
                constraintSet.connect(
                    it.id,
                    ConstraintSet.START,
                    constraintLayout.id,
                    ConstraintSet.START
                )
            }
            leftImage?.let {
                // Marked GONE in the set as well, because applyTo would otherwise restore whatever
                // visibility the clone recorded.
                constraintSet.getConstraint(it.id).propertySet.visibility = ConstraintSet.GONE
            }
            constraintSet.applyTo(constraintLayout)
        }

        // Configure title text
        cData.title?.let { titleText ->
            title?.apply {
                // The title, subtitle and right text all use text type 23 in grey 900. Only the
                // target view and the binder differ.
                val textData = ZTextData.create(
                    textType = 23,
                    textData = titleText,
                    textColorRes = R.color.sushi_grey_900
                )
                ViewUtils.setMarkdownTextWithDefaults(this, textData)
            }
        } ?: title?.apply { visibility = View.GONE }

        // Set right text
        cData.subtitle3.let { subtitleText ->
            subtitleText?.let {
                // subtitle3 from the data goes into the right-hand StaticTextView, and it is bound
                // through StaticViewBinder rather than the markdown setter.
                val textData = ZTextData.create(
                    textType = 23,
                    textData = subtitleText,
                    textColorRes = R.color.sushi_grey_900
                )
                StaticViewBinder.bindTextData(rightText, textData)
            } ?: run {
                rightText.visibility = View.GONE
            }
        }

        // Set subtitle1 and tag
        cData.subtitle1.let { subtitleText ->
            subtitleText?.let {
                // The whole subtitle row is shown or hidden along with subtitle1. When subtitle1
                // is absent, the tag inside that row is hidden too, even if tag data exists.
                subtitleRow?.visibility = View.VISIBLE
                subtitle1?.apply {
                    val textData = ZTextData.create(
                        textType = 23,
                        textData = subtitleText,
                        textColorRes = R.color.sushi_grey_900
                    )
                    ViewUtils.setMarkdownTextWithDefaults(this, textData)
                }
            } ?: run {
                subtitle1?.visibility = View.GONE
                subtitleRow?.visibility = View.GONE
            }
        }

        cData.subtitle1Tag?.let { subtitleTagData ->
            subtitle1Tag?.apply {
                // When the tag is present, its rounded background uses the tag colour and the
                // border colour from the data. Either one falls back to white when it cannot be
                // resolved, with microSpacing corners and borderWidth as the stroke.
                ZTag.bindIfTextPresent(this, subtitleTagData)
                ViewUtils.setRoundedBackground(
                    this,
                    ViewUtils.resolveColor(context, subtitleTagData.tagColorData) ?: resources.getColor(
                        R.color.sushi_white
                    ),
                    microSpacing.toFloat(),
                    ViewUtils.resolveColor(context, subtitleTagData.borderColor) ?: resources.getColor(
                        R.color.sushi_white
                    ),
                    borderWidth,
                    null
                )
            }
        } ?: subtitle1Tag?.apply { visibility = View.GONE }

        // Handle imageList by adding images dynamically to the image_container
        imageContainer?.removeAllViews()
        // Thumbnails are removed on every bind so a reused row does not pile up images from
        // earlier data. An empty list counts the same as null and hides the strip.
        cData.imageList?.takeIf { it.isNotEmpty() }?.let { images ->
            for (i in images.indices) {
                val imageData = images[i]
                if (imageContainer != null) {
                    ZRoundedImageView(context).apply {
                        id = View.generateViewId()
                        // Each thumbnail is a fixed size_46 square. Every one after the first gets
                        // a size_8 margin, which spaces them out along the horizontal strip.
                        val size = resources.getDimensionPixelOffset(R.dimen.size_46)
                        layoutParams = LinearLayout.LayoutParams(size, size)
                        ViewUtils.setOutlineRadiusWithInset(0, iconPadding, this)

                        if (i > 0) {
                            ViewUtils.setMarginDimen(this, R.dimen.size_8)
                        }
                        ViewUtils.loadImageOrHide(this, imageData, null)
                        // Each thumbnail sends its own imageData to ClickDispatcher, with this
                        // snippet as the source.
                        setOnClickListener(
                            ClickDispatcher(
                                15,
                                this@CrystalSnippetType5,
                                imageData
                            )
                        )
                        imageContainer.addView(this)
                    }
                }
                imageContainer?.visibility = View.VISIBLE
            }
        } ?: run {
            imageContainer?.visibility = View.GONE
        }
        // Restores the default bottom gap. A row that was the last visible one earlier had its
        // padding zeroed by updateRows.
        constraintLayout.setPadding(
            0,
            0,
            0,
            bottomPadding
        )
    }

    /**
     * Matches the row pool in verticalSubtitlesContainer to snippetData.verticalSubtitles. In the
     * expanded state, it shows every item plus an optional expanded-state button row. Otherwise it
     * shows a capped number of items plus an optional collapsed-state button row. Rows are only
     * ever added and never removed, and rows that are not needed are set to GONE.
     */
    fun updateRows() {
        val vsContainer = verticalSubtitlesContainer
        if (snippetData?.verticalSubtitles != null) {
            vsContainer.visibility = View.VISIBLE

            // Set data for views if available, else set visibility to gone
            when {
                // Expanded: every item is shown, and rows are added past rowCount when there are
                // more items than rows.
                snippetData?.isExpanded == true -> {
                    // Set data for items based on number of available rows
                    snippetData?.verticalSubtitles?.items?.forEachIndexed { index, data ->
                        if (index < rowCount) {
                            // Update data for the existing row
                            vsContainer.getChildAt(index)
                                .apply {
                                    // The listener is set again on each bind, because the same row
                                    // can serve as an item or as a button in different states, and
                                    // each use has its own listener argument.
                                    setOnClickListener(CrystalSnippetType5ClickListener(this@CrystalSnippetType5, 2))
                                    visibility = View.VISIBLE // Ensure visible
                                    bindRow(this, data)
                                    lastRowIndex = index
                                }
                        } else {
                            // Add a new row if it doesn't exist
                            vsContainer.addView(getHorizontalRowView().apply {
                                visibility = View.VISIBLE
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // The child count before addView is the index the new row will
                                // get, so lastRowIndex keeps pointing at the last bound row.
                                lastRowIndex = vsContainer.childCount
                                bindRow(this, data)
                            })
                            rowCount++
                        }
                    }
                    // Check for expandedStateButton and show button if available
                    if (snippetData?.verticalSubtitles?.expandedStateButton != null) {
                        // Reuses the spare row right after the items when one exists. Example: 4
                        // rows and 2 items give lastRowIndex 1, which is less than 3, so child 2
                        // becomes the button and child 3 is hidden. With 4 items, lastRowIndex is
                        // 3, which is not less than 3, so a fifth row is added for the button.
                        if (lastRowIndex < rowCount - 1) {
                            val row = vsContainer.getChildAt(snippetData?.verticalSubtitles?.items?.size ?: 0)
                            row.apply {
                                visibility = View.VISIBLE
                                setOnClickListener(CrystalSnippetType5ClickListener(this@CrystalSnippetType5, 3))
                            }
                            bindRow(row, snippetData?.verticalSubtitles?.expandedStateButton)
                            lastRowIndex = snippetData?.verticalSubtitles?.items?.size ?: 0
                            // Clear the rest
                            for (i in (snippetData?.verticalSubtitles?.items?.size?.plus(1)
                                ?: 0) until rowCount) {
                                vsContainer.getChildAt(i)?.visibility = View.GONE
                            }
                        } else {
                            // No spare row remains, so the button row is built, bound and then
                            // appended. rowCount is increased to keep the index invariant.
                            val row = getHorizontalRowView()
                            row.apply {
                                visibility = View.VISIBLE
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                            bindRow(row, snippetData?.verticalSubtitles?.expandedStateButton)
                            lastRowIndex = vsContainer.childCount
                            row.setOnClickListener(CrystalSnippetType5ClickListener(this, 4))
                            vsContainer.addView(row)
                            rowCount++
                        }

                    } else {
                        // Handle case where the number of items is less than the number of rows
                        for (i in (snippetData?.verticalSubtitles?.items?.size ?: 0) until rowCount) {
                            vsContainer.getChildAt(i)?.visibility = View.GONE
                        }
                    }
                }

                else -> {
                    // A collapsed-state button row appears only when both the button and
                    // collapsedStateCount are present. With no count, all items are shown and
                    // there is no button.
                    val hasCollapsedStateButton = snippetData?.verticalSubtitles?.collapsedStateButton != null &&
                            snippetData?.verticalSubtitles?.collapsedStateCount != null
                    val numItemsToShow = if (snippetData?.verticalSubtitles?.collapsedStateCount == null) {
                        snippetData?.verticalSubtitles?.items?.size ?: 0 // Show all items
                    } else {
                        val collapsedCount = snippetData?.verticalSubtitles?.collapsedStateCount ?: DEFAULT_VALUE
                        // Example: a count of 2 with 5 items and a button gives min(2, 5) + 1 = 3
                        // rows to show. A count of 10 with 3 items and no button gives 3.
                        collapsedCount.coerceAtMost(snippetData?.verticalSubtitles?.items?.size ?: 0) +
                                (if (hasCollapsedStateButton) 1 else 0) // Extra row for collapsed state button
                    }

                    // Counts the pooled rows made visible in the loop below, whether or not data
                    // was found for them. This tells how many more rows must be added.
                    var dataItemsBound = 0

                    // Loop through rows and bind data or hide them
                    for (index in 0 until rowCount) {
                        // Each pooled row gets the collapsed-state listener first. The button
                        // row's listener is replaced below.
                        vsContainer.getChildAt(index).apply {
                            setOnClickListener(CrystalSnippetType5ClickListener(this@CrystalSnippetType5, 5))
                            if (index >= numItemsToShow) {
                                visibility = View.GONE
                            } else {
                                visibility = View.VISIBLE
                                dataItemsBound += 1
                                var shouldSetClickListener = false
                                // Rows before the final slot hold items. When there is a button,
                                // the final visible slot holds the collapsedStateButton. With 3
                                // rows to show and a button, indices 0 and 1 are items and index 2
                                // is the button.
                                val data = if (index < numItemsToShow - (if (hasCollapsedStateButton) 1 else 0)) {
                                    // Data items rows
                                    snippetData?.verticalSubtitles?.items?.let { getListItemOrNull(index, it) }
                                } else if (hasCollapsedStateButton) {
                                    // Handle collapsedStateButton row (last row)
                                    shouldSetClickListener = true
                                    snippetData?.verticalSubtitles?.collapsedStateButton
                                } else {
                                    null
                                }
                                data?.let {
                                    bindRow(this, data)
                                    lastRowIndex = index
                                    if (shouldSetClickListener) {
                                        setOnClickListener(CrystalSnippetType5ClickListener(this@CrystalSnippetType5, 6))
                                    }
                                }
                            }
                        }
                    }

                    // Add new rows if needed for collapsed state
                    if (dataItemsBound != numItemsToShow) {
                        val rowsRemaining = numItemsToShow - dataItemsBound
                        for (index in 0 until rowsRemaining) {
                            // A row is said to be a "collapsedStateRow" if it is the last row and
                            // the last row is not bound to the items
                            val isCollapsedStateRow = hasCollapsedStateButton && index == rowsRemaining - 1
                            val row = getHorizontalRowView().apply {
                                visibility = View.VISIBLE
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            }
                            val data = if (!isCollapsedStateRow) {
                                // Offsets by the rows already bound, so new rows continue the item
                                // sequence instead of starting again at item 0.
                                snippetData?.verticalSubtitles?.items?.let { getListItemOrNull(index + dataItemsBound, it) }
                            } else if (hasCollapsedStateButton) {
                                // Handle collapsedStateButton row (last row)
                                snippetData?.verticalSubtitles?.collapsedStateButton
                            } else {
                                null
                            }
                            // A row is added, and rowCount increased, only when there is data for
                            // it, so the pool never gains empty rows.
                            data?.let {
                                bindRow(row, data)
                                lastRowIndex = vsContainer.childCount
                                vsContainer.addView(row)
                                rowCount++
                                if (isCollapsedStateRow) {
                                    row.setOnClickListener(CrystalSnippetType5ClickListener(this, 7))
                                }
                            }
                        }
                    }
                }
            }
            // takeWhile stops at the first hidden row, so this is the last row in the unbroken
            // visible run from index 0. If row 0 is hidden, the result is null.
            val lastChildIndex = (0..<rowCount).takeWhile {
                vsContainer.getChildAt(it).isVisible
            }.lastOrNull()

            // A null index becomes -1, for which ViewGroup.getChildAt returns null, so nothing is
            // changed. Otherwise the last visible row loses its bottom gap, because it sits at the
            // end of the list.
            vsContainer.getChildAt(
                lastChildIndex ?: -1
            )?.setPadding(0, 0, 0, 0)  // reset padding

        } else {
            vsContainer.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * A null argument returns early and keeps the previous binding. snippetData is stored before
     * updateRows, which reads it.
     */
    override fun setData(data: CrystalSnippetDataType5?) {
        data?: return
        snippetData = data

        // Set content description
        data.contentDescription.let { contentDescription ->
            AccessibilityUtils.setAccessibilityDescription(this, contentDescription?.accessibilityTextToRead)
        }

        // The snippet-level left image uses the inflated image and its container, with size_48 as
        // the container's default size.
        ImageUtils.applyImageContainer(
            imageView = leftImageView,
            imageViewContainer = leftImageContainer,
            imageData = data.leftImage,
            defaultContainerDimen = R.dimen.size_48
        )

        data.title?.let { titleText ->
            val textData = ZTextData.create(
                textType = 23,
                textData = titleText,
                textColorRes = R.color.sushi_grey_900
            )
            ViewUtils.setMarkdownTextWithDefaults(titleView, textData)
        } ?: run {
            titleView.visibility = View.GONE
        }

        val iconData = data.rightIconData

        // The right icon shows the glyph code in the resolved colour, and 0 is used when the
        // colour cannot be resolved. Clicks send iconData to ClickDispatcher.
        iconData?.let {
            rightIconView.visibility = View.VISIBLE
            rightIconView.text = iconData.code
            val color = context?.let {
                ViewUtils.resolveColorData(it, iconData.color)
            } ?: 0

            rightIconView.setTextColor(color)
            rightIconView.setOnClickListener(ClickDispatcher(16, this, iconData))
            when (iconData.border) {
                // Without a border, the background is cleared, the view wraps its content with a
                // sushi_spacing_macro text size, and the padding later shrinks to
                // defaultBorderWidth.
                null -> {
                    rightIconView.background = null
                    // Adjust the width and height for non bordered view to wrap content
                    val layoutParams = rightIconView.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    rightIconView.layoutParams = layoutParams
                    rightIconView.textSize =
                        resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro).toFloat()
                    currentIconPadding = defaultBorderWidth
                }

                else -> {
                    // With a border, the background uses bgColor, or the surface-primary token
                    // when that is missing. The stroke width comes from border.width in dp, or
                    // defaultBorderWidth. The stroke colour is the first border colour, or white.
                    val bgColor = ViewUtils.resolveColor(context, iconData.bgColor) ?: ViewUtils.getColorForToken(
                        context, ColorToken.COLOR_SURFACE_PRIMARY)
                    val radius = defaultBorderWidth.toFloat()
                    ViewUtils.setShapedBackground(
                        rightIconView,
                        backgroundColor = bgColor,
                        radius = radius,
                        borderWidth = iconData.border?.width?.let {
                            ViewUtils.intDpToPxInt(it.toInt())
                        } ?: defaultBorderWidth,
                        borderColor = ViewUtils.resolveColor(
                            context,
                            iconData.border?.colors?.let { getListItemOrNull(0, it) }
                        ) ?: resources.getColor(R.color.sushi_white)
                    )
                    with(rightIconView) {
                        val layoutParams = rightIconView.layoutParams
                        // A bordered icon becomes a fixed iconSize square, so the background shape
                        // has a stable size.
                        layoutParams.height = iconSize
                        layoutParams.width = iconSize
                        rightIconView.layoutParams = layoutParams
                        textSize = iconTextSize
                    }
                    currentIconPadding = iconPadding

                }
            }
            rightIconView.setPadding(
                currentIconPadding, currentIconPadding, currentIconPadding, currentIconPadding
            )

        } ?: run {
            rightIconView.visibility = View.GONE
        }

        // Rows are updated after snippetData is set and after the header views are bound.
        // subtitle1 is bound afterwards, since it is independent of the rows.
        updateRows()

        data.subtitle1.let { subtitleText ->
            if (subtitleText != null) {
                subtitle1Text.visibility = View.VISIBLE
                val textData = ZTextData.create(
                    textType = 23,
                    textData = subtitleText,
                    textColorRes = R.color.sushi_grey_900
                )
                ViewUtils.setMarkdownTextWithDefaults(subtitle1Text, textData)
            } else {
                subtitle1Text.visibility = View.GONE
            }
        }

        // A ripple foreground is set when clickAction is present and cleared otherwise, so a
        // reused view does not keep the ripple from earlier data.
        snippetData?.let {
            if (data.clickAction != null) {
                ViewVisibilityUtils.setRippleForegroundDefaults(view = rootView)
            } else {
                ViewVisibilityUtils.clearForeground(rootView)
            }
        }
    }
}
