/*
 * Action payload that adds or updates snippets in the tab named by tab_id.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * When no value is passed, removeExistingSnippets defaults to true, so existing snippets are
 * removed.
 */
data class AddOrUpdateTabSnippetItemActionData(
        @SerializedName("tab_id") @Expose val tabId: String? = null,
        @SerializedName("add_data") @Expose val addData: SnippetResponseData? = null,
        @SerializedName("remove_existing_snippets") @Expose val removeExistingSnippets: Boolean? = true
): AddSnippetItemActionData()
