/*
 * Binds a GroupImageSnippetData to views that each subclass supplies, showing or hiding every
 * optional part and drawing either a gradient or a rounded solid background. The grid shows one
 * grouped item at a time: shuffleToNextImage renders the item at groupedItem.selectedPosition and
 * then advances that index, so the rotation state lives on the data object rather than on the
 * view. refresh() repeats this step only while the view is attached and shuffling is enabled.
 * onProgress sets shuffleEnabled by comparing a visible fraction against a threshold, which gates
 * the rotation.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.calvizo.analytics.core.firebase.ActionLambdaDispatcher
import com.calvizo.base.core.customviews.textview.CalvizoTextView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.base.core.extensions.setDebouncedClickListener
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.ui.customviews.HorizontalGroupImageGrid
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.SeparatorV2ViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.blinkittext.CalvizoTextViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.viewstub.image.BShapeableImageViewStub
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers.StepperDefaultsFactory
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.calvizo.calvizoCommonsKit.utils.RefreshListener
import com.calvizo.calvizoCommonsKit.utils.ValueListener
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

abstract class BaseGroupImageSnippetView<DATA : GroupImageSnippetData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), SnippetLifecycleHolder<DATA>, ValueListener, RefreshListener {

    abstract val containerBgImage : BShapeableImageViewStub
    abstract val topImageView : BShapeableImageViewStub
    abstract val title : CalvizoTextView
    abstract val tagView : CalvizoTextViewStub
    abstract val subtitle : CalvizoTextViewStub
    abstract val bottomText: CalvizoTextView
    abstract val groupImageGrid: HorizontalGroupImageGrid
    abstract val separator: SeparatorV2ViewStub?
    abstract val topContentBg: View?
    private val cornerRadiusLazy = lazy(StepperDefaultsFactory(20))
    /**
     * Used only when the data has no cornerRadius; the lazy value is cast to Number, so the
     * factory must produce a numeric value.
     */
    private val defaultCornerRadius: Float
        get() = (cornerRadiusLazy.value as Number).toFloat()


    interface Interaction {
        fun onGroupImageSnippetClick(data: GroupImageSnippetData?)
    }

    /**
     * Stored as the base type so that the binders and helper methods can read it; setData assigns
     * it before anything else reads it.
     */
    @JvmField var data: GroupImageSnippetData? = null

    var shuffleEnabled = true

    init {
        // Taps on the whole snippet are debounced with an interval of 250 and routed through the
        // binder as VIEW_TYPE_CONTAINER.
        setDebouncedClickListener(interval = 250, action = GroupImageSnippetViewBinder(this, VIEW_TYPE_CONTAINER))
    }

    override fun setData(data: DATA?) {
        this.data = data

        // topImage
        data?.topImage?.let {
            topImageView.setData(GroupImageSnippetViewBinder(this, VIEW_TYPE_TOP_IMAGE))
        } ?: run {
            topImageView.visibility = View.GONE
        }

        // The item at the stored selectedPosition is shown first; the next refresh then shows the
        // following item.
        shuffleToNextImage()

        // containerBgImage
        data?.bgImage?.let {
            containerBgImage.setData(GroupImageSnippetViewBinder(this, VIEW_TYPE_CONTAINER_BG_IMAGE))
        } ?: run {
            containerBgImage.visibility = View.GONE
        }

        // Snippet background
        val cornerRadius = data?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: defaultCornerRadius

        // A gradient takes precedence and receives the same radius in all eight radius slots;
        // without a gradient, the solid color comes from bgConfig.colorHex, then bgColorHex, then
        // transparent.
        data?.bgConfig?.gradient?.run {
            cornerRadiusArray = listOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius
            )
            ViewStyleUtils.applyGradientBackground(
                view = this@BaseGroupImageSnippetView,
                data = this,
                fallbackColorRes = R.color.color_transparent
            )
        } ?: run {
            val bgColor = ColorUtils.parseColorOrDefault(
                data?.bgConfig?.colorHex ?: data?.bgColorHex, defaultColorRes = R.color.color_transparent
            )

            val cornerRadiusData = CornerRadiusData(isAbsolute = true)
            ViewUtils2.setRoundedBackground(this, bgColor, ViewUtils2.resolveCornerRadii(cornerRadiusData, cornerRadius))
        }
        // topContentBg
        topContentBg?.setBackgroundColor(ColorUtils.parseColorOrDefault(data?.topBgColorHex))
        // The outline clip uses only data.cornerRadius and falls back to 0, not to the default
        // radius used for the background.
        ViewUtils2.applyCornerRadiusOutline(0, data?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f, this)

        // title
        if (data?.title?.text.isNullOrEmpty()) {
            title.visibility = View.GONE
        } else {
            title.bindTextDataWithDefaults(
                ZTextData.Companion.create(22, data?.title)
            )
            // When titleSpacing is absent, a default config is used with base spacing in its last
            // two slots.
            val titleLayoutConfig = data?.titleSpacing?.parsePaddingConfig()
                ?: LayoutConfigData(0, 0, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
            ViewUtils2.updateLayoutConfig(title, titleLayoutConfig)
        }
        // subtitle
        if (data?.subtitle?.text.isNullOrEmpty()) {
            subtitle.visibility = View.GONE
        } else {
            subtitle.setData(GroupImageSnippetViewBinder(this, VIEW_TYPE_SUBTITLE))
        }
        // bottomText
        if (data?.bottomText == null) {
            bottomText.visibility = View.GONE
        } else {
            bottomText.bindTextDataWithDefaults(
                ZTextData.Companion.create(22, data?.bottomText)
            )
        }
        // tagView
        if (data?.groupedItem?.overlayMoreCountLabel == null) {
            tagView.visibility = View.GONE
        } else {
            tagView.setData(GroupImageSnippetViewBinder(this, VIEW_TYPE_TAG))
        }

        // separator
        data?.separator?.let {
            separator?.setData { ActionLambdaDispatcher(it, 18).invoke(this) }
        } ?: run { separator?.visibility = View.GONE }
    }

    /**
     * Returns silently when data, groupedItem or items are missing, or when the position is out of
     * range. The item's label is passed as the grid separator, the inner radius defaults to 8, the
     * column count may stay null, the spacing defaults to "4,0,4,4", and the corner radius falls
     * back to the snippet's cornerRadius as an absolute value.
     */
    private fun setupGroupImages(position: Int) {
        val imageListData = data
            ?.groupedItem
            ?.items
            ?.let { CommonUtils.getItemOrNull(position, it) }
            ?: return

        val imageList = imageListData.imageList
        val separator = imageListData.label
        val targetRadius = imageListData.innerItemConfig?.cornerRadius ?: 8
        val targetColumnCount = imageListData.innerItemConfig?.columnCount

        groupImageGrid.bindContent(
            imageList,
            separator,
            4,
            targetRadius,
            targetColumnCount,
            data?.groupedItem?.bgColorHex,
            data?.groupedItem?.cornerRadiusData
                ?: CornerRadiusData(isAbsolute = true, allAbsoluteRadius = data?.cornerRadius),
            data?.groupedItem?.spacing ?: "4,0,4,4"
        )
    }

    override fun refresh() {
        // A group with zero or one item never rotates, and neither does a detached view.
        if (isAttachedToWindow && shuffleEnabled && (data?.groupedItem?.items?.size ?: 0) > 1) {
            shuffleToNextImage()
        }
    }

    fun shuffleToNextImage() {
        data?.groupedItem?.run {
            val position = selectedPosition
            setupGroupImages(position)
            // The index wraps around the item count; takeIf guards against a modulo by zero, so
            // with empty or null items the index resets to 0. With three items, position 2 becomes
            // 0.
            selectedPosition = (position + 1) % (items?.size?.takeIf { it > 0 } ?: 1)
        }
    }

    override fun onProgress(progress: Float) {
        // The comparison is strictly greater, so with the default threshold of 0.85 a progress of
        // exactly 0.85 disables shuffling, while 0.9 enables it.
        shuffleEnabled = progress > (data?.groupedItem?.minVisiblePortionToShuffle ?: 0.85f)
    }

    override fun resetState() {
        // no-op
    }

    override fun releaseResources() {
        // no-op
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * These constants tell GroupImageSnippetViewBinder which part of the snippet it is binding
         * or handling; the values do not follow the layout order.
         */
        const val VIEW_TYPE_CONTAINER_BG_IMAGE = 1
        const val VIEW_TYPE_TOP_IMAGE = 3
        const val VIEW_TYPE_SUBTITLE = 2
        const val VIEW_TYPE_CONTAINER = 4
        const val VIEW_TYPE_TAG = 0
    }
}
