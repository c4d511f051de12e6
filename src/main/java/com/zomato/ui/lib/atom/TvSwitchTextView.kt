/*
 * Binds a ZTvSwitchDataWithEndText to a two-tab ZTvSwitch plus an end ZButton. setData stores the
 * model and runs updateTabs. updateTabs sets selection flags, titles from tabs 0 and 1, the
 * selected tab's end button, and colours through updateColors. A tab tap, through the listener
 * from setClickInteraction, writes selectedPosition back into that same model object, reruns
 * updateTabs and then notifies the interaction.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData

class TvSwitchTextView constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var interaction: ZTvSwitchInteraction? = null) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<ZTvSwitchDataWithEndText> {
    val tvSwitch: ZTvSwitch
    val endButton: ZButton
    /**
     * Shared model: setData replaces it, the tab listener mutates its selectedPosition, and the
     * other methods read it.
     */
    private var data: ZTvSwitchDataWithEndText? = null
    /**
     * Null when there is no model or its tabs list is null; index 0 feeds the left tab and 1 the
     * right.
     */
    fun getTab(tabIndex: Int): TabRendererData? = data?.tabs?.let { getListItemOrNull(tabIndex, it) }
    fun updateColors(selectedPosition: Int) {
        tvSwitch.let {
            // Each colour comes from switchColorConfig when it resolves, otherwise a fixed sushi
            // colour; the container uses the large corner radius and the tabs the normal one.
            val background = ViewUtils2.resolveColor(context, data?.switchColorConfig?.defaultBgColor) ?: context.resources.getColor(R.color.sushi_grey_100)
            ViewUtils2.setRoundedBackground(background, context.resources.getDimension(R.dimen.sushi_corner_radius_large), it)
        }
        var selectedButton: ZTextView? = null
        var nonSelectedButton: ZTextView? = null
        // Only position 1 selects the right tab; 0 or any other value leaves the left tab
        // selected.
        if (selectedPosition == 1) {
            selectedButton = tvSwitch.findViewById(R.id.right_button)
            nonSelectedButton = tvSwitch.findViewById(R.id.left_button)
        } else {
            nonSelectedButton = tvSwitch.findViewById(R.id.right_button)
            selectedButton = tvSwitch.findViewById(R.id.left_button)
        }
        nonSelectedButton?.setTextColor(ViewUtils2.resolveColor(context, data?.switchColorConfig?.defaultTitleColor) ?: context.resources.getColor(R.color.sushi_grey_500))
        nonSelectedButton?.let { ViewUtils2.setRoundedBackground(ViewUtils2.resolveColor(context, data?.switchColorConfig?.defaultBgColor) ?: context.resources.getColor(R.color.sushi_grey_100), context.resources.getDimension(R.dimen.sushi_corner_radius), it) }
        selectedButton?.setTextColor(ViewUtils2.resolveColor(context, data?.switchColorConfig?.selectedTitleColor) ?: context.resources.getColor(R.color.sushi_black))
        selectedButton?.let { ViewUtils2.setRoundedBackground(ViewUtils2.resolveColor(context, data?.switchColorConfig?.selectedBgColor) ?: context.resources.getColor(R.color.sushi_white), context.resources.getDimension(R.dimen.sushi_corner_radius), it) }
    }
    val leftButton: ZTextView
    fun updateTabs(data: ZTvSwitchDataWithEndText?) {
        // Selection comes from the parameter, while the end button and colours below read
        // this.data; both callers pass this.data, so they agree.
        val isSelected = data != null && data.selectedPosition == 1
        rightButton.isSelected = isSelected
        // Derived from the right flag so exactly one tab is selected.
        leftButton.isSelected = !rightButton.isSelected
        ViewUtils2.setTextData(leftButton, ZTextData.create(23, getTab(0)?.titleData))
        ViewUtils2.setTextData(rightButton, ZTextData.create(23, getTab(1)?.titleData))
        ZButton.applyButtonDataDefault(endButton, getTab(this.data?.selectedPosition?:0)?.endButton)
        updateColors(this.data?.selectedPosition?:0)
    }

    val rightButton: ZTextView
    /**
     * Inflation must come first because all four views are found inside the inflated layout, and
     * they must be assigned before setClickInteraction uses tvSwitch and endButton.
     */
    init {
        View.inflate(context, R.layout.layout_tv_switch_text, this)
        tvSwitch = findViewById(R.id.tv_switch)
        endButton = findViewById(R.id.tv_switch_end_button)
        leftButton = tvSwitch.findViewById(R.id.left_button)
        rightButton = tvSwitch.findViewById(R.id.right_button)
        setClickInteraction(interaction)
    }
    fun setClickInteraction(clickInteraction: ZTvSwitchInteraction?) {
        this.interaction = clickInteraction
        // The listener captures clickInteraction, so assigning the interaction property later
        // without calling this method does not change who is notified.
        val listener: ZTvSwitch.TabSelectionListener = object : ZTvSwitch.TabSelectionListener {
            override fun onTabSelected(position: Int) {
                data?.selectedPosition = position
                updateTabs(data)
                // Sends the tapped index and the other one: tapping 1 sends (1, 0, data). Nothing
                // is sent while data is null.
                data?.let { clickInteraction?.onPositionSelected(position, if (position == 0) 1 else 0, it) }
            }
        }
        tvSwitch.setZTvSwitchInteraction(listener)
        endButton.setOnClickListener(TvSwitchClickListener(this, 1))
    }
    override fun setData(data: ZTvSwitchDataWithEndText?) {
        this.data = data
        // Null clears the model but returns before any view update, so the views keep their
        // previous titles and colours.
        if(data == null) {
            return
        }
        updateTabs(data)
        updateColors(data.selectedPosition)
    }
}
