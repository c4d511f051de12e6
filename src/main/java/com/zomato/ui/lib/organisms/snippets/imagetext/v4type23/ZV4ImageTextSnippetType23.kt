/*
 * Shows a title, subtitle, right icon, icon beside the title and a rating in one inflated layout,
 * then sends taps to an optional Interaction. The constructor inflates the layout and wires both
 * click handlers before any data exists. setData stores the item and then binds each child view.
 * Both handlers read the stored data when the tap happens, so taps before the first setData send a
 * null action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type23

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindIconData
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV4ImageTextSnippetType23 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V4ImageTextSnippetDataType23> {

    var data: V4ImageTextSnippetDataType23? = null
        private set

    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val ratingView: RatingSnippetItem
    private val rightIconView: StaticIconView
    private val titleRightIconView: StaticIconView

    init {
        // Inflating with this as the root attaches the layout's children here, so the findViewById
        // calls below must come after it.
        View.inflate(context, R.layout.layout_v4_image_text_snippet_type_23, this)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle1)
        ratingView = findViewById(R.id.rating_view)
        rightIconView = findViewById(R.id.right_icon)
        titleRightIconView = findViewById(R.id.title_right_icon)

        // Right icon click is routed separately from the whole-snippet click
        ViewUtils.setupClickListener(
            rightIconView,
            { data },
            { interaction?.onV4ImageTextSnippetType23RightIconClicked(data?.rightIconData?.clickAction) }
        )
        // A tap anywhere outside the right icon's own listener reaches this handler and sends the
        // item's clickAction, or null if no item is stored.
        setOnClickListener { interaction?.onV4ImageTextSnippetType23Clicked(data?.clickAction) }
    }

    override fun setData(item: V4ImageTextSnippetDataType23?) {
        // A null item returns early, so the previous item and its bindings stay shown.
        item ?: return

        // data is stored before binding because both click handlers read it at tap time.
        data = item
        ZTextData.create(
            22,
            item.titleData
        ).let { titleView.bindTextData(it) }

        // The subtitle uses a different first argument from the title and passes
        // R.attr.color_text_default eighth, leaving the positions between null.
        ZTextData.create(
            11,
            item.subtitleData,
            null, null, null, null, null,
            R.attr.color_text_default
        ).let { subtitleView.bindTextData(it) }

        rightIconView.bindIconData(item.rightIconData)
        titleRightIconView.bindIconData(item.titleRightIcon)

        ratingView.setRatingSnippetItemWithVisibility(item.rightRatingData)
    }

    /**
     * Callers get the whole-snippet action and the right icon's action separately, and either may
     * be null.
     */
    interface Interaction {
        fun onV4ImageTextSnippetType23Clicked(actionItemData: ActionItemData?)
        fun onV4ImageTextSnippetType23RightIconClicked(actionItemData: ActionItemData?)
    }
}
