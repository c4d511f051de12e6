/*
 * A ConstraintLayout card that, on setData, shows an image or a flat colour, a title, an optional
 * right count tag and an optional bottom tag, then restyles itself by whether the data marks it
 * selected. setData keeps the data in snippetData, which the click listener and
 * updateSelectedTagImage read later. The selected-tag image sits in a ViewStub. The first
 * updateSelectedTagImage call inflates the stub, and the stub's inflate listener stores the view
 * in imageView and calls updateSelectedTagImage again to load the image. The lifecycle and
 * recycling overrides only forward to the interface defaults or do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ImageColorTextSnippetBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.parseMarginConfig
import com.calvizo.calvizoCommonsKit.utils.extensions.setRoundedBackground
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyMargins
import com.zomato.ui.atomiclib.utils.applyRoundedBackground
import com.zomato.ui.atomiclib.utils.applyRoundedCorners
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getTextType
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.setBorderedBackground

/**
 * The listener comes only through this constructor, so a snippet built from XML through the
 * shorter overloads has a null interaction, and clicks on the container do nothing.
 */
class ImageColorTextVariantSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageColorTextVariantSnippetListener? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), SnippetLifecycleHolder<ImageColorTextVariantSnippetData> {

    /**
     * The layout is inflated with attachToRoot set to true, so its views hang under this layout
     * from construction on, before any setData call.
     */
    val binding: ImageColorTextSnippetBinding =
        ImageColorTextSnippetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This stays null until the stub inflates. The margin calls in setData pass it as it stands,
     * so before inflation they receive null.
     */
    var imageView: ZRoundedImageView? = null
    /**
     * This holds the last non-null value given to setData, because setData returns early on null
     * and leaves the previous value in place.
     */
    var snippetData: ImageColorTextVariantSnippetData? = null

    init {
        binding.container.setOnClickListener {
            // The bound data goes to the listener as it is, null before the first bind.
            interaction?.onImageTextColorVariantSnippetClicked(snippetData)
        }
        binding.outerView.setOutline()
        // The cast uses as?, so imageView is set only if the stub's layout is a ZRoundedImageView.
        // The call inside the listener re-enters updateSelectedTagImage now that imageView exists,
        // so the image loads in the same pass that inflated the stub.
        binding.viewStubImageTag.setOnInflateListener { _, inflated ->
            imageView = inflated as? ZRoundedImageView
            if (snippetData?.selectedTag != null) {
                updateSelectedTagImage()
            }
        }
    }

    // Tints the shadow cast by the view's outline on API 28+
    private fun View.setOutline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineSpotShadowColor = ResourceUtils.getColor(R.color.sushi_grey_400)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * This works in two phases. With no imageView it only inflates the stub, and the inflate
     * listener then calls back here to load the image. Without a selectedTag it does nothing at
     * all.
     */
    fun updateSelectedTagImage() {
        snippetData?.selectedTag?.let { item ->
            imageView?.let {
                it.loadImageData(item, null)
                // The empty outline keeps the tag image from casting a shadow over the card.
                it.outlineProvider = preventShadowOutlineProvider
            } ?: run {
                binding.viewStubImageTag.inflate()
            }
        }
    }

    override fun resetState() {}

    override fun setData(data: ImageColorTextVariantSnippetData?) {
        // A null bind leaves every view showing the previous data.
        data ?: return
        this.snippetData = data

        // A null isSelected counts as unselected. Setting View.isSelected also updates this view's
        // selected drawable state.
        val selectedData = data.isSelected ?: false
        isSelected = selectedData

        // A background hex replaces the image. The image view is painted in that colour and gets
        // the given aspect ratio, or 1.1 if none is given. Otherwise the image loads and the
        // aspect ratio is left as it was.
        if (snippetData?.image?.backgroundColorHex != null) {
            binding.imageView.setBackgroundColor(
                ColorUtils.parseColorOrDefault(
                    colorString = snippetData?.image?.backgroundColorHex
                )
            )
            binding.imageView.aspectRatio = snippetData?.image?.aspectRatio ?: 1.1f
        } else {
            binding.imageView.loadImageData(snippetData?.image, null)
        }

        // The selection branch below rebinds the title, using selectedTitle when selected and
        // title otherwise.
        binding.tvTitle.bindTextDataWithDefaults(
            ZTextData.create(31, snippetData?.title)
        )

        val rightTagTitle = snippetData?.rightTagData?.tagText?.text
        binding.rightTag.apply {
            // INVISIBLE keeps the tag's space in the layout. For example, a text of "0" or null
            // hides the tag, while "3" shows it with a coloured rounded background.
            if (rightTagTitle == null || snippetData?.rightTagData?.tagText?.text == "0") {
                visibility = INVISIBLE
            } else {
                visibility = VISIBLE
                applyTextData(
                    ZTextData.create(
                        30,
                        snippetData?.rightTagData?.tagText
                    )
                )
                // This falls back to the theme's 500 colour when tagColorData cannot be resolved.
                val bgColor =
                    ColorUtils.resolveColor(
                        context = context,
                        color = snippetData?.rightTagData?.tagColorData
                    )
                        ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
                setRoundedBackground(
                    bgColor,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat(),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    ResourceUtils.getColor(R.color.white)
                )
            }
        }

        // The bottom tag gets rounded corners on every bind, even when it ends up GONE.
        val bottomCornerRadius = ResourceUtils.getDimension(R.dimen.corner_radius)
        applyRoundedCorners(bottomCornerRadius, binding.bottomTag)

        // This is the same API 28+ shadow tint that setOutline gives outerView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.bottomTag.outlineSpotShadowColor =
                ResourceUtils.getColor(R.color.sushi_grey_400)
        }

        // GONE, unlike the right tag's INVISIBLE, removes the bottom tag's space when there is no
        // bottomTagData.
        data.bottomTagData?.let { bottomTagData ->
            binding.bottomTag.visibility = VISIBLE
            binding.bottomTag.applyTextData(
                ZTextData.create(
                    30,
                    bottomTagData.tagText,
                )
            )
            binding.bottomTag.setBackgroundColor(
                context.getColorFromData(bottomTagData.tagColorData)
                    ?: ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_grey_400)
            )
            // With no font weight the text type defaults to 31. Anything above 30 turns on
            // auto-sizing between the size-30 dimension and the chosen size, in 1 px steps.
            val fontSize = if (bottomTagData.tagText?.font?.weight.isNullOrEmpty()) {
                31
            } else {
                // A weight that getTextType cannot map also falls back to 31.
                bottomTagData.tagText?.font?.getTextType()
                    ?: 31
            }
            // For a type of 30 or below, no auto-size call is made here, so any auto-size setting
            // from an earlier bind on this view stays.
            if (fontSize > 30) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    binding.bottomTag,
                    ResourceUtils.getDimensionPixelOffset(ZTextView.getTextSizeDimen(30)),
                    ResourceUtils.getDimensionPixelOffset(ZTextView.getTextSizeDimen(fontSize)),
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )
            }
        } ?: run {
            binding.bottomTag.visibility = GONE
        }

        // This reads back the value set from data.isSelected above, so a null isSelected lands in
        // the unselected branch.
        val selected = isSelected
        with(binding) {
            if (selected) {
                val corner = ResourceUtils.getDimension(R.dimen.corner_radius)
                tvTitle.bindTextDataWithDefaults(
                    ZTextData.create(
                        31,
                        snippetData?.selectedTitle
                    )
                )

                updateSelectedTagImage()

                // The overlay shows only when the item is selected and has no selectedTag.
                overlayImage.visibility = if (snippetData?.selectedTag == null) VISIBLE else GONE
                // The border colour comes from selectedColorData, or the theme's 500 colour if
                // that is missing. The width is the configured dp converted to pixels, or
                // corner_stroke_one.
                outerView.setBorderedBackground(
                    bgColor = ResourceUtils.getColor(R.color.color_transparent),
                    cornerRadius = corner,
                    borderColor = ColorUtils.resolveColor(
                        context = context,
                        color = snippetData?.selectedColorData
                    ) ?: ThemeUtils.getThemeColor(com.zomato.sushilib.R.attr.themeColor500, context),
                    borderWidth = snippetData?.selectedConfig?.border?.width?.dpToPx()
                        ?: ResourceUtils.getDimensionPixelOffset(R.dimen.corner_stroke_one)
                )

                // ZERO_VALUE as a colour int is fully transparent. A missing cornerRadius gives
                // square corners, since the radius is 0.
                applyRoundedBackground(
                    bgColor = ZERO_VALUE,
                    radius = snippetData?.selectedConfig?.cornerRadius?.dpToPx()?.toFloat() ?: 0f,
                    view = container
                )
                // The defaults are dimension resource ids, size_3 on each side, not pixel values.
                // A selectedConfig margin overrides all of them.
                ViewUtils2.applyLayoutConfigMargins(
                    imageView,
                    snippetData?.selectedConfig?.margin?.parseMarginConfig()
                        ?: LayoutConfigData(
                            marginStart = R.dimen.size_3,
                            marginEnd = R.dimen.size_3,
                            marginTop = R.dimen.size_3,
                            marginBottom = R.dimen.size_3
                        )
                )
                // The order matters: every child is raised to 6 px first, and then the title alone
                // is dropped back to 0, so only the title casts no shadow.
                root.children.forEach { it.elevation = 6f }
                tvTitle.elevation = 0f
            } else {
                // In the unselected state, no child keeps the elevation a selected bind gave it.
                root.children.forEach { it.elevation = 0f }
                val corner = ResourceUtils.getDimension(R.dimen.corner_radius)

                tvTitle.bindTextDataWithDefaults(
                    ZTextData.create(
                        31,
                        snippetData?.title
                    )
                )

                // The overlay is always hidden in the unselected state, whatever selectedTag
                // holds.
                overlayImage.visibility = GONE
                // Hide stub
                viewStubImageTag.visibility = GONE

                // The unselected border is always grey_400. Its width is the unselectedConfig dp,
                // or dimen_point_five if that is missing.
                outerView.setBorderedBackground(
                    bgColor = ResourceUtils.getColor(R.color.color_transparent),
                    cornerRadius = corner,
                    borderColor = ResourceUtils.getColor(R.color.sushi_grey_400),
                    borderWidth = snippetData?.unselectedConfig?.border?.width?.dpToPx()
                        ?: ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )

                // This mirrors the selected branch, but reads unselectedConfig for the container
                // radius and for the margins below.
                applyRoundedBackground(
                    bgColor = ZERO_VALUE,
                    radius = snippetData?.unselectedConfig?.cornerRadius?.dpToPx()?.toFloat() ?: 0f,
                    view = container
                )
                ViewUtils2.applyLayoutConfigMargins(
                    imageView,
                    snippetData?.unselectedConfig?.margin?.parseMarginConfig()
                        ?: LayoutConfigData(
                            marginStart = R.dimen.size_3,
                            marginEnd = R.dimen.size_3,
                            marginTop = R.dimen.size_3,
                            marginBottom = R.dimen.size_3
                        )
                )
            }
        }
    }

    /**
     * Nothing is released here. The views and snippetData survive until the next setData.
     */
    override fun releaseResources() {}

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    companion object {
        /**
         * This is passed as the transparent background colour for the container in both branches.
         */
        const val ZERO_VALUE = 0
        const val classInitTrigger = 0
    }

    /** An outline with nothing in it, so the view it is set on casts no shadow. */
    class EmptyOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setEmpty() // Ensure no shadow is cast
        }
    }

    /**
     * One empty provider per snippet, created on the first tag image load and reused on every
     * later bind.
     */
    private val preventShadowOutlineProvider by lazy {
        EmptyOutlineProvider()
    }
}
