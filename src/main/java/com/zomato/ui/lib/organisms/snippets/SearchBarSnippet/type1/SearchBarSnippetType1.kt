/*
 * Builds the search bar row in code and binds it from SearchBarSnippetDataType1. The init block
 * lays out the icon and the placeholder once and sets the row's click listener, and setData only
 * fills those views, so the same view can be rebound as rows are recycled. Because tapListener is
 * a constructor value wired up in init, a different listener needs a new view.
 */
package com.zomato.ui.lib.organisms.snippets.SearchBarSnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ClickDispatcher
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

/**
 * Search bar snippet type 1: a rounded bar with a leading icon and a placeholder. It is not an
 * input itself; a tap tells [tapListener] with the data's click action (ClickDispatcher case 3),
 * which opens the search screen.
 */
class SearchBarSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val tapListener: TapListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<SearchBarSnippetDataType1> {

    /** Told when the search bar is tapped. */
    interface TapListener {
        fun onSearchBarSnippetType1Tapped(actionItemData: ActionItemData?)
    }

    /**
     * Holds the last data given to setData, including null; only setData can change it.
     */
    var snippetData: SearchBarSnippetDataType1? = null
        private set

    private val leftIcon = ZIconFontTextView(context)
    private val placeholder = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        // The icon keeps its natural size, and its end margin sets the gap before the placeholder.
        addView(leftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginEnd = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        })
        // Width 0 with weight 1 gives the placeholder all the space left after the icon and its
        // margin.
        addView(placeholder, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // The listener is set once here rather than on each bind, so every tap goes to the
        // tapListener given at construction.
        setOnClickListener(ClickDispatcher(3, tapListener, this))
    }

    override fun setData(data: SearchBarSnippetDataType1?) {
        snippetData = data
        // With null data the row is hidden and the method returns early, so the child views keep
        // their old icon and text, just out of sight.
        if (data == null) {
            visibility = View.GONE
            return
        }
        // Visibility is set back explicitly because a recycled view may have been hidden by an
        // earlier null bind.
        visibility = View.VISIBLE
        ViewUtils2.setIconData(leftIcon, data.leftIcon)
        ViewUtils2.setTextData(placeholder, ZTextData.create(TEXT_TYPE, data.placeholder))
        // When the data's colour resolves to null the background falls back to sushi_grey_100, and
        // the corner radius uses the sushi_spacing_mini dimension.
        ViewUtils2.setRoundedBackground(
            ViewUtils2.getColorFromData(context, data.bgColor)
                ?: resources.getColor(R.color.sushi_grey_100, context.theme),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            this
        )
    }

    companion object {
        private const val TEXT_TYPE = 13
    }
}
