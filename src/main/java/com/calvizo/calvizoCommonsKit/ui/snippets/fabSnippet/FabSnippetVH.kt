/*
 * Renders a FabSnippetData as either a Lottie animation or a static image inside an inflated
 * LottieImageBinding. It also sends taps back to the supplied listener. setData stores the data
 * and picks what to show: animation first, then image URL, then a drawable named by imageResId.
 * The stored snippetData is shared with handleClick, which the two view click listeners call, and
 * with tracking on attach, so both see whatever was bound last.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.base.action.interfaces.PivotPoint
import com.calvizo.calvizoCommonsKit.databinding.LottieImageBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.extensions.setAnimationData
import com.calvizo.calvizoCommonsKit.utils.extensions.toggleIconRes
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2

class FabSnippetVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val clickListener: FabSnippetClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr), SnippetLifecycleHolder<FabSnippetData> {

    var snippetData: FabSnippetData? = null
    /**
     * Inflates with attachToRoot false and then adds the root by hand. Both child views get
     * listeners that end up in handleClick.
     */
    val binding = LottieImageBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
        it.imageView.setOnClickListener(FabSnippetViewClickListener(this))
        it.animationView.setOnClickListener(FabSnippetViewClickListener(this, DEFAULT_CLICK_SOURCE))
    }

    override fun resetState() = Unit

    override fun setData(itemData: FabSnippetData?) {
        // A null bind is ignored, so the previous data and visibility stay in place.
        itemData ?: return
        this.snippetData = itemData
        // Only an explicit true shows the snippet, and a null or false flag hides the whole root.
        if (itemData.isVisible == true) {
            binding.rootLayout.visibility = View.VISIBLE
            // Animation wins even when an image URL is also present. The static image is hidden in
            // that case.
            if (snippetData?.image?.animationData != null) {
                binding.imageView.visibility = View.GONE
                binding.animationView.setAnimationData(snippetData?.image?.animationData)
            } else {
                if (snippetData?.image?.url != null) {
                    binding.animationView.visibility = View.GONE
                    ViewUtils2.setImageData(
                        binding.imageView,
                        ZImageData.fromImageData(
                            snippetData?.image,
                            contentDescription = snippetData?.image?.contentDescription
                        ),
                        null
                    )
                } else {
                    // Reached only when there is neither an animation nor a URL.
                    binding.animationView.visibility = View.GONE
                    // Falls back to a drawable resolved from its resource name
                    val resId = snippetData?.imageResId?.toggleIconRes
                    if (resId != null) {
                        binding.imageView.setImageDrawable(ResourceUtils.getDrawable(resId))
                    }
                    // Hides the image when the name does not resolve, so no stale or empty
                    // drawable shows.
                    binding.imageView.visibility = if (resId != null) View.VISIBLE else View.GONE
                }
            }
            // Converts a dp radius to pixels, for example 8 becomes dpToPx(8), and a null radius
            // becomes 0f. It applies to imageView only, in every visible branch.
            val cornerRadius = itemData.cornerRadius?.let { ViewUtils2.dpToPx(it) } ?: 0f
            ViewUtils2.setCornerRadius(0, cornerRadius, binding.imageView)
        } else {
            binding.rootLayout.visibility = View.GONE
        }
    }

    override fun releaseResources() = Unit

    /**
     * Writes the tapped view's bottom-right screen coordinates into the click action's data when
     * that data is a PivotPoint. This changes the shared action object before the listener runs,
     * so the listener reads the updated pivot.
     */
    fun handleClick(view: View) {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        (snippetData?.clickAction?.actionData as? PivotPoint)?.run {
            pivotX = rect.right.toFloat()
            pivotY = rect.bottom.toFloat()
        }
        clickListener?.onFabSnippetClicked(snippetData)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach. If the view is attached before setData, it dispatches null.
        AtomicLibInit.getTrackingProvider()?.dispatchTrackingData(snippetData)
    }

    companion object {
        const val DEFAULT_CLICK_SOURCE = 0
    }
}
