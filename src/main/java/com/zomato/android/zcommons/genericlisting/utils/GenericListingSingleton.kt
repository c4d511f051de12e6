/*
 * A singleton object declared with no members, fields or behaviour.
 */
package com.zomato.android.zcommons.genericlisting.utils

object GenericListingSingleton {}
