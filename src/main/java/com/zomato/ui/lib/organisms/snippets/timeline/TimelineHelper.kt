/*
 * Shared helpers for timeline snippets: they parse a JSON string into a loose map, build and size
 * the drawable for the line that links rows, format a seconds count as mm:ss, and bind a row's
 * icon, expand arrow and content views. The object has no fields, so all state lives in the views
 * and data that callers pass in. The connecting-link helpers run as a pair:
 * createConnectingLinkDrawable builds the drawable, and applyConnectingLinkLayout then sets it as
 * the background and sizes the view. setLayoutData clears and refills a row's container on each
 * call, so rebinding the same view does not stack old content.
 */
package com.zomato.ui.lib.organisms.snippets.timeline

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ConnectingLink
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineListener
import com.zomato.ui.lib.utils.ImageUtils
import java.util.Locale

object TimelineHelper {

    /**
     * Never returns null. It returns an empty map when the input is null, when Gson is not
     * configured, when Gson yields null, or when parsing throws, which is logged first. Values
     * keep Gson's default object types, so JSON numbers come back as Double.
     */
    internal fun parseToMap(jsonString: String?): MutableMap<*, *> {
        try {
            jsonString?.let {
                val gson = AtomicLibInit.getGson()
                gson?.let {
                    // The anonymous TypeToken subclass keeps the HashMap's generic type at
                    // runtime, so Gson can build the map directly.
                    return gson.fromJson(jsonString, object : TypeToken<HashMap<Any?, Any?>>() {}.type)
                        ?: mutableMapOf<Any, Any?>()
                }
            }
        } catch (ex: Exception) {
            AtomicLibInit.logException(ex)
        }
        return mutableMapOf<Any, Any?>()
    }

    /**
     * Only an exact, case-sensitive "dash" picks the dashed resource, because ignoreCase is false;
     * "Dash" or a null type get a plain rectangle. Both shapes are tinted with the link's colour.
     */
    internal fun createConnectingLinkDrawable(context: Context, connectingLink: ConnectingLink): Drawable {
        val drawable: Drawable
        if (connectingLink.type.equals("dash", false)) {
            drawable = context.resources.getDrawable(R.drawable.timeline_line_dashed)
        } else {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            drawable = shape
        }
        drawable.setTint(
            ZColorData.fromColorData(connectingLink.color).getColor(context)
        )
        return drawable
    }

    /**
     * Splits the total into whole minutes and the remaining seconds, and pads each to two digits.
     * For example, 125 gives 02:05. Minutes never roll into hours, so 3725 gives 62:05 and 6000
     * gives 100:00.
     */
    fun formatDuration(durationInSeconds: Long): String {
        val minutes = durationInSeconds / 60L
        val seconds = durationInSeconds % 60L
        val formattedMinutes = if (minutes < 10) "0$minutes" else minutes.toString()
        val formattedSeconds = if (seconds < 10) "0$seconds" else seconds.toString()

        return "$formattedMinutes:$formattedSeconds"
    }

    internal fun applyConnectingLinkLayout(
        context: Context,
        connectingLinkView: View,
        drawable: Drawable,
        connectingLink: ConnectingLink
    ) {
        connectingLinkView.background = drawable
        val layoutParams = connectingLinkView.layoutParams
        // A width from the data is converted to pixels. With no width, the view falls back to the
        // sushi_spacing_mini dimension.
        layoutParams.width = connectingLink.width?.toInt()?.toPixels()
            ?: context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        // A height of 0 means the drawable does not set the line's length; the parent layout sets
        // it instead.
        layoutParams.height = 0
    }

    internal fun bindAnimationOrImage(
        context: Context,
        imageData: ImageData?,
        timelineIcon: ZLottieAnimationView?,
        timelineIconImage: ZRoundedImageView?,
        timelineIconWrapper: FrameLayout,
        flDefaultHeight: Int,
        flDefaultWidth: Int
    ) {
        // Picks one of three branches. An animation URL wins over an image URL, and with neither,
        // both icon views are hidden.
        if (!imageData?.animationData?.url.isNullOrEmpty()) {
            val animationData = imageData?.animationData?:null
            timelineIcon?.apply {
                loadThemedAnimationWithConfig(animationData)
                // Clears any animator listener set earlier on this view.
                setAnimatorListener(null)
            }
            timelineIconImage?.visibility = View.GONE
            timelineIcon?.visibility =View.VISIBLE
                timelineIcon?.apply {
                    // Only the first border colour is used. With no border data, the width falls
                    // back to sushi_spacing_pico and the colour to sushi_grey_200.
                    setBackgroundWithBorder(context.resources.getColor(R.color.sushi_white),
                        context.resources.getDimensionPixelOffset(R.dimen.size_40)
                            .toFloat(),
                        borderWidth = imageData?.border?.width?.let { it.toInt().toPixels() }
                            ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                        borderColor = context.getColorFromData(imageData?.border?.colors?.getOrNull(0))
                            ?: context.resources.getColor(R.color.sushi_grey_200)
                    )
            }
            // Sizes apply only when the icon's params are FrameLayout params; other params are
            // left unchanged.
            timelineIcon?.layoutParams?.apply {
                (this as? FrameLayout.LayoutParams)?.apply {
                    height = imageData?.height?.toPixels() ?: flDefaultHeight
                    // A missing width also falls back to flDefaultHeight. With no sizes in the
                    // data, the icon comes out square at the default height.
                    width = imageData?.width?.toPixels() ?: flDefaultHeight
                }
            }

            if (timelineIcon != null) {
                val spacing =
                    context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                timelineIcon?.setPadding(spacing, spacing, spacing, spacing)
            }

            val spacingContainer =
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            timelineIconWrapper.setPadding(
                spacingContainer,
                spacingContainer,
                spacingContainer,
                spacingContainer
            )

            // The wrapper's white background is rounded by the same femto dimension used for its
            // padding.
            setRoundedBackground(
                context.resources.getColor(R.color.sushi_white),
                context.resources.getDimension(R.dimen.sushi_spacing_femto),
                timelineIconWrapper
            )
        } else if (!imageData?.url.isNullOrEmpty()) {
            timelineIconImage?.apply {
                // The image is bound with flDefaultWidth as its default size. The Lottie view is
                // hidden here only when the image view is not null.
                ImageUtils.setImageWithContainer(this, timelineIconWrapper,
                    imageData, flDefaultWidth)
                timelineIcon?.apply {
                    visibility = View.GONE
                }
            }
        } else {
            timelineIconImage?.visibility = View.GONE
            timelineIcon?.visibility =View.GONE
        }
    }

    internal fun rotateIcon(
        rightIconView: ZIconFontTextView,
        expanded: Boolean
    ) {
        // Each call snaps the arrow to the opposite angle and then animates it over 300 ms: to
        // 180° when expanded, to 0° when collapsed. The full half-turn plays even when the view
        // already sat at the end angle.
        val endRotation = if (expanded) 180f else 0f
        val startRotation = if (expanded) 0f else 180f
        rightIconView.apply {
            setRotation(startRotation)
            animate()
                .rotation(endRotation)
                .setDuration(300L)
                .start()
        }
    }

    /** The widest `width` over the rows (null when no row gives one), so all icon columns line up. */
    internal fun determineMaxWidth(timelines: List<Timeline>?): Int? =
        timelines?.mapNotNull { it.width }?.maxOrNull()

    /**
     * Binds one timeline row: its items (titles, tags and buttons, each by its type) and then its
     * vertical subtitles, in order, into the row's `container`; a button tap goes to [listener].
     */
    internal fun setLayoutData(context: Context, view: View, timeline: Timeline, listener: TimelineListener?) {
        // Returns without binding anything when the row layout has no container.
        val container = view.findViewById<LinearLayout>(R.id.container) ?: return
        container.removeAllViews()
        timeline.items?.forEach { timelineItem ->
            val itemView: View? = when (timelineItem.type?.lowercase(Locale.ROOT)) {
                TimelineItem.ITEM_TYPE_TITLE -> (timelineItem.item as? TextData)?.let { textData ->
                    ZTextView(context).apply { ViewUtils2.setTextData(this, ZTextData.create(type = 23, textData = textData)) }
                }
                TimelineItem.ITEM_TYPE_TAG -> (timelineItem.item as? TagData)?.let { tagData ->
                    ZTag(context).apply { setTagData(tagData) }
                }
                TimelineItem.ITEM_TYPE_BUTTON -> (timelineItem.item as? ButtonData)?.let { buttonData ->
                    ZButton(context).apply {
                        setButtonData(buttonData)
                        // The tap passes the bound ButtonData to the listener. With no listener,
                        // the tap does nothing.
                        setOnClickListener { listener?.onTimelineContainerButtonClicked(buttonData) }
                    }
                }
                else -> null
            }
            itemView?.let {
                // Items are added in list order and sized to their content.
                container.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        // Subtitles come after every item and span the full container width.
        timeline.verticalSubtitles?.forEach { subtitle ->
            val subtitleView = ZTextView(context)
            ViewUtils2.setTextData(subtitleView, ZTextData.create(type = 12, textData = subtitle))
            container.addView(subtitleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * For a row with a single item: centres the icon column on the row's content by tying its top
     * and bottom to the `container`.
     */
    internal fun setIconContainerConstraints(context: Context, view: View) {
        // Does nothing if the icon container is missing or its params are not ConstraintLayout
        // params.
        val iconContainer = view.findViewById<View>(R.id.icon_container) ?: return
        val layoutParams = iconContainer.layoutParams as? ConstraintLayout.LayoutParams ?: return
        layoutParams.topToTop = R.id.container
        layoutParams.bottomToBottom = R.id.container
        // Setting the params back makes the view request a new layout, so the new constraints take
        // effect.
        iconContainer.layoutParams = layoutParams
    }
}
