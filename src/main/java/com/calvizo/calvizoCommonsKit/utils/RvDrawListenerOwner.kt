/*
 * Lets callers give an RvDrawListener to whatever list implements this.
 */
package com.calvizo.calvizoCommonsKit.utils

interface RvDrawListenerOwner {
    fun setRvDrawListener(rvDrawListener: RvDrawListener)
}
