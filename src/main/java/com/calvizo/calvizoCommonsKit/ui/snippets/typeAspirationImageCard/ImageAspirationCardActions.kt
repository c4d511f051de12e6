/*
 * Host callbacks for taps on an image aspiration card and on its top-right icon.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard

interface ImageAspirationCardActions {
    fun onImageInfoCardClicked(data: ImageAspirationCardData?)

    fun onImageInfoTopRightIconClicked(data: ImageAspirationCardData?)
}
