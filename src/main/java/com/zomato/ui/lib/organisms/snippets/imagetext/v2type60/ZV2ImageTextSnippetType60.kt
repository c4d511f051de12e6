/*
 * Displays one card built from V2ImageTextSnippetType60Data: a leading image, a title and
 * subtitle, up to two tags, a right-side title and subtitle, an optional right button with a
 * loader, and an optional bottom label. The child views are looked up once in init, and each
 * setData call rebinds all of them from the given data. currentData is the shared state: setData
 * writes it first, and the card click and the debounced right-button click both read it, so clicks
 * before the first setData do nothing. Impression tracking fires at most once per data object,
 * through its isTracked flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.chatsdk.repositories.DynamicNodeApiCallback
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.ImageUtils

class ZV2ImageTextSnippetType60 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes),
    DataBindable<V2ImageTextSnippetType60Data> {

    /**
     * The same stroke width is used for the card border and for the bottom label's border.
     */
    val strokeWidth: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    val cornerRadius: Float = resources.getDimension(R.dimen.sushi_spacing_extra)
    /**
     * The safe call makes these paddings nullable, so setData falls back to ZERO for them.
     */
    val tagSidePadding: Int? = resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val tagVerticalPadding: Int? = resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    private val image: ZRoundedImageView
    private val subtitle1Image: ZRoundedImageView
    private val secondaryTag: ZTag
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val tagView: ZTag
    private val title: ZTextView
    private val subtitle: ZTextView
    private val rightButtonContainer: FrameLayout
    private val rightButton: ZButton
    private val rightButtonLoader: ZProgressView
    private val bottomContainerTitle: StaticTextView

    /**
     * Holds the last bound data. The click listeners read it later, and setData sets its isTracked
     * flag after dispatching tracking.
     */
    var currentData: V2ImageTextSnippetType60Data? = null

    interface Interaction {
        fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)
        fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, callback: ApiCallCallback?)
    }

    init {
        // The layout is attached to this view, so the findViewById calls below can find its
        // children; this must run before them.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_60, this)

        image = findViewById(R.id.image)
        subtitle1Image = findViewById(R.id.subtitle1_image)
        secondaryTag = findViewById(R.id.secondary_tag_view)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        tagView = findViewById(R.id.tag_view)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightButtonContainer = findViewById(R.id.right_button_container)
        rightButton = findViewById(R.id.right_button)
        rightButtonLoader = findViewById(R.id.right_button_loader)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        bottomContainerTitle.compoundDrawablePadding =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

        ViewUtils2.setPaddingDimens(
            this,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base
        )

        // A click on the card reports data only once setData has stored a non-null value.
        setOnClickListener {
            currentData?.let { interaction?.onV2ImageTextSnippetType60Clicked(it) }
        }

        rightButton.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context,
            R.animator.scale_animator))

        // Debouncing drops rapid repeat taps. The callback passed to the interaction receives the
        // data, the button and the loader.
        rightButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                currentData?.let { data ->
                    interaction?.onV2ImageTextSnippetType60RightButtonClicked(
                        data.rightButton,
                        DynamicNodeApiCallback(data, 1, rightButton, rightButtonLoader)
                    )
                }
                // A null rightButton makes the comparison null rather than false, so tracking runs
                // only when the button exists and its disableClickTracking() returns false, and
                // only when UiLibBridge has a delegate.
                if (currentData?.rightButton?.disableClickTracking() == false) {
                    if (UiLibBridge.delegate != null) {
                        AnalyticsTrackingProvider().trackWithDataProvider(currentData?.rightButton)
                    }
                }
            }
        })
    }

    /**
     * Shows either the loader or the button, never both, based on currentData.isLoading. This
     * relies on setData having assigned currentData before calling here. With null data the whole
     * container is hidden.
     */
    private fun setRightButton(data: ButtonData?) {
        if (data != null) {
            rightButtonContainer.visibility = View.VISIBLE
            val button = rightButton
            ZButton.applyButtonDataDefault(button, data)
            rightButtonLoader.visibility = if (currentData?.isLoading == true) VISIBLE else GONE
            button.visibility = if (currentData?.isLoading == true) GONE else VISIBLE
        } else {
            rightButtonContainer.visibility = View.GONE
        }
    }

    override fun setData(data: V2ImageTextSnippetType60Data?) {

        // This must be assigned first, because the rest of setData, setRightButton and the click
        // listeners all read currentData.
        currentData = data

        ViewUtils2.setImageData(
            image,
            data?.imageData,
            1f
        )
        // Passes size_48 for both dimensions of the leading image.
        ImageUtils.setImageSize(
            image,
            data?.imageData,
            R.dimen.size_48,
            R.dimen.size_48,
        )
        // The corner radius in the data is in dp and is converted to pixels. Without it the image
        // gets square corners (0f).
        image.setCornerRadius(data?.imageData?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f)

        ViewUtils2.setTextData(
            title,
            ZTextData.create(
                34,
                currentData?.titleData,
                colorAttr = R.attr.color_text_default
            ),
        )

        ViewUtils2.setTextData(
            subtitle,
            ZTextData.create(
                23,
                currentData?.subtitleData,
                colorResId = R.color.sushi_grey_600
            ),
        )

        // The primary tag appears whenever tagData is non-null. The secondary tag below also needs
        // a non-null tagText, so a tagData2 without text keeps it hidden.
        currentData?.tagData?.let {
            tagView.visibility = View.VISIBLE
            tagView.setTagSize(2)
            tagView.setZTagDataWithVisibility(
                ZTagData.create(
                    currentData?.tagData,
                    tagColorStartKeyRes = R.color.sushi_red_600,
                    tagColorAlphaKeyRes = R.attr.themeColor600
                )
            )
            // Padding is applied after the tag data, using the same values for both tags.
            tagView.setPadding(
                tagSidePadding ?: ZERO,
                tagVerticalPadding ?: ZERO,
                tagSidePadding ?: ZERO,
                tagVerticalPadding ?: ZERO
            )
        } ?: run { tagView.visibility = View.GONE }

        currentData?.tagData2?.tagText?.let {
            secondaryTag.visibility = View.VISIBLE
            secondaryTag.setTagSize(2)
            secondaryTag.setZTagDataWithVisibility(
                ZTagData.create(
                    currentData?.tagData2,
                    tagColorStartKeyRes = R.color.sushi_red_600,
                    tagColorAlphaKeyRes = R.attr.themeColor600
                )
            )
            secondaryTag.setPadding(
                tagSidePadding ?: ZERO,
                tagVerticalPadding ?: ZERO,
                tagSidePadding ?: ZERO,
                tagVerticalPadding ?: ZERO
            )
        } ?: run { secondaryTag.visibility = View.GONE }

        // The prefix image of the right container's title is drawn in its own image view, next to
        // subtitle1.
        val prefixImage: ImageData? = currentData?.rightContainer?.titleData?.prefixImage

        ImageUtils.setPrefixImage(
            subtitle1Image,
            prefixImage,
            1f,
            R.dimen.dimen_16
        )
        ViewUtils2.setImageData(subtitle1Image, prefixImage, null)

        ViewUtils2.setTextData(
            subtitle1,
            ZTextData.create(
                22,
                currentData?.rightContainer?.titleData,
                colorResId = R.color.sushi_grey_700
            ),
        )

        ViewUtils2.setTextData(
            subtitle2,
            ZTextData.create(
                22,
                currentData?.rightContainer?.subtitleData,
                colorAttr = R.attr.color_text_default
            ),
        )

        setRightButton(data?.rightButton)

        // context is never null inside a View, so the elvis fallback applies only when
        // resolveColor returns null for a missing or unresolvable bgColor. In that case the
        // COLOR_SURFACE_PRIMARY token is used.
        @ColorInt
        val backgroundColor = context?.let { safeContext ->
            ViewUtils2.resolveColor(safeContext, currentData?.bgColor)
        } ?: ViewUtils2.getColorToken(
            context,
            ColorToken.COLOR_SURFACE_PRIMARY
        )

        // The border falls back to sushi_grey_100 in the same way.
        @ColorInt
        val borderColor =
            context?.let { safeContext ->
                ViewUtils2
                    .resolveColor(safeContext, currentData?.borderColor)
            }
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

        // A null shouldHideShadow counts as false, so the shadow shows unless the data explicitly
        // sets it to true.
        elevation = if (currentData?.shouldHideShadow != true) {
            resources.getDimension(R.dimen.dimen_point_five)
        } else {
            0f
        }
        ViewUtils2.setRoundedBackground(
            view = this,
            bgColor = backgroundColor,
            radius = cornerRadius,
            strokeColor = borderColor,
            strokeWidth = strokeWidth
        )

        // The press-scale animation depends on clickAction.actionData. The card's click listener
        // still fires without it.
        stateListAnimator = if (currentData?.clickAction?.actionData != null) {
            AnimatorInflater
                .loadStateListAnimator(context, R.animator.scale_animator)
        } else {
            null
        }

        // Use the minimal top spacing when neither tag is visible
        val layoutConfig = currentData?.titleData?.layoutConfigData
        // A layoutConfigData on the title replaces the tag-based top margin completely. This check
        // must run after both tag visibilities are set above, because they decide the margin.
        if (layoutConfig == null) {
            val topSpacing = if (tagView.visibility != VISIBLE && secondaryTag.visibility != VISIBLE) {
                R.dimen.sushi_spacing_femto
            } else {
                R.dimen.snippets_between_spacing
            }
            ViewUtils2.setMarginsRes(
                title,
                top = topSpacing,
            )
        } else {
            ViewUtils2.applyLayoutConfig(title, currentData?.titleData?.layoutConfigData)
        }

        // A bottom container whose title text is null or empty is treated as absent, so its label
        // is hidden.
        val currentBottomContainer = currentData?.bottomContainer?.let {
            if (it.titleData?.text.isNullOrEmpty()) {
                null
            } else {
                it
            }
        }

        if (currentBottomContainer == null) {
            bottomContainerTitle.visibility = View.GONE
        } else {
            StaticViewBinder.bindTextData(
                bottomContainerTitle,
                ZTextData.create(11, currentBottomContainer.titleData),
            )
            // A missing or unresolvable background colour or border colour falls back to
            // transparent. With both transparent, the label shows only its text.
            val bgColor =
                ViewUtils2.resolveOptionalColor(
                    context,
                    currentBottomContainer.bgColor
                ) ?: ContextCompat.getColor(context, R.color.color_transparent)
            // The bottom label has a smaller corner radius than the card.
            val radius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            val strokeColor =
                ViewUtils2.resolveOptionalColor(
                    context,
                    currentBottomContainer.borderColor
                ) ?: ContextCompat.getColor(context, R.color.color_transparent)
            ViewUtils2.setRoundedBackground(
                view = bottomContainerTitle,
                bgColor = bgColor,
                radius = radius,
                strokeWidth = strokeWidth,
                strokeColor = strokeColor
            )
        }
        // Tracking is dispatched only on the first bind of a data object, and only while
        // UiLibBridge has a delegate. For example, rebinding the same data object while scrolling
        // does not dispatch again.
        if (currentData != null && currentData?.isTracked != true && UiLibBridge.delegate != null) {
            AnalyticsTrackingProvider().dispatchTrackingData(currentData)
        }
        // The flag is set even when no delegate is present, so data first bound without a delegate
        // is never tracked later.
        currentData?.isTracked = true
    }

    /**
     * Used as the padding fallback when the resource lookups above give null.
     */
    companion object {
        const val ZERO = 0
    }
}
