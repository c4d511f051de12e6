/*
 * Interface whose two methods each return a ListenableFuture<Void> that signals only completion or
 * failure.
 */
package androidx.camera.core.imagecapture

import com.google.common.util.concurrent.ListenableFuture

interface k_2 {

    fun a(): ListenableFuture<Void>

    fun b(): ListenableFuture<Void>
}
