/*
 * Lets a component receive a ZGenericFaqToolbarModel through a single setter.
 */
package com.zomato.android.zcommons.faq.helpers

import com.zomato.android.zcommons.faq.models.ZGenericFaqToolbarModel

interface ToolbarModelReceiver {
    fun setToolbarModel(toolbarModel: ZGenericFaqToolbarModel)
}
