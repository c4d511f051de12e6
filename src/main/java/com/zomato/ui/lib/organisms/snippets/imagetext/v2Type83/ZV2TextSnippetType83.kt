/*
 * Renders a V2TextSnippetDataType83 as a vertical layout of title, subtitle and a row of OTP
 * boxes. The init blocks inflate the layout, look up the child views, attach the click handler and
 * set padding. setData stores the data, binds title and subtitle with fixed size and grey color,
 * paints the background, and picks the title alignment. It then rebuilds the OTP row from scratch.
 * Clicks hand the most recently stored data to the listener, and nothing is sent before the first
 * non-null setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.TextAlignmentFactory
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.updateMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZV2TextSnippetType83 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interactionListener: OnInteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2TextSnippetDataType83> {

    /**
     * Set only by setData with a non-null value. While it is null, clicks are dropped.
     */
    var snippetData: V2TextSnippetDataType83? = null

    interface OnInteractionListener {
        fun onV2TextSnippetType83Interaction(snippetData: V2TextSnippetDataType83?)
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order. This inflate must
     * stay above the findViewById properties below, or their lookups would run against an empty
     * layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v2_text_snippet_type_83, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val titleView: ZTextView = findViewById(R.id.title)
    val subtitleView: ZTextView = findViewById(R.id.subtitle)
    val otpContainer: LinearLayout = findViewById(R.id.otpViewContainer)

    init {
        findViewById<LinearLayout>(R.id.textContainer)
    }


    init {
        // The return@setOnClickListener leaves the lambda when no data is bound, so the listener
        // never receives null.
        setOnClickListener { interactionListener?.onV2TextSnippetType83Interaction(snippetData ?: return@setOnClickListener) }
        setPaddingDimens(
            top = R.dimen.sushi_spacing_micro,
            bottom = R.dimen.sushi_spacing_micro
        )
    }

    private fun setupOtpContainer(type: V2TextSnippetDataType83) {
        // True only when the list holds at least one non-null entry. A null list, an empty list,
        // or a list of only nulls hides the container.
        val hasOtp = type.otp?.any { item -> item != null } == true
        if (hasOtp) {
            otpContainer.visibility = View.VISIBLE
        } else {
            otpContainer.visibility = View.GONE
        }
        // Views are reused across binds, so old OTP boxes are cleared first. Without this, each
        // rebind would append a duplicate set.
        otpContainer.removeAllViews()
        type.otp?.forEachIndexed { index, item ->
            val otpView = ZTextView(context)
            otpView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            otpView.setPaddingDimens(
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_micro,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_micro
            )
            otpView.setData(ZTextData.create(
                textData = item,
                textSize = 32,
                color = R.color.sushi_white
            ))
            // A missing or unparsable otpBgColor falls back to a dark grey so the white OTP
            // text stays readable.
            val color = otpView.context.getColorFromData(type.otpBgColor)
                ?: ContextCompat.getColor(otpView.context, R.color.sushi_grey_900)
            // A null otpCornerRadius gives 0f, which means square corners.
            ViewUtils2.setRoundedBackground(
                color,
                type.otpCornerRadius ?: 0f,
                otpView
            )
            // Margins are set after addView. Only then does the LinearLayout hold its own
            // margin-capable params in place of the plain ones set above.
            otpContainer.addView(otpView)

            // With 3 entries, indices 0 and 1 get a mini end margin and index 2 gets zero. Spacing
            // therefore falls only between boxes, never after the last.
            if (index != type.otp?.lastIndex) {
                otpView.updateMarginDimens(end = R.dimen.sushi_spacing_mini)
            } else {
                otpView.updateMarginDimens(end = R.dimen.dimen_0)
            }
        }
    }

    override fun setData(snippetData: V2TextSnippetDataType83?) {
        // A null input returns early, leaving the previous content and stored data on screen.
        if (snippetData == null) return
        this.snippetData = snippetData
        titleView.setData(ZTextData.create(
            textData = snippetData.titleData,
            textSize = 32,
            color = R.color.sushi_grey_900
        ))
        subtitleView.setData(ZTextData.create(
            textData = snippetData.subtitleData,
            textSize = 32,
            color = R.color.sushi_grey_900
        ))

        // A missing or unparsable bgColor falls back to white.
        setBackgroundColor(
            context.getColorFromData(snippetData.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
        )

        // Alignment 1 is chosen only when both subtitle and otp are null. An empty otp list still
        // counts as present and selects 0.
        if (snippetData.subtitleData == null && snippetData.otp == null) {
            TextAlignmentFactory(1, titleView)
        } else {
            TextAlignmentFactory(0, titleView)
        }

        setupOtpContainer(snippetData)
    }
}
