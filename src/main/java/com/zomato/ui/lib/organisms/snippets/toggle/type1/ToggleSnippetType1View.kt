/*
 * Renders a toggle snippet as a vertical LinearLayout. setData stores the model, binds the title,
 * picks the bottom line through bindBottomTitle, restores the switch state and paints a rounded,
 * bordered background. Click and checked-change handlers are attached to the switch as dispatcher
 * objects, in init and on every bind. bindBottomTitle reads snippetData, so setData must assign it
 * before calling it.
 */
package com.zomato.ui.lib.organisms.snippets.toggle.type1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.CheckedChangeDispatcher
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketActionCallback
import com.zomato.ui.lib.organisms.snippets.ticket.type9.TicketSnippetType9ClickHandler

class ToggleSnippetType1View(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ToggleSnippetType1Interaction? = null
)  :
    LinearLayout(context, attributeSet, defStyle), DataBindable<ToggleSnippetDataType1> {

    /**
     * Eight equal values, an x and a y radius for each of the four corners, so every corner gets
     * the same rounding.
     */
    private val cornerRadii: FloatArray = ViewUtils.getDimensionFloat(R.dimen.dimen_12, context).let {
        floatArrayOf(it, it, it, it, it, it, it, it)
    }
    /**
     * Kept so bindBottomTitle and the background step read the model of the current bind.
     */
    var snippetData: ToggleSnippetDataType1? = null
    private val titleView: StaticTextView?
    private val toggleSwitch: ZSwitch?
    private val bottomTitleView: StaticTextView?

    init {
        // Attached to this layout, so the findViewById lookups below can find the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.toggle_snippet_type_1, this, true)
        this.titleView = findViewById(R.id.title)
        this.toggleSwitch = findViewById(R.id.toggle_switch)
        this.bottomTitleView = findViewById(R.id.bottom_title)
        findViewById<LinearLayout>(R.id.bottom_container)
        toggleSwitch?.let {
            ViewUtils.setOnClickWithData(it, TicketActionCallback(this, 9), TicketSnippetType9ClickHandler(this, 3))
        }
        orientation = VERTICAL
    }

    override fun setData(data: ToggleSnippetDataType1?) {
        snippetData = data
        // A null bind still clears snippetData but leaves the views showing whatever was bound
        // before.
        data ?: return
        titleView.setTextData(ZTextData.create(12, data.titleData))
        bindBottomTitle()
        // The listener is detached while isChecked is set from data, so restoring state is not
        // reported as a toggle, then attached again.
        toggleSwitch?.let { zSwitchLocal ->
            zSwitchLocal.setOnCheckedChangeListener(null)
            // A missing toggle button, or missing selected flag, shows the switch as off.
            val isChecked = data.toggleButtonData?.isSelected ?: false
            zSwitchLocal.isChecked = isChecked

            zSwitchLocal.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 19))
        }
        with(ViewUtils) {
            run {
                val context = context
                // An unresolved color falls back to 0, which as an Android color int is fully
                // transparent.
                val backgroundColor = getColorFromData(context, snippetData?.bgColor) ?: DEFAULT_VALUE
                // The border uses the intense border token at 40% alpha, independent of the data.
                val borderColor = getColorFromData(context, ColorData(bucketData = BucketData(ColorToken.COLOR_BORDER_INTENSE), alpha = 0.4)) ?: DEFAULT_VALUE
                val strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
                setRoundedRectBackground(this@ToggleSnippetType1View, backgroundColor, cornerRadii, borderColor, strokeWidth) // set background
            }
        }
    }

    interface ToggleSnippetType1Interaction {
        fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?)
    }

    // Shows the bottom container title while the toggle is off, otherwise falls back to the subtitle.
    fun bindBottomTitle() {
        // Example: toggle off with a bottom title shows that title; toggle on, or no bottom title,
        // shows the subtitle, or hides the view when the subtitle is also null.
        if (snippetData?.toggleButtonData?.isSelected == true || snippetData?.bottomContainer?.titleData == null) {
            if (snippetData?.subTitleData != null) {
                bottomTitleView.setTextData(ZTextData.create(11, snippetData?.subTitleData, colorResId = R.attr.color_text_secondary))
            } else {
                bottomTitleView?.visibility = View.GONE
            }
        } else {
            bottomTitleView.setTextData(ZTextData.create(11, snippetData?.bottomContainer?.titleData, colorResId = R.attr.color_text_secondary))
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
