/*
 * When invoked with an activity, it either copies a share snippet's code to the clipboard or opens
 * a share sheet. Mode 0 copies the code. Any other mode shares the snippet's share text when it is
 * set; otherwise it shares the message and image URL carried as query parameters in the button's
 * deeplink.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ShareUtils
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1

internal class ShareSnippetLambda(
    val snippetData: ZShareSnippetDataType1?,
    val mode: Int
) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        when (mode) {
            0 -> {
                // A missing code copies nothing
                val code = snippetData?.code?.text?.toString() ?: return
                CommonUtils.copyToClipboard(it, code, it.getString(R.string.qd_copied_to_clipboard))
            }
            else -> {
                if (snippetData?.shareText != null) {
                    val shareText = snippetData.shareText
                    ShareUtils.Social.shareWithDefaults(it, shareText ?: snippetData.code?.text.toString())
                } else {
                    // Only a deeplink action is used; any other action type, or a deeplink without
                    // a url, shares nothing.
                    val buttonDataActionData = snippetData?.buttonData?.clickAction?.actionData
                    val dataUrl = (buttonDataActionData as? DeeplinkActionData)
                    val data = dataUrl?.url
                    if (data != null) {
                        // A url whose query is message=Hi&image_url=x shares Hi with image x; a
                        // parameter that is not in the query is passed as null.
                        Uri.parse(data)?.let { uri ->
                            ShareUtils.Social.shareWithDefaults(
                                it,
                                uri.getQueryParameter("message"),
                                uri.getQueryParameter("image_url")
                            )
                        }
                    }
                }
            }
        }
    }
}
