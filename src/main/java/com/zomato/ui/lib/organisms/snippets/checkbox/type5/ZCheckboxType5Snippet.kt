/*
 * Shows a checkbox snippet with an optional top section (title, subtitle, suffix icon, checkbox)
 * and an optional bottom section (separator, button, and a list of button rows). The constructor
 * inflates the layout, looks up the child views and attaches the fixed click listeners once. Each
 * later call to setData rebinds every section from a CheckBoxSnippetType5Data, hiding any section
 * whose data is null. setData also rebuilds the bottom rows, replaces the checkbox listener and
 * tint, and sets every child's alpha.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.camera2.internal.PostedViewRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.android.zcommons.location.CartLocationCheckedChangeListener
import com.zomato.android.zcommons.referralScratchCard.view.ButtonDataProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ClickDispatcher
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setDimenMargins
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.lib.R

class ZCheckboxType5Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyle), DataBindable<CheckBoxSnippetType5Data> {

    /**
     * Holds the last value passed to setData, including null; only setData writes it.
     */
    var data: CheckBoxSnippetType5Data? = null
        private set
    /**
     * Public so callers can reach the checkbox directly; every other view reference is private.
     */
    val checkbox: ZCheckBox
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val topContainer: LinearLayout
    private val bottomContainer: FrameLayout
    private val separator: ZSeparator
    private val button: ZButton
    private val checkboxFrame: View
    private val bottomContainerLayout: LinearLayout
    private val titleSuffixIcon: ZIconFontTextView

    init {
        View.inflate(context, R.layout.checkbox_snippet_type_5, this)

        checkbox = findViewById(R.id.checkbox)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        topContainer = findViewById(R.id.top_container)
        bottomContainer = findViewById(R.id.bottom_container)
        separator = findViewById(R.id.separator)
        button = findViewById(R.id.button)
        checkboxFrame = findViewById(R.id.checkbox_frame)
        bottomContainerLayout = findViewById(R.id.bottom_container_ll)
        titleSuffixIcon = findViewById(R.id.title_suffix_icon)

        // Each view gets a data provider and a click listener built with the same index (0 to 4),
        // and both receive this snippet as well as the index.
        topContainer.setTrackedClickListener(ZCheckboxType5DataProvider(this, 0), CheckBoxType5ClickListener(this, 0))
        bottomContainer.setTrackedClickListener(ZCheckboxType5DataProvider(this, 1), CheckBoxType5ClickListener(this, 1))
        button.setTrackedClickListener(ZCheckboxType5DataProvider(this, 2), CheckBoxType5ClickListener(this, 2))
        checkboxFrame.setTrackedClickListener(ZCheckboxType5DataProvider(this, 3), CheckBoxType5ClickListener(this, 3))
        titleSuffixIcon.setTrackedClickListener(ZCheckboxType5DataProvider(this, 4), CheckBoxType5ClickListener(this, 4))
        // Converts 50dp to pixels using the system display metrics rather than this view's
        // resources, so a density of 3.0 gives 150px.
        val iconSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            Resources.getSystem().displayMetrics
        ).toInt()
        // Posted rather than run now, so it executes later on the UI thread instead of during
        // construction.
        topContainer.post(PostedViewRunnable(titleSuffixIcon, iconSize, topContainer, 15))

        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        // Only the horizontal sides get padding, sushi_spacing_macro at the start and
        // sushi_spacing_extra at the end; top and bottom stay at 0.
        setPadding(padding, 0, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), 0)
    }

    /**
     * Rebuilds the dynamic rows from scratch on every call. Each row is a vertical LinearLayout
     * holding a separator and then a button.
     */
    private fun setBottomContainerItems(bottomContainerData: List<CheckBoxSnippetType5Data.BottomContainerItemData>?) {
        // Clears the rows from the previous binding so that rebinding never stacks duplicates.
        bottomContainerLayout.removeAllViews()
        // With no items, the bottom container gets the larger base top padding and the row list is
        // hidden.
        if (bottomContainerData == null) {
            bottomContainer.setPadding(
                bottomContainer.paddingStart,
                getDimensionPixelOffset(R.dimen.sushi_spacing_base, context),
                bottomContainer.paddingRight,
                bottomContainer.paddingBottom
            )
            bottomContainerLayout.visibility = View.GONE
            return
        }

        // An empty list gives a lastIndex of -1, so the layout becomes visible but holds no rows.
        val lastRowIndex = bottomContainerData.lastIndex
        bottomContainer.setPadding(
            bottomContainer.paddingStart,
            getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context),
            bottomContainer.paddingRight,
            bottomContainer.paddingBottom
        )
        bottomContainerLayout.visibility = View.VISIBLE
        // `this` inside this lambda is the snippet, not the row, so both dispatchers are handed
        // the snippet.
        bottomContainerData.forEachIndexed { index, itemData ->
            val bottomRow = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.VERTICAL
            }

            val separatorData = itemData.topSeparatorData
            val separator = ZSeparator(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            ViewUtils2.setSeparatorData(separator, separatorData)
            bottomRow.addView(separator)

            val data = itemData.buttonData
            val button = ZButton(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            button.setButtonData(data, com.zomato.ui.atomiclib.R.dimen.dimen_0)
            // The button click passes the button data to ClickDispatcher with code 12, while a
            // click on the whole row (below) passes the row item with code 11.
            button.setTrackedClickListener(ButtonDataProvider(data, 2), ClickDispatcher(12, this, data))
            button.setMargins(start = R.dimen.sushi_spacing_base)
            bottomRow.addView(button)

            // Rows are separated by a bottom margin on every row except the last. With 3 items,
            // rows 0 and 1 get sushi_spacing_base and row 2 gets none.
            if (index != lastRowIndex) {
                bottomRow.setDimenMargins(marginBottom = R.dimen.sushi_spacing_base)
            }

            ViewUtils2.setClickListenerWithData(bottomRow, itemData.buttonData, ClickDispatcher(11, this, itemData))
            bottomContainerLayout.addView(bottomRow)
        }
    }

    /**
     * A null argument stores null and returns early, so the views keep whatever the previous
     * binding showed.
     */
    override fun setData(data: CheckBoxSnippetType5Data?) {
        this.data = data
        if (data == null) {
            return
        }

        val topContainerData = data.topContainerData
        if (topContainerData != null) {
            topContainer.visibility = View.VISIBLE
            val iconData = topContainerData.suffixIconData
            titleSuffixIcon.setIconData(iconData)

            // The title uses text type 14 in grey 800 and the subtitle uses type 12 in grey 600;
            // these are the defaults create applies for those texts.
            val titleTextData = ZTextData.Companion.create(
                type = 14,
                textData = topContainerData.titleData,
                colorId = R.color.sushi_grey_800
            )
            titleView.setTextData(titleTextData)

            val subtitleTextData = ZTextData.Companion.create(
                type = 12,
                textData = topContainerData.subtitleData,
                colorId = R.color.sushi_grey_600
            )
            subtitleView.setTextData(subtitleTextData)
        } else {
            topContainer.visibility = View.GONE
        }

        val bottomContainerData = data.bottomContainerData
        if (bottomContainerData != null) {
            bottomContainer.visibility = View.VISIBLE

            val separatorData = bottomContainerData.topSeparatorData
            val color = R.color.sushi_grey_200
            // The fixed separator is tinted grey 200, unlike the per-row separators, which get no
            // explicit color.
            ViewUtils2.setSeparatorData(separator, separatorData, color)

            val buttonData = bottomContainerData.buttonData
            ZButton.applyButtonDataDefault(button, buttonData)

            // Report the bottom button only once
            val containerData = buttonData
            // The isTracked flag lives on the data object, so binding the same data again (for
            // example after recycling) does not dispatch the tracking event a second time. A null
            // tracking provider still marks the data as tracked.
            if (containerData != null && containerData.isTracked != true) {
                val tracker = AtomicLibInit.createTrackingProvider()
                tracker?.dispatchTrackingData(data.bottomContainerData?.buttonData)
                bottomContainerData.buttonData.isTracked = true
            }
            setBottomContainerItems(bottomContainerData.itemsData)
        } else {
            bottomContainer.visibility = View.GONE
        }

        // Checkbox visibility depends only on topContainerData.checkBoxData, separately from the
        // topContainer visibility set above.
        val checkboxData = data.topContainerData?.checkBoxData
        if (checkboxData != null) {
            checkbox.visibility = View.VISIBLE
            checkboxFrame.visibility = View.VISIBLE
            // Clears the listener before isChecked is set, so changing the state programmatically
            // does not fire the previous binding's listener.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = checkboxData.isChecked == true
            // A null isDisabled counts as enabled, both here and in the tint choice below.
            checkbox.isEnabled = checkboxData.isDisabled != true
            checkbox.isClickable = checkboxData.isDisabled != true
            checkbox.setOnCheckedChangeListener(CartLocationCheckedChangeListener(data, checkboxData, this))

            val color: ColorData? = checkboxData.color
            val isDisabled: Boolean = checkboxData.isDisabled ?: false
            val greyColor = ContextCompat.getColor(context, R.color.sushi_grey_200)

            // ColorStateList uses the first spec that matches the view's state. In the enabled
            // branch all three colors are the same, so checked and unchecked share one tint.
            val listOfStates = arrayOf<IntArray>(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_enabled)
            )

            if (!isDisabled) {
                val listOfColors = if (color != null) {
                    // Falls back to the theme's themeColor500 when the color data cannot be
                    // resolved to a color.
                    val selectedColor = context.getColorFromData(color) ?: getColorFromAttr(R.attr.themeColor500, context)
                    intArrayOf(selectedColor, selectedColor, selectedColor)
                } else {
                    val selectedColor = getColorFromAttr(R.attr.themeColor500, context)
                    intArrayOf(selectedColor, selectedColor, selectedColor)
                }
                checkbox.buttonTintList = ColorStateList(listOfStates, listOfColors)
            } else {
                val listOfColors = intArrayOf(greyColor)
                // A single empty state set matches every state, so a disabled checkbox is always
                // tinted grey 200.
                checkbox.buttonTintList =
                    ColorStateList(arrayOf(intArrayOf()), listOfColors)
            }
        } else {
            checkbox.visibility = View.GONE
            checkboxFrame.visibility = View.GONE
        }

        // Applies alpha to the direct children only. A null alpha resets them to 1f, so dimming
        // from an earlier binding does not carry over.
        for (i: Int in 0 until childCount) {
            getChildAt(i).alpha = data.alpha ?: 1f
        }
    }

    /**
     * Callbacks for the host screen, held in the nullable interaction property passed to the
     * constructor. The snippet itself never calls them.
     */
    interface Interaction {
        fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?)
        fun onZCheckBoxType5Clicked(data: ActionItemData?)
        fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?)
        fun onBottomContainerButtonClicked(data: ActionItemData?)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
