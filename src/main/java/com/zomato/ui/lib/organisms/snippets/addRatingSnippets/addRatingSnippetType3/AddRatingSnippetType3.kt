/*
 * Builds a rating card with a header, a list of rating rows, an expand/collapse icon and a bottom
 * button, and fills them in setData. setData stores the bound object in the public data field,
 * which AddRatingSnippetType3ClickListener reads and mutates, so clicks do real work only after a
 * bind. Both paths redraw the list through updateChildren, which rebuilds every row from the
 * items.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

import kotlin.math.min

class AddRatingSnippetType3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataBindable<AddRatingSnippetType3Data> {

    private val headerTitle: ZTextView
    private val childContainer: LinearLayout
    val bottomButton: ZButton
    val collapsibleIcon: ZIconFontTextView
    @JvmField
    var data: AddRatingSnippetType3Data? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.add_rating_snippet_type_3, this, true)
        headerTitle = findViewById(R.id.header_title)
        childContainer = findViewById(R.id.child_container)
        bottomButton = findViewById(R.id.bottom_button)
        collapsibleIcon = findViewById(R.id.collapsible_icon)
        headerTitle.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        // Type 0 makes the listener toggle expansion from the icon, and type 1 makes it show every
        // item and hide the button.
        collapsibleIcon.setOnClickListener(AddRatingSnippetType3ClickListener(this,0))
        bottomButton.setOnClickListener(AddRatingSnippetType3ClickListener(this,1))
    }
    // Shows at most itemCount of the items; the container is hidden when nothing is shown.
    fun updateChildren(data: AddRatingSnippetType3Data?, itemCount: Int) {
        // Rows are thrown away and recreated on each call, so a row keeps its state only through
        // what it writes into its item data.
        childContainer.removeAllViews()
        val size = data?.items?.size ?: 0
        // The range is empty when itemCount is zero or negative. With 5 items and itemCount 2 it
        // binds indices 0 and 1, and an itemCount of 9 is clamped to 5.
        for (j in 0..min(itemCount, size) - 1) {
            val child = AddRatingSnippetType3Child(context)
            child.setData(data?.items?.get(j))
            childContainer.addView(child)
        }
        childContainer.visibility = if (childContainer.childCount != 0) View.VISIBLE else View.GONE
    }
    override fun setData(data: AddRatingSnippetType3Data?) {
        // A null bind returns early and leaves the previous data and views in place.
        data ?: return
        this.data = data
        ViewUtils2.setTextData(
            headerTitle,
            ZTextData.create(type = 24, text = data.title, textColor = R.color.sushi_grey_700)
        )
        ZButton.setButtonData(bottomButton, this.data?.viewAllConfig?.bottomButton)
        ViewUtils2.setIconData(collapsibleIcon, this.data?.expandIcon)
        // An expanded card shows all items. A collapsed card uses collapsedItemCount, and if that
        // is missing the fallback below also shows every item, or none when items is null.
        val collapsedItemCount = if (this.data?.isExpanded == true) null else this.data?.viewAllConfig?.collapsedItemCount
        updateChildren(this.data,collapsedItemCount ?: this.data?.items?.size ?: 0)
    }
}
