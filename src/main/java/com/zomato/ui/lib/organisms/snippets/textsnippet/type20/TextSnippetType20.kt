/*
 * Shows a title and a right-side title from the inflated text_snippet_type_20 layout, plus a
 * vertical container with one horizontal row per item. Each row holds a stretching title cell
 * followed by a wrap-content subtitle cell. setData stores the bound object in the data property
 * first, and the later steps read through that property. A tap anywhere on the view goes to a
 * PillTapHandler built from this view. The rows are rebuilt on every bind, and the container is
 * hidden when there is no item list.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.PillTapHandler

class TextSnippetType20
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TextSnippetType20Listener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType20Data> {

    // The views are looked up once in init and may be null if the layout lacks the id, so every
    // use goes through ?. The data property below has its setter renamed to setDataValue on the
    // JVM, because its default setter would have the same signature as setData from DataBindable.
    private val titleView: ZTextView?
    private val rightTitleView: ZTextView?
    private val subtitlesContainer: LinearLayout?
    @set:JvmName("setDataValue")
    var data: TextSnippetType20Data? = null

    init {
        // Inflating with this as the root attaches the layout's children directly to the view.
        // This has to happen before the findViewById calls that follow.
        LayoutInflater.from(context).inflate(R.layout.text_snippet_type_20, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleView = findViewById(R.id.title)
        rightTitleView = findViewById(R.id.right_title)
        subtitlesContainer = findViewById(R.id.vertical_subtitles)
        setOnClickListener(PillTapHandler(this, 22))
    }

    override fun setData(data: TextSnippetType20Data?) {
        // The assignment comes before the null check, so a null bind clears the stored data but
        // leaves the previous texts on screen.
        this.data = data
        data ?: return
        titleView?.let {
                ViewUtils.setZTextData(
                    it, ZTextData.Companion.create(
                        type = 24,
                        data = data.title,
                        colorRes = R.color.sushi_grey_900
                    )
                )
            }
        rightTitleView?.let {
            ViewUtils.setZTextData(
                it, ZTextData.Companion.create(
                    type = 24,
                    data = this.data?.rightTitle,
                    colorRes = R.color.sushi_grey_900
                )
            )
        }
        // Old rows are removed before new ones are added. An empty list still shows the container,
        // with no rows in it. Only a null list reaches the run block and hides it.
        this.data?.horizontalItems?.let { items ->
            subtitlesContainer?.removeAllViews()
            subtitlesContainer?.visibility = VISIBLE
            items.forEach { item ->
                subtitlesContainer?.addView(LinearLayout(context).also {
                    it.orientation = LinearLayout.HORIZONTAL
                    it.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // The title cell gets a width of sushi_spacing_femto and a weight of 1. In a
                    // horizontal row this takes the base width plus all the width the subtitle
                    // does not use, which pushes the subtitle to the right edge.
                    it.addView(createTextView(
                        1f,textData = item.titleData, width = ViewUtils.dimenToPx(R.dimen.sushi_spacing_femto, it.context)
                    ))
                    // A top margin of sushi_spacing_nano is set on each row, the first one
                    // included, which separates it from whatever sits above.
                    ViewUtils.applyMargins(it, MarginConfigData(marginTop = it.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)))
                    it.addView(createTextView(
                        textData = item.subtitleData
                    ))
                })
            }
        } ?: kotlin.run {
            subtitlesContainer?.visibility = GONE
        }

    }

    // A null weight becomes 0 and a null width becomes WRAP_CONTENT. No colorRes is passed, unlike
    // the titles.
    private fun createTextView(weight: Float? = null, width: Int? = null, textData: TextData?) = ZTextView(context).also {
        it.layoutParams = LinearLayout.LayoutParams(width ?: ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.weight = weight ?: 0f
        }
        it.compoundDrawablePadding = ViewUtils.dimenToPx(R.dimen.sushi_spacing_micro, it.context)
        ViewUtils.setZTextData(
            it, ZTextData.Companion.create(
                type = 23,
                data = textData
            )
        )
    }

}
