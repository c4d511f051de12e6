/*
 * Shows a header with a top image, a title and an optional timer, filled from a
 * HeaderSnippetType13Data. The init block inflates the layout into this FrameLayout and looks up
 * the three child views once. setData then binds the image and title and decides whether the timer
 * is shown. A null argument is ignored, so the last bound content stays on screen.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.timer.type8.TimerSnippetType8

class ZHeaderSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<HeaderSnippetType13Data> {

    /**
     * These are nullable because findViewById returns null when the layout has no such id, so
     * every use in setData goes through a safe call.
     */
    val topImageView: ZRoundedImageView?
    val titleView: StaticTextView?
    val timerView: TimerSnippetType8?

    private var data: HeaderSnippetType13Data? = null

    init {
        val view = View.inflate(context, R.layout.layout_header_snippet_type_13, this)
        topImageView = view.findViewById(R.id.top_image)
        titleView = view.findViewById(R.id.title_view)
        timerView = view.findViewById(R.id.timer_view)
    }

    override fun setData(data: HeaderSnippetType13Data?) {
        if (data == null) return
        this.data = data

        topImageView?.let {
            ViewUtils2.setZImageData(
                it,
                ZImageData.fromImageData(data.topImage),
                null
            )
        }

        titleView?.let {
            StaticViewBinder.bindTextData(
                it,
                ZTextData.create(
                    14,
                    this@ZHeaderSnippetType13.data?.titleData
                )
            )
        }

        // When timer data is present, the timer is shown and bound, and the non-local return
        // leaves setData; the GONE line below runs only when there is no timer data.
        this@ZHeaderSnippetType13.data?.let {
            it.timerData?.let { timerSnippetData ->
                timerView?.visibility = View.VISIBLE
                timerView?.setData(timerSnippetData)
                return
            }
        }
        timerView?.visibility = View.GONE
    }
}
