package com.calvizo.calvizoCommonsKit.ui.interaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenWebViewForResultActionData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * A bottom sheet that shows the web page a click action points at; the page's own links open
 * inside the sheet.
 */
class WebPageBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            webViewClient = WebViewClient()
            arguments?.getString(ARG_URL)?.let { loadUrl(it) }
        }

    companion object {
        const val TAG = "WebPageBottomSheetFragment"
        private const val ARG_URL = "url"

        /**
         * The sheet for the page of [actionItemData]'s url (a deeplink or web view action); null
         * when the action carries no url.
         */
        fun getInstance(actionItemData: ActionItemData?): WebPageBottomSheetFragment? {
            val url = when (val actionData = actionItemData?.actionData) {
                is DeeplinkActionData -> actionData.url
                is OpenWebViewForResultActionData -> actionData.url
                else -> null
            } ?: return null
            return WebPageBottomSheetFragment().apply {
                arguments = Bundle().apply { putString(ARG_URL, url) }
            }
        }
    }
}
