package com.zomato.ui.atomiclib.data

import java.io.Serializable

/**
 * A design-system colour token (ColorToken and the host app's own tokens); ColorTokenResolver
 * turns it into a colour for the current theme.
 */
interface ColorBucket : Serializable
