/*
 * Renders an interactive snippet row: a left icon or prefix image, a title, a right icon and an
 * optional loading shimmer, with its look and click wiring chosen by the bound data's type.
 * setData stores the data in snippetData, binds icons and title, and attaches
 * InteractiveType3ClickListener instances with different integer arguments to the root view and
 * the icons. For the dropdown type, showDropdown builds a popup radio list. DropdownCheckListener
 * then reports the picked option through InteractionListener, rewrites the title and selection
 * flags, and dismisses the popup. Stepper colouring reads limit and count values from the same
 * snippetData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStripRadioGroup
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioItem

/**
 * The optional interaction listener is only reachable through the constructor;
 * DropdownCheckListener reads it from this view when an option is picked.
 */
class InteractiveSnippetType3 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0,
    val interaction: InteractionListener? = null,
) : ConstraintLayout(ctx, set, i), DataBindable<InteractiveSnippetDataType3>, ViewRenderer {

    /**
     * Holds the last value given to setData, including null. Colour updates, the shimmer on
     * attach, and the dropdown listener all read it later, so it must be set before those run.
     */
    var snippetData: InteractiveSnippetDataType3? = null

    private val leftIcon: ZIconFontTextView?
    private val leftImage: ZRoundedImageView?
    private val shimmerView: ShimmerFrameLayout?
    private val rightIcon: ZIconFontTextView?
    val titleText: StaticTextView?
    private val basePadding =
        context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    /**
     * Together with basePadding, this is read once at construction and used only by the dropdown
     * popup for option and title padding and the popup's vertical offset.
     */
    private val smallPadding =
        context.resources.getDimensionPixelOffset(R.dimen.dimen_5)

    /**
     * Inflating into this view must come before the findViewById calls, or every child reference
     * would be null.
     */
    init {
        inflate(context, R.layout.layout_interactive_snippet_type_3, this)

        leftIcon = findViewById(R.id.left_icon)
        shimmerView = findViewById(R.id.shimmer_view)
        leftImage = findViewById(R.id.left_image)
        rightIcon = findViewById(R.id.right_icon)
        titleText = findViewById(R.id.title)

        // Default root click handler until setData replaces or clears it according to the data
        // type.
        setOnClickListener(
            InteractiveType3ClickListener(
                this, 1
            )
        )
    }

    /**
     * Visibility and animation are switched together, so a hidden shimmer never keeps animating.
     */
    fun setShimmerVisible(isVisible: Boolean) {
        shimmerView?.visibility = if (isVisible) VISIBLE else GONE
        if (isVisible) {
            shimmerView?.showShimmer(true)
        } else {
            shimmerView?.hideShimmer()
        }
    }

    /**
     * Each icon takes the colour from its own IconData in snippetData and falls back to white when
     * no colour resolves. Call this after snippetData is set.
     */
    private fun updateIconColors() {
        rightIcon?.setTextColor(
            context?.let {
                ViewUtils2.getColorFromData(it, snippetData?.rightIcon?.color)
            } ?: context.resources.getColor(R.color.sushi_white)
        )
        leftIcon?.setTextColor(
            context?.let {
                ViewUtils2.getColorFromData(it, snippetData?.leftIcon?.color)
            } ?: context.resources.getColor(R.color.sushi_white)
        )
    }

    /**
     * Lays out the title row from the given icon and title data; setData calls it in every type
     * branch.
     */
    private fun bindIconsAndTitle(leftIconData: IconData?, rightIconData: IconData?, title: TextData?) {
        // The wider size_12 margin applies only when nothing sits left of the title: no left icon
        // and no prefix image on the title.
        if (leftIconData == null && title?.prefixImage == null) {
            ViewUtils2.setMargins(
                titleText,
                resources.getDimensionPixelSize(R.dimen.size_12)
            )
        } else {
            ViewUtils2.setMargins(
                titleText,
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            )
        }

        // A null left or right icon is still passed through, so a view reused from an earlier bind
        // is reset rather than keeping stale icon data.
        if (leftIconData != null) {
            ViewUtils2.setIconData(leftIcon, leftIconData)
        } else {
            ViewUtils2.setIconData(leftIcon, null as IconData?)
        }

        if (rightIconData != null) {
            ViewUtils2.setIconData(rightIcon, rightIconData)
        } else {
            ViewUtils2.setIconData(rightIcon, null as IconData?)
        }

        val prefixImageData = title?.prefixImage

        // This must run before the width check at the end of this method, because that check reads
        // leftImage visibility as set here.
        ViewUtils2.setImageData(leftImage, prefixImageData, 1.0f)

        // Text size token 13 with grey-900 as the colour resource passed to ZTextData.create for
        // the title.
        StaticViewBinder.bindTextData(
            titleText,
            ZTextData.create(
                13,
                title,
                textColorRes = R.color.sushi_grey_900,
                textAlignment = "default"
            )
        )

        // The title wraps its content next to a prefix image, otherwise it fills the constraints
        if (leftImage?.visibility == View.VISIBLE) {
            (titleText?.layoutParams as? LayoutParams)?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (titleText?.layoutParams as? LayoutParams)?.width = 0
        }
    }

    /**
     * At maxQuantity only the right icon takes its disabled colour and at minQuantity only the
     * left one; the other icon gets its normal colour. When the max and min are
     * equal, only the max branch applies.
     */
    fun updateStepperColors(count: Int) {
        updateIconColors()
        // Example: with maxQuantity 5 and minQuantity 1, a count of 5 recolours only the right
        // icon, 1 only the left, and 3 keeps both normal colours from updateIconColors.
        if (count == snippetData?.stepper?.limitConfigData?.maxQuantity) {
            rightIcon?.setTextColor(
                context?.let {
                    ViewUtils2.getColorFromData(it, snippetData?.disabledRightIconColor)
                } ?: context.resources.getColor(R.color.sushi_grey_100)
            )
        } else if (count == snippetData?.stepper?.limitConfigData?.minQuantity) {
            leftIcon?.setTextColor(
                context?.let {
                    ViewUtils2.getColorFromData(it, snippetData?.disabledLeftIconColor)
                } ?: context.resources.getColor(R.color.sushi_grey_100)
            )
        } else {
            updateIconColors()
        }
    }

    /**
     * The shimmer runs on attach only when the data sets startShimmer; with no data it stays
     * hidden.
     */
    override fun onAttachToWindow() {
        setShimmerVisible(snippetData?.startShimmer ?: false)
    }

    /**
     * Detaching always stops and hides the shimmer, so a recycled view does not keep animating off
     * screen.
     */
    override fun onDetachFromWindow() {
        setShimmerVisible(false)
    }

    /**
     * Binding null stores it and returns early, leaving the views as the previous bind left them.
     */
    override fun setData(data: InteractiveSnippetDataType3?) {
        snippetData = data
        if (data == null) return
        // When layoutConfigData or its paddingTop is missing, both top and bottom padding fall
        // back to the size_6 dimension.
        ViewUtils2.setPaddingDimens(
            view = this,
            topPadding = snippetData?.layoutConfigData?.paddingTop ?: R.dimen.size_6,
            bottomPadding = snippetData?.layoutConfigData?.paddingTop ?: R.dimen.size_6
        )

        // Background and border colours fall back to transparent when the data gives none, so the
        // rounded background is drawn invisibly.
        val bgColor = ViewUtils2.getColorFromData(context, snippetData?.snippetBgColor) ?:
            context.resources.getColor(R.color.color_transparent)
        val stroke = context.resources.getDimension(R.dimen.size_12)
        val strokeColor = ViewUtils2.getColorFromData(context, snippetData?.borderColor) ?:
            context.resources.getColor(R.color.color_transparent)

        ViewUtils2.setRoundedBackground(this, bgColor, stroke, strokeColor, context.resources.getDimensionPixelOffset(
            R.dimen.sushi_spacing_pico), null)

        // Each type binds icons and title the same way; the branches differ only in which click
        // handlers are attached to the icons and the root view.
        val isDropdown = snippetData?.type == "dropdown"
        if (isDropdown) {
            bindIconsAndTitle(snippetData?.leftIcon, snippetData?.rightIcon, snippetData?.title)
            leftIcon?.let {
                ViewUtils2.setClickListenerWithData(
                    it,
                    IconProvider(this, 0),
                    InteractiveType3ClickListener(this, 4)
                )
            }
            rightIcon?.let {
                ViewUtils2.setClickListenerWithData(
                    it,
                    IconProvider(this, 2),
                    InteractiveType3ClickListener(this, 5)
                )
            }
            // For dropdowns, the root click handler depends on whether a radioDropdownObject is
            // present, with argument 6 if it is and 7 if not.
            if (snippetData?.radioDropdownObject != null) {
                setOnClickListener(
                    InteractiveType3ClickListener(
                        this, 6
                    )
                )
            } else {
                setOnClickListener(
                    InteractiveType3ClickListener(
                        this, 7
                    )
                )
            }
        } else if (snippetData?.type == "filter") {
            // The filter type sets only a root click handler and attaches no icon handlers in this
            // branch.
            bindIconsAndTitle(snippetData?.leftIcon, snippetData?.rightIcon, snippetData?.title)
            setOnClickListener(
                InteractiveType3ClickListener(
                    this, 8
                )
            )
        } else {
            // Any type other than "dropdown" or "filter" lands here, including "stepper". The
            // icons get handlers with IconProvider 3 and 1.
            bindIconsAndTitle(snippetData?.leftIcon, snippetData?.rightIcon, snippetData?.title)
            leftIcon?.let {
                ViewUtils2.setClickListenerWithData(
                    it,
                    IconProvider(this, 3),
                    InteractiveType3ClickListener(this, 0)
                )
            }
            rightIcon?.let {
                ViewUtils2.setClickListenerWithData(
                    it,
                    IconProvider(this, 1),
                    InteractiveType3ClickListener(this, 2)
                )
            }
            // When stepper data is present the root view gets no click handler, so only the icons
            // react to taps.
            if (snippetData?.stepper != null) {
                setOnClickListener(null)
            } else {
                setOnClickListener(
                    InteractiveType3ClickListener(
                        this, 3
                    )
                )

            }
        }

        // Only the "stepper" type applies limit-based colours. A missing stepper count is treated
        // as 0, which disables the left icon colour when minQuantity is also 0.
        if (snippetData?.type == "stepper") {
            val count = snippetData?.stepper?.count ?: 0
            updateStepperColors(count)
        } else {
            updateIconColors()
        }
    }

    /**
     * Builds and shows a focusable popup below the given anchor view. It lists the dropdown's
     * options as radio strips inside a scrollable rounded panel.
     */
    fun showDropdown(dropdown: RadioDropdownObject?, view: View) {
        // With no dropdown data, nothing is built or shown.
        val menu = dropdown ?: return

        // fillViewport lets the content stretch to the popup height when the popup is given a
        // fixed height for long lists.
        val scrollView = NestedScrollView(context).also {
            it.isFillViewport = true
            it.setPadding(
                0, it.context.resources.getDimensionPixelOffset(R.dimen.size_6),
                0, it.context.resources.getDimensionPixelOffset(R.dimen.size_6)
            )
        }

        val viewGroup = LinearLayout(context)
        viewGroup.removeAllViews()
        viewGroup.orientation = LinearLayout.VERTICAL

        ViewUtils2.setRoundedBackground(
            scrollView,
            ViewUtils2.getColorFromData(context, menu.bgColor)
                ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            context.resources.getDimension(R.dimen.dimen_16),
            ViewUtils2.getColorFromData(context, menu.borderColor)
                ?: context.resources.getColor(R.color.sushi_grey_100),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            null
        )

        val sushiTextView = StaticTextView(context).apply {
            StaticViewBinder.bindTextData(this,
                ZTextData.create(
                    13,
                    menu.title,
                    textColorRes = R.color.sushi_grey_900
                ))

            setPadding(
                smallPadding,
                0,
                smallPadding,
                0
            )
        }
        // With a title the panel gets the larger top padding; without one the top padding shrinks
        // to the femto spacing. The title view is added in both cases.
        if (menu.title != null) {
            viewGroup.setPadding(
                basePadding,
                basePadding,
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context),
                0
            )
        } else {
            viewGroup.setPadding(
                basePadding,
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context),
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context),
                0
            )
        }

        viewGroup.addView(sushiTextView)

        val radioGroup = SushiCheckableStripRadioGroup(context)

        // Null items in options still produce a strip, with no text, unselected and enabled.
        menu.options?.forEachIndexed { index, item ->
            val checkableStrip = SushiCheckableStrip(context, isRadio = true).also {
                it.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                it.minimumWidth = ViewUtils2.getDimenPx(R.dimen.size_120, it.context)
                it.setDefaultColor(
                    ViewUtils2.getColorFromData(it.context, item?.title?.color)
                        ?: ViewUtils2.getColorFromToken(it.context, ColorToken.COLOR_TEXT_TERTIARY)
                )

                val themePadding = ViewUtils2.getDimenPx(R.dimen.dimen_2, it.context)
                it.setPadding(
                    smallPadding,
                    themePadding,
                    smallPadding,
                    ViewUtils2.getDimenPx(R.dimen.dimen_2, it.context)
                )
                it.setPrimaryText(item?.title?.text)
                it.isSelected = item?.isSelected ?: false
                it.isChecked = item?.isSelected ?: false
                // The strip id equals its index in options. DropdownCheckListener depends on this
                // to map checkedId back to the option and to the child view.
                it.id = index
                // Only an explicit isDisabled of true disables a strip; null counts as enabled.
                it.isEnabled = item?.isDisabled != true
            }
            radioGroup.addView(checkableStrip)
        }

        // The row height is measured from the first option's title with dimen_2 and 22 as
        // arguments. It sizes the popup when the list is long.
        val currentSelectedRadioItem: RadioItem? = ListUtils.getListItemOrNull(0, menu.options)
        val selectedHeight =
            ViewUtils2.getTextHeight(currentSelectedRadioItem?.title, ViewUtils2.getDimenPx(R.dimen.dimen_2, context), 22)

        viewGroup.addView(radioGroup)

        scrollView.addView(viewGroup)

        // Long lists get a fixed popup height so the options scroll
        val popupWindow =  if ((menu.options?.size ?: 0) > 5) {
            PopupWindow(
                scrollView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (selectedHeight * 10).toInt(),
                true
            )
        } else {
            PopupWindow(
                scrollView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
        }

        // The listener keeps the popup so that it can dismiss it after a selection.
        val listener = DropdownCheckListener(menu, radioGroup, this, popupWindow)
        radioGroup.setOnCheckedChangeListener(listener)

        popupWindow.elevation = 10f
        // The popup opens under the anchor, shifted down by smallPadding.
        popupWindow.showAsDropDown(view, 0, smallPadding)
    }

    /**
     * Dismisses the popup when run; a null window makes this a no-op.
     */
    private class WindowDismissRunnable(private val window: PopupWindow?) : Runnable {
        override fun run() {
            window?.dismiss()
        }
    }

    /**
     * Handles a radio check in the dropdown popup: it gives haptic feedback, calls the interaction
     * callback, tracks analytics, optionally updates the title and selection flags, and dismisses
     * the popup.
     */
    class DropdownCheckListener(
        private val dropdown: RadioDropdownObject,
        private val group: SushiCheckableStripRadioGroup,
        private val snippetView: InteractiveSnippetType3,
        private val window: PopupWindow,
    ) : SushiCheckableStripRadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(
            group: SushiCheckableStripRadioGroup, checkedId: Int, isChecked: Boolean
        ) {
            // checkedId doubles as the list index because showDropdown sets each strip's id to its
            // index. An out-of-range id yields null.
            val radioItem: RadioItem? = ListUtils.getListItemOrNull(checkedId, dropdown.options)
            // Unchecks are ignored, and so are disabled items. A null radioItem still passes this
            // check and sends a null click action.
            if (isChecked && radioItem?.isDisabled != true) {
                this.group.getChildAt(checkedId)
                    ?.performHapticFeedback(
                        HapticFeedbackConstants.KEYBOARD_TAP
                    )

                snippetView.interaction?.onInteractiveSnippetType3DropdownClicked(
                    radioItem?.clickAction
                )

                // Analytics are sent only when a UiLibBridge delegate is set.
                if (UiLibBridge.delegate != null) {
                    AnalyticsTrackingProvider().trackWithDataProvider(radioItem)
                }

                // The flag comes from the view's current snippetData, not from the dropdown passed
                // to this listener.
                val shouldNotUpdateSelected =
                    snippetView.snippetData?.radioDropdownObject?.shouldNotUpdateSelection
                        ?: false
                if (!shouldNotUpdateSelected) {
                    snippetView.titleText?.setText(radioItem?.title?.text)

                    // Clearing every option before marking the picked one leaves exactly one
                    // selected item when radioItem is non-null.
                    dropdown.options?.forEach {
                        it.isSelected = false
                    }
                    radioItem?.isSelected = true
                }

                // Dismiss the popup shortly after a selection while the activity is still alive
                val activity = ViewUtils2.getActivity(snippetView.context)
                // When no activity can be resolved from the view context, this listener does not
                // dismiss the popup. Otherwise the popup closes 200 ms after the pick.
                if (activity != null && !(activity.isFinishing or activity.isDestroyed)) {
                    snippetView.postDelayed(
                        WindowDismissRunnable(window),
                        200
                    )
                }
            }
        }
    }
    /**
     * Callbacks for the host. In this file, only the dropdown callback is invoked, from
     * DropdownCheckListener with the picked option's clickAction.
     */
    interface InteractionListener {
        fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?)
        fun onInteractiveSnippetType3DropdownClicked(actionItem: ActionItemData?)
        fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?)
        fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?)
    }

    companion object {
        const val ZERO = 0
    }
}
