/*
 * Builds one single-select option row whose title, subtitle and info texts come from the first
 * three entries of childData.content.labels, and reports childData to the listener when the row is
 * tapped. Labels past the third are not shown.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.setTextData

class ZiaSingleSelectOptionView @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val listener: OptionSelectionListener? = null,
    val childData: ZiaInteractiveChildData
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    init {
        View.inflate(context, R.layout.zia_single_select_option_snippet, this)
        val titleTextView: ZTextView = findViewById(R.id.titleTextView)
        val subtitleTextView: ZTextView = findViewById(R.id.subtitleTextView)
        val infoTextView: ZTextView = findViewById(R.id.infoTextView)
        setBackgroundColor(context.getColorFromToken(ColorToken.COLOR_SURFACE_PRIMARY))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // The nullable result of getSafely is passed on with ?., so a null entry gives null text
        // data.
        titleTextView.setTextData(
            ZTextData.create(12, getSafely(0, childData.content.labels)?.textData)
        )

        // Only the subtitle overrides its text color, using the color_text_default theme
        // attribute.
        subtitleTextView.setTextData(
            ZTextData.create(
                12,
                getSafely(1, childData.content.labels)?.textData,
                textColorAttr = R.attr.color_text_default
            )
        )

        infoTextView.setTextData(
            ZTextData.create(12, getSafely(2, childData.content.labels)?.textData)
        )

        // The whole row is the click target; with no listener, a tap does nothing.
        setOnClickListener {
            listener?.onOptionSelected(childData)
        }
    }

    /**
     * The host implements this to learn which option was picked; it receives the same childData
     * object that this view was built with.
     */
    interface OptionSelectionListener {
        fun onOptionSelected(interactiveData: ZiaInteractiveChildData)
    }
}
