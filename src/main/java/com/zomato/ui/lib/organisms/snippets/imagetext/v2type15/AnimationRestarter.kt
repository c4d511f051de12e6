/*
 * Contract for an object that can start its animation again.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

interface AnimationRestarter {
    fun restartAnimation()
}
