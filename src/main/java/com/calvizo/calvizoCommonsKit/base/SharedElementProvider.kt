/*
 * Supplies view and transition-name pairs plus transition data for shared element transitions. Any
 * of the lists, pairs or names may be null.
 */
package com.calvizo.calvizoCommonsKit.base

import android.view.View
import androidx.core.util.Pair
import com.calvizo.calvizoCommonsKit.base.data.SharedElementTransitionData

interface SharedElementProvider {
    fun getSharedElementAndTransitionNameList(): List<Pair<View, String?>?>?
    fun getSharedElementTransitionData(): SharedElementTransitionData?
}
