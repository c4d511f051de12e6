/*
 * Holds four lowercase file extensions, written without dots, in a mutable list.
 */
package com.daldelia.quickdelivery.ui.screens.print

object SupportedFileTypes {
    val supportedExtensions = arrayListOf("jpg", "jpeg", "png", "pdf")
}
