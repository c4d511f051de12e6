/*
 * Wraps binding an ImageData into a BShapeableImageView as a function value, so an instance can be
 * passed wherever a (BShapeableImageView) -> Unit is expected. The caseIndex chooses the call. Any
 * index, listed or not, makes the one-argument call, except index 4.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2

import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.zomato.ui.atomiclib.data.image.ImageData

class ImageViewBinder(
    val imageData: ImageData?,
    val caseIndex: Int
) : (BShapeableImageView) -> Unit {
    override fun invoke(p1: BShapeableImageView) {
        when (caseIndex) {
            0 -> {
                p1.bindImageData(imageData)
            }

            1 -> {
                p1.bindImageData(imageData)
            }

            2 -> {
                p1.bindImageData(imageData)
            }

            3 -> {
                p1.bindImageData(imageData)
            }

            4 -> {
                // Only index 4 reaches this overload, which takes two extra arguments, both passed
                // as zero.
                p1.bindImageData(imageData, 0, 0)
            }

            5 -> {
                p1.bindImageData(imageData)
            }

            6 -> {
                p1.bindImageData(imageData)
            }

            else -> {
                p1.bindImageData(imageData)
            }
        }
    }
}
