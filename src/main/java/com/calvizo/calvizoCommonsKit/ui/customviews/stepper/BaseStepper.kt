package com.calvizo.calvizoCommonsKit.ui.customviews.stepper

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.models.product.StepperActions
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers.StepperTouchDelegate
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.interfaces.StepperItemsListener
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * The common part of every cart stepper ([Stepper], [StepperNeoPop], [Stepper3D]): it keeps the
 * [StepperData], the count and the two layout configs (zero and non-zero), runs the increment and
 * decrement clicks (changing the count and handing the matching [StepperActions] to
 * [interaction]), and redraws through the hooks that each stepper fills in with its own views.
 */
abstract class BaseStepper(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var stepperData: StepperData? = null

    /** The data bound last, or null before the first [setData]. */
    val data: StepperData?
        get() = stepperData

    /** Receives the actions of each increment and decrement. */
    var interaction: StepperItemsListener? = null

    /** The look of the empty state, built from [data] by [createZeroLayoutConfig]. */
    var zeroLayoutConfig: StepperData.LayoutConfig? = null
        protected set

    /** The look of the counting state, built from [data] by [createNonZeroLayoutConfig]. */
    var nonZeroLayoutConfig: StepperData.LayoutConfig? = null
        protected set

    /** The current count; [DEFAULT_COUNT] until data gives one. */
    val count: Int
        get() = stepperData?.count ?: DEFAULT_COUNT

    /** The lowest count the stepper goes down to. */
    open val minCount: Int
        get() = DEFAULT_COUNT

    /** The inventory limit; without one the count is not capped. */
    open val maxCount: Int
        get() = stepperData?.inventory ?: Int.MAX_VALUE

    /** True while nothing is in the cart, which shows the zero layout. */
    val isCountZero: Boolean
        get() = count <= DEFAULT_COUNT

    val incrementActionListener: View.OnClickListener by lazy {
        StepperFactory(this, 0).invoke() as View.OnClickListener
    }

    val decrementActionListener: View.OnClickListener by lazy {
        StepperFactory(this, 1).invoke() as View.OnClickListener
    }

    /** Whether the zero layout is shown; a stepper may count more states as zero. */
    open fun isZeroState(): Boolean = isCountZero

    /** Builds the counting-state look from the data. */
    abstract fun createNonZeroLayoutConfig(data: StepperData): StepperData.LayoutConfig

    /** Builds the empty-state look from the data. */
    abstract fun createZeroLayoutConfig(data: StepperData): StepperData.LayoutConfig

    /** Shows or hides the views that the count changes (icons). */
    abstract fun resetViews()

    /** Binds the views that come after the layout (subtext, captions). */
    abstract fun onPostLayout()

    /** Shows the count, or the zero state's label, in the title. */
    abstract fun setTitle(textData: ZTextData)

    /** Points the views' clicks at [incrementActionListener] and [decrementActionListener]. */
    abstract fun updateTouchListeners()

    /** Sets weights, paddings and margins before the views are sized; none by default. */
    open fun onPrepareLayout() = Unit

    /** Paints the background of the current state; the stepper's own layout paints it by default. */
    open fun updateBackground() = Unit

    /** Resizes the stepper for the current state; the layout's own size is kept by default. */
    open fun applyVisibility() = Unit

    /** The view that takes the decrement touches of the enlarged touch area, if any. */
    protected open val decrementTouchTarget: View?
        get() = null

    /** The view that takes the increment touches of the enlarged touch area, if any. */
    protected open val incrementTouchTarget: View?
        get() = null

    /** Binds new data and redraws; null data hides the stepper. */
    open fun setData(data: StepperData?) {
        stepperData = data
        updateUi()
    }

    /** Redraws the whole stepper from [data] in the order the hooks depend on. */
    open fun updateUi() {
        val currentData = stepperData
        if (currentData == null) {
            visibility = GONE
            return
        }
        zeroLayoutConfig = createZeroLayoutConfig(currentData)
        nonZeroLayoutConfig = createNonZeroLayoutConfig(currentData)
        resetViews()
        onPrepareLayout()
        setTitle(titleData())
        updateBackground()
        applyVisibility()
        visibility = VISIBLE
        updateTouchListeners()
        onPostLayout()
    }

    /**
     * The zero state shows its config's label; the counting state shows the count in the style
     * of the non-zero config's text.
     */
    private fun titleData(): ZTextData =
        if (isZeroState()) {
            ZTextData.create(TITLE_TEXT_TYPE, zeroLayoutConfig?.text)
        } else {
            val text = nonZeroLayoutConfig?.text
            ZTextData.create(
                TITLE_TEXT_TYPE,
                text?.copy(text = count.toString()),
                textString = count.toString(),
            )
        }

    /**
     * Adds one unless the stepper is disabled or at [maxCount]; then the disabled actions are
     * handed on instead. The actions are the ones given for the count before the click.
     */
    open fun onIncrementClicked(view: View) {
        val currentData = stepperData ?: return
        if (currentData.isDisabled == true || count >= maxCount) {
            currentData.incrementActions?.disabled?.let { interaction?.onActionItemsChanged(it) }
            return
        }
        val actions = actionsForCount(currentData.incrementActions, count)
        currentData.count = count + 1
        updateUi()
        interaction?.onItemsAdded(actions)
    }

    /**
     * Takes one off unless the stepper is disabled or already at [minCount]. The actions are the
     * ones given for the count before the click.
     */
    open fun onDecrementClicked(view: View) {
        val currentData = stepperData ?: return
        if (currentData.isDisabled == true || count <= minCount) {
            currentData.decrementActions?.disabled?.let { interaction?.onActionItemsChanged(it) }
            return
        }
        val actions = actionsForCount(currentData.decrementActions, count)
        currentData.count = count - 1
        updateUi()
        interaction?.onItemsRemoved(actions)
    }

    /**
     * The default actions (unless this count skips them) followed by the actions given for this
     * count.
     */
    private fun actionsForCount(actions: StepperActions?, count: Int): ArrayList<ActionItemData> {
        val result = ArrayList<ActionItemData>()
        if (actions == null) return result
        if (actions.skipDefaultActionItemCounts?.contains(count) != true) {
            actions.default?.let { result.addAll(it) }
        }
        actions.countMap?.get(count)?.let { result.addAll(it) }
        return result
    }

    /**
     * Gives the parent a touch delegate over the stepper's bounds grown by a small margin, so
     * taps just outside it still count. When the stepper names its two touch targets, the left
     * part of the area goes to the decrement view and the rest to the increment view.
     */
    fun updateTouchDelegate() {
        val parentView = parent as? View ?: return
        if (visibility != VISIBLE) {
            parentView.touchDelegate = null
            return
        }
        val margin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        val bounds = Rect()
        getHitRect(bounds)
        bounds.inset(-margin, -margin)
        val left = decrementTouchTarget
        val right = incrementTouchTarget
        parentView.touchDelegate = if (left == null && right == null) {
            TouchDelegate(bounds, this)
        } else {
            StepperTouchDelegate(bounds, this, left, right)
        }
    }

    companion object {
        /** The count of an item that is not in the cart. */
        const val DEFAULT_COUNT = 0

        /** The text type of the title when the config's text gives no font. */
        private const val TITLE_TEXT_TYPE = 23
    }
}
