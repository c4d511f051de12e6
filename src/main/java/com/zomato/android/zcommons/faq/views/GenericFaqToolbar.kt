/*
 * Builds the FAQ toolbar entirely in code as a vertical stack. On top is a horizontal row holding
 * a square left icon, a weighted title and a container for right buttons. Below it sit a progress
 * stepper, hidden by default, and a thin grey separator. All children and sizes are created once
 * in init, and the setters afterwards only change text, colours, visibility and stepper data. The
 * margin and padding fields are exposed so the host can size the buttons it adds to
 * rightButtonsContainer.
 */
package com.zomato.android.zcommons.faq.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.bottomsheets.DeferredUiAction
import com.zomato.android.zcommons.faq.models.ZGenericFaqToolbarModel
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.snippets.timelineprogressstepper.ZTimelineProgressStepperView
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Toolbar for the generic FAQ screen.
 *
 * Right side buttons are placed in the [rightButtonsContainer].
 */
class GenericFaqToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Sized to a minHeight square in init. Its clicks go to a GenericFaqToolbarClickListener built
     * with this toolbar.
     */
    val leftIcon: ZIconFontTextView
    val title: ZTextView
    val rightButtonsContainer: LinearLayout
    val separator: View
    val progressStepper: ZTimelineProgressStepperView
    /**
     * Right margin for each button placed in rightButtonsContainer, read from sushi_spacing_macro.
     */
    val buttonRightMargin: Int
    /**
     * Compound drawable padding for those buttons, read from sushi_spacing_micro.
     */
    val drawablePadding: Int

    /**
     * Holds the latest toolbar model as stored by the host; nothing in this class reads it.
     */
    var mData: ZGenericFaqToolbarModel? = null

    /**
     * Host callback for back, which stays null until the host sets it.
     */
    var interaction: Interaction? = null

    init {

        // This one value serves as the toolbar's minimum height, the side of the left icon and the
        // height of the button row.
        val minHeight = context.resources.getDimensionPixelSize(R.dimen.size_48)
        val paddingTop = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        val separatorHeight = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        buttonRightMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        drawablePadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        val progressStepperSpacings =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val separatorColor = context.resources.getColor(R.color.sushi_grey_300)

        orientation = VERTICAL
        val mainContainer = LinearLayout(context)
        mainContainer.orientation = HORIZONTAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        mainContainer.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(
            ViewUtils2.getColorFromToken(
                this.context,
                ColorToken.COLOR_BACKGROUND_PRIMARY
            )
        )
        minimumHeight = minHeight

        leftIcon = ZIconFontTextView(context)
        title = ZTextView(context)
        rightButtonsContainer = LinearLayout(context)
        separator = View(context)
        progressStepper = ZTimelineProgressStepperView(context)

        rightButtonsContainer.orientation = HORIZONTAL

        val outValue = TypedValue()
        // Resolves the theme's borderless selectable background, which gives the left icon touch
        // feedback without a bounding box.
        getContext().theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)

        addView(mainContainer)

        // The icon is added before its params are changed because a new view has no layout params
        // until a parent assigns defaults, and the safe call below would otherwise do nothing.
        mainContainer.addView(leftIcon)
        // Update layout params
        leftIcon.layoutParams?.apply {
            width = minHeight
            height = minHeight
        }
        leftIcon.setBackgroundResource(outValue.resourceId)
        leftIcon.gravity = Gravity.CENTER

        mainContainer.addView(title)
        // No left padding is applied; top, right and bottom all use sushi_spacing_extra.
        title.setPadding(0, paddingTop, paddingTop, paddingTop)

        title.layoutParams.apply {
            if (this is LinearLayout.LayoutParams) {
                // Zero width with weight 1 lets the title take whatever width the icon and button
                // row leave, so a long title shrinks instead of pushing the buttons out.
                width = 0
                weight = 1F
                height = LayoutParams.WRAP_CONTENT
            }
        }

        // The button row is as tall as the icon and centres its buttons in both directions.
        rightButtonsContainer.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, minHeight)
        rightButtonsContainer.gravity = Gravity.CENTER
        mainContainer.addView(rightButtonsContainer)

        progressStepper.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            rightMargin = progressStepperSpacings
            leftMargin = progressStepperSpacings
            bottomMargin = progressStepperSpacings
        }
        addView(progressStepper)
        // Stays gone until setProgressStepperData receives non-null data, so by default it takes
        // no space.
        progressStepper.visibility = View.GONE

        separator.visibility = View.VISIBLE
        separator.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, separatorHeight)
        separator.setBackgroundColor(separatorColor)
        addView(separator)

        leftIcon.setOnClickListener(GenericFaqToolbarClickListener(this))
    }

    fun setLeftIcon(iconText: String) {
        leftIcon.text = iconText
    }

    /**
     * Null hides the stepper. Otherwise it is shown at once, and the data is bound by a
     * DeferredUiAction posted to the view, which runs later on the UI thread rather than inside
     * this call.
     */
    fun setProgressStepperData(data: ZTimelineProgressStepperData?) {
        if (data == null) {
            progressStepper.visibility = View.GONE
        } else {
            progressStepper.visibility = View.VISIBLE
            progressStepper.post(DeferredUiAction(1, this, data))
        }
    }

    fun setSeparatorColor(color: Int) {
        separator.setBackgroundColor(color)
    }

    /**
     * GONE also removes the separator's height from the layout, unlike INVISIBLE.
     */
    fun setSeparatorVisibility(visible: Boolean) {
        if (visible) {
            separator.visibility = View.VISIBLE
        } else {
            separator.visibility = View.GONE
        }
    }

    /**
     * White is passed as the fallback for when colorData yields no color.
     */
    fun setToolbarBackgroundColor(colorData: ZColorData) {
        setBackgroundColor(
            colorData.getColor(
                context,
                ContextCompat.getColor(context, R.color.color_white)
            )
        )
    }

    /**
     * Binds into the title view through ViewUtils2.bindTextData. The parameter shadows the title
     * field, which is why this.title is used.
     */
    fun setToolbarTitle(title: ZTextData) {

        ViewUtils2.bindTextData(
            this.title,
            title
        )
    }

    /**
     * Interaction interface for handling the interaction with the FAQ activity
     */
    interface Interaction {
        /**
         * To end the activity when the backbutton is pressed
         */
        fun onBack()
    }

}
