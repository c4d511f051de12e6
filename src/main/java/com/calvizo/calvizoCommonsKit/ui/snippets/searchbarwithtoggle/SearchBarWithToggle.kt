package com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils as AndroidColorUtils
import com.calvizo.analytics.core.jumbo.tables.error.helper.CaseDispatchLambda
import com.calvizo.calvizoCommonsKit.databinding.SearchBarSwitchBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggleData.ToggleData.CheckedUncheckedStateData
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * A search bar with a toggle at its end (the qd_search_bar_with_toggle layout): the bar is bound
 * from the [SearchBarWithToggleData] as the kit's search bar is, and the toggle shows the checked
 * or unchecked side of its toggle data. While the list scrolls, the toggle's look moves from a
 * side's initial state to its final state by [stickyPercent]. Taps on the bar, its mic and the
 * toggle go to the [listener].
 */
class SearchBarWithToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: SearchBarWithToggleListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<SearchBarWithToggleData> {

    /**
     * Receives the taps of the bar: on the bar itself, on its mic, and on the toggle with the side
     * it turned to.
     */
    interface SearchBarWithToggleListener {
        fun onSearchBarClicked(searchBarWithToggleData: SearchBarWithToggleData?)

        fun onSearchBarMicClicked(data: SearchBarWithToggleData?)

        fun onSearchBarToggleClicked(
            data: SearchBarWithToggleData?,
            state: CheckedUncheckedStateData?,
            isChecked: Boolean
        )
    }

    /** Read by [SearchBarWithToggleAction] when the bar or its mic is tapped. */
    @JvmField
    var listener: SearchBarWithToggleListener? = interaction

    /** The listener under the name the renderer sets it by; a cached view takes its new list's. */
    var interaction: SearchBarWithToggleListener?
        get() = listener
        set(value) {
            listener = value
        }

    /** The data last bound, passed on to the listener with each tap. */
    @JvmField
    var data: SearchBarWithToggleData? = null

    /** How far (0 to 1) the toggle's look has moved from its initial to its final state. */
    var stickyPercent: Float = 0f

    /** The side the toggle shows; starts from the data's is_checked on each bind. */
    var isChecked: Boolean = false
        private set

    val binding: SearchBarSwitchBinding =
        CaseDispatchLambda(INFLATE_CASE, context, this).invoke() as SearchBarSwitchBinding

    init {
        binding.searchBar.setMic { SearchBarWithToggleAction(this, MIC_CLICK).invoke() }
        binding.searchBar.setDisabledWithClickListener { SearchBarWithToggleAction(this, BAR_CLICK).invoke() }
        binding.container.setOnTouchListener(
            SearchBarWithToggleAction(this, TOGGLE_TOUCH).invoke() as OnTouchListener
        )
    }

    /**
     * Binds the bar as the kit's search bar binds it, then the toggle's side, enabled state and
     * look. Null data leaves the view as it is.
     */
    override fun setData(t: SearchBarWithToggleData?) {
        data = t
        if (t == null) return
        with(binding.searchBar) {
            setHint(t.hintText ?: t.hintTextList?.firstOrNull { !it.isNullOrBlank() } ?: "")
            setupLeftIcon(t.iconData)
            setEnableMic(t.micData?.showMic ?: (t.micData != null))
            t.micData?.colorData?.let { colorData ->
                ColorUtils.resolveColor(context, colorData)?.let { setMicIconColor(it) }
            }
            t.colorData?.let { colorData ->
                ColorUtils.resolveColor(context, colorData)?.let { setIconColor(it) }
            }
            applyStyle(backgroundColor = ColorUtils.resolveColor(context, t.bgColor))
            t.layoutConfigData?.let { setParentContainerMargin(it) }
        }
        val toggleData = t.toggleData
        binding.container.visibility = if (toggleData != null) View.VISIBLE else View.GONE
        binding.layer.visibility = binding.container.visibility
        isChecked = toggleData?.isChecked == true
        binding.toggleSwitch.isEnabled = toggleData?.isEnabled == true
        binding.container.isEnabled = toggleData?.isEnabled == true
        updateToggleState()
    }

    /**
     * A tap on the toggle: an enabled toggle turns to its other side, tells the listener with that
     * side's data, and shows it.
     */
    fun handleToggleTap() {
        val toggleData = data?.toggleData ?: return
        if (toggleData.isEnabled != true) return
        isChecked = !isChecked
        listener?.onSearchBarToggleClicked(data, currentStateData(), isChecked)
        updateToggleState()
    }

    /** Shows the toggle's current side, at the look the sticky percentage gives. */
    fun updateToggleState() {
        binding.toggleSwitch.isChecked = isChecked
        applyStickyPercent()
    }

    /**
     * Colours the thumb and the track between the current side's initial and final states, by
     * [stickyPercent]; only toggles that follow the scroll move past the initial state.
     */
    fun applyStickyPercent() {
        val side = currentStateData() ?: return
        val fraction = if (data?.toggleData?.updateOnScroll == true) stickyPercent.coerceIn(0f, 1f) else 0f
        val initial = side.initialState
        val target = side.finalState ?: initial
        blendColors(
            ColorUtils.resolveColor(context, initial?.thumbColor),
            ColorUtils.resolveColor(context, target?.thumbColor),
            fraction
        )?.let { binding.toggleSwitch.thumbTintList = ColorStateList.valueOf(it) }
        blendColors(
            ColorUtils.resolveColor(context, initial?.trackColor),
            ColorUtils.resolveColor(context, target?.trackColor),
            fraction
        )?.let { binding.toggleSwitch.trackTintList = ColorStateList.valueOf(it) }
        val image = if (fraction >= 1f) target?.image ?: initial?.image else initial?.image
        image?.let { binding.shapeableImage.bindImageData(it) }
    }

    private fun currentStateData(): CheckedUncheckedStateData? {
        val toggleData = data?.toggleData ?: return null
        return if (isChecked) toggleData.checkedData else toggleData.uncheckedData
    }

    private fun blendColors(from: Int?, to: Int?, fraction: Float): Int? = when {
        from == null -> to
        to == null -> from
        else -> AndroidColorUtils.blendARGB(from, to, fraction)
    }

    companion object {
        /** Read by the Java actions so the class is initialised before their listeners are built. */
        @JvmField
        val INIT_MARKER: Int = 0

        /** Read by the Java factories for the same reason. */
        @JvmField
        val defaultValue: Int = 0

        /** [CaseDispatchLambda]'s case that inflates this view's layout and binds its children. */
        private const val INFLATE_CASE = 18

        /** [SearchBarWithToggleAction]'s kinds. */
        private const val TOGGLE_TOUCH = 0
        private const val MIC_CLICK = 1
        private const val BAR_CLICK = 2
    }
}
