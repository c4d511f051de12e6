package com.zomato.ui.lib.molecules

/**
 * A view animation that several parties may hold paused at once, each under its own key (the
 * page's lifecycle, the item's visibility, ...); it runs only while no key holds it.
 */
interface AnimationPauserListener {

    /** Holds the animation paused under [key]. */
    fun addAnimationPauser(key: String)

    /** Releases the hold under [key]; the animation resumes once no key holds it. */
    fun removeAnimationPauser(key: String)

    fun pauseAnimation(key: String) = addAnimationPauser(key)

    fun resumeAnimation(key: String) = removeAnimationPauser(key)
}
