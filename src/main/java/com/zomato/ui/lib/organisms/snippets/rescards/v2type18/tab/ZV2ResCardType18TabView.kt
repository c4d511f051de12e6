/*
 * Draws one tab as a padded frame holding a single title, on a rounded, outlined background whose
 * colours show whether the tab is selected. setData stores the bound item and restyles the text
 * and background. A click on the frame reports that stored item to the listener. The four colours
 * are resolved from tokens once, when the view is built, so binding only picks between them.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV2ResCardType18TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val clickListener: TabClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV2ResCard18TabData> {

    /**
     * Holds the item last passed to setData. The click handler reads it, so a click before the
     * first bind does nothing.
     */
    var tabData: ZV2ResCard18TabData? = null
    private val selectedStrokeColor = ViewUtils2.getColorForToken(
        context,
        ColorToken.COLOR_BORDER_SELECTION
    )
    private val defaultStrokeColor = ViewUtils2.getColorForToken(
        context,
        ColorToken.COLOR_BORDER_MODERATE
    )
    private val selectedSurfaceColor = ViewUtils2.getColorForToken(
        context,
        ColorToken.COLOR_SURFACE_SELECTION
    )
    private val defaultSurfaceColor = ViewUtils2.getColorForToken(
        context,
        ColorToken.COLOR_SURFACE_PRIMARY
    )

    private val titleView = StaticTextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    }

    init {
        ViewUtils2.setPaddingFromDimens(
            this,
            R.dimen.dimen_10,
            R.dimen.sushi_spacing_macro,
            R.dimen.dimen_10,
            R.dimen.sushi_spacing_macro,
        )
        addView(titleView)
        // Nothing is reported when no item is bound or when no listener was given.
        setOnClickListener {
            tabData?.let {
                clickListener?.onTabClicked(it)
            }
        }
    }

    /**
     * A null item clears tabData, which stops clicks, but the previous title and background stay
     * as drawn.
     */
    override fun setData(data: ZV2ResCard18TabData?) {
        tabData = data
        data?.let {
            titleView?.apply {
                // The title uses the default text colour and is limited to one line unless the
                // title supplies its own maxLines.
                StaticViewBinder.bindTextData(
                    textView = this,
                    ZTextData.create(
                        type = 12,
                        data = it.title,
                        textColorAttr = R.attr.color_text_default,
                        maxLines = it.title?.maxLines ?: 1,
                    ),
                )
            }
            // Only isSelected == true picks the selection colours. False and null both use the
            // primary surface and the moderate border.
            ViewUtils2.setRoundedRectBackground(
                view = this,
                bgColor = if (it.isSelected == true) selectedSurfaceColor else defaultSurfaceColor,
                cornerRadius = resources.getDimension(R.dimen.sushi_spacing_macro),
                strokeColor = if (it.isSelected == true) selectedStrokeColor else defaultStrokeColor,
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            )
        }
    }

    interface TabClickListener {
        fun onTabClicked(data: ZV2ResCard18TabData)
    }

}
