package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base

import android.content.res.Resources
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The pixel size of a [ZTextView] text type, read from the type's text-size dimension; the forms
 * below are the names that the snippets import, all resolving through
 * [ViewModelSupplier.resolveDimensionOffset].
 */
fun ZTextView.Companion.getTextSizeInPixels(textType: Int, resources: Resources): Int =
    ViewModelSupplier.resolveDimensionOffset(this, textType, resources)

/** Same as [getTextSizeInPixels]. */
fun ZTextView.Companion.getTextSizeInPx(textType: Int, resources: Resources): Int =
    ViewModelSupplier.resolveDimensionOffset(this, textType, resources)

/** Same as [getTextSizeInPixels], under the name of the companion's helper. */
fun ZTextView.Companion.resolveDimensionOffset(textType: Int, resources: Resources): Int =
    ViewModelSupplier.resolveDimensionOffset(this, textType, resources)

/** A radius or offset given in dp, in pixels; null stays null. */
fun Float?.normalizeFloat(): Float? = ViewModelSupplier.normalizeFloat(this)
