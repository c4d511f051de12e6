/*
 * A FrameLayout card that inflates a fixed layout and, on each setData call, paints a rounded,
 * elevated background and binds the title, vertical subtitles, separators, rating, tabs, snippet
 * list, top tag and two bottom sections. The snippet RecyclerView is backed by a UniversalAdapter
 * built from the renderer list passed to the constructor, and the tab strip is a
 * HorizontalListViewHolder created on the first bind. The latest data is kept in the public data
 * field. selectTab in the companion flips the tabs' isSelected flags on that stored data and
 * re-runs the tab and snippet binding. The snippet filter reads this.data rather than its
 * parameter, so data has to be stored before tabs are bound, which setData does as its first step.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindIconData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.setElevationWithShadowColors
import com.zomato.ui.atomiclib.utils.ViewUtils2.applySeparatorType
import com.zomato.ui.atomiclib.utils.bindImage
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.resolveColorToken
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTouchExclusions
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.FadeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.PillTapHandler
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.V2ResCardType10SpacingConfiguration
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabVR
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The constructor's list holds the renderers shared by the snippet adapter and the tab list
 * holder, and interaction carries the card-level callback.
 */
class ZV2ResCardType18 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV2ResCardDataType18> {

    /**
     * Callback contract that receives the card's data object, or null.
     */
    interface Interaction {
        fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?)
    }

    companion object {
        /**
         * Marks the tapped tab as the only selected one and refreshes the tabs and snippets.
         */
        @JvmStatic
        fun selectTab(rv: ZV2ResCardType18, selected: ZV2ResCard18TabData?) {
            // Tapping the tab that is already selected returns at once, so nothing is rebound.
            if (selected?.isSelected == true) return
            // A null tab, or a tab without an id, cannot be matched against the others, so the
            // call stops here.
            val selectedId = selected?.id ?: return
            // Every tab whose id equals the tapped id becomes selected and all others are cleared;
            // if two tabs share an id, both end up selected.
            rv.data?.tabData?.forEach { it.isSelected = it.id == selectedId }
            // Rebinds from the card's stored data; the snippet filter picks the first tab with
            // isSelected true, so the flags must be updated before this call.
            rv.setTabDataAndRvItems(rv.data)
        }
    }

    init {
        // Kotlin runs init blocks and property initializers in source order, so inflating here
        // lets the findViewById initializers below find their views.
        View.inflate(context, R.layout.v2_res_snippet_layout_type_18, this)
    }

    // Cached resource values
    private val cornerRadiusPx = getDimen(com.zomato.ui.atomiclib.R.dimen.dimen_18, context)
    /**
     * Fallback border width, used when the data gives no border width.
     */
    private val borderWidthPx = getDimen(R.dimen.dimen_point_five, context)
    private val spacingMacro = getDimen(R.dimen.sushi_spacing_macro, context).toFloat()
    private val spacingFemto = getDimen(R.dimen.sushi_spacing_femto, context)
    /**
     * Fallback fill for the bottom info container when its data gives no bgColor.
     */
    private val insetColor = resolveColorToken(context, ColorToken.COLOR_SURFACE_INSET)
    /**
     * Fallback stroke colour, shared by the card border and the bottom info container.
     */
    private val borderColor = resolveColorToken(context, ColorToken.COLOR_BORDER_INTENSE)
    /**
     * Fallback card fill when the data gives no bgColor.
     */
    private val surfacePrimaryColor = resolveColorToken(context, ColorToken.COLOR_SURFACE_PRIMARY)

    private val dataContainer: ConstraintLayout? = findViewById(R.id.data_container)

    private val topTag: ZImageTagView? = findViewById(R.id.top_tag)
    private val headerSeparator: ZSeparator? = findViewById(R.id.header_separator)
    private val titleView: StaticTextView? = findViewById(R.id.title)
    private val tabsFrame: FrameLayout? = findViewById(R.id.tabs_frame_layout)
    private val snippetsRecyclerView: Container? = findViewById(R.id.snippets_rv)
    private val ratingSnippet: RatingSnippetItem? = findViewById(R.id.ratingSnippet)
    private val verticalSubtitle: VerticalSubtitleView? = findViewById(R.id.verticalSubtitleView)
    private val verticalSubtitlesLayout: LinearLayout? = findViewById(R.id.verticalSubtitlesLL)
    private val bottomInfoContainer: LinearLayout? = findViewById(R.id.bottom_info_container)
    private val bottomInfoLeftIcon: StaticIconView? = findViewById(R.id.bottom_info_container_left_icon)
    private val bottomInfoTitle: StaticTextView? = findViewById(R.id.bottom_info_container_title)
    private val bottomSeparator: ZSeparator? = findViewById(R.id.bottom_separator)
    private val bottomContainerTitle: StaticTextView? = findViewById(R.id.bottom_container_title)
    private val bottomContainerSubtitle: StaticTextView? = findViewById(R.id.bottom_container_subtitle)
    private val subtitlePrefixImage: ZRoundedImageView? = findViewById(R.id.subtitle_prefix_image)
    private val bottomContainerButton: ZButton? = findViewById(R.id.bottom_container_button)

    /**
     * Stays null until the first tab bind; it is built only once, so the tab layout is added to
     * tabsFrame a single time.
     */
    private var tabAdapterHelper: HorizontalListViewHolder? = null

    /**
     * An adapter exists only when a renderer list was passed in; every adapter call below is
     * null-safe, so without one the item updates are skipped.
     */
    private val adapter = list?.let { UniversalAdapter(it) }

    /**
     * Read by selectTab and by the snippet filtering in setTabDataAndRvItems.
     */
    @JvmField
    var data: ZV2ResCardDataType18? = null

    /**
     * Replaces the whole adapter content. It removes every current item first, then inserts the
     * new list at the end of what remains, which is the start once the range is gone.
     */
    private fun setAllNewRvItems(list: List<UniversalRvData>) {
        adapter?.apply {
            removeRange(0, itemCount)
            insertAll(items.size, list)
        }
    }

    init {
        // The click listener is installed before config wires up the snippet list.
        this.setOnClickListener(PillTapHandler(this, 11))
        // Runs after the adapter property above has been initialized, so the RecyclerView gets the
        // real adapter or null.
        config()
    }


    private fun setSeparators(data: ZV2ResCardDataType18?) {
        headerSeparator?.let { separator ->
            applySeparatorType(separator, data?.headerSeparator)
        }

        bottomSeparator?.let { separator ->
            applySeparatorType(separator, data?.bottomSeparator)
        }
    }

    private fun setVerticalSubtitles(data: ZV2ResCardDataType18?) {
        val verticalSubtitles = data?.verticalSubtitles
        val layout = verticalSubtitlesLayout
        // Subtitles are bound only when both the data and the container exist; otherwise both
        // subtitle views are cleared and hidden.
        if (verticalSubtitles != null && layout != null) {
            ImageUtils.bindSubtitles(
                layout.context,
                verticalSubtitles,
                layout,
                11,
                R.attr.color_base_grey_800,
                R.dimen.sushi_spacing_micro,
                R.dimen.sushi_spacing_mini,
                2,
                verticalSubtitle,
                bottomMarginRes = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.sushi_spacing_base)
            )
        } else {
            // Old subtitle rows are removed so a rebind with no subtitles leaves none behind.
            layout?.removeAllViews()
            layout?.visibility = GONE
            verticalSubtitle?.visibility = GONE
        }
    }

    private fun setBottomContainer(data: ZV2ResCardDataType18?) {
        // Title and subtitle are bound even when bottomContainer is null; in that case they
        // receive null text.
        bottomContainerTitle.setTextData(
            ZTextData.Companion.create(
                34,
                data?.bottomContainer?.title,
                colorAttr = R.attr.color_base_grey_900
            )
        )

        bottomContainerSubtitle.setTextData(
            ZTextData.Companion.create(
                11,
                data?.bottomContainer?.subtitle,
                colorAttr = R.attr.color_base_grey_600
            )
        )

        // The prefix image is sized before it is loaded, square (aspect 1f) at the size_12
        // dimension.
        ImageUtils.setImageDimensions(
            subtitlePrefixImage,
            data?.bottomContainer?.subtitle?.prefixImage,
            1f,
            R.dimen.size_12
        )

        ViewUtils2.loadImage(
            subtitlePrefixImage,
            data?.bottomContainer?.subtitle?.prefixImage,
            null
        )

        bottomContainerButton?.setButtonData(
            data?.bottomContainer?.buttonData,
            R.dimen.sushi_spacing_micro
        )
    }

    private fun setRatingSnippet(data: ZV2ResCardDataType18?) {
        val size = data?.ratingSize
        // An empty rating list is treated like a missing one, so the rating view is hidden instead
        // of shown empty.
        val ratingSnippetItemData = (data?.ratingSnippetItemData)?.takeIf { it.isNotEmpty() }

        ratingSnippet?.run {
            if (ratingSnippetItemData != null) {
                visibility = VISIBLE
                updateRatingData(size, ratingSnippetItemData)
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * Binds the tab strip, then picks the snippets shown under the selected tab. On the first call
     * it inflates the horizontal list layout and builds a renderer list with the tab renderer
     * first and the constructor's non-null renderers after it.
     */
    private fun setTabDataAndRvItems(data: ZV2ResCardDataType18?) {
        if (tabAdapterHelper == null) {
            val layout = LayoutInflater.from(context)
                .inflate(R.layout.item_horizontal_list, this, false)

            layout?.let {
                val listVr = mutableListOf<Any>(
                    ZV2ResCard18TabVR(
                        TabDataListener(this)
                    )
                )

                list?.let { items ->
                    listVr.addAll(items.filterNotNull())
                }

                tabAdapterHelper = HorizontalListViewHolder(it, listVr, null, null)
            }

            tabsFrame?.addView(layout)
        }

        // Tabs are copied into a new ArrayList before binding; with no tab data the holder keeps
        // whatever it showed last.
        data?.tabData?.let {
            val initialRv = ArrayList<ZV2ResCard18TabData>().apply {
                addAll(it)
            }

            val rvData = HorizontalRvData(initialRv)

            tabAdapterHelper?.bindData(rvData)
        }

        // Only the first selected tab counts; with no selected tab the id is null.
        val selectedId = data?.tabData?.firstOrNull { it.isSelected == true }?.id

        // Finds the result entry whose id equals the selected id; a null selected id matches an
        // entry whose id is also null.
        val itemIds = data?.snippetResultObjectMap?.firstOrNull { it.id == selectedId }?.items

        // With no matching entry, or no item ids, all of initialSnippets is shown unfiltered.
        val rvItems: List<UniversalRvData> = if (itemIds != null) {
            // For a "carousel" layout the snippets sit inside the first item of initialSnippets,
            // which must be a HorizontalRvData; otherwise the source is empty.
            val sourceItems = if (this.data?.snippetsLayoutData?.layoutType == "carousel") {
                val hrv = getListItemOrNull(
                    0,
                    this.data?.initialSnippets
                )
                val horizontalSnippetData = hrv as? HorizontalRvData

                horizontalSnippetData?.horizontalListItems ?: emptyList()
            } else {
                this.data?.initialSnippets ?: emptyList()
            }

            // Keeps only items that implement IdentifiableData and whose id is listed, in source
            // order. For example, ids ["a","c"] and sources a, b, c give a, c.
            val filteredItems = sourceItems.filter {
                (it as? IdentifiableData)?.id in itemIds
            }.toList()

            // For a carousel, the filtered items are written into the first HorizontalRvData of
            // currentSnippets, which is changed in place and shown as a single row; if there is
            // none, the list is empty and the RecyclerView is hidden.
            if (this.data?.snippetsLayoutData?.layoutType == "carousel") {
                (getListItemOrNull(0, this.data?.currentSnippets) as? HorizontalRvData)
                    ?.apply { horizontalListItems = filteredItems }
                    ?.let { listOf(it) }
                    ?: ArrayList()
            } else {
                filteredItems
            }
        } else {
            this.data?.initialSnippets ?: ArrayList()
        }

        // An empty result clears the adapter and hides the list.
        setSnippetsHorizontalList(rvItems)
    }

    /**
     * The prefix icon size is written into the tag data object itself before the view is styled.
     */
    private fun setTopTag(data: ZV2ResCardDataType18?) {
        data?.topTagData?.let { topTagData: TagData ->
            topTagData.tagText?.prefixIcon?.size = getDimen(R.dimen.dimen_12, context)

            topTag?.let { topTagView ->
                topTagView.applyTagWithDefaults(topTagData)
                // The text type comes from the tag's font when one is given; otherwise the fixed
                // fallback type is used.
                topTagView.setTextViewType(topTagData.tagText?.font?.let { ViewUtils2.getTextType(it) } ?: 31)
                topTagView.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )
                topTagView.text.compoundDrawablePadding =
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }

        } ?: run {
            // With no tag data the tag view is hidden.
            topTag?.visibility = GONE
        }
    }

    private fun setBottomInfoContainer(data: ZV2ResCardDataType18?) {
        val container = bottomInfoContainer
        val bottomData = data?.bottomInfoContainer

        // Hide the container when there is no bottom info data
        if (bottomData == null) {
            container?.visibility = GONE
            return
        }

        container?.visibility = VISIBLE
        bottomInfoLeftIcon?.let { icon ->
            bindIconData(icon, bottomData.leftIcon)
        }

        bottomInfoTitle.setTextData(
            ZTextData.Companion.create(
                12,
                bottomData.title,
                colorAttr = R.attr.color_text_primary
            )
        )

        container?.let {
            // Colours from the data win; unresolved or missing ones fall back to the cached inset
            // and border colours.
            val bgColor = resolveColor(context, bottomData.bgColor) ?: insetColor
            val strokeColor = resolveColor(context, bottomData.borderColor) ?: borderColor
            // The corner radius is spacingMacro and the stroke width is spacingFemto.
            ViewUtils2.setRoundedBackground(
                it,
                bgColor,
                spacingMacro,
                strokeColor,
                spacingFemto,
                null
            )
        }
    }

    private fun setTitleSubtitle(data: ZV2ResCardDataType18?) {
        // The title defaults to a single line unless the data sets maxLines.
        titleView.setTextData(
            ZTextData.Companion.create(
                45,
                data?.title,
                colorAttr = R.attr.color_text_default,
                maxLines = data?.title?.maxLines ?: 1
            )
        )
    }

    /**
     * Shows the list only when it is non-null and non-empty; otherwise it clears the adapter and
     * hides the view.
     */
    private fun setSnippetsHorizontalList(list: List<UniversalRvData>?) {
        list?.takeIf { it.isNotEmpty() }?.let {
            setAllNewRvItems(it)
            snippetsRecyclerView?.visibility = VISIBLE
        } ?: run {
            adapter?.clear()
            snippetsRecyclerView?.visibility = GONE
        }
    }

    override fun setData(data: ZV2ResCardDataType18?) {
        // Stored before the null check, so a null call clears the stored data but leaves the views
        // as they were last bound.
        this.data = data
        if (data == null) return

        dataContainer?.let {
            // Data values override the cached defaults. The radius and border width are given in
            // dp and converted with dpToPx, and the stroke uses the first border colour.
            ViewUtils2.setRoundedBackground(
                it,
                resolveColor(context, data.bgColor) ?: surfacePrimaryColor,
                (data.cornerRadius?.let { radius -> ViewUtils2.dpToPx(radius) } ?: cornerRadiusPx).toFloat(),
                resolveColor(context, data.border?.colors?.getOrNull(0)) ?: borderColor,
                data.border?.width?.let { width -> ViewUtils2.dpToPx(width) } ?: borderWidthPx,
                null
            )
            // Raises the card by the sushi_spacing_extra dimension with grey ambient and spot
            // shadow colours, over the background set above.
            setElevationWithShadowColors(
                it,
                resources.getDimension(R.dimen.sushi_spacing_extra),
                resolveColorToken(context, ColorToken.COLOR_BASE_GREY_200),
                resolveColorToken(context, ColorToken.COLOR_BASE_GREY_400)
            )
            setTouchExclusions(it, this, listOf(this))
        }

        setTitleSubtitle(data)
        setVerticalSubtitles(data)
        setSeparators(data)
        setRatingSnippet(data)
        // Runs after this.data was assigned above, which the snippet filter depends on.
        setTabDataAndRvItems(data)
        setTopTag(data)
        setBottomContainer(data)
        setBottomInfoContainer(data)
    }

    /**
     * Sets up the snippet RecyclerView with a fade animator, a LinearLayoutManager (vertical by
     * default) and a spacing decoration that reads the same adapter the list uses.
     */
    private fun config() {
        val cardContext = context
        val snippetsAdapter = this.adapter

        snippetsRecyclerView?.apply {
            itemAnimator = FadeItemAnimator(250)
            layoutManager = LinearLayoutManager(cardContext)
            setAdapter(snippetsAdapter)
            addItemDecoration(
                SpacingItemDecoration(
                    V2ResCardType10SpacingConfiguration(
                        snippetsAdapter,
                        cardContext
                    )
                )
            )
        }
    }
}
