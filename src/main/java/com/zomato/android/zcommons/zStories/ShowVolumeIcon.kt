/*
 * Wraps the fragment's volumeIconVisibility call as a suspending extension.
 */
package com.zomato.android.zcommons.zStories

suspend fun ZStoryFragmentType3.hideVolumeIconDelayed(){
    volumeIconVisibility()
}
