/*
 * Renders a toggle whose icon slides between the view's two horizontal edges over a background of
 * media and a parsed color. setData keeps a copy of the input and binds the current state's icon,
 * media and color. It then moves the icon right when enabled and left otherwise, and defers the
 * move to a layout-change listener until the view has real sizes.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.databinding.ToggleMediaBinding
import com.calvizo.calvizoCommonsKit.models.CustomToggleButtonData
import com.calvizo.calvizoCommonsKit.store.volatileData.state.utils.OneTimeIdentifierUtils
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getToggleIconRes
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.dp
import com.zomato.ui.lib.data.media.Media

class CustomToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val binding: ToggleMediaBinding =
        ToggleMediaBinding.inflate(LayoutInflater.from(context), this)
    /**
     * 14dp converted to pixels, worked out once on first use.
     */
    private val toggleButtonHorizontalSpacing: Int by lazy { 14.dp }

    private var data: CustomToggleButtonData? = null

    /** The data of the last [setData] call (a copy of the caller's); null before any. */
    val currentData: CustomToggleButtonData?
        get() = data

    /** The gap, in pixels, that the icon keeps from the edge it slides to. */
    fun getHorizontalSpacing(): Int = toggleButtonHorizontalSpacing

    /**
     * Shows the icon for the resolved drawable id, or collapses the icon with GONE when
     * getToggleIconRes returns null, so no icon from an earlier state stays visible.
     */
    private fun setToggleButtonImage(imageUrl: String?) {
        val imageResId = getToggleIconRes(imageUrl)
        with(binding) {
            imageResId?.let {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(it)
            } ?: run { imageView.visibility = View.GONE }
        }
    }

    private fun setToggleButtonState(data: CustomToggleButtonData.ToggleStateData?) {
        setToggleButtonImage(data?.toggleImageResId)
        binding.mediaView.apply {
            val bgImage = data?.bgImage
            // Starts as the background image itself and stays null when there is no state data, so
            // bindMedia then gets a Media with no data.
            var mediaData: BaseTrackingData? = bgImage
            bgImage?.animationData?.let { animationData ->
                // When animation data is present it is the media that gets shown
                mediaData = animationData
                val url = animationData.url
                // A non-repeating animation plays only the first time its url is seen
                if (animationData.repeat == false && url?.isNotBlank() == true) {
                    val hasBeenAnimated =
                        OneTimeIdentifierUtils.containsOneTimeIdentifier(url)
                    // The first bind of a url sets animate to true and records the url; every
                    // later bind with that url gets false, so the animation does not replay.
                    animationData.animate = !hasBeenAnimated
                    if (!hasBeenAnimated) {
                        OneTimeIdentifierUtils.addOneTimeIdentifier(url)
                    }
                }
            }
            bindMedia(Media(mediaData = mediaData))
        }
        setBackgroundColor(ColorUtils.parseColorOrDefault(data?.bgColorHex))
    }

    fun setData(data: CustomToggleButtonData?) {
        // A null argument skips this block and reaches the GONE below, and the data stored earlier
        // is kept, not cleared.
        data?.copy()?.let {
            this.data = it
            visibility = View.VISIBLE
            setToggleButtonState(this.data?.getCurrentStateData())
            val animDuration = data.toggleDuration
            // Widths are valid only after layout with none pending; before that, width and
            // imageView.width read zero and the target would be wrong.
            if (isLaidOut && !isLayoutRequested) {
                val isEnabled = this.data?.isEnabled == true
                binding.imageView.animate().translationX(
                    if (isEnabled) {
                        // Right edge minus icon width minus spacing: a 300px view with a 40px icon
                        // and 14px spacing puts the icon at 246.
                        width.toFloat() - binding.imageView.width.toFloat() -
                                toggleButtonHorizontalSpacing.toFloat()
                    } else toggleButtonHorizontalSpacing.toFloat()
                ).setDuration(
                    animDuration ?: 200L
                ).start()
            } else {
                addOnLayoutChangeListener(
                    ToggleButtonLayoutListener(this, animDuration)
                )
            }
            // Returns early so the GONE below runs only for null data.
            return
        }
        visibility = View.GONE
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
