/*
 * An object with no members.
 */
package com.zomato.commons.helpers

object UtilHolder
