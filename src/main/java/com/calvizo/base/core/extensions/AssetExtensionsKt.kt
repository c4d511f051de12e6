/*
 * Reads an asset file fully as text, closing the reader after.
 */
package com.calvizo.base.core.extensions

import android.content.Context

fun Context.readAssetText(fileName: String): String? = assets?.open(fileName)?.bufferedReader()?.use { it.readText() }
