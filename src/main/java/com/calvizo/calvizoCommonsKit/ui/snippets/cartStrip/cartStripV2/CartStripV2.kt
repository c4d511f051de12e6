package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.base.gms.SnippetClickListener
import com.calvizo.calvizoCommonsKit.base.ui.dialog.TouchDispatchListener
import com.calvizo.calvizoCommonsKit.databinding.RoundedImagesBinding
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The strip that a [CartStripViewContainer] shows while the cart holds items: the latest cart
 * item's image on top of up to two card layers (one per further layer the data counts), the
 * cart's title, and the button's text with its suffix icon. Taps go to the hosting container,
 * which reports the strip's data unless the data disables clicks; pressing dims the image and the
 * action while the finger is down.
 */
class CartStripV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: RoundedImagesBinding =
        RoundedImagesBinding.inflate(LayoutInflater.from(context), this, true)

    /** The data bound last; the click listener reads it at tap time. */
    var data: CartStripSnippetV2Data? = null
        private set

    fun setData(data: CartStripSnippetV2Data?) {
        this.data = data
        data ?: return
        with(binding) {
            ViewUtils2.setTextData(titleText, ZTextData.create(33, data.leftTitleData))
            ViewUtils2.setImageData(imageOne, data.latestCartItemImage)
            // The first image is the top card; each further layer shows one more card behind it.
            imageTwo.visibility = if (data.numberOfCardLayers > 1) VISIBLE else GONE
            imageThree.visibility = if (data.numberOfCardLayers > 2) VISIBLE else GONE
            val button = data.buttonData
            ViewUtils2.setTextData(
                actionText,
                ZTextData.create(33, button?.text?.let { TextData(it, button.color, button.font) })
            )
            ViewUtils2.setIconData(actionIcon, button?.suffixIcon)
        }
    }

    /**
     * Routes taps and the press feedback to [container]; a null container removes both, as the
     * container does while the strip collapses.
     */
    fun bindClickListeners(container: CartStripViewContainer?) {
        if (container == null) {
            setOnClickListener(null)
            setOnTouchListener(null)
            return
        }
        setOnClickListener(SnippetClickListener(5, this, container))
        setOnTouchListener(TouchDispatchListener(this, 2))
    }
}
