/*
 * Declares a class with no members and an empty companion object.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter.factory

class ViewTypeManagerProvider {

    companion object
}
