package com.zomato.ui.atomiclib.utils

/**
 * The atomic library's view helpers under the name ViewUtils2 (the same set as [ViewUtils]); see
 * [BaseViewUtils].
 */
object ViewUtils2 : BaseViewUtils()
