/*
 * An empty class whose only member is an unnamed companion object.
 */
package com.zomato.android.locationkit.utils

class AerialMapUtils {
    companion object
}
