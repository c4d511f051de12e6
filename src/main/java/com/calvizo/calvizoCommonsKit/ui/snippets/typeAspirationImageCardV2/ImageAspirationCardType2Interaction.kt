/*
 * The card view invokes this callback with its bound data when tapped.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2

interface ImageAspirationCardType2Interaction {
    fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?)
}
