package com.daldelia.quickdelivery.common.custom.crop.util.extensions

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.findPositionById
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.io.File

/**
 * The image of the snippet with [id] as it is laid out now, saved as a PNG in the cache directory:
 * its content Uri, or null when the list holds no such snippet on screen.
 */
fun RecyclerView.getUriForItemId(id: String): Uri? {
    val adapter = adapter as? UniversalAdapter ?: return null
    val position = adapter.findPositionById(id) ?: return null
    val itemView = findViewHolderForAdapterPosition(position)?.itemView ?: return null
    val bitmap = itemView.drawToBitmap()
    val file = File(context.cacheDir, "snippet_$id.png")
    file.outputStream().use { stream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    }
    return CommonUtils.getFileUri(context, file)
}
