/*
 * Builds the child views for a ViewSwitcher. Each one is a centered ZTextView filled from the
 * first vertical title in the snippet data, and it uses that title's maxLines or else two.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.CommonUtilsKt
import com.zomato.ui.atomiclib.utils.ViewUtils2

class VerticalTitleViewFactory(
    private val snippet: ZV2ImageTextSnippetType19,
    private val data: V2ImageTextSnippetDataType19
) : ViewSwitcher.ViewFactory {
    /**
     * ViewSwitcher calls this when its factory is set, once for each of its two children. Both
     * children get the same first title, so a later text change has to come from the caller.
     */
    override fun makeView(): View {
        val context = snippet.context
        val t = ZTextView(context).apply {
            // MATCH_PARENT width lets the centered text span the whole switcher.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.apply {
                // ViewGroup.LayoutParams has no gravity, so this sets the text view's own gravity
                gravity = Gravity.CENTER
            }

            gravity = Gravity.CENTER

            textAlignment = View.TEXT_ALIGNMENT_CENTER

            ViewUtils2.setTextData(
                this,
                ZTextData.Companion.create(
                    type = 23,
                    data = data.verticalTitles?.let { CommonUtilsKt.getListItemOrNull(0, it) },
                    maxLines = data.verticalTitles?.let { CommonUtilsKt.getListItemOrNull(0, it) }?.maxLines ?: 2
                )
            )
        }

        return t
    }
}
