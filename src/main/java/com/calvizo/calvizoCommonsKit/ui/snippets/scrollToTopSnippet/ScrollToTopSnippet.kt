/*
 * Shows a scroll-to-top pill as a FrameLayout that inflates its own binding and reports taps and
 * showings to an optional ScrollToTopListener. setData stores the data and, when isVisible is
 * true, styles the container, fills or hides the title, image, icon and media parts, then reports
 * the showing and makes the view visible. A touch listener set up in init reads the stored data
 * field, so taps report nothing until setData has stored non-null data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.base.core.extensions.setButtonData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ScrollToTopBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ScrollToTopSnippet @JvmOverloads
constructor(
    ctx: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val listener: ScrollToTopListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ScrollToTopSnippetData> {
        companion object {
        const val CONTENT_INDEX = 0
    }
    @JvmField
    var data: ScrollToTopSnippetData? = null
    private val binding = ScrollToTopBinding.inflate(
        LayoutInflater.from(ctx),
        this
    )

    interface ScrollToTopListener {
        fun onScrollToTopClicked(data: ScrollToTopSnippetData?)
        fun onScrollToTopShown(data: ScrollToTopSnippetData?)
    }

    init {
        // Reports a tap on the container to the listener
        binding.container.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Only ACTION_UP reports a click, and only once data is non-null, so a tap before
                // binding is dropped.
                data?.let { listener?.onScrollToTopClicked(it) }
            }
            // Returning true consumes every event, including ACTION_DOWN, which is what lets the
            // later ACTION_UP reach this listener.
            true
        }

    }

    override fun setData(data: ScrollToTopSnippetData?) {
        // Null data is ignored: the stored data and the current visibility both stay as they were.
        data ?: return
        this.data = data
        // A null or false isVisible falls to the else branch and hides the whole view.
        if (this.data?.isVisible == true) {
            binding.apply {
                // If bgColor can't be resolved, for example when buttonData is null, the
                // background falls back to white.
                val colorCode = ViewUtils2.resolveColor(context, this@ScrollToTopSnippet.data?.buttonData?.bgColor)
                    ?: ResourceUtils.getColor2(R.color.sushi_color_white)
                container.setBackgroundColor(colorCode)

                // Text
                if (this@ScrollToTopSnippet.data?.buttonData != null) {
                    title.setData { val tv = this
                        tv.setButtonData(this@ScrollToTopSnippet.data?.buttonData)
                        tv.alignment = Layout.Alignment.ALIGN_CENTER
                        tv.textSize = ViewUtils2.spToPx(12).toFloat()
                        tv.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset2(R.dimen.size_6)
                    }
                } else {
                    // Only a title that is already inflated is hidden; one that was never inflated
                    // stays as it is.
                    title.inflatedView?.visibility = View.GONE
                }

                if (this@ScrollToTopSnippet.data?.prefixImage != null) {
                    imageStub.setData { val iv = this
                        iv.bindImageData(this@ScrollToTopSnippet.data?.prefixImage)
                    }
                } else {
                    imageStub.visibility = View.GONE
                }

                if (this@ScrollToTopSnippet.data?.prefixIcon != null) {
                    iconStub.setData { val iv = this
                        iv.bindIconView(this@ScrollToTopSnippet.data?.prefixIcon)
                    }
                } else {
                    iconStub.inflatedView?.visibility = View.GONE
                }

                mediaView.apply {
                    // The media view starts hidden, and bindMedia runs afterwards, so any
                    // visibility bindMedia sets takes precedence.
                    visibility = View.GONE
                    bindMedia(
                        this@ScrollToTopSnippet.data?.suffixMedia,
                    )
                }

                ViewUtils2.setMarginTop(0, ResourceUtils.getDimensionPixelSize(R.dimen.size_36), container)

                // The listener fires on every bind that shows the snippet, so binding it again
                // reports it as shown again.
                listener?.onScrollToTopShown(data)
                visibility = VISIBLE
            }
        } else {
            visibility = GONE
        }
    }

}
