/*
 * Shows an image card with badge chips, a title, a subtitle, a bookmark icon and an overlay badge,
 * all filled from one ImageAspirationCardData. The constructor inflates the layout, creates
 * `binding` and wires the click listeners, so it must run before `setData` touches any child view.
 * `setData` keeps the item in `data` and binds every child from it. Each later layout pass trims
 * the chip group to the card's measured width, so badges bound in `setData` are cut down on the
 * next layout.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ChipGroupBinding
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.foodProductCardUnboundedV2.ViewSupplier
import com.calvizo.calvizoCommonsKit.utils.extensions.setupBadges
import com.calvizo.calvizoCommonsKit.utils.extensions.bindBookmarkIcon
import com.calvizo.calvizoCommonsKit.utils.extensions.trimChipsToWidth
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.view.SushiViewUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageAspirationCardView : ConstraintLayout, DataBindable<ImageAspirationCardData> {

    var binding: ChipGroupBinding
    @JvmField var data: ImageAspirationCardData? = null
    val interaction : ImageAspirationCardActions

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int, interaction: ImageAspirationCardActions) : super(ctx, attrs, defStyleAttr) {
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes this card's child and can be handed to `bind`.
        val rootView = LayoutInflater.from(ctx).inflate(R.layout.qd_layout_image_info_card_aspiration, this, false)
        addView(rootView)
        this.interaction = interaction
        this.binding = ChipGroupBinding.bind(rootView)
        // The whole card and the bookmark container get separate listener instances, told apart
        // only by the integer argument.
        setOnClickListener(ImageAspirationCardClickListener(this, 0))
        binding.badgeContainer.container.setOnClickListener(ImageAspirationCardClickListener(this, 1))
        SushiViewUtils.attachSupplier(binding.chipGroup, ViewSupplier(binding.chipGroup, 25))
    }

    /**
     * Both short constructors lead to the four-argument one, with null attributes and 0 as
     * defStyleAttr.
     */
    constructor(ctx: Context, interaction: ImageAspirationCardActions) : this(ctx, null, interaction)
    constructor(ctx: Context, attrs: AttributeSet?, interaction: ImageAspirationCardActions) : this(ctx, attrs, 0, interaction)


    /**
     * The image always uses a fixed 0.85 aspect ratio and center crop here, whatever ratio the
     * ImageData carries; the renderer reads that ratio only to size the image.
     */
    private fun setImage(imageData: ImageData?){
        binding.shapeableImage.bindImageData(
            imageData = imageData,
            aspectRatio = 0.85f,
            cornerRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_20).toFloat(),
            imageScaleType = ScaleType.CENTER_CROP,
        )
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs after the children are laid out, so the width is final; e.g. a 400px card with
        // size24 at 72px leaves 328px for chips.
        binding.chipGroup.trimChipsToWidth(measuredWidth - ResourceUtils.getDimensionPixelOffset(R.dimen.size24))
    }

    override fun setData(data: ImageAspirationCardData?) {
        // A null item is ignored and the view keeps what it showed before.
        if(data == null) return
        this.data = data
        // A `cornerRadius` from the data is read as dp and converted to pixels; without one, the
        // dimen_20 offset is used.
        ViewUtils.applyCornerRadius(
            0,
            (data.cornerRadius?.let { ViewUtils.dpToPx(it) } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_20)).toFloat(),
            this
        )

        // Only ImageData media is bound; for other media types or null media the image view is
        // left unchanged.
        if(data.media?.mediaData!=null && data.media?.mediaData is ImageData){
            setImage(data.media?.mediaData as ImageData)
        }
        // The badge list is wrapped in a BadgeContainerData and the three other arguments are
        // null.
        binding.chipGroup.setupBadges(
            BaseProductCardData.BadgeContainerData(
                 items = data.badges,
            ),
            null,
            null,
            null,
        )

        ViewUtils.setTextData(
            binding.titleText,
            ZTextData.Companion.create(
                33,
                textData = data.titleData
            )
        )
        // The title's gravity follows its alignment, and a null `titleData` passes a null
        // alignment through.
        binding.titleText.gravity = ViewUtils.alignmentToGravity(data.titleData?.alignment)

        ViewUtils.setTextData(
            binding.subtitleText,
            ZTextData.Companion.create(
                21,
                textData = data.subtitleData
            )
        )
        binding.subtitleText.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        binding.subtitleText.gravity = ViewUtils.alignmentToGravity(data.subtitleData?.alignment)

        // The bookmark container is visible only when `topRightSelectableIconData` is present.
        binding.badgeContainer.root.visibility = data.topRightSelectableIconData?.let { View.VISIBLE } ?: View.GONE
        // The icon is bound even when that data is null and the container is hidden.
        binding.badgeContainer.icon.bindBookmarkIcon(
            data.topRightSelectableIconData,
            animationView = binding.badgeContainer.animationView
        )
        binding.overlayBadge.setData(data.overlayBadgeData)
    }

}
