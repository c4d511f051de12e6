/*
 * Declares an empty interface with no members for implementers to fulfil.
 */
package com.zomato.android.zcommons.filters.interfaces

interface ModalMapProvider {

}
