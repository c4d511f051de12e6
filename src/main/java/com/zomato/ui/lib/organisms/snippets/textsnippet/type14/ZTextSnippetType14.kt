/*
 * Builds a vertical LinearLayout from TextSnippetType14Data. It shows an optional title, then one
 * horizontal row per IconSubtitleData, each holding an optional icon and an optional text. setData
 * stores the model in the data field, rebuilds the children, then calls setupViewBackground.
 * setupViewBackground reads that field rather than a parameter, so the assignment must happen
 * first. Finally it draws a rounded, stroked background and picks the padding by whether a border
 * colour was given.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type14

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZTextSnippetType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs,
    defStyle
), DataBindable<TextSnippetType14Data> {

    /**
     * Holds the last model passed to setData, including null, and is read by setupViewBackground.
     */
    @JvmField
    var data: TextSnippetType14Data? = null
    /**
     * Stroke width for the rounded background, read once at construction from sushi_spacing_pico.
     */
    @JvmField
    val borderWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    /**
     * Vertical orientation stacks the title above the icon rows. The view spans the full width and
     * wraps its height.
     */
    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The title passes textType 31, while subtitle rows keep the default 21. Both use grey 500
     * unless a caller passes another colour resource.
     */
    private fun createTextView(data: TextData, textType: Int = 21, textColorRes: Int = R.color.sushi_grey_500): ZTextView {
        return ZTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.TOP
            ViewUtils2.setTextData(this, ZTextData.create(textType, data, textColorResId = textColorRes))
        }
    }

    private fun setupViewBackground(view: View?) {
        // A null cornerRadius gives 0f. For example, cornerRadius 8 with topRadius null and
        // bottomRadius 4 rounds the top with the converted 8 and the bottom with the converted 4.
        val cornerRadius = data?.cornerRadius?.let { ViewUtils2.dpToPx(it) }?.toFloat() ?: 0f
        val topRadius = data?.topRadius?.let { ViewUtils2.floatDpToPx(it) } ?: cornerRadius
        val bottomRadius = data?.bottomRadius?.let { ViewUtils2.floatDpToPx(it) } ?: cornerRadius
        // If getColorFromData yields null, the background falls back to transparent.
        val bgColor = context?.let { ViewUtils2.getColorFromData(it, data?.bgColor) } ?: ContextCompat.getColor(
            context,
            android.R.color.transparent
        )
        // With no borderColor the stroke takes bgColor, so the border matches the fill. If neither
        // resolves, the stroke is transparent.
        val strokeColor = context?.let { ViewUtils2.getColorFromData(it, data?.borderColor
            ?: data?.bgColor) } ?: ContextCompat.getColor(context, android.R.color.transparent)
        view?.let {
            // The first four radius entries carry topRadius and the last four carry bottomRadius.
            // The two trailing nulls are passed through unchanged.
            ViewUtils2.setRoundedBackground(
                it,
                bgColor,
                floatArrayOf(
                    topRadius,
                    topRadius,
                    topRadius,
                    topRadius,
                    bottomRadius,
                    bottomRadius,
                    bottomRadius,
                    bottomRadius
                ),
                strokeColor,
                borderWidth,
                null,
                null
            )
        }
    }

    override fun setData(data: TextSnippetType14Data?) {
        this.data = data
        // A null model is stored but returns before removeAllViews, so views from the previous
        // bind remain on screen.
        if (data == null) return
        // Clearing first keeps repeated binds in a recycled view from stacking duplicate rows.
        removeAllViews()
        data.titleData?.let {
            addView(createTextView(it, 31))
        }
        data.iconSubtitleList?.forEach {
            addView(LinearLayout(context).apply {
                orientation = HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER_VERTICAL
                it.iconData?.let { icon ->
                    val iconSpacing = it.iconSpacing
                    addView(ZIconFontTextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.TOP or Gravity.START }
                        ViewUtils2.setIconData(this, icon, 0, ContextCompat.getColor(context, R.color.sushi_grey_500), 2)
                        textSize = (icon.size ?: ViewUtils2.getDimenPx(R.dimen.size_3, context)).toFloat()
                        // Each side uses the converted iconSpacing value when set. Otherwise top
                        // falls back to sushi_spacing_mini, end to size_8, and start and bottom to
                        // 0. For example, spacing with only start 4 gives start as the converted
                        // 4, with the other three sides taking those fallbacks.
                        val top = iconSpacing?.top?.let { value -> ViewUtils2.dpToPx(value) } ?: ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini, context)
                        val bottom = iconSpacing?.bottom?.let { value -> ViewUtils2.dpToPx(value) } ?: 0
                        val start = iconSpacing?.start?.let { value -> ViewUtils2.dpToPx(value) } ?: 0
                        val end = iconSpacing?.end?.let { value -> ViewUtils2.dpToPx(value) } ?: ViewUtils2.getDimenPx(R.dimen.size_8, context)
                        setPadding(start, top, end, bottom)
                    })
                }
                // This inner it is the row's TextData, shadowing the outer IconSubtitleData.
                it.titleData?.let {
                    addView(createTextView(it))
                }
                // Margins are set on the row's own layout params inside apply, before addView
                // attaches it to this layout.
                ViewUtils2.setMarginDimens(
                        this,
                        R.dimen.dimen_0,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.dimen_0,
                        null
                )
            })
        }
        setupViewBackground(this)

        // No border colour gives femto padding on all four sides, while any border colour gives
        // base padding.
        when (data.borderColor) {
            null -> ViewUtils2.setPaddingDimens(
                    this,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
            )
            else -> ViewUtils2.setPaddingDimens(
                    this,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
            )
        }

    }
}
