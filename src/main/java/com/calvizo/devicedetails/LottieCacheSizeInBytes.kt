/*
 * Measures one Lottie cache file as its length in bytes, for directorySizeInMbs.
 */
package com.calvizo.devicedetails

import java.io.File


object LottieCacheSizeInBytes : Function1<File, Long> {
    override fun invoke(file: File): Long {
        return file.length()
    }
}
