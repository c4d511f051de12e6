/*
 * Pairs a fragment tag and a FragmentStackMethod with an optional weak fragment reference, so
 * holding this data does not keep the fragment alive.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import java.io.Serializable
import java.lang.ref.WeakReference

data class FragmentOperationActionData(
    val fragmentRef: WeakReference<Fragment>? = null,
    val fragmentTag: String,
    val fragmentStackMethod: FragmentStackMethod
): Serializable
