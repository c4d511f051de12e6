/*
 * Serializable base for snippet-list updates, with an isSticky flag.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.base

import java.io.Serializable

interface ISnippetListUpdater : Serializable {
    val isSticky: Boolean
}
