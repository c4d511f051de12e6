/*
 * Holds one nullable URL as a QDBaseModel.
 */
package com.calvizo.consumerappsdk.ui.webview

import com.calvizo.calvizoCommonsKit.models.base.QDBaseModel

data class QDCustomTabModel(
    val url: String?
) : QDBaseModel
