package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData

/**
 * Identifiable data that can supply the progressive image to load for it (null when it has none).
 */
interface ProgressiveImageHolder : IdentifiableData {
    val progressiveImageData: ProgressiveImageData?
}
