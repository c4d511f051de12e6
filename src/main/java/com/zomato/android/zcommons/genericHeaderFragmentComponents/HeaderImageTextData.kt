/*
 * Adapts an ImageTextData to ZImageTextData, giving the title white text and sizing the image from
 * a spacing dimension.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.headers.ImageTextData

class HeaderImageTextData(data: ImageTextData) : ZImageTextData {
    override val zTitleData: ZTextData? =
        ZTextData.create(
            22,
            data.titleData,
            textColorRes = R.color.sushi_white
        )

    /**
     * Height is the sushi_spacing_extra offset, and width is that offset times the image aspect
     * ratio (1 when missing), truncated by toInt. For example, 40 px with ratio 1.33 gives 53 by
     * 40. Without an image URL, takeIf passes null instead of a size.
     */
    override val zImageData: ZImageData? =
        ZImageData.fromImageData(
            data.imageData,
            imageDimensionInterface = SimpleImageDimension(
                (AtomicLibInit.getDimensionOffset(R.dimen.sushi_spacing_extra) * (data.imageData?.aspectRatio
                    ?: 1f)).toInt(), AtomicLibInit.getDimensionOffset(
                    R.dimen.sushi_spacing_extra
                )
            ).takeIf { data.imageData?.url != null }
        )
}
