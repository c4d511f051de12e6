/*
 * Function reference that returns a file's length in bytes through File.length.
 */
package com.calvizo.base.utility.extensions

import java.io.File

internal val FileSizeInBytes = File::length
