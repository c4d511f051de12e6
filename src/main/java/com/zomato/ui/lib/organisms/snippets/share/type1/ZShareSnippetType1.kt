/*
 * Renders a share snippet as a vertical card. init inflates the layout, looks up the views once,
 * and gives the card a white rounded background with a pink border. It gives the code-and-copy row
 * a dashed themed border, then wires the taps. setData stores the model and pushes each text into
 * its view, and taps on the share button or copy label hand the stored model to Interaction.
 * Calling setData again rebinds everything, including alignment.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZShareSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyle), DataBindable<ZShareSnippetDataType1> {

    private val bottomSubtitle1View: ZTextView
    private val bottomSubtitle2View: ZTextView
    private val bottomSubtitle3View: ZTextView
    private val copyView: ZTextView
    private val shareButton: ZButton
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val titleView: ZTextView
    private val titleStartIconView: ZIconFontTextView
    /**
     * Set on every setData call and read at tap time, so callbacks see the latest bound model, or
     * null before any bind.
     */
    var currentData: ZShareSnippetDataType1? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_share_snippet_type_1, this)
        bottomSubtitle1View = findViewById(R.id.bottomSubtitle1)
        bottomSubtitle2View = findViewById(R.id.bottomSubtitle2)
        bottomSubtitle3View = findViewById(R.id.bottomSubtitle3)
        copyView = findViewById(R.id.copyTV)
        shareButton = findViewById(R.id.shareButton)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        val subtitle2CopyGroup: LinearLayout = findViewById(R.id.subtitle2CopyGroup)
        titleView = findViewById(R.id.title)
        titleStartIconView = findViewById(R.id.titleStartIcon)
        ViewUtils.setPaddings(this, top = R.dimen.sushi_spacing_base)
        val cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        val strokeWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)

        ViewUtils.setRoundedBackground(
            this,
            bgColor = resources.getColor(R.color.sushi_white),
            radius = cornerRadius,
            strokeColor = resources.getColor(R.color.sushi_pink_400),
            strokeWidth = strokeWidth
        )

        // Pico spacing is the stroke width, and micro spacing gives equal dash length and gap,
        // drawing a dashed outline around the code row.
        val dashedStrokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

        val micro = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

        ViewUtils.setRoundedBackground(
            subtitle2CopyGroup,
            bgColor = ThemeUtils.getAttrColor(R.attr.themeColor050, context),
            radius = cornerRadius,
            strokeColor = ThemeUtils.getAttrColor(R.attr.themeColor300, context),
            strokeWidth = dashedStrokeWidth,
            dashWidth = micro,
            dashGap = micro
        )

        // With no Interaction passed in, both taps do nothing.
        shareButton.setOnClickListener { interaction?.onShareButtonTapped(currentData) }
        copyView.setOnClickListener { interaction?.onCopyTapped(currentData) }
    }


    /**
     * Null data passes null to every setter, and the alignment checks then fall to START and END.
     */
    override fun setData(data: ZShareSnippetDataType1?) {
        currentData = data
        ViewUtils.setTextData(titleView, data?.title)
        ViewUtils.setZIconData(titleStartIconView, data?.titleIconStart)
        ViewUtils.setTextData(subtitleView, data?.subTitle)
        ViewUtils.setTextData(subtitle2View, data?.code)
        ViewUtils.setTextData(copyView, data?.copy)
        ViewUtils.setTextData(bottomSubtitle1View, data?.bottomSubtitle1)
        ViewUtils.setTextData(bottomSubtitle2View, data?.bottomSubtitle2)
        ViewUtils.setTextData(bottomSubtitle3View, data?.bottomSubtitle3)
        ZButton.applyButtonDataDefault(shareButton, data?.buttonData)

        // The code is centered when the copy label is empty
        val copyText = data?.copy?.text
        // Only an explicitly empty string centers: copy text "" gives CENTER, while a null copy,
        // null text or "Copy" gives START. Both branches assign, so a reused view never keeps an
        // old alignment.
        subtitle2View.gravity = if (copyText != null && copyText.isEmpty()) {
            Gravity.CENTER
        } else {
            Gravity.START
        }

        // The second bottom subtitle is centered when the first one is empty
        val subtitle2Text = data?.bottomSubtitle1?.text
        // Same rule keyed on bottomSubtitle1: "" gives CENTER, and null or non-empty text gives
        // END.
        bottomSubtitle2View.gravity = if (subtitle2Text != null && subtitle2Text.isEmpty()) {
            Gravity.CENTER
        } else {
            Gravity.END
        }
    }

    /**
     * Implemented by the host; the view only forwards taps and does not share or copy anything
     * itself.
     */
    interface Interaction {
        fun onShareButtonTapped(data: ZShareSnippetDataType1?)
        fun onCopyTapped(data: ZShareSnippetDataType1?)
    }
}
