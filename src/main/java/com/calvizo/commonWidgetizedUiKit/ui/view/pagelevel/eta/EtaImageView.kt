package com.calvizo.commonWidgetizedUiKit.ui.view.pagelevel.eta

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * The image of a page's ETA strip: setting [imageData] loads it, and no data or no url hides
 * the view.
 */
class EtaImageView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ZRoundedImageView(ctx, attrs, defStyle) {

    var imageData: ImageData? = null
        set(value) {
            field = value
            ViewUtils.setImageData(this, value)
        }
}
