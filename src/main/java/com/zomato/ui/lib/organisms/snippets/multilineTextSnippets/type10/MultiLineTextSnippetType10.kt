/*
 * Shows a card with a white header title and subtitle, an optional top image, a rounded middle
 * panel of text rows with tag strips, and up to two bottom tags, on a gradient background. The
 * constructor inflates the layout, finds every view and sets click listeners that read snippetData
 * when they fire. setData stores the data first, then binds the header, the middle panel, the
 * image, the bottom tags and the background, in that order. The first four middle items fill four
 * fixed rows through bindItemRow, and each item past the fourth gets a freshly inflated row in
 * middleContainer. Clicks are sent to the optional interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ViewVisibilityUtils

// Multi-line text snippet with up to four fixed rows, extra rows in a middle container, and two bottom tags

class MultiLineTextSnippetType10 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: MultiLineTextSnippetType10Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<MultilineTextSnippetDataType10> {

    private val title: StaticTextView
    private val subtitle: StaticTextView
    private val middleBg: FrameLayout
    private val dummyView: View
    private val dummyView2: View
    private val middleContainer: LinearLayout
    private val topImage: ZRoundedImageView
    private val bottomTag: ZTag
    private val bottomTag2: ZTag

    // Section Views for easier access
    private val firstItem: View
    private val secondItem: View
    private val thirdItem: View
    private val fourthItem: View

    // Views inside each row
    private val firstTagsLayout: LinearLayout
    private val firstTagsScrollView: HorizontalScrollView
    private val firstSeparator: ZSeparator
    private val firstTitle: StaticTextView

    private val secondTagsLayout: LinearLayout
    private val secondTagsScrollView: HorizontalScrollView
    private val secondSeparator: ZSeparator
    private val secondTitle: StaticTextView

    private val thirdTagsLayout: LinearLayout
    private val thirdTagsScrollView: HorizontalScrollView
    private val thirdSeparator: ZSeparator
    private val thirdTitle: StaticTextView

    private val fourthTagsLayout: LinearLayout
    private val fourthTagsScrollView: HorizontalScrollView
    private val fourthSeparator: ZSeparator
    private val fourthTitle: StaticTextView

    /**
     * The data from the last setData call, including null. The root and bottom-tag click listeners
     * read it when clicked, so they always act on the data bound most recently.
     */
    var snippetData: MultilineTextSnippetDataType10? = null

    /**
     * Receives root clicks with the whole bound data, and bottom-tag clicks with the action of
     * whichever tag was tapped.
     */
    interface MultiLineTextSnippetType10Interaction {
        fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?)
        fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?)
    }
    /**
     * Size in pixels, used as the corner radius of both the middle panel and the outer background
     * when the data gives none.
     */
    private val defaultCornerRadius = resources.getDimension(R.dimen.dimen_16)

    init {
        // Adds the layout's children to this view. Every findViewById below depends on this
        // running first.
        View.inflate(context, R.layout.layout_multiline_text_snippet_type_10, this)

        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        middleBg = findViewById(R.id.middle_bg)
        dummyView = findViewById(R.id.dummy_view)
        dummyView2 = findViewById(R.id.dummy_view2)
        middleContainer = findViewById(R.id.middle_container)
        topImage = findViewById(R.id.top_image)
        bottomTag = findViewById(R.id.bottom_tag)
        bottomTag2 = findViewById(R.id.bottom_tag_2)

        // Initialize Sections
        firstItem = findViewById(R.id.item1)
        secondItem = findViewById(R.id.item2)
        thirdItem = findViewById(R.id.item3)
        fourthItem = findViewById(R.id.item4)

        // The four rows reuse the same child ids, and the header also uses R.id.title, so each
        // lookup is scoped to its row view to get that row's own children.
        firstTagsLayout = firstItem.findViewById(R.id.tagsLayout)
        firstTagsScrollView = firstItem.findViewById(R.id.tags_hsv)
        firstSeparator = firstItem.findViewById(R.id.separator)
        firstTitle = firstItem.findViewById(R.id.title)

        secondTagsLayout = secondItem.findViewById(R.id.tagsLayout)
        secondTagsScrollView = secondItem.findViewById(R.id.tags_hsv)
        secondSeparator = secondItem.findViewById(R.id.separator)
        secondTitle = secondItem.findViewById(R.id.title)

        thirdTagsLayout = thirdItem.findViewById(R.id.tagsLayout)
        thirdTagsScrollView = thirdItem.findViewById(R.id.tags_hsv)
        thirdSeparator = thirdItem.findViewById(R.id.separator)
        thirdTitle = thirdItem.findViewById(R.id.title)

        fourthTagsLayout = fourthItem.findViewById(R.id.tagsLayout)
        fourthTagsScrollView = fourthItem.findViewById(R.id.tags_hsv)
        fourthSeparator = fourthItem.findViewById(R.id.separator)
        fourthTitle = fourthItem.findViewById(R.id.title)

        // Vertical padding for the main container
        val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.size18)
        // Sets only top and bottom padding. Left and right are zero, so horizontal spacing comes
        // from the layout.
        setPadding(0, verticalPadding, 0, verticalPadding)

        setOnClickListener {
            // With null data, or with no interaction, a root click does nothing.
            snippetData?.let { data ->
                interaction?.onMultiLineTextSnippetType10Clicked(data)
            }
        }

        // Both lambdas read snippetData when they run, so after a rebind the click carries the new
        // tag's action without setting the listener again.
        ViewUtils2.setLazyTrackedClickListener(
            bottomTag,
            { snippetData?.bottomTag?.clickAction },
            {
                interaction?.onMultiLineTextSnippetType10BottomTagClicked(snippetData?.bottomTag?.clickAction)
            }
        )

        ViewUtils2.setLazyTrackedClickListener(
            bottomTag2,
            { snippetData?.bottomTag2?.clickAction },
            {
                interaction?.onMultiLineTextSnippetType10BottomTagClicked(snippetData?.bottomTag2?.clickAction)
            }
        )
    }

    /**
     * Shows one middle row and binds its title, separator and tags. It is used for the four fixed
     * rows and for each extra inflated row, so the caller passes in the views that belong to that
     * row.
     */
    private fun bindItemRow(
        itemView: View,
        titleTextView: StaticTextView,
        titleData: TextData?,
        separatorView: ZSeparator,
        separatorData: SnippetConfigSeparator?,
        tagsLayout: LinearLayout,
        tags: List<TagData>?,
        scrollView: HorizontalScrollView
    ) {
        // Made visible on every bind because setData may have hidden this row during an earlier
        // bind with fewer items.
        itemView.visibility = View.VISIBLE

        // Title
        StaticViewBinder.bindTextData(
            textView = titleTextView,
            textData = ZTextData.create(23, titleData, colorRes = R.color.sushi_white)
        )

        // Separator
        ViewUtils2.bindSeparator(separatorView, separatorData)

        // Tags
        if (tags != null) {
            // Rows are reused across binds, so old tag views are cleared first. Without this, tags
            // would pile up each time the row is bound again. An empty list still gets here and
            // leaves a visible but empty strip.
            tagsLayout.removeAllViews()
            // Tags are added left to right in list order. Each one gets its own ZTag with
            // wrap-content size, so the horizontal scroll view handles strips wider than the row.
            tags.forEach { tagData ->
                val tagView = ZTag(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    ZTag.bind(this, tagData)
                    ViewUtils2.applyLayoutConfig(
                        this,
                        LayoutConfigData(
                            paddingEnd = R.dimen.sushi_spacing_micro,
                            paddingTop = R.dimen.sushi_spacing_micro,
                            marginStart = R.dimen.sushi_spacing_mini,
                            marginEnd = R.dimen.sushi_spacing_mini
                        )
                    )
                }
                tagsLayout.addView(tagView)
            }
            tagsLayout.visibility = View.VISIBLE
            scrollView.visibility = View.VISIBLE
        } else {
            // A null tag list hides both the strip and its scroll container.
            tagsLayout.visibility = View.GONE
            scrollView.visibility = View.GONE
        }
    }

    /**
     * A null argument still clears snippetData, which turns off the click callbacks, but it
     * returns before touching any view, so the views keep whatever was bound before.
     */
    override fun setData(data: MultilineTextSnippetDataType10?) {
        snippetData = data
        if (data == null) return

        // Header
        StaticViewBinder.bindTextData(
            textView = title,
            textData = ZTextData.create(23, snippetData?.titleData, colorRes = R.color.sushi_white)
        )
        // The subtitle gets the same text style and white default color as the title.
        StaticViewBinder.bindTextData(
            textView = subtitle,
            textData = ZTextData.create(23, snippetData?.subtitleData, colorRes = R.color.sushi_white)
        )

        // Middle Container
        val items = snippetData?.middleContainer?.items?.takeIf { it.isNotEmpty() }
        // A missing or empty item list goes to the else branch, which hides the whole middle
        // section. takeIf turns an empty list into null for this check.
        if (items != null) {
            middleBg.visibility = View.VISIBLE
            dummyView.visibility = View.VISIBLE
            dummyView2.visibility = View.VISIBLE
            
            // Background and border fall back to the same grey, so by default the border blends
            // into the fill.
            val bgColor = ViewUtils2.resolveColorData(context, snippetData?.middleContainer?.bgColor) 
                ?: context.resources.getColor(R.color.sushi_grey_100)
            // The corner radius is given in dp and converted to pixels. For example, 12 becomes
            // intDpToPxInt(12) as a float. With no value, the dimen_16 default is used.
            val cornerRadius = snippetData?.middleContainer?.cornerRadius?.let { ViewUtils2.intDpToPxInt(it).toFloat() } 
                ?: defaultCornerRadius

            val strokeColor = ViewUtils2.resolveColorData(context, snippetData?.middleContainer?.borderColor) 
                ?: context.resources.getColor(R.color.sushi_grey_100)
            // The border width is also dp converted to pixels. When none is given, the
            // sushi_spacing_femto size is used.
            val strokeWidth = snippetData?.middleContainer?.borderWidth?.let { ViewUtils2.intDpToPxInt(it) } 
                ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            ViewUtils2.applyRoundedBackgroundDefault(
                view = middleBg,
                bgColor = bgColor,
                cornerRadius = cornerRadius,
                borderColor = strokeColor,
                borderWidth = strokeWidth
            )

            // Populate each row
            getListItemOrNull(0, items)?.let { item ->
                bindItemRow(
                    firstItem,
                    firstTitle,
                    item.titleData,
                    firstSeparator,
                    item.bottomSeparator,
                    firstTagsLayout,
                    item.tags,
                    firstTagsScrollView
                )
            } ?: run { firstItem.visibility = View.GONE }
            
            // Each fixed row is bound from its index in the list. When getListItemOrNull returns
            // null, the elvis run hides the row. So with two items, rows three and four are set to
            // GONE.
            getListItemOrNull(1, items)?.let { item ->
                bindItemRow(
                    secondItem,
                    secondTitle,
                    item.titleData,
                    secondSeparator,
                    item.bottomSeparator,
                    secondTagsLayout,
                    item.tags,
                    secondTagsScrollView
                )
            } ?: run { secondItem.visibility = View.GONE }
            
            getListItemOrNull(2, items)?.let { item ->
                bindItemRow(
                    thirdItem,
                    thirdTitle,
                    item.titleData,
                    thirdSeparator,
                    item.bottomSeparator,
                    thirdTagsLayout,
                    item.tags,
                    thirdTagsScrollView
                )
            } ?: run { thirdItem.visibility = View.GONE }
            
            getListItemOrNull(3, items)?.let { item ->
                bindItemRow(
                    fourthItem,
                    fourthTitle,
                    item.titleData,
                    fourthSeparator,
                    item.bottomSeparator,
                    fourthTagsLayout,
                    item.tags,
                    fourthTagsScrollView
                )
            } ?: run { fourthItem.visibility = View.GONE }

            // Only items from index 4 onward go into middleContainer. With six items, for example,
            // the fixed rows take indices 0 to 3 and two rows are inflated for indices 4 and 5.
            if (items.size > 4) {
                // Cleared before adding so that views from an earlier bind don't stay alongside
                // the new ones.
                middleContainer.removeAllViews()
                middleContainer.visibility = View.VISIBLE
                for (i in 4 until items.size) {
                    // Inflated against this view without attaching. The layout params are then
                    // replaced with full-width, wrap-height params, and the top margin is set to
                    // size18 to space the stacked rows.
                    val itemView = LayoutInflater.from(context).inflate(
                        R.layout.layout_multiline_text_snippet_type_10_middle_container_item,
                        this,
                        false
                    )
                    
                    // Set Full Width params
                    itemView.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    
                    // Margins
                    itemView.updateMargins(
                        itemView.context.resources.getDimensionPixelOffset(R.dimen.dimen_0),
                        itemView.context.resources.getDimensionPixelOffset(R.dimen.size18),
                        itemView.context.resources.getDimensionPixelOffset(R.dimen.dimen_0),
                        itemView.context.resources.getDimensionPixelOffset(R.dimen.dimen_0)
                    )
                    
                    // The child ids are looked up inside the inflated row, which uses the same ids
                    // as the fixed rows.
                    val internalTitle = itemView.findViewById<StaticTextView>(R.id.title)
                    // i runs from 4 up to items.size - 1, so each lookup here stays within the
                    // list.
                    bindItemRow(
                        itemView,
                        internalTitle,
                        getListItemOrNull(i, items)?.titleData,
                        itemView.findViewById(R.id.separator),
                        getListItemOrNull(i, items)?.bottomSeparator,
                        itemView.findViewById(R.id.tagsLayout),
                        getListItemOrNull(i, items)?.tags,
                        itemView.findViewById(R.id.tags_hsv)
                    )
                    middleContainer.addView(itemView)
                }
            } else {
                // With four or fewer items, no extra rows exist, so the container is emptied and
                // hidden.
                middleContainer.removeAllViews()
                middleContainer.visibility = View.GONE
            }
        } else {
            // Hides all middle views, including the four fixed rows, so nothing from an earlier
            // bind with items stays on screen.
            middleBg.visibility = View.GONE
            middleContainer.removeAllViews()
            middleContainer.visibility = View.GONE
            dummyView.visibility = View.GONE
            dummyView2.visibility = View.GONE
            firstItem.visibility = View.GONE
            secondItem.visibility = View.GONE
            thirdItem.visibility = View.GONE
            fourthItem.visibility = View.GONE
        }

        // Top Image
        ViewUtils2.loadImageOrHide(topImage, snippetData?.headerTopImage, null)

        // Bottom Tags
        snippetData?.let { d ->
            // Adjust width of bottomTag based on bottomTag2 presence
            if (d.bottomTag2 != null) {
                // A layout width of 0 lets bottomTag stretch to its constraints when the second
                // tag is shown. Otherwise it wraps its content. This runs on every bind because
                // the previous width stays on the reused view.
                val params = bottomTag.layoutParams
                params.width = 0 // 0 = match constraints
                bottomTag.layoutParams = params
            } else {
                val params = bottomTag.layoutParams
                params.width = LayoutParams.WRAP_CONTENT
                bottomTag.layoutParams = params
            }

            // Each tag is bound and then given a background color or gradient from the same
            // TagData.
            ZTag.bind(bottomTag, d.bottomTag)
            bottomTag.setBackgroundColorOrGradient(d.bottomTag)
            // Both tags get the same padding resources, so they match in size whatever ZTag.bind
            // set before.
            ViewUtils2.setPaddingFromResources(
                bottomTag,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_macro
            )

            // bottomTag2 is bound even when its data is null. What it then shows depends on
            // ZTag.bind and setBackgroundColorOrGradient.
            ZTag.bind(bottomTag2, d.bottomTag2)
            bottomTag2.setBackgroundColorOrGradient(d.bottomTag2)
            ViewUtils2.setPaddingFromResources(
                bottomTag2,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_macro
            )
        }

        // Uses the same dp-to-pixel conversion and dimen_16 default as the middle panel radius.
        val radius = snippetData?.cornerRadius?.let { ViewUtils2.intDpToPxInt(it).toFloat() } ?: defaultCornerRadius
        // With no gradient in the data, a two-stop onion 800 to 900 gradient is used.
        val bgGradient = snippetData?.bgGradient
            ?: GradientColorData(
                colors =
                    listOf(
                        ColorData(type = "onion", shade = "800"),
                        ColorData(type = "onion", shade = "900")
                    )
            )
        // The radius fills all eight entries, one x and one y per corner, so every corner is
        // rounded equally. The orientation comes only from the data's own gradient, so the default
        // gradient, or a gradient with no orientation that parses, is drawn top to bottom. The
        // border is transparent with zero width.
        ViewVisibilityUtils.applyGradientData(
            this,
            bgGradient,
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            ViewUtils2.parseOrientation(snippetData?.bgGradient) ?: GradientDrawable.Orientation.TOP_BOTTOM,
            context.resources.getColor(R.color.color_transparent),
            context.resources.getDimensionPixelOffset(R.dimen.dimen_0)
        )
    }
}
