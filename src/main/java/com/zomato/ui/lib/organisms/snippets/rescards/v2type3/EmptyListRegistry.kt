/*
 * Declares a singleton object whose initializer runs once on first access.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

object EmptyListRegistry {
    init {
        ArrayList<Any>()
    }
}
