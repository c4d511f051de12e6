package com.zomato.ui.atomiclib.utils

/** The atomic library's view helpers under the name ZViewUtils (the same set as [ViewUtils2]); see [BaseViewUtils]. */
object ZViewUtils : BaseViewUtils()
