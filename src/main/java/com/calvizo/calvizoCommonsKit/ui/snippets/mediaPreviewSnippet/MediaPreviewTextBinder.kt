/*
 * Applies MarkdownTextData to a ZTextView in a style chosen by type. Types 0, 2, 3 and 4 build a
 * black ZTextData from the data's textData with a preset style number and pass it to
 * setMarkdownTextData. Types 1 and 5, and any other value, call setMarkdownText directly.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.utils.extensions.setTextAlignment
import com.calvizo.calvizoCommonsKit.utils.extensions.setMarkdownTextData
import com.calvizo.calvizoCommonsKit.utils.setMarkdownText
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData

class MediaPreviewTextBinder(private val data: MarkdownTextData, private val type: Int) : (ZTextView) -> Unit {
    override fun invoke(view: ZTextView) {
        when (type) {
            // Type 0 matches type 4 except that it also marks the view non-clickable; type 4
            // leaves clickability as it was.
            0 -> {
                view.apply {
                    setMarkdownTextData(
                        ZTextData.create(55, data.textData, textColor = R.color.sushi_black, maxLines = 1),
                        data
                    )
                    isClickable = false
                }
            }
            1 -> {
                // Only type 1 adds an alpha animation when it sets the text.
                setMarkdownText(view, data, animationType = AnimationType.ALPHA_EFFECT)
            }
            2 -> {
                view.apply {
                    setMarkdownTextData(
                        ZTextData.create(20, data.textData, textColor = R.color.sushi_black, maxLines = 1),
                        data
                    )
                }
            }
            3 -> {
                // Type 3 is the only style with no one-line limit, and it also applies the
                // alignment from textData, which may be null.
                view.apply {
                    setMarkdownTextData(
                        ZTextData.create(12, data.textData, textColor = R.color.sushi_black),
                        data
                    )
                    setTextAlignment(data.textData?.alignment)
                }
            }
            4 -> {
                view.setMarkdownTextData(
                    ZTextData.create(55, data.textData, textColor = R.color.sushi_black, maxLines = 1),
                    data
                )
            }
            5 -> {
                view.apply {
                    setMarkdownText(this, data)
                }
            }
            else -> {
                view.apply {
                    setMarkdownText(this, data)
                }
            }
        }
    }
}
