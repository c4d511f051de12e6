package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import java.lang.ref.WeakReference

/**
 * Hands the animation listener its owner through a weak [reference] only, so a pending animation
 * callback does not keep a detached snippet alive; once the owner is collected the restart is
 * skipped.
 */
class WeakCallbackHolder(val reference: WeakReference<out AnimationRestarter>?)
