/*
 * Holds a private fragment predicate that returns true for every fragment.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import androidx.fragment.app.Fragment

private val doOnLastActive: (Fragment) -> Boolean = { true }
