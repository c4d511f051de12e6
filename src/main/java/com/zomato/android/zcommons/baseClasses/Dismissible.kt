/*
 * A single yes-or-no check an implementer answers to say whether it may be dismissed now.
 */
package com.zomato.android.zcommons.baseClasses

interface  Dismissible {
    fun canDismiss(): Boolean
}
