/*
 * Renders an info rail with up to two filter chips above a list of snippets. Tapping a chip opens
 * a popup with a radio list of that filter's options. Picking an option marks it selected,
 * rewrites the chip title, resets the other chip and reports the option's click action to the host
 * through Interaction. The shared InfoRailType16Data is updated in place, so a later setData call
 * restores the chosen titles and styles. setAdditionalSnippets swaps the snippet list that the
 * RecyclerView shows.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStripRadioGroup
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColor
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge

/**
 * If list is null, adapter is null, and every snippet update below silently does nothing to the
 * RecyclerView contents.
 */
class ZInfoRailType16 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
    val list: MutableList<in BaseRenderer<UniversalRvData, RecyclerView.ViewHolder>>? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<InfoRailType16Data> {

    /**
     * The host gets the chosen option's click action and the whole allAdditionalSnippets map, and
     * may pick snippets from that map to pass back into setAdditionalSnippets.
     */
    interface Interaction {
        fun onInfoRailType16FilterItemClicked(
            actionData: ActionItemData?,
            additionalSnippets: Map<String, List<UniversalRvData>>?,
        )
    }

    /**
     * Popup selections write leftFilterObjectText and rightFilterObjectText into this object, so
     * it carries selection state beyond the original payload.
     */
    var currentData: InfoRailType16Data? = null
        private set

    /**
     * The filter objects and the six colours must be assigned before updateFilterViews runs,
     * because it reads them. A null item is stored, then the method returns and leaves the views
     * as they were.
     */
    override fun setData(item: InfoRailType16Data?) {
        currentData = item
        item ?: return
        // Only the first two filters are used. With fewer than two, rightFilterObject is null and
        // the right chip is hidden below.
        leftFilterObject = getListItemOrNull(0, item.filters)
        rightFilterObject = getListItemOrNull(1, currentData?.filters)
        if (rightFilterObject != null) {
            rightFilter.visibility = View.VISIBLE
        } else {
            rightFilter.visibility = View.GONE
        }
        val filterItemsConfig = currentData?.filterItemsConfig
        // Each colour is recomputed on every bind. A payload without a config falls back to the
        // same defaults set in init, so colours from an earlier bind do not carry over.
        selectedBgColor = getColorFromData(context, filterItemsConfig?.selectedBgColor)
                ?: ThemeUtils.getThemeColor(R.attr.themeColor100, context)
        unselectedBgColor = getColorFromData(context, filterItemsConfig?.unselectedBgColor)
                ?: context.resources.getColor(R.color.sushi_grey_300)
        selectedBorderColor = getColorFromData(context, filterItemsConfig?.selectedBorderColor)
                ?: context.resources.getColor(R.color.sushi_red_500)
        unselectedBorderColor = getColorFromData(context, filterItemsConfig?.unselectedBorderColor)
                ?: context.resources.getColor(R.color.sushi_grey_100)
        selectedTextColor = getColorFromData(context, filterItemsConfig?.selectedTextColor)
                ?: context.resources.getColor(R.color.sushi_grey_900)
        unselectedTextColor = getColorFromData(context, filterItemsConfig?.unselectedTextColor)
                ?: context.resources.getColor(R.color.sushi_grey_100)
        // Each call rewrites both chip titles but styles only the chip passed in, so both calls
        // are needed.
        updateFilterViews(leftFilter, leftFilterTitle, leftFilterObject?.isSelected)
        updateFilterViews(rightFilter, rightFilterTitle, rightFilterObject?.isSelected)
        // Restores the initial snippets. A null list clears the adapter and hides the
        // RecyclerView.
        setAdditionalSnippets(currentData?.initialAdditionalSnippets, null)
        // The "left" and "right" strings are compared literally in the checked-change listener to
        // decide which chip to update.
        ViewUtils2.setClickAction(leftFilter, leftFilterObject) {
            showFilterDropdown(leftFilterObject?.radioDropdownObject, leftFilter, "left")
        }
        ViewUtils2.setClickAction(rightFilter, rightFilterObject) {
            showFilterDropdown(rightFilterObject?.radioDropdownObject, rightFilter, "right")
        }
        // With a background colour, the list gets a rounded box: cornerRadius is converted from dp
        // to px, border width is 2, with dimen_12 padding and margins. Otherwise the background is
        // removed and femto spacing is used.
        if (currentData?.snippetBgColor != null) {
            ViewUtils2.setRoundedBackground(
                recyclerView,
                getColorFromData(context, currentData?.snippetBgColor) ?: 0,
                currentData?.cornerRadius?.let { dpToPx(it) } ?: 0f,
                getColorFromData(context, currentData?.borderColor) ?: 0,
                2
            )
            ViewUtils2.setPaddingDimens(recyclerView, R.dimen.dimen_12, null, R.dimen.dimen_12, null)
            ViewUtils2.setMarginsFromDimens(recyclerView, null, R.dimen.dimen_12, null, R.dimen.dimen_12)
        } else {
            recyclerView.background = null
            ViewUtils2.setPaddingDimens(recyclerView, R.dimen.sushi_spacing_femto, null, R.dimen.sushi_spacing_femto, null)
            ViewUtils2.setMarginsFromDimens(recyclerView, null, R.dimen.sushi_spacing_femto, null, R.dimen.sushi_spacing_femto)
        }
    }

    private val recyclerView: ZTouchInterceptRecyclerView
    val leftFilter: FrameLayout
    private val leftFilterTitle: ZTextView
    var leftFilterObject: FilterObject? = null
        private set
    val rightFilter: FrameLayout
    private val rightFilterTitle: ZTextView
    var rightFilterObject: FilterObject? = null
        private set
    /**
     * Initialised in init with the same defaults that setData falls back to. These colours are
     * read by updateFilterViews.
     */
    private var selectedBgColor: Int
    private var unselectedBgColor: Int
    private var selectedBorderColor: Int
    private var unselectedBorderColor: Int
    private var selectedTextColor: Int
    private var unselectedTextColor: Int
    /**
     * padding is the popup's outer padding, except at the end edge. innerPadding surrounds the
     * title and each option row.
     */
    private val padding: Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    private val innerPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.dimen_5)

    private val adapter = list?.let {
        UniversalAdapter(
            it
        )
    }

    /**
     * The layout must be inflated before any findViewById call, or the view fields would be null.
     */
    init {
        View.inflate(context, R.layout.layout_info_rail_type_16, this)
        recyclerView = findViewById(R.id.recycler_view)
        leftFilter = findViewById(R.id.left_filter)
        leftFilterTitle = findViewById(R.id.left_filter_title)
        rightFilter = findViewById(R.id.right_filter)
        rightFilterTitle = findViewById(R.id.right_filter_title)
        selectedBgColor = ThemeUtils.getThemeColor(R.attr.themeColor100, context)
        unselectedBgColor = context.resources.getColor(R.color.sushi_grey_300)
        selectedBorderColor = context.resources.getColor(R.color.sushi_red_500)
        unselectedBorderColor = context.resources.getColor(R.color.sushi_grey_100)
        selectedTextColor = context.resources.getColor(R.color.sushi_grey_900)
        unselectedTextColor = context.resources.getColor(R.color.sushi_grey_100)

        recyclerView.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            // The spacing configuration receives the same adapter, which may be null.
            it.addItemDecoration(
                SpacingItemDecoration(
                    ZInfoRailType16SpacingConfiguration(adapter, it.context)
                )
            )
        }
    }

    /**
     * Builds a vertical LinearLayout holding the title and a radio group of options, wraps it in a
     * PopupWindow and anchors it to the tapped chip. The estimated content height decides whether
     * the popup is shifted upward.
     */
    fun showFilterDropdown(dropdown: RadioDropdownObject?, parent: View, side: String) {
        // A filter without a dropdown object opens nothing.
        dropdown ?: return
        val layout = LinearLayout(context)

        layout.orientation = LinearLayout.VERTICAL
        layout.setRoundedRectBackground(
            ViewUtils2.getColorFromToken(getContext(), ColorToken.COLOR_SURFACE_PRIMARY),
            getContext().resources.getDimension(R.dimen.dimen_16),
            ViewUtils2.getColorFromToken(getContext(), ColorToken.COLOR_BORDER_SUBTLE),
            getContext().resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        val titleView = ZTextView(getContext()).apply {
            setTextData(
                ZTextData.create(13, dropdown.title, textColor = R.color.sushi_grey_900)
            )
        }
        titleView.layout(titleView.left, titleView.top, titleView.right, titleView.bottom)
        titleView.setPadding(innerPadding, innerPadding, innerPadding, innerPadding)
        val endPadding = getDimen(R.dimen.sushi_spacing_femto, getContext())
        layout.setPadding(padding, padding, endPadding, padding)
        // The estimated height starts as the measured title height plus top and bottom padding.
        // Option rows are added below.
        var computedHeight =
            ViewUtils2.getTextHeight(
                dropdown.title,
                innerPadding,
                22
            ) + padding * 2
        layout.addView(titleView)
        val radioGroup = SushiCheckableStripRadioGroup(context)
        // Each option's index is used as its view id, so the checked id in the listener maps
        // straight back to a position in dropdown.options.
        dropdown.options?.forEachIndexed { index, item ->
            SushiCheckableStrip(context, null, 0, 0, 0, true).apply {
                layout(left, top, right, bottom)
                ViewUtils2.setViewWidth(context.resources.getDimension(R.dimen.size_200).toInt(), this)
                textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                setDefaultColor(
                    getColorFromData(
                        context,
                        item?.title?.color
                    ) ?: context.resources.getColor(R.color.sushi_black)
                )
                setPadding(innerPadding, innerPadding, innerPadding, innerPadding)
                setPrimaryText(item?.title?.text)
                // The strip starts checked when the option was chosen before. The reset methods
                // clear these flags, so a reset dropdown reopens with nothing checked.
                isSelected = item?.isSelected ?: false
                isChecked = item?.isSelected ?: false
                id = index
                radioGroup.addView(this)
            }
        }
        // The first option's text height is used for every row. For example, a 40px row with 5
        // options adds 200px.
        val itemsHeight = ViewUtils2.getTextHeight(
            getListItemOrNull(0, dropdown.options)?.title,
            innerPadding,
            22
        ) * (dropdown.options?.size ?: 0)
        computedHeight += itemsHeight

        layout.addView(radioGroup)
        // The popup is focusable and sizes itself to its content.
        val popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The host is notified first. Then the selected flags of all options are cleared, and only
        // the chosen option is marked. Finally, both chip titles are rewritten and the popup is
        // dismissed.
        radioGroup.setOnCheckedChangeListener { radioGroupViewElem, newCheckedId, isSelected ->
            if (this.interaction != null) {
                this.interaction.onInfoRailType16FilterItemClicked(
                    getListItemOrNull(newCheckedId, dropdown.options)?.clickAction,
                    currentData?.allAdditionalSnippets
                )
            }
            dropdown.options?.forEach {
                it.isSelected = false
            }
            UiLibBridge.delegate?.let { AnalyticsTrackingProvider().trackWithDataProvider(getListItemOrNull(newCheckedId, dropdown.options)) }
            // The same index lookup is used for the click action, the analytics payload and the
            // title.
            getListItemOrNull(newCheckedId, dropdown.options)?.isSelected = true
            val title = getListItemOrNull(newCheckedId, dropdown.options)?.title

            // resetRightFilter clears the right chip's stored text and option flags, then styles
            // the left chip as selected. The left title becomes either the option text alone or
            // the filter title joined to it, e.g. "Sort" and "Rating" give "Sort | Rating".
            if (side == "left") {
                resetRightFilter()
                leftFilterObject?.isSelected = true
                rightFilterObject?.isSelected = false
                if (currentData?.filterItemsConfig?.shouldRemoveSuffix == true) {
                    // Stored on the data so that updateFilterViews and later binds show the same
                    // text.
                    currentData?.leftFilterObjectText = title?.text
                    leftFilterTitle.text = title?.text
                } else {
                    currentData?.leftFilterObjectText = leftFilterObject?.title?.text + " | " + title?.text
                    leftFilterTitle.text = leftFilterObject?.title?.text + " | " + title?.text
                }
                // Puts the plain title back on the other chip, because its stored text was just
                // cleared.
                rightFilterTitle.text = rightFilterObject?.title?.text
            } else {
                // Mirror of the left branch: reset the left chip, select the right chip and
                // compose the right title the same way.
                resetLeftFilter()
                rightFilterObject?.isSelected = true
                leftFilterObject?.isSelected = false
                if (currentData?.filterItemsConfig?.shouldRemoveSuffix == true) {
                    currentData?.rightFilterObjectText = title?.text
                    rightFilterTitle.text = title?.text
                } else {
                    currentData?.rightFilterObjectText = rightFilterObject?.title?.text + " | " + title?.text
                    rightFilterTitle.text = rightFilterObject?.title?.text + " | " + title?.text
                }
                leftFilterTitle.text = leftFilterObject?.title?.text
            }
            // Dismissal is delayed by 200ms so the new check state is visible before the popup
            // closes.
            this.postDelayed({ popupWindow.dismiss() }, 200)
        }
        popupWindow.elevation = 10f

        // parentLocation[1] is the chip's top edge in screen pixels, and it is used for the
        // overflow test.
        val parentLocation = IntArray(2)
        parent.getLocationOnScreen(parentLocation)
        val screenHeight = getContext().resources.displayMetrics.heightPixels

        // Shift the popup up when its estimated height would run past the bottom of the screen
        if (((computedHeight * 1.5).toInt() + parentLocation[1]) > screenHeight) {
            // The estimate is scaled by 1.5 for safety. For example, height 300 with a chip at
            // y=1800 on a 2000px screen gives 450+1800=2250, so the offset is -250 and the popup
            // moves up.
            popupWindow.showAsDropDown(parent, 0, screenHeight - ((computedHeight * 1.5).toInt() + parentLocation[1]))
        } else {
            // When there is room, the popup drops just below the chip with a small gap.
            val yOffset = getContext().resources.getDimensionPixelOffset(R.dimen.size_4)
            popupWindow.showAsDropDown(parent, 0, yOffset)
        }
    }

    /**
     * Replaces the list contents and stores them as initialAdditionalSnippets, so the next setData
     * shows them again. Passing true for showAnimation fades the list in over 800ms.
     */
    fun setAdditionalSnippets(snippets: List<UniversalRvData>?, showAnimation: Boolean?) {
        snippets?.let {
            recyclerView.visibility = View.VISIBLE
            // The adapter is cleared before replaceItems so no old rows remain.
            adapter?.clear()
            currentData?.initialAdditionalSnippets = snippets
            adapter?.replaceItems(it)
            if (showAnimation == true) {
                recyclerView.alpha = 0f
                recyclerView.visibility = View.VISIBLE
                recyclerView.animate()
                    .alpha(1f)
                    .setDuration(800)
            } else {
                recyclerView.alpha = 1f
                recyclerView.visibility = View.VISIBLE
            }
        } ?: run {
            // A null list empties the adapter and hides the RecyclerView.
            adapter?.clear()
            recyclerView.visibility = View.GONE
        }

    }

    /**
     * Both titles are always rebuilt from the filter objects. Any stored selection text then
     * replaces the title text. Only filter and filterTitle get the selected or unselected colours.
     */
    fun updateFilterViews(
        filter: View,
        filterTitle: ZTextView,
        isSelected: Boolean?,
    ) {
        // setTextData runs in both branches, so the styling matches. The stored text is only an
        // extra override applied afterwards.
        if (!currentData?.leftFilterObjectText.isNullOrEmpty()) {
            leftFilterTitle.setTextData(
                ZTextData.create(13, leftFilterObject?.title, textColor = R.color.sushi_grey_900)
            )
            leftFilterTitle.text = currentData?.leftFilterObjectText
        } else {
            leftFilterTitle.setTextData(
                ZTextData.create(13, leftFilterObject?.title, textColor = R.color.sushi_grey_900)
            )
        }
        if (!currentData?.rightFilterObjectText.isNullOrEmpty()) {
            rightFilterTitle.setTextData(
                ZTextData.create(13, rightFilterObject?.title, textColor = R.color.sushi_grey_900)
            )
            rightFilterTitle.text = currentData?.rightFilterObjectText
        } else {
            rightFilterTitle.setTextData(
                ZTextData.create(13, rightFilterObject?.title, textColor = R.color.sushi_grey_900)
            )
        }
        // The size_40 radius draws the chip as a pill, with a pico-width border in the selected or
        // unselected colour.
        if (isSelected == true) {
            filter.setRoundedRectBackground(
                selectedBgColor,
                context.resources.getDimension(R.dimen.size_40),
                selectedBorderColor,
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
            filterTitle.setTextColor(selectedTextColor)
            // The compound drawable is tinted to match the text, so any icon follows the selection
            // state.
            filterTitle.setCompoundDrawableColor(selectedTextColor)
        } else {
            filter.setRoundedRectBackground(
                unselectedBgColor,
                context.resources.getDimension(R.dimen.size_40),
                unselectedBorderColor,
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
            filterTitle.setTextColor(unselectedTextColor)
            filterTitle.setCompoundDrawableColor(unselectedTextColor)
        }
    }

    /** Styles the left chip as selected and the right one as unselected. */
    fun selectLeftFilter() {
        updateFilterViews(leftFilter, leftFilterTitle, true)
        updateFilterViews(rightFilter, rightFilterTitle, false)
    }

    /** Styles the right chip as selected and the left one as unselected. */
    fun selectRightFilter() {
        updateFilterViews(leftFilter, leftFilterTitle, false)
        updateFilterViews(rightFilter, rightFilterTitle, true)
    }

    /**
     * Clears the left chip's stored text and option flags, then styles the right chip as selected.
     * Its next dropdown therefore opens unchecked with the plain title.
     */
    fun resetLeftFilter() {
        currentData?.leftFilterObjectText = null
        updateFilterViews(leftFilter, leftFilterTitle, false)
        updateFilterViews(rightFilter, rightFilterTitle, true)
        leftFilterObject?.radioDropdownObject?.options?.forEach {
            it.isSelected = false
        }
    }

    /**
     * Mirror of resetLeftFilter. This is called when a left-side option is picked.
     */
    fun resetRightFilter() {
        currentData?.rightFilterObjectText = null
        updateFilterViews(leftFilter, leftFilterTitle, true)
        updateFilterViews(rightFilter, rightFilterTitle, false)
        rightFilterObject?.radioDropdownObject?.options?.forEach {
            it.isSelected = false
        }
    }
}
