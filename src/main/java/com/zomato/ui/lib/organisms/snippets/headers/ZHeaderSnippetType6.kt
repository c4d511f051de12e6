/*
 * Shows a header with a white title and subtitle over a background image or color, an optional
 * gradient overlay and an optional bottom bar with a title and a button. The init block inflates
 * the layout, caches the child views, makes the snippet full width with wrapped height, and wires
 * the button click to the Interaction callback. setData stores its argument in currentData before
 * binding, and the click handler reads that field, so a click reports whatever was bound last. A
 * null argument leaves the previous state untouched.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.atomiclib.R as AtomicLibR

class ZHeaderSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<HeaderSnippetDataType6> {

    var button: ZButton? = null
    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var bgImage: ZRoundedImageView? = null
    var gradientView: View? = null
    var bottomContainer: LinearLayout? = null
    var bottomTitle: ZTextView? = null

    var currentData: HeaderSnippetDataType6? = null

    interface Interaction {
        fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)
    }

    init {
        inflate(context, R.layout.header_snippet_type_6, this)
        button = findViewById(R.id.button)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        bgImage = findViewById(R.id.bg_image)
        gradientView = findViewById(R.id.gradient)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomTitle = findViewById(R.id.bottom_title)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        button?.setOnClickListener {
            // Before the first non-null setData, currentData is null and the click returns without
            // calling the interaction.
            interaction?.onHeaderSnippetType6BottomContainerButtonClicked(currentData ?: return@setOnClickListener)
        }
    }

    override fun setData(data: HeaderSnippetDataType6?) {
        data ?: return
        this.currentData = data
        ViewUtils2.setTextData(
            title,
            ZTextData.create(
                13,
                data.titleData,
                textColorRes = R.color.sushi_white
            )
        )
        ViewUtils2.setTextData(
            subtitle,
            ZTextData.create(
                49,
                data.subtitleData,
                textColorRes = R.color.sushi_white
            )
        )
        // The gradient overlay is only shown on top of a background image
        val gradientData = data.gradientColorData
        if (gradientData != null && data.bgImage != null) {
            gradientView?.visibility = View.VISIBLE
            gradientView?.background = gradientData.getLinearGradientColorDrawable(
                context, orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
        } else {
            // This hides the view but keeps its background, so a drawable set by an earlier bind
            // stays attached while invisible.
            gradientView?.visibility = View.GONE
        }
        ViewUtils2.setImageData(bgImage, data.bgImage, null)
        // When resolveColor gives null for bgColor, the root falls back to sushi_grey_100.
        setBackgroundColor(
            ViewUtils2.resolveColor(context, data.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        )

        // The bottom bar stays visible only when bottom container data is present and the button
        // view was found. In that case the early return skips the GONE line; otherwise control
        // falls through and the bar is hidden.
        data.bottomContainer?.let { bottomContainerData ->
            bottomContainer?.visibility = VISIBLE
            ViewUtils2.setTextData(
                bottomTitle,
                ZTextData.create(
                    23,
                    bottomContainerData.titleData
                )
            )
            button?.let {
                it.setButtonData(bottomContainerData.rightButton, AtomicLibR.dimen.dimen_0)
                return
            }
        }
        bottomContainer?.visibility = GONE
    }

}
