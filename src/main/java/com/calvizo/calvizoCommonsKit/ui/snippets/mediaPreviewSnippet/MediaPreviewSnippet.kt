/*
 * Shows one media item of a form and reports its taps and upload state to the listener. init
 * inflates the layout, looks up every child once, and wires the snippet and overlay taps. setData
 * hides the view on null; otherwise it applies padding and hands the item to four bind helpers for
 * the image, overlay, texts and icons. It then reports loader transitions and runs init actions
 * once. The loader's visibility from the previous bind is the only memory of the old loading
 * state, so setData must read it before changing it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.mediaPreviewSnippet

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoIconViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.text.ZTextViewStub
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.loadImage
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setZTextData

/**
 * A picked or uploaded media item of a form: its image (the local [MediaPreviewSnippetData.uri]
 * until the server's image arrives), a loader while it uploads, an overlay icon and text, the
 * duration, a left icon, a top-right remove icon and a title below. Taps go to [listener] through
 * [MediaPreviewClickListener]: the title (0), the snippet (1), the overlay (2) and the remove icon
 * (3).
 */
class MediaPreviewSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField var listener: MediaPreviewSnippetListener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<MediaPreviewSnippetData> {

    /**
     * The item last passed to setData, or null after a null bind.
     */
    @JvmField
    var data: MediaPreviewSnippetData? = null

    /**
     * Looked up once in init through requireChild, which throws when the layout lacks an id, so
     * these are never null once construction ends.
     */
    private val image: ZRoundedImageView
    private val overlay: FrameLayout
    private val overlayIcon: CalvizoIconViewStub
    private val overlayText: ZTextViewStub
    private val loader: ProgressBar
    private val topRightIcon: CalvizoIconViewStub
    private val leftIcon: CalvizoIconViewStub
    private val duration: ZTextViewStub
    private val title: ZTextViewStub

    /**
     * The layout is inflated with this view as parent, so its children exist before the lookups
     * below. The title and remove-icon taps are wired later, at bind time, because those stubs
     * only get their content then.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_media_preview_snippet, this)
        image = requireChild(R.id.media_preview_image)
        overlay = requireChild(R.id.media_preview_overlay)
        overlayIcon = requireChild(R.id.media_preview_overlay_icon)
        overlayText = requireChild(R.id.media_preview_overlay_text)
        loader = requireChild(R.id.media_preview_loader)
        topRightIcon = requireChild(R.id.media_preview_top_right_icon)
        leftIcon = requireChild(R.id.media_preview_left_icon)
        duration = requireChild(R.id.media_preview_duration)
        title = requireChild(R.id.media_preview_title)
        setOnClickListener(MediaPreviewClickListener(this, SNIPPET_CLICK))
        overlay.setOnClickListener(MediaPreviewClickListener(this, OVERLAY_CLICK))
    }

    /**
     * findChildViewById searches the whole subtree for the id. A layout without it fails here at
     * construction, with the resource name in the message.
     */
    private fun <T : View> requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun setData(item: MediaPreviewSnippetData?) {
        // Must be read before the loader's visibility is set below; reading it afterwards would
        // always equal isLoading, and no start or stop would ever be reported.
        val wasLoading = loader.visibility == View.VISIBLE
        data = item
        // The loader's visibility is not touched on a null bind, so the next non-null bind
        // compares against the state it had before.
        if (item == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // A padding string that does not parse leaves the current padding as is; sides missing
        // from a parsed value become 0.
        item.padding?.let { padding ->
            CommonUtils.parseFourWaySpacing(padding)?.let {
                setPadding(it.start ?: 0, it.top ?: 0, it.end ?: 0, it.bottom ?: 0)
            }
        }
        bindImage(item)
        bindOverlay(item)
        bindTexts(item)
        bindIcons(item)

        // A null flag counts as not loading. For example, if the last bind showed the loader and
        // this item's flag is null or false, the loader is hidden and onMediaLoaderStopped fires
        // once.
        val isLoading = item.shouldShowLoader == true
        loader.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading && !wasLoading) {
            listener?.onMediaLoaderStarted(item)
        } else if (!isLoading && wasLoading) {
            listener?.onMediaLoaderStopped(item)
        }

        // Init actions run once per data object; the flag travels with the data.
        if (!item.hasExecutedInitActions && !item.initActions.isNullOrEmpty()) {
            // The flag is set before the listener runs, so a setData on the same item from inside
            // handleInitActions does not run the actions twice.
            item.hasExecutedInitActions = true
            listener?.handleInitActions(item)
        }
    }

    /**
     * The server image when there is one, else the local uri; the rounded corners, border and
     * background come from the data.
     */
    private fun bindImage(item: MediaPreviewSnippetData) {
        // Without a ratio or width in the data, the image keeps whatever value it had before.
        item.aspectRatio?.let { image.aspectRatio = it }
        item.width?.let { width ->
            image.layoutParams = image.layoutParams.apply { this.width = ViewUtils2.dpToPx(width) }
        }
        // The radius config gives the four corners in dp (top left, top right, bottom right,
        // bottom left); without it every corner takes the corner radius.
        val radius = ViewUtils2.dpToPxFloat(item.cornerRadius ?: item.borderData?.radius ?: 0f)
        // For example, "8, 8, 0, 0" gives four dp values converted to px. "8,x,0,0" drops the
        // unparseable part and leaves three values, so every corner falls back to radius, taken
        // from cornerRadius, then the border's radius, then 0.
        val corners = item.radiusConfig?.split(",")
            ?.mapNotNull { it.trim().toFloatOrNull() }
            ?.takeIf { it.size == CORNERS }
            ?.map { ViewUtils2.dpToPxFloat(it) }
            ?: List(CORNERS) { radius }
        image.setCornerRadius(corners[0], corners[1], corners[2], corners[3])
        val border = item.borderData
        // The background radii array holds an x and y value per corner, so index it/2 repeats each
        // corner twice: entries 0 and 1 take corner 0, and so on. The border takes the first of
        // its colours and a width converted from dp.
        ViewUtils2.setRoundedRectangleBackground(
            image,
            ColorUtils.parseColorOrDefault(item.colorHex),
            FloatArray(CORNERS * 2) { corners[it / 2] },
            border?.colors?.firstOrNull()?.let { ViewUtils2.resolveColor(context, it) },
            border?.width?.let { ViewUtils2.dpToPxFloat(it) },
        )
        val serverImage = item.image
        val localUri = item.uri
        // A server url wins even when a local uri is also set.
        if (serverImage?.url != null) {
            image.loadImage(serverImage)
        } else if (localUri != null) {
            @Suppress("UNCHECKED_CAST")
            Glide.with(image)
                .load(Uri.parse(localUri))
                .listener(MediaPreviewLoadListener(this, 0) as RequestListener<Drawable>)
                .into(image)
        } else {
            // Clears the previous item's picture when this item has neither source.
            image.setImageDrawable(null)
        }
    }

    private fun bindOverlay(item: MediaPreviewSnippetData) {
        val iconData = item.overlayIconData
        val textData = item.overlayTextData
        // The overlay container shows when either part is present, and each part is then shown or
        // hidden on its own.
        overlay.visibility = if (iconData == null && textData == null) View.GONE else View.VISIBLE
        overlayIcon.visibility = if (iconData == null) View.GONE else View.VISIBLE
        if (iconData != null) {
            overlayIcon.setData { bindIconView(iconData) }
        }
        overlayText.visibility = if (textData == null) View.GONE else View.VISIBLE
        if (textData != null) {
            overlayText.setData(MediaPreviewTextBinder(textData, OVERLAY_TEXT_STYLE))
        }
    }

    private fun bindTexts(item: MediaPreviewSnippetData) {
        val durationData = item.duration
        // The duration is bound whenever its data exists but is hidden when its text is null or
        // empty.
        duration.visibility = if (durationData?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (durationData != null) {
            duration.setData { setZTextData(ZTextData.create(DURATION_TEXT_TYPE, durationData)) }
        }
        val titleData = item.title
        title.visibility = if (titleData?.textData?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (titleData != null) {
            // Worked out before the lambda; inside it, this.isClickable names the receiver's
            // property, not this local.
            val isClickable = !titleData.secondaryClickActions.isNullOrEmpty() || titleData.clickAction != null
            title.setData {
                MediaPreviewTextBinder(titleData, TITLE_TEXT_STYLE).invoke(this)
                // Only a title with actions of its own takes taps; else a tap falls to the snippet.
                if (isClickable) {
                    setOnClickListener(MediaPreviewClickListener(this@MediaPreviewSnippet, TITLE_CLICK))
                } else {
                    setOnClickListener(null)
                    // View.setOnClickListener makes a view clickable even for a null listener, so
                    // clickable is cleared here to let taps reach the snippet's own listener.
                    this.isClickable = false
                }
            }
        }
    }

    private fun bindIcons(item: MediaPreviewSnippetData) {
        leftIcon.visibility = if (item.leftIcon == null) View.GONE else View.VISIBLE
        if (item.leftIcon != null) {
            leftIcon.setData(MediaPreviewIconBinder(this, LEFT_ICON_BIND))
        }
        val removeIcon = item.topRightIcon
        topRightIcon.visibility = if (removeIcon == null) View.GONE else View.VISIBLE
        if (removeIcon != null) {
            topRightIcon.setData {
                bindIconView(removeIcon)
                // Set on every bind, so the remove tap always reports this snippet.
                setOnClickListener(MediaPreviewClickListener(this@MediaPreviewSnippet, REMOVE_CLICK))
            }
        }
    }

    companion object {
        /** An index that names no child, as ViewGroup.indexOfChild answers for a view it does not hold. */
        const val DEFAULT_INDEX = -1

        /**
         * Values handed to MediaPreviewClickListener to tell the tapped view apart; they must stay
         * distinct from one another.
         */
        private const val TITLE_CLICK = 0
        private const val SNIPPET_CLICK = 1
        private const val OVERLAY_CLICK = 2
        private const val REMOVE_CLICK = 3
        private const val LEFT_ICON_BIND = 1
        private const val TITLE_TEXT_STYLE = 0
        private const val OVERLAY_TEXT_STYLE = 3
        private const val DURATION_TEXT_TYPE = 12
        /**
         * Used both as the corner count and, doubled, as the length of the background radii array.
         */
        private const val CORNERS = 4
    }
}
