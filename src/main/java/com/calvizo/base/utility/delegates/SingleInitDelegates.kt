/*
 * Creates a property delegate that keeps only the first value assigned.
 */
package com.calvizo.base.utility.delegates

import kotlin.properties.ReadWriteProperty

fun <T : Any> singleInitialization(): ReadWriteProperty<Any?, T> =
        SingleInitializationNotNullVar()
