/*
 * A callable action bound to an ImageTextSnippetTypePromiseTime. Kind 0 reports a subtitle tag
 * click. Any other kind refits the second subtitle into the width left of the label, binds the
 * right icon, and runs ViewSupplier on that icon after layout. It reads measured widths, so it
 * only gives a useful fit once the container and the label have been laid out.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.text.TextUtils
import com.calvizo.base.core.extensions.bindIconData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.ViewSupplier
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.view.SushiViewUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

class TypePromiseTimeSubtitleAction(
    private val view: ImageTextSnippetTypePromiseTime,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                view.interaction?.onTypePromiseTimeSubtitleTagClicked(view.currentData)
            }
            else -> {
                val text = view.currentData?.subtitle2Data?.text
                // For example, a 300px container with an 80px label leaves 220px. Before layout
                // both widths are 0, so avail is 0.
                val avail = view.binding.container.width - view.binding.label.width

                // Measures with the subtitle's own paint, so the cut matches how the subtitle
                // draws. Null text is treated as empty.
                val subtitle2Ellipsized = TextUtils.ellipsize(
                    text ?: "",
                    view.binding.subtitle.paint,
                    avail.toFloat(),
                    TextUtils.TruncateAt.END
                ).toString()
                val ellipsis = ResourceUtils.getString(R.string.ellipsis)!!

                // The text is rewritten and rebound only when ellipsize actually cut it. Otherwise
                // the subtitle stays as bound.
                if (subtitle2Ellipsized.contains(ellipsis)) {
                    val subtitle2Data = view.currentData?.subtitle2Data
                    // This changes currentData's subtitle2Data in place, so the shorter text stays
                    // in the data. For example, "Rice, Dal, Pan" with the ellipsis marker on its
                    // last word loses that word, leaving "Rice, Dal,", and trimEnd then gives
                    // "Rice, Dal".
                    subtitle2Data?.apply {
                        // Drop the truncated word and trailing commas so the subtitle fits on one line
                        this.text =
                            subtitle2Ellipsized.split(" ")
                                .filterNot { it.contains(ellipsis) }
                                .joinToString(" ")
                                .trimEnd(',')
                    }
                    // If subtitle2Data is null, null is passed here.
                    ViewUtils.setZTextData(view.binding.subtitle, ZTextData.create(14, subtitle2Data))
                }

                view.binding.icon.bindIconData(view.currentData?.subtitle2RightIcon)
                // runAfterLayout waits until the icon has been laid out before ViewSupplier runs,
                // so ViewSupplier sees the icon after the data bound on the line above has been
                // laid out.
                SushiViewUtils.runAfterLayout(view.binding.icon) { ViewSupplier(view.binding.icon, 20).invoke() }
            }
        }
    }
}
