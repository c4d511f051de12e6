/*
 * Applies one of four setups to an icon view of the snippet's view holder, with the constructor's
 * mode choosing which. Modes 0 and 1 give the icon a centred grey shadow and a click listener
 * built with code 6 or 5. Mode 2 hands the icon to bindPausePlayButton. Any other mode ignores the
 * value and gives the trailing icon stub a new mode-2 instance.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet

import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

@Suppress("UNCHECKED_CAST")
internal class CrystalVerticalTextImageSnippetActions(
    private val viewHolder: CrystalVerticalTextImageSnippetVH,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            // The cast throws ClassCastException if value is not a ZIconFontTextView; modes 1 and
            // 2 cast the same way.
            0 -> (value as ZIconFontTextView).apply {
                // Zero x and y offsets keep the shadow centred on the glyph, and its radius is the
                // sushi_spacing_base dimension.
                setShadowLayer(
                    ResourceUtils.dimen(R.dimen.sushi_spacing_base).toFloat(),
                    0f,
                    0f,
                    ResourceUtils.getColor(R.color.sushi_grey_900)
                )
                setOnClickListener(
                    CrystalVerticalTextImageSnippetClickListener(
                        viewHolder,
                        6
                    )
                )
            }
            1 -> (value as ZIconFontTextView).apply {
                setShadowLayer(
                    ResourceUtils.dimen(R.dimen.sushi_spacing_base).toFloat(),
                    0f,
                    0f,
                    ResourceUtils.getColor(R.color.sushi_grey_900)
                )
                setOnClickListener(
                    CrystalVerticalTextImageSnippetClickListener(
                        viewHolder,
                        5
                    )
                )
            }
            2 -> viewHolder.bindPausePlayButton(
                value as ZIconFontTextView
            )
            else -> with(viewHolder) {
                binding.trailingIconStub.setData(
                    CrystalVerticalTextImageSnippetActions(viewHolder, 2)
                )
            }
        }
    }
}
