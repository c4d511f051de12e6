/*
 * Declares an empty marker interface with no members to implement.
 */
package com.zomato.android.zcommons.utils

interface UtilsMarkerInterface
