/*
 * Binds a CrystalSnippetType11Data to a fixed layout: a title, a subtitle, a separator, a right
 * icon that shows a selection flag, and one inflated strip per list item. setData keeps the data
 * in currentData. The click handler, toggleActiveSelection and updateSelectedIcon later read and
 * change that same object. A click first passes the data to the optional listener. It then flips
 * the selection flag and rebinds the icon to match.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class CrystalSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val crystalSnippetType11Interaction: ClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<CrystalSnippetType11Data> {

    val titleView: StaticTextView
    val subtitleView: StaticTextView
    val rightIconView: StaticIconView
    val separatorView: ZSeparator
    val stripsContainer: LinearLayout

    /**
     * Holds the reference passed to setData, so toggling changes hasDataActiveSelection on the
     * caller's own object.
     */
    var currentData: CrystalSnippetType11Data? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface ClickListener {
        fun onCrystalSnippetType11Clicked(snippetData: CrystalSnippetType11Data?)
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.layout_crystal_snippet_type_11, this, true)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightIconView = findViewById(R.id.right_icon)
        separatorView = findViewById(R.id.strips_container_separator)
        stripsContainer = findViewById(R.id.strips_container)

        // The listener runs before the toggle, so it sees the selection state as it was before
        // this click. With no data bound, only the icon is rebound.
        setOnClickListener {
            currentData?.let {
                crystalSnippetType11Interaction?.onCrystalSnippetType11Clicked(it)
            }

            toggleActiveSelection()
        }
    }

    /**
     * A non-null argument sets the flag directly. Null flips it, e.g. true becomes false. The icon
     * is rebound even when no data is bound.
     */
    fun toggleActiveSelection(newActiveSelectionValue: Boolean? = null) {
        currentData?.let {
            if (newActiveSelectionValue != null) {
                it.hasDataActiveSelection = newActiveSelectionValue
            } else {
                // Without an explicit value the current selection is flipped; an unset selection stays unset
                it.hasDataActiveSelection = it.hasDataActiveSelection?.not()
            }
        }

        updateSelectedIcon()
    }

    fun updateSelectedIcon() {
        // The comparison with true treats a null flag as unselected, so the non-selected icon
        // config is used.
        val iconData = if (currentData?.hasDataActiveSelection == true) {
            currentData?.rightIconConfig?.selectedSnippetIconConfig
        } else {
            currentData?.rightIconConfig?.nonSelectedSnippetIconConfig
        }
        StaticViewBinder.bindIconData(rightIconView, iconData)
    }

    override fun setData(snippetData: CrystalSnippetType11Data?) {
        // Null data is ignored, and the views keep whatever they showed before.
        snippetData ?: return
        currentData = snippetData

        // An existing flag is kept, and only a null one is seeded from isSelected. Because of
        // this, binding the same object again keeps the state a click produced. Here currentData
        // and snippetData are the same object.
        snippetData.hasDataActiveSelection = snippetData.hasDataActiveSelection ?: (currentData?.isSelected == true)

        StaticViewBinder.bindTextData(
            titleView,
            ZTextData.create(11, data = snippetData.titleData, textColorAttr = R.attr.color_text_default)
        )
        StaticViewBinder.bindTextData(
            subtitleView,
            ZTextData.create(11, data = snippetData.subtitleData, textColorAttr = R.attr.color_text_default)
        )
        ViewUtils2.setupSeparator(separatorView, snippetData.listItemsSeparator)
        updateSelectedIcon()

        // The old strips are cleared and rebuilt only when the list is non-empty. For a null or
        // empty list the container is just hidden.
        currentData?.listItems?.takeIf { it.isNotEmpty() }?.let {
            stripsContainer.removeAllViews()
            currentData?.listItems?.forEach {
                // Inflating with the container as parent but not attached gives the strip the
                // container's layout params. It is then added explicitly below.
                val stripView = LayoutInflater.from(context).inflate(R.layout.layout_horizontal_strip, stripsContainer, false)

                val title = stripView?.findViewById<StaticTextView>(R.id.title)
                StaticViewBinder.bindTextData(title, ZTextData.create(11, data = it.titleData, textColorAttr = R.attr.color_text_default))
                val subtitle = stripView?.findViewById<StaticTextView>(R.id.subtitle)
                StaticViewBinder.bindTextData(subtitle, ZTextData.create(11, data = it.subtitleData, textColorAttr = R.attr.color_text_default))
                stripsContainer.addView(stripView)
            }
            stripsContainer.visibility = View.VISIBLE
        } ?: run {
            stripsContainer.visibility = View.GONE
        }

        // With no layout config, a default that sets only paddingEnd to dimen_12 is applied.
        ViewUtils2.applyLayoutConfig(this, currentData?.layoutConfigData ?: LayoutConfigData(paddingEnd = R.dimen.dimen_12))
    }
}
