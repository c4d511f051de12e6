/*
 * Shows up to five badges at fixed corner and edge positions, each as either a media view or a
 * text overlay stub. setData takes a map keyed by position, or a list turned into one by each
 * item's position. It hides every slot, then binds media or text for each entry and tints the two
 * curved views beside the top-center slot. Clicks on any slot go through resolveClickAnimation,
 * which reads badgeDataMap, so clicks always answer for the data last stored by setData.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.OverlayBadgeMediaBinding
import com.calvizo.calvizoCommonsKit.models.OverlayBadgeData
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.animation.common.DefaultValueProvider
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.PrefixMediaTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.PrefixMediaTextViewStubData
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.getColorData
import com.calvizo.calvizoCommonsKit.utils.extensions.setClickListener
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.media.Media

class OverlayBadgeView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the badge layout becomes this ConstraintLayout's
     * children.
     */
    val binding = OverlayBadgeMediaBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Built once on first use and reused, so each top-center bind overwrites the previous tint on
     * the same drawable.
     */
    private val leftCurveDrawable by lazy { DefaultValueProvider(15).invoke() as Drawable }

    private val rightCurveDrawable by lazy { DefaultValueProvider(16).invoke() as Drawable }
    /**
     * Set only by a non-empty setData call; null or empty input leaves the earlier map in place.
     */
    var badgeDataMap: Map<String, OverlayBadgeData>? = null
    private var interactionListener: OverlayBadgeListener? = null
    /**
     * Records whether the top_center entry has been handled in the current setData pass, so later
     * entries don't hide the corner views again.
     */
    private var topCenterShown = false

    /**
     * Keys are the position strings expected in the data; first is the media view, second the text
     * stub of that slot.
     */
    private val viewStubPairMap by lazy {
        mapOf(
            "bottom_left" to Pair(binding.bottomLeftBMediaView, binding.viewStubBottomLeftTextOverlay),
            "bottom_right" to Pair(binding.bottomRightBMediaView, binding.viewStubBottomRightTextOverlay),
            "top_left" to Pair(binding.topLeftBMediaView, binding.viewStubTopLeftTextOverlay),
            "top_right" to Pair(binding.topRightBMediaView, binding.viewStubTopRightTextOverlay),
            "top_center" to Pair(binding.topCentreVerticalBMediaView, binding.viewStubTopCentreVerticalTextOverlay),
        )
    }

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        // Both views of a slot resolve with the same position, so clicking an image or a text
        // badge reports identical data.
        viewStubPairMap.forEach { (position, data) ->
            val (mView, stub) = data
            mView.setClickListener { resolveClickAnimation(position) }
            stub.setOnClickBlock { resolveClickAnimation(position) }
        }
    }

    private fun setVisibilityOfTopCenterOverlayCorner(visible: Boolean) {
        binding.overlayTextLeftView.visibility = if (visible) VISIBLE else GONE
        binding.overlayTextRightView.visibility = if (visible) VISIBLE else GONE
    }

    // Notifies the listener and returns the animation to play for the badge at the given position,
    // or null when that badge has no click actions.
    fun resolveClickAnimation(position: String): AnimationType? {
        // The listener is called on every click, with null when the position has no badge or no
        // click actions.
        interactionListener?.onOverlayBadgeClicked(badgeDataMap?.get(position)?.clickActions)
        // Example: clickActions set and clickAnimation null gives SCALE_EFFECT; no clickActions
        // gives null whatever clickAnimation holds.
        return if (badgeDataMap?.get(position)?.clickActions != null) {
            badgeDataMap?.get(position)?.clickAnimation ?: AnimationType.SCALE_EFFECT
        } else null
    }

    fun setData(dataMap: Map<String, OverlayBadgeData>?) {
        // Hides the whole view and returns before any slot state or stored data changes.
        if (dataMap.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        badgeDataMap = dataMap
        topCenterShown = false
        visibility = VISIBLE
        viewStubPairMap.forEach {
            val position = it.key
            val (mView, stub) = it.value
            // Runs for every slot, including positions absent from the new map, which pass null
            // data.
            ViewStyleUtils.applyAnimationEffect(mView, badgeDataMap?.get(position), badgeDataMap?.get(position)?.clickAnimation ?: AnimationType.SCALE_EFFECT)
        }
        // Hides every slot first so positions missing from the new map don't keep earlier content.
        viewStubPairMap.forEach {
            val (mView, stub) = it.value
            mView.visibility = GONE
            stub.visibility = GONE
        }
        dataMap.forEach {
            // Image wins over text: an entry with both only binds media.
            if (it.value.imageData != null) {
                viewStubPairMap[it.key]?.first?.let { mView ->
                    mView.bindMedia(createMedia(it.value.imageData))
                    // Falls back to sushi_spacing_mini margins on all four sides when no spacing
                    // config is produced.
                    ViewUtils2.setLayoutConfig(
                        mView,
                        CommonUtils.createPaddingConfig(it.value.spacing) ?: LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_mini,
                            marginEnd = R.dimen.sushi_spacing_mini,
                            marginTop = R.dimen.sushi_spacing_mini,
                            marginBottom = R.dimen.sushi_spacing_mini
                        )
                    )
                }
            } else if (it.value.text != null) {
                viewStubPairMap[it.key]?.second?.setData {
                    setData(PrefixMediaTextViewStubData(
                        textData = it.value.text,
                        textViewPadding = CommonUtils.createPaddingConfig(it.value.spacing) ?: LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_mini,
                            marginEnd = R.dimen.sushi_spacing_mini,
                            marginTop = R.dimen.sushi_spacing_mini,
                            marginBottom = R.dimen.sushi_spacing_mini
                        ),
                        accessoryViewCorner = BMediaView.CORNER.LEFT,
                        starterData = BMediaView.BMediaViewData(padding = LayoutConfigData(marginTop = R.dimen.sushi_spacing_nano, marginBottom = R.dimen.sushi_spacing_nano)),
                        highlightBgData = it.value.bgColorHex.getColorData(),
                        highlightTextData = it.value.highlightTextColorHex.getColorData()
                    ))
                }
            }
            // Runs whether the entry had image, text or neither, so a top_center entry always
            // shows and tints the corner views.
            if (it.key == "top_center"){
                topCenterShown = true
                setVisibilityOfTopCenterOverlayCorner(true)
                // Left side uses the first gradient color and right the last, falling back to
                // bgColor; a one-color gradient tints both sides alike.
                val leftColor = ColorUtils.resolveAnyColor(context, it.value.bgColorHex, it.value.gradient?.colors?.firstOrNull() ?: it.value.bgColor)
                val rightColor = ColorUtils.resolveAnyColor(context, it.value.bgColorHex, it.value.gradient?.colors?.lastOrNull() ?: it.value.bgColor)
                binding.apply {
                    overlayTextLeftView.apply {
                        val curve = leftCurveDrawable
                        curve.setTint(leftColor)
                        background = curve
                    }
                    overlayTextRightView.apply {
                        val curve = rightCurveDrawable
                        curve.setTint(rightColor)
                        background = curve
                    }
                }
            } else if (topCenterShown == false) {
                setVisibilityOfTopCenterOverlayCorner(false)
            }
        }
    }

    /**
     * Items without a position are dropped; with duplicate positions associate keeps the last
     * item. If nothing remains, the view is hidden.
     */
    fun setData(data: List<OverlayBadgeData>?) {
        setData(data?.mapNotNull {
            Pair(it.position ?: return@mapNotNull null, it)
        }?.associate {
            Pair(it.first, it.second)
        })
    }

    fun setInteractionListener(listener: OverlayBadgeListener?) {
        this.interactionListener = listener
    }

    companion object {

        /**
         * Null gives null; a missing or empty animation url gives "image" media wrapping
         * imageData; otherwise "lottie" media wrapping animationData.
         */
        fun createMedia(imageData: ImageData?): Media? {
            if (imageData == null) return null
            return when {
                imageData.animationData?.url.isNullOrEmpty() -> {
                    Media("image", imageData)
                }

                else -> Media("lottie", imageData.animationData)
            }
        }
    }
}
