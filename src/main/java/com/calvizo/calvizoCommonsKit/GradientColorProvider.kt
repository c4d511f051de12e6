/*
 * Contract for anything able to supply gradient color data, or null when it has none.
 */
package com.calvizo.calvizoCommonsKit

import com.calvizo.calvizoCommonsKit.base.data.BGradientColorData

interface GradientColorProvider {
    fun getGradientColorData(): BGradientColorData?
}
