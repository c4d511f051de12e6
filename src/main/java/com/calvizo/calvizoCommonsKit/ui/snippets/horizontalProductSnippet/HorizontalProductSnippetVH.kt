/*
 * Builds a product card with an image, a title, a subtitle, a notify-me text and an optional
 * bottom button, and forwards taps on it to a HorizontalProductSnippetListener. The init block
 * inflates the layout once and wires the notify-me and bottom-button clicks. Those handlers read
 * whichever data is current when the tap happens, so setData can rebind the same view many times.
 * setData stores the item, sets background and elevation, binds image and texts, and picks the
 * notify or notified state through isProductSubscribed. The whole card is clickable only when the
 * item has a click action.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutHorizontalProductSnippetBinding
import com.calvizo.calvizoCommonsKit.network.helpers.NetworkHelper
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.setCornerRadius
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class HorizontalProductSnippetVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: HorizontalProductSnippetListener? = null
) : LinearLayout(context, attrs), DataBindable<HorizontalProductSnippetData> {

    /**
     * Only setData writes this. It stays null until the first non-null item is bound, and until
     * then every tap handler returns without calling the listener.
     */
    var data: HorizontalProductSnippetData? = null
        private set
    private val binding: QdLayoutHorizontalProductSnippetBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the binding
        // can bind that inflated root.
        val view = LayoutInflater.from(context).inflate(R.layout.qd_layout_horizontal_product_snippet, this, false)
        addView(view)
        binding = QdLayoutHorizontalProductSnippetBinding.bind(view)
        ViewUtils2.applyBorder(
            0,
            ResourceUtils.getDimensionPixelOffset2(com.zomato.ui.lib.R.dimen.corner_radius),
            binding.image
        )
        binding.notifyMeText.setCornerRadius(NOTIFY_ME_TEXT_CORNER_RADIUS, null)
        binding.bottomButton.setCornerRadius(NOTIFY_ME_TEXT_CORNER_RADIUS, null)
        // The early return on null data means the listener is never called with null, even though
        // its parameter type allows it.
        binding.notifyMeText.setOnClickListener {
            listener?.onNotifyMeTextClicked(
                data ?: return@setOnClickListener
            )
        }
        binding.bottomButton.setOnClickListener {
            listener?.onBottomButtonClicked(data ?: return@setOnClickListener)
        }
    }

    /**
     * Returns true only when quick delivery is on and the parsed id is in CartUtils.groupIds. For
     * example, id "42" with 42 in groupIds gives true, while a null id gives false.
     */
    fun isProductSubscribed(): Boolean {
        return if (NetworkHelper.isQuickDeliveryEnabled) {
            // toIntOrNull() here yields null if the id is not a numeric string, so such ids
            // count as not subscribed when quick delivery is on.
            val id = data?.identificationData?.id?.toIntOrNull()
            if (id == null) {
                false
            } else {
                id in CartUtils.groupIds
            }
        } else {
            false
        }
    }

    /**
     * This sets the text to notifiedTextData and turns off clicks on it. Only the non-subscribed
     * branch of setData turns clicks back on, so a reused view gets its state back on the next
     * bind.
     */
    fun showNotifiedText() {
        ViewUtils2.setTextData(
            binding.notifyMeText,
            ZTextData.create(
                NOTIFY_ME_TEXT_SIZE,
                data?.notifiedTextData,
                colorResId = com.zomato.ui.lib.R.color.sushi_grey_900
            )
        )
        binding.notifyMeText.isClickable = false
    }

    override fun setData(data: HorizontalProductSnippetData?) {
        // A null item is ignored, so the view keeps showing whatever was bound before.
        if (data == null) return
        this.data = data
        // With an elevation, an unresolvable containerBgColor falls back to white, which keeps the
        // raised card opaque. Without one, the background can end up null.
        val elevationValue = data.elevation?.toFloat()
        if (elevationValue != null) {
            background = ColorUtils.resolveColorOrDefault(
                context,
                data.containerBgColor,
                ResourceUtils.getColor2(com.zomato.ui.lib.R.color.sushi_white)
            )?.let { ColorDrawable(it) }
            elevation = elevationValue
        } else {
            // The elevation is reset to zero because the view is recycled and may still carry an
            // elevation from an earlier item.
            elevation = 0.0f
            background = ColorUtils.resolveColor(context, data.containerBgColor)?.let { ColorDrawable(it) }
        }
        binding.image.bindImageData(
            data.imageData,
            imageSize,
            imageSize
        )
        ViewUtils2.setTextData(
            binding.title,
            ZTextData.create(
                FOOTER_TEXT_SIZE,
                data.titleData,
                colorResId = com.zomato.ui.lib.R.color.sushi_grey_900
            )
        )
        // The press animator is attached only when a click action exists, so cards that can't be
        // tapped show no press feedback.
        binding.root.stateListAnimator = if (data.clickAction != null) {
            AnimatorInflater.loadStateListAnimator(context, com.zomato.ui.lib.R.animator.sushi_text_button_click_animator)
        } else {
            null
        }
        ViewUtils2.setTextData(
            binding.subtitle,
            ZTextData.create(
                SUBTITLE_TEXT_SIZE,
                data.subtitleData,
                colorResId = com.zomato.ui.lib.R.color.sushi_grey_600
            )
        )
        binding.bottomButton.updateVisibility(data.bottomButton, com.zomato.ui.lib.R.dimen.sushi_spacing_nano)
        // This has to run after this.data is assigned above, because isProductSubscribed reads the
        // stored data rather than the parameter.
        if (isProductSubscribed()) {
            showNotifiedText()
        } else {
            ViewUtils2.setTextData(
                binding.notifyMeText,
                ZTextData.create(
                    TITLE_TEXT_SIZE,
                    data.notifyTextData,
                    colorResId = com.zomato.ui.lib.R.color.sushi_grey_900
                )
            )
            binding.notifyMeText.isClickable = true
        }
        // On a recycled view the old listener has to be cleared and clickable turned off. Without
        // that, a card with no click action would still react to taps.
        if (data.clickAction != null) {
            setOnClickListener {
                listener?.onHorizontalProductSnippetClicked(
                    this.data ?: return@setOnClickListener
                )
            }
        } else {
            setOnClickListener(null)
            isClickable = false
        }
        val padding = data.padding
        if (padding != null) {
            ViewUtils2.applyPaddingConfig(this, padding.parsePaddingConfig())
        } else {
            // When the item has no padding config, the femto spacing is applied equally on all
            // four sides.
            val defaultSpacing = ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_femto)
            setPadding(defaultSpacing, defaultSpacing, defaultSpacing, defaultSpacing)
        }
    }

    companion object {
        private const val TITLE_TEXT_SIZE = 21
        private const val SUBTITLE_TEXT_SIZE = 21
        private const val NOTIFY_ME_TEXT_SIZE = 21
        /**
         * The notify-me text and the bottom button share this corner radius.
         */
        private const val NOTIFY_ME_TEXT_CORNER_RADIUS = 16f
        private const val FOOTER_TEXT_SIZE = 21
        /**
         * The view draws its image at this size. HorizontalProductSnippetVR also reads it to set
         * the image dimension before binding.
         */
        val imageSize = ResourceUtils.getDimensionPixelOffset2(R.dimen.size_64)
    }
}
