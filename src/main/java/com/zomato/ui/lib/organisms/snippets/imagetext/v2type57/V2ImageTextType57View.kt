/*
 * Renders the type-57 image-text snippet: a single image or a media carousel, with a dark overlay,
 * title, subtitle, a rating row and an optional tag. The init block inflates the layout, binds
 * RatingItemBinding and builds a V2ImageTextViewHolder from the image, the media stub and the
 * frame. It then gives the holder's helper and interaction handler the same listener. setData
 * first hands the data to the holder and its rescards helper, then picks the carousel or
 * single-image path. It then binds the overlay texts, rating and tag through the binding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorInt
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.databinding.RatingItemBinding
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.setGradientBackground
import android.graphics.drawable.GradientDrawable

class V2ImageTextType57View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interactionListener: SnippetInteraction?,
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType57> {

    /**
     * The holder owns the image view, media stub, carousel setup and rescards helper; setData and
     * both getters reach them through it.
     */
    val presenter: V2ImageTextViewHolder?
    val binding: RatingItemBinding?
    var snippetData: V2ImageTextSnippetDataType57? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_57, this)
        val viewBinding = RatingItemBinding.bind(this)
        binding = viewBinding
        presenter = V2ImageTextViewHolder(
            this,
            findViewById(R.id.image),
            findViewById(R.id.image_vs),
            findViewById(R.id.frame),
        )
        // Turning off clipping lets children draw outside this layout's padding and bounds.
        setClipToPadding(false)
        setClipChildren(false)
        val leftTagRadius = getDimenPx(R.dimen.v2_type1_corner_radius, context).toFloat()
        // The radius array holds eight values, a pair per corner, and its first and last pairs are
        // zero. Fill and stroke share one colour, so the stroke matches the fill.
        ViewUtils2.setRoundedBackground(
            viewBinding.titleText,
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            floatArrayOf(0f, 0f, leftTagRadius, leftTagRadius, leftTagRadius, leftTagRadius, 0f, 0f),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            getDimenPx(R.dimen.sushi_spacing_femto, context),
            null,
            null,
        )
        // The helper and the holder get the same listener, so clicks from both reach one handler.
        presenter?.let {
            it.rescardsHelper.setInteraction(interactionListener)
            it.interactionHandler = interactionListener
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType57?) {
        snippetData = data
        // The field is set before the null check, so null clears the stored data but leaves every
        // view as last bound, including overlay and texts.
        if (data == null) return
        val presenter = this.presenter
        if (presenter != null) {
            presenter.snippetData = data
            val clickAction = data.secondaryClickAction
            // Image width is screen width minus the page side spacing on both sides. For example,
            // a 1080px screen with 16px spacing gives 1048px. Height divides that by the aspect
            // ratio, defaulting to 1.65, so 1048 / 1.65 ≈ 635px after toInt.
            val containerWidthPx = (
                ViewUtils2.getScreenWidth() -
                    getDimenPx(R.dimen.sushi_spacing_page_side, presenter.context) * 2.0f
                )
            val containerHeightPx = (containerWidthPx / (presenter.snippetData?.imageData?.aspectRatio ?: 1.65f))
            val defaultConfigData = ResCardDefaultConfigData(
                titleData = ZTextData.create(36, presenter.snippetData?.title, maxLines = 1),
                subtitleData = ZTextData.create(23, presenter.snippetData?.subtitle, textColorResource = R.color.sushi_grey_800, maxLines = 2),
                ratingData = ZTextData.create(23, presenter.snippetData?.subtitle, textColorResource = R.color.sushi_grey_800),
                imageSizeData = SimpleImageDimension(containerWidthPx.toInt(), containerHeightPx.toInt()),
            )
            presenter.rescardsHelper.bindData(
                data = data,
                actionItemData = clickAction,
                defaultConfigData = defaultConfigData,
            )
            // The carousel is used only when there is more than one media item.
            val carousels = presenter.snippetData?.mediaCarousel?.takeIf { it.size > 1 }
            // Set only on the carousel path; it decides whether the single-image path below runs.
            var shouldHideSingleImage = false
            if (carousels != null) {
                presenter.image.visibility = GONE
                // While the pager is settling the carousel is set up at once. Otherwise setup
                // waits until the stub's inflate listener fires, so the inflated views exist
                // first.
                if (presenter.isPagerSettling) {
                    presenter.setupCarousel(carousels)
                } else {
                    presenter.mediaStub.setOnInflateListener { _, _ ->
                        presenter.setupCarousel(carousels)
                    }
                    presenter.mediaStub.inflate()
                }
                shouldHideSingleImage = true
            }
            if (!shouldHideSingleImage) {
                // The single-image path shows imageView; the first image is written into it
                // only when its media type is "image".
                presenter.image.visibility = VISIBLE
                // The stub is hidden only while settling; otherwise it is left as it is.
                if (presenter.isPagerSettling) {
                    presenter.mediaStub.visibility = GONE
                }
                getListItemOrNull(
                    0,
                    presenter.snippetData?.mediaCarousel,
                )?.let { mediaData ->
                    if (mediaData.mediaContent?.type == "image") {
                        ViewUtils2.setImageData(
                            presenter.image,
                            ZImageData.fromImageData(mediaData.mediaContent?.mediaData as? ImageData),
                            null,
                        )
                        // Binds page 0, matching the first item just shown.
                        presenter.bindMediaForPage(false, 0)
                    }
                }
            }
        }

        // Colour resources are resolved to ints first. The overlay fades top to bottom from black
        // through 80% and 60% black to transparent.
        binding?.topView?.setGradientBackground(
            intArrayOf(
                R.color.sushi_black,
                R.color.color_black_alpha_eighty,
                R.color.color_black_alpha_sixty,
                R.color.color_transparent,
            ).map { ContextCompat.getColor(context, it) }.toIntArray(),
            orientation = GradientDrawable.Orientation.TOP_BOTTOM,
        )
        // text2 shows the title and text1 the subtitle, both in white.
        binding?.text2?.setTextData(
            ZTextData.create(44, data.title, textColorResource = R.color.sushi_white),
        )
        binding?.text1?.setTextData(
            ZTextData.create(22, data.subtitle, textColorResource = R.color.sushi_white),
        )
        binding?.ratingItem?.apply {
            // Only the first rating item is shown; an empty or null list passes null.
            this.setRatingSnippetItemWithVisibility(getListItemOrNull(0, data.ratingSnippetItemData))
        }
        // With no tag, the whole content container is hidden and no tag styling runs.
        if (data.topLeftTag == null) {
            binding?.content?.visibility = GONE
        } else {
            binding?.content?.visibility = VISIBLE
            ViewUtils2.setTextOnly(
                binding?.titleText,
                ZTextData.create(
                    23,
                    snippetData?.topLeftTag?.tagText,
                    textColorResource = R.color.sushi_white,
                ),
            )
            // The tag text is set before this check, yet with no gradient data titleText is hidden
            // and the bottom view keeps its tint.
            data.topLeftTag?.gradientColorData?.let { colorData ->
                val cornerRadiusZero = context.resources.getDimension(R.dimen.dimen_0)
                val cornerRadiusSmall = context.resources.getDimension(R.dimen.sushi_spacing_micro)

                binding?.titleText?.visibility = VISIBLE
                binding?.titleText?.let {
                    ImageUtils.setGradientWithRadii(
                        it,
                        colorData,
                        floatArrayOf(
                            cornerRadiusZero, cornerRadiusZero, cornerRadiusSmall, cornerRadiusSmall,
                            cornerRadiusSmall, cornerRadiusSmall, cornerRadiusZero, cornerRadiusZero,
                        ),
                    )
                }
                // The bottom view is tinted with the gradient's first colour. If that colour is
                // missing or cannot be resolved, the tint is skipped.
                val color = getColorInt(context, colorData.colors?.firstOrNull())
                color?.let { binding?.bottomView?.background?.setTint(it) }
            } ?: run {
                binding?.titleText?.visibility = GONE
            }
        }
    }

    /**
     * The presenter, helper, viewSwitcher and its value must all be non-null, or !! throws
     * NullPointerException.
     */
    fun getAnimationPauserListener(): AnimationPauserListener =
        presenter?.rescardsHelper?.viewSwitcher?.value?.getContainerView()!!

    /**
     * Same chain and null rule as getAnimationPauserListener, returning the renderer in place of
     * the container view.
     */
    fun getWindowAwareVHImpl(): ViewRenderer =
        presenter?.rescardsHelper?.viewSwitcher?.value?.getRenderer()!!
}
