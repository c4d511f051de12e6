/*
 * Extends ActionEventListener with four callbacks; ProgressAnimationListener calls
 * onProgressComplete on a parent fragment that implements this.
 */
package com.daldelia.quickdelivery.ui.screens.stories

import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener

interface StoryActionListener : ActionEventListener {

    fun hideStoryControls()

    fun showNextStory()

    fun onDismiss()

    fun onProgressComplete()
}
