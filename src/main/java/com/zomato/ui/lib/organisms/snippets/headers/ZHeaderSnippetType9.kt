/*
 * Binds a header from HeaderSnippetDataType9: title, subtitle, a background image with an optional
 * gradient overlay, and an optional bottom strip with a title and an end button. init inflates the
 * layout and attaches tracked click listeners to the bottom container and the end button. Both
 * listeners read currentData at click time, so they act on whatever setData last stored. The
 * container click passes the whole item to interaction, while the end button passes only the right
 * button's data.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZHeaderSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: HeaderSnippetType9Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<HeaderSnippetDataType9> {

    var endButton: ZButton? = null
    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var bgImage: ZRoundedImageView? = null
    var gradientView: View? = null
    var bottomContainer: LinearLayout? = null
    var bottomTitle: ZTextView? = null
    var bottomSeparator: ZSeparator? = null

    var currentData: HeaderSnippetDataType9? = null

    init {
        val view = inflate(context, R.layout.header_snippet_type_9, this)
        endButton = view.findViewById(R.id.end_button)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        bgImage = view.findViewById(R.id.bg_image)
        gradientView = view.findViewById(R.id.gradient)
        bottomContainer = view.findViewById(R.id.bottom_container)
        bottomTitle = view.findViewById(R.id.bottom_title)
        bottomSeparator = view.findViewById(R.id.bottom_separator)

        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bottomContainer?.let { container ->
            ViewUtils.setClickListenerWithTracking(container, { currentData?.bottomContainer?.rightButton }, {
                currentData?.let { data -> interaction?.onHeaderSnippetType9BottomContainerClicked(data) }
            })
        }
        endButton?.let { button ->
            ViewUtils.setClickListenerWithTracking(button, { currentData?.bottomContainer?.rightButton }, {
                currentData?.bottomContainer?.rightButton?.let { data -> interaction?.onHeaderSnippetType9BottomContainerRightButtonClicked(data) }
            })
        }
    }

    override fun setData(item: HeaderSnippetDataType9?) {
        // A null item leaves the views and currentData untouched.
        if (item == null) return
        currentData = item

        if (item.titleData != null)
            ViewUtils.bindTextData(title, ZTextData.create(12, item.titleData, colorId = R.color.sushi_white))
        else
            title?.visibility = View.GONE

        if (item.subtitleData != null)
            ViewUtils.bindTextData(subtitle, ZTextData.create(49, item.subtitleData, colorId = R.color.sushi_white))
        else
            subtitle?.visibility = View.GONE

        // The gradient sits over the background image, so it is shown only when both the gradient
        // data and the image exist.
        if (item.gradientColorData == null || item.bgImage == null) {
            gradientView?.visibility = View.GONE
        } else {
            gradientView?.visibility = View.VISIBLE
            gradientView?.setBackground(item.gradientColorData?.getLinearGradientColorDrawable(context))
        }
        // Copying the mutable property into a local val lets the compiler smart-cast it to
        // non-null.
        val separator = bottomSeparator
        if (separator != null)
            // sushi_grey_300 is passed as the color to use when the separator data does not set
            // one.
            ViewUtils.setupSeparator(separator, item.bottomSeparator, R.color.sushi_grey_300)
        else
            separator?.visibility = View.GONE
        ViewUtils.loadImage(bgImage, item.bgImage, null)

        // The bottom section is hidden when there is no bottom container or no end button
        item.bottomContainer?.let { bottomContainer ->
            this.bottomContainer?.visibility = View.VISIBLE
            // The bottom title is always grey, whatever color the data carries.
            ViewUtils.bindTextData(bottomTitle, ZTextData.create(23, bottomContainer.titleData, colorId = R.color.sushi_grey_300))
            bottomTitle?.compoundDrawablePadding = resources.getDimensionPixelSize(AtomicR.dimen.sushi_spacing_macro)
            endButton?.let { button ->
                button.setButtonData(item.bottomContainer?.rightButton, AtomicR.dimen.dimen_0)
                // Returning Unit keeps the let chain non-null, so the run branch is skipped. If
                // endButton is null, the chain yields null and the run branch still hides the
                // bottom section.
                Unit
            }
        } ?: run {
            // The separator is hidden here as well, overriding whatever setupSeparator chose
            // above.
            this.bottomContainer?.visibility = View.GONE
            this.endButton?.visibility = View.GONE
            bottomSeparator?.visibility = View.GONE
        }
    }

    /**
     * Container clicks receive the full item, whereas end button clicks receive only the
     * rightButton data.
     */
    interface HeaderSnippetType9Interaction {
        fun onHeaderSnippetType9BottomContainerClicked(headerSnippetDataType9: HeaderSnippetDataType9)
        fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData)
    }
}
