package com.calvizo.calvizoCommonsKit.ui.interaction

import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data

/**
 * Runs against the activity it is invoked with. Mode 0 copies through the Calvizo CommonUtils with
 * its own toast string; any other mode uses the zcommons helper and string.
 */
internal class CopySubtitleLambda(
    val data: ZOrderHistorySnippetType1Data?,
    val mode: Int
) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        when (mode) {
            0 -> {
                val text = data?.titleContainer?.subtitleData?.text
                // Nothing is copied and no message is shown when the subtitle text is missing.
                if (text != null) {
                    CommonUtils.copyToClipboard(it, text.toString(), it.getString(R.string.qd_copied_to_clipboard))
                }
            }
            else -> {
                val text = data?.titleContainer?.subtitleData?.text
                if (text != null) {
                    CommonsUtils.copyTextToClipboard(
                        it,
                        text.toString(),
                        it.getString(com.zomato.android.zcommons.R.string.copied_to_clipboard)
                    )
                }
            }
        }
    }
}
