package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the bitmap synchronously on the calling thread, so callers should not run this on the main
 * thread. Only the background assignment is moved to Main.
 */
fun loadBackgroundImage(url: String, view: View, scope: CoroutineScope) {
    val bitmap = ZImageLoader.loadBitmapSync(url)

    // A failed load returns null and leaves the current background untouched.
    bitmap?.let {
        val drawable = BitmapDrawable(view.resources, it)
        scope.launch(Dispatchers.Main.plus(ImageLoadExceptionHandler(CoroutineExceptionHandler))) {
            view.background = drawable
        }
    }
}

/**
 * The atomic library's view helpers under the name ViewUtils (the same set as [ViewUtils2]); see
 * [BaseViewUtils].
 */
object ViewUtils : BaseViewUtils()
