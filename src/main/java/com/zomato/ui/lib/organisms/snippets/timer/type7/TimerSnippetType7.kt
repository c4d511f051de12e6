/*
 * Builds a horizontal row from an inflated layout holding a title text and a right tag, and fills
 * both from a TimerSnippetDataType7 on each bind. The two child views are found once at
 * construction and kept as public fields, so the renderer can reach the tag directly.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type7

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimensionPixelSize
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class TimerSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TimerSnippetDataType7> {
    val titleView: StaticTextView
    val rightTagView: ZTag

    init {
        // Inflation must come before the findViewById calls below, which look up the title and tag
        // inside the views it adds to this layout.
        View.inflate(context, R.layout.layout_timer_snippet_type_7, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        titleView = findViewById(R.id.title)
        rightTagView = findViewById(R.id.right_tag)
    }

    override fun setData(data: TimerSnippetDataType7?) {
        // A null item returns at once and leaves whatever was bound before on screen.
        data ?: return
        rightTagView.setZTagDataWithVisibility(ZTagData.create(data.rightTag))
        // apply changes the tag object held by the data, so a missing corner radius is filled with
        // the spacing dimension and kept on that object for later binds; a radius already set is
        // left as it is.
        rightTagView.setBackgroundColorOrGradient(data.rightTag?.apply {
            cornerRadius = cornerRadius ?: getDimensionPixelSize(R.dimen.sushi_spacing_extra, context)
        })
        titleView.bindTextData(
            ZTextData.create(
                40,
                data.titleData
            )
        )
    }
}
