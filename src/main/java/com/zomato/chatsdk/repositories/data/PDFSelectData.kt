/*
 * Carries a picked PDF's URI, metadata, display name and icon as one Java-serializable value.
 */
package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class PDFSelectData(
    val mediaUri: String?,
    val metaData: MediaMetaData?,
    val fileName: TextData?,
    val fileIcon: IconData?
) : Serializable
