/*
 * Implemented by anything that can return a Bitmap snapshot on demand.
 */
package com.calvizo.calvizoCommonsKit.utils.bitmap

import android.graphics.Bitmap

interface SnapshotProvider {
    fun getSnapshot(): Bitmap
}
