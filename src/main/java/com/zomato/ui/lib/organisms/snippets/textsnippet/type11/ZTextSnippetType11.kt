/*
 * Vertical LinearLayout that renders a ZTextSnippetType11Data as a title, a subtitle, a right
 * button, a rating row and a top-right icon. The init block inflates the layout and caches each
 * child view. setData then pushes every data field into its view and stores the data. The
 * top-right click listener is registered once at construction and reads whatever data was last
 * bound, passing that button's click action to interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZTextSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<ZTextSnippetType11Data> {

    interface Interaction {
        fun onRatingInfoClicked(actionItemData: ActionItemData)
    }

    /**
     * Without this rename, the generated Java setter setData(ZTextSnippetType11Data?) would clash
     * in signature with the DataBindable override below.
     */
    @set:JvmName("setDataValue")
    var data: ZTextSnippetType11Data? = null
    private val title: ZTextView
    private val subtitle1: ZTextView
    private val rightButton: ZButton
    private val topRightButton: ZIconFontTextView
    private val rating: RatingSnippetItem

    init {
        View.inflate(context, R.layout.layout_text_snippet_type_11, this)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        rightButton = findViewById(R.id.rightButton)
        rating = findViewById(R.id.rating)
        topRightButton = findViewById(R.id.topRightButton)
        orientation = VERTICAL
        // The data is read when the click happens, so clicks before the first setData, with no
        // interaction set, or with no clickAction do nothing.
        topRightButton.setOnClickListener {
            data?.topRightButton?.clickAction?.let { interaction?.onRatingInfoClicked(it) }
        }
    }

    override fun setData(data: ZTextSnippetType11Data?) {
        // Null input leaves the previously bound data and views unchanged rather than clearing
        // them.
        if (data == null) return
        this.data = data
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle1, data.subtitle1Data)
        ZButton.applyButtonDataDefault(rightButton, data.rightButton)
        rating.setRatingSnippetItemWithVisibility(data.rating)

        // Only the button's prefixIcon is rendered here; the click target is wired in init.
        ViewUtils2.setIconData(
            topRightButton,
            data.topRightButton?.prefixIcon
        )
    }
}
