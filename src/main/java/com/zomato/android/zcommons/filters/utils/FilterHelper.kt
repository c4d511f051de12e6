/*
 * An empty helper object with no members.
 */
package com.zomato.android.zcommons.filters.utils

object FilterHelper
