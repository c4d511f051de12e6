/*
 * Shows the cart strip and grows or shrinks its height depending on whether the cart holds items.
 * setData passes data to bindView, whose first call sets the starting height directly; later calls
 * go through animateCartStrip. Each path reads currentData, so a non-null setData must come before
 * bindCartStrip, updateShadow or animateCartStrip. Checkout clicks from the inner cart button and
 * animation completions are forwarded to interaction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.gms.SnippetHeightHelper
import com.calvizo.calvizoCommonsKit.databinding.CartStripBinding
import com.calvizo.calvizoCommonsKit.ui.animation.common.DefaultValueProvider
import com.calvizo.calvizoCommonsKit.ui.animation.common.HeightAnimationController
import com.calvizo.calvizoCommonsKit.ui.animation.common.PullAnimationController
import com.calvizo.calvizoCommonsKit.ui.customviews.GenericCartButton
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.zomato.commons.helpers.ResourceUtils

class CartStripViewContainer @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    interaction: CartStripInteraction? = null
) : FrameLayout(ctx, attrs, defStyle), GenericCartButton.CartListener, SnippetLifecycleHolder<CartStripSnippetV2Data> {
    private val binding: CartStripBinding

    /**
     * Set only by bindView; reading it before the first non-null setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentData: CartStripSnippetV2Data

    /**
     * False until the first bindView, which sizes the root without animating; every later bind
     * animates instead.
     */
    private var isBound: Boolean = false

    /**
     * Lazy, so it is built on first use, after init has read bottomHeight, which it receives
     * truncated to an int.
     */
    private val viewHeightAnimator: PullAnimationController by lazy {
        HeightAnimationController(binding.root, bottomHeight.toInt(), 700L)
    }

    var interaction: CartStripInteraction?

    private val bottomHeight: Float

    private val shadowSpacing: Float

    init {
        this.interaction = interaction

        // Inflates with this as the parent and attaches the result, so binding.root is the strip's
        // own content.
        binding = CartStripBinding.inflate(LayoutInflater.from(ctx), this, true)

        bottomHeight = ResourceUtils.getDimension(R.dimen.qd_bottom_cart_strip_v2_height)
        shadowSpacing = ResourceUtils.getDimension(R.dimen.sushi_spacing_mini)
    }

    fun bindCartStrip() {
        // When quantity is zero or below, the button keeps its previous data and listener.
        if (currentData.quantity > 0) {
            binding.cartStrip.apply {
                setData(currentData)
                isClickable = true
                bindClickListeners(this@CartStripViewContainer)
            }
        }
    }

    fun updateShadow() {
        binding.shadow.visibility = if (currentData.showShadow) VISIBLE else GONE
        val data = currentData
        // With the shadow shown, the background goes semi-transparent so the shadow can show
        // through; otherwise it is plain white.
        val colorRes = if (data.showShadow) R.color.transparent_white else R.color.white
        background = ResourceUtils.getDrawable(colorRes)
    }

    fun notifyItemClicked(data: CartStripSnippetV2Data?) {
        if (data != null) {
            interaction?.onCartStripItemClicked(data)
        }
    }

    private fun bindView(data: CartStripSnippetV2Data) {
        currentData = data
        if (isBound) {
            animateCartStrip()
        } else {
            // The animator is enabled only if the cart already holds items at first bind.
            viewHeightAnimator.setEnabled(currentData.quantity > 0)
            // Example: with showShadow true the target is bottomHeight + shadowSpacing; with
            // quantity 0, frameHeight stays null and the root gets height 1.
            val cartStripHeight =
                bottomHeight + (if (currentData.showShadow) shadowSpacing else 0f)
            val data1 = currentData

            var frameHeight: Float? = null
            if (data1.quantity > 0) {
                frameHeight = cartStripHeight
            }
            // A height of 1 keeps the collapsed strip measurable for the expand animation
            SnippetHeightHelper.setHeight(frameHeight?.toInt() ?: 1, binding.root)
            isBound = true

            updateShadow()
            bindCartStrip()
        }
    }

    fun animateCartStrip() {
        if (currentData.quantity > 0) {
            bindCartStrip()
            updateShadow()
            // Rebinds the button and shadow before expanding so the strip already shows current
            // content, then tells the host when done.
            viewHeightAnimator.animateIn(DefaultValueProvider(10) as () -> Unit) {
                interaction?.onCartStripAnimationComplete()
            }
        } else {
            // The first block turns off clicks and the listener; the second refreshes the shadow
            // and notifies the host.
            viewHeightAnimator.animateOut({
                binding.cartStrip.apply {
                    isClickable = false
                    bindClickListeners(null)
                }
            }, {
                updateShadow()
                interaction?.onCartStripAnimationComplete()
            })
        }
    }

    override fun releaseResources() {
    }

    /**
     * Only checkout is forwarded, with the latest bound data; payment and disabled-checkout clicks
     * do nothing here.
     */
    override fun onCheckoutClicked() {
        interaction?.onCartStripClicked(currentData)
    }

    override fun onPaymentClicked() {
    }

    override fun onDisabledCheckoutClicked() {
    }

    override fun resetState() {
    }

    override fun setData(data: CartStripSnippetV2Data?) {
        // Null data is ignored, leaving the current height and contents unchanged.
        if (data == null) return
        bindView(data)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
