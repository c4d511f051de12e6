/*
 * Provides a toolbar variant of type RIGHT_TOGGLE_ACTIONS that hides the standard left icon,
 * titles and menu area and shows a separate toggle action bar instead. findViews binds the toggle
 * bar, its left icon and its right container, and updateViews then switches the visibility. Toggle
 * interactions restyle the tapped icon through ToggleButtonHelper before they are forwarded to the
 * toolbar's interaction, and icon taps are routed through ToggleActionsHelper to a
 * ToolbarActionListener.
 */
package com.zomato.android.zcommons.tabbed.home.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.molecules.toolbar.ToolbarActionListener
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonHelper

class RightToggleActionsToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : ZToolBar(
    context = context,
    type = ZToolbarType.RIGHT_TOGGLE_ACTIONS
) {

    /**
     * Assigned only by the secondary constructor, which runs after the primary and ZToolBar
     * constructors have finished, so the value is null during base construction.
     */
    var toggleData: RightToggleActionsToolbarData? = null

    /**
     * Null until findViews runs, and updateViews uses a safe call, so showing the bar has no
     * effect before binding.
     */
    private var toggleActionBar: ConstraintLayout? = null

    var toggleActionBarLeftIcon: StaticIconView? = null

    var toggleActionBarRightContainer: LinearLayout? = null

    /** Handles taps on the toggle bar's icons (the left icon's click dispatcher calls it). */
    val toggleActionsHelper = ToggleActionsHelper()

    constructor(
        rightToggleActionToggleData: RightToggleActionsToolbarData,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = DEFAULT_VALUE
    ) : this(context, attrs, defStyleAttr) {
        this.toggleData = rightToggleActionToggleData
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Hands a tapped icon of the toggle bar on to the toolbar's interaction, when that is a
     * [ToolbarActionListener]; an icon without data is ignored.
     */
    inner class ToggleActionsHelper {

        fun onIconClicked(iconData: IconData?, iconView: StaticIconView?) {
            val data = iconData ?: return
            (zToolBarInteraction as? ToolbarActionListener)?.onIconClick(data, iconView)
        }
    }

    /**
     * Runs after the base update so that the visibility set here is the final state for this pass.
     */
    override fun updateViews() {
        super.updateViews()
        leftIconContainer?.visibility = View.GONE
        singleTitleContainer?.visibility = View.GONE
        dualTitleContainer?.visibility = View.GONE
        menuItemsFrameLayout?.visibility = View.GONE
        toggleActionBar?.visibility = View.VISIBLE
    }

    override fun findViews() {
        super.findViews()
        toggleActionBar = findViewById(R.id.toggle_action_bar)
        toggleActionBarLeftIcon = findViewById(R.id.toggle_action_bar_left_icon)
        toggleActionBarRightContainer = findViewById(R.id.toggle_action_bar_right_container)
    }

    /**
     * Null data or a null toggleType stops here, and then the interaction is not told either;
     * data.isSelected is passed as the toggle state, and the view is restyled only when it is a
     * StaticIconView, since otherwise null is passed.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        data?.let {
            data.toggleType?.let { type ->
                val isCSAT = data.isSelected
                // The selected and unselected background colors are resolved from the data against
                // this view's context.
                val selectedColor = ViewUtils2.getColorFromData(context, data.selectedBgColor)
                val unSelectedColor = ViewUtils2.getColorFromData(context, data.unselectedBgColor)

                ToggleButtonHelper.updateToggleState(
                    null,
                    isCSAT,
                    type,
                    false,
                    selectedColor,
                    unSelectedColor,
                    null,
                    null,
                    data,
                    view as? StaticIconView
                )
                // Forwarded after the icon is restyled, with the same data, source id and view.
                zToolBarInteraction?.onToggleInteracted(data, sourceId, view)
            }
        }
    }

}
