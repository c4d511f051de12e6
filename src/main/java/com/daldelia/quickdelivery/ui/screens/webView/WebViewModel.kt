/*
 * Launch settings that WebViewActivity reads from its "model" extra; null fields there fall back
 * to intent extras or defaults, and getClazz names the activity to open.
 */
package com.daldelia.quickdelivery.ui.screens.webView

import com.calvizo.calvizoCommonsKit.models.base.QDPageModel

data class WebViewModel(
    val isWebInternalDeeplink: Boolean? = false,
    val showToolbar: Boolean? = null,
    val headerTitle: String? = null,
    val webUrl: String? = null,
    val enableRefresh: Boolean? = null,
    val shouldHandleAllErrors: Boolean? = null
): QDPageModel {
    override fun getClazz(): Class<*> = WebViewActivity::class.java
}
