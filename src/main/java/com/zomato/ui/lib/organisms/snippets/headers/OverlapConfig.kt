/*
 * Holds an optional overlap offset, left null when none is given.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import java.io.Serializable

data class OverlapConfig(
    val overlapOffset: Float? = null
) : Serializable
