/*
 * Hosts one radio button or checkbox inside a bound layout and keeps a checked flag in step with
 * the data item, the widget and an optional listener. setData stores a clone of the item when one
 * is offered, then updateCheckedUi hides every RadioButton and CheckBox under binding.root and
 * shows only the one matching the item's buttonType. After that, setChecked, toggle and
 * toggleCheckedState write a new state to the item, the flag and the widget together, but
 * toggleCheckedState does not notify the listener. Subclasses supply binding and may override the
 * hooks.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.interaction.CompoundButtonInteractionListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.utils.extensions.playToggleAnimation
import com.calvizo.calvizoCommonsKit.utils.interfaces.SnippetDataCloneProvider

abstract class CompoundButton<DATA : CompoundButtonDataType> @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionListener: CompoundButtonInteractionListener? = null
) :
    LinearLayout(ctx, attrs, defStyleAttr), Checkable, SnippetLifecycleHolder<DATA> {

    /**
     * Assigned only by updateCheckedUi; it stays null when no widget matches buttonType, there is
     * no data, or binding.root is not a ViewGroup.
     */
    var compoundButton: android.widget.CompoundButton? = null

    var currentData: DATA? = null
        private set

    var checked = false
        private set

    override fun releaseResources() {}

    abstract val binding: ViewBinding

    /**
     * This method will traverse through all the child-views inside a parent view.
     * Sets initial properties of a button.
     *
     * @param parent any type of [ViewGroup], inside which check-boxes or radio-buttons are to be located.
     * */
    private fun setupCompoundButtons(parent: ViewGroup) {
        // Depth-first walk through nested groups; if several widgets match the type, the last one
        // visited is kept.
        parent.children.forEach { view ->
            when (view) {
                is ViewGroup -> setupCompoundButtons(view)
                is RadioButton -> {
                    view.apply {
                        // Every found widget is hidden and made unclickable, so the widget itself
                        // takes no taps; INVISIBLE keeps its layout space.
                        visibility = View.INVISIBLE
                        isClickable = false
                        currentData?.buttonType?.let { buttonType ->
                            if (buttonType == CompoundButtonType.RADIO_BUTTON) {
                                compoundButton = this
                            }
                        }
                    }
                }
                is CheckBox -> {
                    view.apply {
                        visibility = View.INVISIBLE
                        isClickable = false
                        currentData?.buttonType?.let { buttonType ->
                            if (buttonType == CompoundButtonType.CHECK_BOX) {
                                compoundButton = this
                            }
                        }
                    }
                }
            }
        }
    }

    open fun updateCheckedUi() {
        checked = currentData?.isChecked ?: false
        // Cleared first so a widget picked for earlier data is not kept when the new buttonType
        // matches nothing.
        compoundButton = null
        (binding.root as? ViewGroup)?.let {
            setupCompoundButtons(it)
        }
        compoundButton?.apply {
            visibility = View.VISIBLE
            isChecked = currentData?.isChecked ?: false
        }
        // Fires on every setData, even if the state is unchanged, and passes true as the third
        // argument where setChecked and toggle pass null.
        interactionListener?.onFormFieldUpdated(currentData, checked, true)
    }

    /**
     * Unlike setChecked, this calls no listener, and both hooks always run.
     */
    open fun toggleCheckedState() {
        val newState = !checked
        currentData?.isChecked = newState
        checked = newState
        compoundButton?.isChecked = newState
        onCheckedStateChanged()
        onStateUpdated()
    }

    /**
     * This method is to be used to get called once
     * [Checkable.setChecked] is invoked to set new checked-state of the radio button.
     * */
    open fun onCheckedStateChanged() {}

    /**
     * This method is to be used to get called
     * whenever a checked-state is set or toggled, even if it does not change.
     * */
    open fun onStateUpdated() {}

    // Implementing [Checkable] methods.
    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        // The same value skips the data write and listener calls, but onStateUpdated below still
        // runs.
        if (this.checked != checked) {
            currentData?.isChecked = checked
            this.checked = checked
            compoundButton?.isChecked = checked
            onCheckedStateChanged()
            interactionListener?.onCheckedChanged(currentData)
            interactionListener?.onFormFieldUpdated(currentData, this.checked, null)
        }
        onStateUpdated()
    }

    override fun toggle() {
        playToggleAnimation(this)
        // A checked radio button cannot be unchecked by a tap. Example: with a radio that is
        // checked, toggle leaves it true and the listener gets onFormFieldUpdated(data, true,
        // null). A checkbox, or any unchecked button, flips through setChecked.
        if (compoundButton is CheckBox || !checked) {
            setChecked(!checked)
        } else {
            interactionListener?.onCheckedChanged(currentData)
            interactionListener?.onFormFieldUpdated(currentData, this.checked, null)
        }
    }

    override fun resetState() {}

    override fun setData(type: DATA?) {
        val clonedData =
        (type as? SnippetDataCloneProvider)?.getClone() as? CompoundButtonDataType
        // The clone is used only when the item implements SnippetDataCloneProvider and returns a
        // CompoundButtonDataType; otherwise the given object is held and mutated by later state
        // changes.
        @Suppress("UNCHECKED_CAST")
        currentData = (clonedData as DATA?) ?: type
        updateCheckedUi()
    }

    companion object
}
