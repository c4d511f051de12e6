/*
 * Shows one wallet transaction row: an optional image with an optional coloured border, and three
 * text lines. The constructor inflates the layout, looks up each child by id and builds
 * WalletTransactionBinding by hand, throwing NullPointerException with the resource name if one is
 * missing, then sets vertical padding and elevation. setData first lays out the image through
 * setImageData, which fits it inside a fixed square and derives its corner radius, then binds the
 * three texts. A null data object hides the image and passes null text data to every text view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.walletTransaction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.WalletTransactionBinding
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyScaleType
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R as LibR

class ImageTextSnippeTransactionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetTransactionData?> {

    private val binding: WalletTransactionBinding
    private val scaleFactor: Float = 1f
    /**
     * Outer square side in px; the image shrinks inside it by the border width on each side.
     */
    private val imageSize: Int = resources.getDimensionPixelSize(LibR.dimen.size_36)

    init {
        LayoutInflater.from(context).inflate(R.layout.qd_transaction_detail, this)

        // Each lookup fails at construction with the missing id's resource name rather than
        // leaving a null view to fail later.
        val iftv_right = findViewById<ZIconFontTextView>(R.id.iftv_right) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iftv_right))

        val image_container = findViewById<FrameLayout>(R.id.image_container) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_container))

        val iv_transaction = findViewById<ZRoundedImageView>(R.id.iv_transaction) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iv_transaction))

        val tv_transaction_description = findViewById<ZTextView>(R.id.tv_transaction_description) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_transaction_description))

        val tv_transaction_subtitle = findViewById<ZTextView>(R.id.tv_transaction_subtitle) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_transaction_subtitle))

        val tv_transaction_title = findViewById<ZTextView>(R.id.tv_transaction_title) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_transaction_title))

        binding = WalletTransactionBinding(this, image_container, iv_transaction, tv_transaction_description, tv_transaction_subtitle, tv_transaction_title)

        // Only top and bottom use qd_padding_20; left and right use qd_padding_0.
        setPadding(
            resources.getDimensionPixelSize(R.dimen.qd_padding_0),
            resources.getDimensionPixelSize(R.dimen.qd_padding_20),
            resources.getDimensionPixelSize(R.dimen.qd_padding_0),
            resources.getDimensionPixelSize(R.dimen.qd_padding_20)
        )

        elevation = resources.getDimensionPixelSize(R.dimen.elevation_small).toFloat()
    }

    private fun setImageData(imageData: ImageData?) {
        binding.apply {
            // Null image data hides the whole container and skips all sizing and border work.
            if (imageData == null) {
                imageContainer.isVisible = false
                return
            }

            imageContainer.isVisible = true

            run {
                iconImage.applyScaleType(imageData.scaleType, ImageView.ScaleType.CENTER_CROP)

                // Border width (logical px converted to physical px)
                val borderWidth = ViewUtils2.toPixels(imageData.border?.width ?: 0f)
                // Border width is taken off both sides: with imageSize 108 px and a 3 px border,
                // availableSize is 102.
                val availableSize = imageSize.minus(2 * borderWidth)
                var radius = availableSize / 2f
                // CIRCLE keeps half the available size (51 in the example above), ROUNDED uses the
                // sushi_spacing_mini dimension, and any other type gets dimen_0.
                radius = when (imageData.type) {
                    ImageType.ROUNDED -> iconImage.resources.getDimension(LibR.dimen.sushi_spacing_mini)
                    ImageType.CIRCLE -> radius
                    else -> iconImage.resources.getDimension(LibR.dimen.dimen_0)
                }

                // The image is sized to the inner square so the border fits in the ring left
                // around it.
                iconImage.layoutParams.apply {
                    height = availableSize
                    width = availableSize
                }
                iconImage.cornerRadius = radius

                // Set the image, then its border
                val padding = borderWidth
                // scaleFactor is the constant 1f.
                ViewUtils2.applyImageData(iconImage, imageData, scaleFactor)
                // Pairs the border width with the corner radius for the border drawn below.
                val border = padding to radius
                val imageView = iconImage

                val borderData = imageData.border
                if (borderData != null) {
                    imageContainer.run setBorder@{
                        // A border whose width converts to 0 px draws nothing and clears padding
                        // and background that may remain from an earlier bind.
                        if (padding == 0) {
                            // no padding no borders
                            setPadding(0, 0, 0, 0)
                            imageView?.background = null
                            return@setBorder
                        }

                        // Only the first colour in the border's list is used; when the list or
                        // that entry is missing, or resolveColor returns null, sushi_white is
                        // used.
                        val borderColor = ViewUtils2.resolveColor(context, borderData.colors?.getOrNull(0))
                            ?: ResourceUtils.getColor(LibR.color.sushi_white)
                        // Border radius is the image radius plus half the border width with
                        // integer halving: radius 51 and padding 3 give 51 + 1 = 52. The container
                        // is then padded by the border width so the image sits inside the drawn
                        // ring.
                        ViewUtils2.setBorder(borderColor, border.second + padding / 2, this)
                        setPadding(padding, padding, padding, padding)
                    }
                } else {
                    // no borders
                    imageContainer.run {
                        // Resetting padding and background matters because the view can be rebound
                        // after data that had a border.
                        setPadding(0, 0, 0, 0)
                        imageView.background = null
                    }
                }
            }
        }
    }

    override fun setData(data: ImageTextSnippetTransactionData?) {
        // The image is handled first and apart from the text; data?.imageData makes a null data
        // object hide the image.
        setImageData(data?.imageData)

        binding.apply {
            // amountText shows titleData, subtitleText shows subtitleData and titleText shows
            // description, each wrapped by ZTextData.create with its own type number.
            ViewUtils2.bindText(amountText, ZTextData.create(14, data?.titleData))
            ViewUtils2.bindText(subtitleText, ZTextData.create(13, data?.subtitleData))
            ViewUtils2.bindText(titleText, ZTextData.create(25, data?.description))
        }
    }

}
