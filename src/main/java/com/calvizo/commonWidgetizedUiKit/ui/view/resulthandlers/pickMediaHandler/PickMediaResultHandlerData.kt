/*
 * Holds the key prefix, the two preference keys and the success actions that the media result
 * handler reads.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.resulthandlers.pickMediaHandler

import android.net.Uri
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandlerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class PickMediaResultHandlerData(
    val prefixId: String,
    val storageKey: String,
    val curationKey: String,
    val successActions: List<ActionItemData>,
    @Transient val uri: Uri? = null,
    val fileName: String? = null,
    val filePath: String? = null
) : Serializable, IntentResultHandlerData
