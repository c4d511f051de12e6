/*
 * Inflates a layout of text views and a top separator line into this ConstraintLayout and binds
 * TextSnippetTypeFieldsData to it. The init block looks up each child once. setData then writes
 * all five texts with ZTextData.create at type 24, shows or hides the separator, and lastly
 * applies the data's layout config to the whole view.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class TextSnippetTypeFieldsVH @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(ctx, attributeSet, defStyle), DataBindable<TextSnippetTypeFieldsData> {

    /**
     * Each view is nullable because findViewById returns null when the inflated layout lacks that
     * id.
     */
    val title2View: StaticTextView?
    val subtitle1View: StaticTextView?
    val subtitle2View: StaticTextView?
    val topLineView: View?
    val titleView: StaticTextView?
    val subtitleView: StaticTextView?
    var snippetData: TextSnippetTypeFieldsData? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_snippet_type_info_field, this, true)
        title2View = findViewById(R.id.title2)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        topLineView = findViewById(R.id.top_line_view)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)

    }

    override fun setData(data: TextSnippetTypeFieldsData?) {
        snippetData = data
        // Null data clears snippetData but returns before touching any view, so the views keep
        // whatever an earlier bind put there.
        if (data == null) return
        // titleData and subtitleData, which lack a JSON key, go to title and subtitle. The JSON
        // "title" reaches title2View through title1.
        if (titleView != null) {
            StaticViewBinder.bindTextData(
                titleView,
                ZTextData.create(24, snippetData?.titleData),
            )
        }
        if (subtitleView != null) {
            StaticViewBinder.bindTextData(
                subtitleView,
                ZTextData.create(24, snippetData?.subtitleData)
            )
        }

        StaticViewBinder.bindTextData(
            title2View,
            ZTextData.create(24, snippetData?.title1)
        )

        StaticViewBinder.bindTextData(
            subtitle1View,
            ZTextData.create(24, snippetData?.subtitle1)
        )
        StaticViewBinder.bindTextData(
            subtitle2View,
            ZTextData.create(24, snippetData?.subtitle2)
        )

        val gradient = snippetData?.topSeparatorData?.gradient

        // The line shows only when topSeparatorData has a gradient, drawn left to right. A
        // separator without a gradient hides the line just as a missing separator does.
        if (snippetData?.topSeparatorData != null && gradient != null) {
            topLineView?.let {
                ViewUtils2.setGradientBackground(
                    it,
                    gradient,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
            }
            topLineView?.visibility = View.VISIBLE
        } else {
            topLineView?.visibility = View.GONE
        }
        // Layout config runs last, after the content is bound, and uses the data's base padding
        // unless the data overrides it.
        val layoutConfigData: LayoutConfigData? = snippetData?.layoutConfigData
        ViewUtils2.applyLayoutConfig(this, layoutConfigData)
    }
}
