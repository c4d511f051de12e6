/*
 * A two-option text toggle: a tap anywhere on the view flips selectedIndex between 0 and 1, tells
 * the listener, and redraws through refreshState. refreshState gives each button its option's
 * selected or unselected state through applyState. For the selected button, applyState also paints
 * the highlight from that state's bgConfig and re-pins the highlight to the button's four edges
 * with a ChangeBounds transition, so it slides across. Setting the options or the index does not
 * redraw; callers must call refreshState afterwards. setToggleBackground styles the container
 * behind both buttons.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.toggleview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.utility.extensions.NumberUtils
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.databinding.TextToggleBinding
import com.zomato.ui.atomiclib.utils.toFloatPx
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleOptionData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.TextToggleStateData
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet.ToggleSelectionListener
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class BTextToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Built from the first button, the second button and the highlight, which the binding holds
    // as subtitleText, titleText and dividerView.
    private val binding: TextToggleBinding

    /**
     * Only 0 and 1 are drawn; any other value makes refreshState do nothing. A tap sends 0 to 1
     * and every other value to 0. For example, 5 becomes 0.
     */
    var selectedIndex: Int = DEFAULT_INDEX
    /**
     * Called with the new index before refreshState runs, so the listener sees the index before
     * the buttons are redrawn.
     */
    var selectionListener: ToggleSelectionListener? = null

    /**
     * Read only when refreshState runs. A null option passes a null state, which gives its button
     * null text and clears the highlight background when that button is selected.
     */
    var firstOption: TextToggleOptionData? = null
    var secondOption: TextToggleOptionData? = null

    init {
        inflate(context, R.layout.layout_text_toggle, this)
        val firstButton = findViewById<CalvizoTextView?>(R.id.first_button)
        val secondButton = findViewById<CalvizoTextView?>(R.id.second_button)
        val selectedOptionBg = findViewById<View?>(R.id.selected_option_bg)

        // Fails fast on a layout without the three views. It reports the first missing ID, checked
        // in the order first button, second button, highlight.
        if (firstButton == null || secondButton == null || selectedOptionBg == null) {
            val missingId =
                when {
                    firstButton == null -> R.id.first_button
                    secondButton == null -> R.id.second_button
                    else -> R.id.selected_option_bg
                }
            // getResourceName returns the qualified name, package, type and entry, so the message
            // points at the exact layout ID.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = TextToggleBinding(
            this,
            firstButton,
            secondButton,
            selectedOptionBg
        )
        // The listener is on the whole toggle, not on each button, so any tap switches to the
        // other option.
        setOnClickListener {
            selectedIndex = if(selectedIndex == DEFAULT_INDEX) DEFAULT_INDEX + 1 else DEFAULT_INDEX
            selectionListener?.onToggleSelected(selectedIndex)
            refreshState()
        }
    }

    /**
     * Index 0 selects the first option and unselects the second. Index 1 does the reverse. Both
     * buttons are restyled on every call, so a stale state cannot stay on either button.
     */
    fun refreshState() {
        when (selectedIndex) {
            DEFAULT_INDEX -> {
                applyState(binding.subtitleText, firstOption?.selectedState, isSelected = true)
                applyState(binding.titleText, secondOption?.unselectedState, isSelected = false)
            }
            DEFAULT_INDEX + 1 -> {
                applyState(binding.subtitleText, firstOption?.unselectedState, isSelected = false)
                applyState(binding.titleText, secondOption?.selectedState, isSelected = true)
            }
        }
    }

    /**
     * The text is always rebound. Only a call with isSelected true moves and repaints the
     * highlight, so the unselected call only changes text.
     */
    fun applyState(button: CalvizoTextView, state: TextToggleStateData?, isSelected: Boolean) {

        button.bindTextDataWithDefaults(
            ZTextData.create(10, state?.text)
        )
        if(isSelected) {
            binding.dividerView.bindState(state?.bgConfig)
            val rules = listOf(
                ConstraintSet.START,
                ConstraintSet.END,
                ConstraintSet.TOP,
                ConstraintSet.BOTTOM
            )
            // Cloning the current constraints keeps every other view's layout. Only the
            // highlight's start, end, top and bottom are then replaced, each linked to the same
            // side of the given button.
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)

            rules.forEach { rule ->
                constraintSet.connect(binding.dividerView.id, rule, button.id, rule)
            }
            // This must come before applyTo, so the transition records the old bounds and animates
            // the highlight to the new ones.
            TransitionManager.beginDelayedTransition(this, ChangeBounds())
            constraintSet.applyTo(this)
        }
    }

    /**
     * A null config or an empty colorHex removes the highlight background instead of drawing one.
     * Otherwise the fill comes from the hex, the stroke from the first border colour, and the
     * stroke width from the border width in pixels.
     */
    private fun View.bindState(bgConfig: BgConfig?){
        if (bgConfig==null || bgConfig.colorHex.isNullOrEmpty()) {
            background = null
            return
        }
        val bgColor = ColorUtils.parseColorOrDefault(bgConfig.colorHex, R.color.sushi_grey_300)
        // An absent or empty colour list, or an unresolved first colour, gives a stroke colour of
        // 0.
        val dynamicColor = bgConfig.border?.colors?.takeIf { colors -> colors.isNotEmpty() }
            ?.let {
                val colorData = it.getListItemOrNull(0)
                ColorUtils.resolveColorOrFallback(context, colorData, 0)
            } ?: 0
        ViewUtils2.setRoundedBackground(
            this,
            bgColor = bgColor,
            radius = getCornerRadii(bgConfig),
            strokeColor = dynamicColor,
            strokeWidth = bgConfig.border?.width?.let { ViewUtils2.toPixelSize(it) } ?: 0,
            null,
            null
        )
    }

    /**
     * Unlike bindState, this has no early return: a null config or hex still goes to
     * parseColorOrDefault with the default grey resource. Missing radii become zero, and a missing
     * border gives stroke colour and width 0.
     */
    fun setToggleBackground(bgConfig: BgConfig?) {
        ViewUtils2.setRoundedBackground(
            this,
            bgColor = ColorUtils.parseColorOrDefault(bgConfig?.colorHex, R.color.sushi_grey_300),
            radius = getCornerRadii(bgConfig),
            strokeColor = bgConfig?.border?.colors?.takeIf { it.isNotEmpty() }?.let {
                ColorUtils.resolveColorOrFallback(
                    context,
                    it.getListItemOrNull(0),
                    0
                )
            } ?: 0,
            strokeWidth = bgConfig?.border?.width?.let { ViewUtils2.toPixelSize(it) } ?: 0,
            null,
            null
        )
    }

    // Builds the corner radii from the config's top and bottom radius, missing values count as zero
    private fun getCornerRadii(bgConfig: BgConfig?): FloatArray {
        val topRadius = NumberUtils.orZero(bgConfig?.topRadius?.toFloatPx())
        val bottomRadius = NumberUtils.orZero(bgConfig?.bottomRadius?.toFloatPx())
        return ViewStyleUtils.buildCornerRadii(
            CornerRadiusData(null, null, null, null, true),
            topRadius,
            bottomRadius
        )
    }

    companion object {
        /**
         * The first option's index; the second option is DEFAULT_INDEX + 1.
         */
        private const val DEFAULT_INDEX = 0
    }
}
