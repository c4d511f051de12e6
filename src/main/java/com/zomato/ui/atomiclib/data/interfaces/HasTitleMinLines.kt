package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data whose snippet scales its media by [magnifyingFactor]; null keeps the natural size.
 */
interface HasTitleMinLines {
    var magnifyingFactor: Float?
}
