package com.calvizo.bistro.callbacks.consumerappsdk.deleteaccount

import com.calvizo.calvizoCommonsKit.models.ApiParams

/**
 * Per-feature delete account callback, created once by the app callbacks. It names the page that
 * opens the delete account flow: the account privacy page, served beside the flow's reasons and
 * feedback pages under delete_account/, whose urls the delete account transformer handles.
 */
class BistroDeleteAccountCallback {

    /** The request for the account privacy page, the first page of the delete account flow. */
    fun getApiParams(): ApiParams = ApiParams(url = PRIVACY_PAGE_URL)

    companion object {
        private const val PRIVACY_PAGE_URL = "delete_account/privacy_page.json"
    }
}
