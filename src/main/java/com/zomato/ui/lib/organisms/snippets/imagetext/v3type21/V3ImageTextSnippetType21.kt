/*
 * Renders one image-text snippet card. The constructor inflates the layout, caches its child
 * views, adds a press-scale state animator, and attaches stepper and click listeners that are
 * given this view. setData stores the model in data and pushes each field into its view through
 * ViewUtils helpers. It shows the rating only when one is present, switches image alpha and
 * stepper state on isInactive, and applies maxContainerHeight to the inner container unless it is
 * the sentinel value. setData can run repeatedly on the same view, so the rating and inactive
 * branches set both of their states explicitly.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type21

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetClickListener

class V3ImageTextSnippetType21 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V3ImageTextSnippetType21.InteractionListener? = null,
) : ConstraintLayout(ctx, attributeSet, defStyleAttr), DataBindable<V3ImageTextSnippetDataType21> {

    /**
     * Last model passed to setData, including null; only setData writes it, and code holding this
     * view reads it from here.
     */
    var data: V3ImageTextSnippetDataType21? = null
        private set
    private val imageView: ZRoundedImageView
    private val leftImageView: ZRoundedImageView
    private val titleView: ZTextView
    private val ratingView: RatingSnippetItem
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val stepperView: ZStepper
    private val itemTagView: ZTag
    private val rootContainerView: ConstraintLayout
    private val imageFrame: FrameLayout

    /**
     * The child lookups must come after the inflate call, which attaches the layout to this view
     * so findViewById can reach its children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v3_image_text_snippet_type_21, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        imageView = findViewById(R.id.image)
        leftImageView = findViewById(R.id.leftImageIcon)
        titleView = findViewById(R.id.title)
        ratingView = findViewById(R.id.ratingSnippet)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        stepperView = findViewById(R.id.stepper)
        itemTagView = findViewById(R.id.itemTag)
        rootContainerView = findViewById(R.id.rootContainerView)
        imageFrame = findViewById(R.id.imageFrame)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        stepperView.activate()
        stepperView.setStepperInterface(V3ImageTextSnippetType21StepperListener(this))
        setOnClickListener(ImageTextSnippetClickListener(this, 24))
    }

    override fun setData(data: V3ImageTextSnippetDataType21?) {
        this.data = data
        // data is stored before the null check, so a null bind clears data but leaves the views
        // showing the previous item.
        if (data == null) return

        // The frame background that follows reads the same imageData for its fill, which is
        // transparent when bgColor does not resolve. Its border color is the first entry of
        // border.colors, falling back to grey 200. Its border width is converted with toPixelInt,
        // falling back to the half-point dimension.
        ViewUtils.setImage(
            imageView,
            data.imageData,
            1f,
        )

        // Rounded, bordered background of the frame around the image
        ViewUtils.setRoundedBackground(
            imageFrame,
            ViewUtils.resolveColor(context, this.data?.imageData?.bgColor) ?: context.resources.getColor(R.color.color_transparent),
            ViewUtils.getDimensionFloat(R.dimen.dimen_10, context),
            ViewUtils.resolveColor(context, this.data?.imageData?.border?.colors?.let { getListItemOrNull(0, it) })
                ?: context.resources.getColor(R.color.sushi_grey_200),
            this.data?.imageData?.border?.width?.let { ViewUtils.toPixelInt(it) } ?: context.resources.getDimensionPixelSize(R.dimen.dimen_point_five),
        )

        // Uses the same dimen_10 radius as the frame background, so the image corners line up with
        // the frame.
        imageView.setCornerRadius(
            ViewUtils.getDimensionFloat(R.dimen.dimen_10, context)
        )

        ViewUtils.setImage(leftImageView, data.topLeftImage, null)

        ViewUtils.setTextData(
            titleView,
            ZTextData.create(35, data.titleData, colorAttr = R.attr.color_text_default),
        )

        ViewUtils.setTextData(
            subtitleView,
            ZTextData.create(33, data.subtitleData, colorAttr = R.attr.color_text_default),
        )

        ViewUtils.setStepperData(
            stepperView,
            ZStepperData.createWithoutDisabledType(data.stepper),
        )

        // The rating is shown only when present and set to GONE otherwise, so a reused view never
        // keeps an earlier item's rating.
        val ratingData = data.ratingData
        if (ratingData != null) {
            ratingView.visibility = View.VISIBLE
            ratingView.setRatingSnippetItem(ratingData)
        } else {
            ratingView.visibility = View.GONE
        }

        // Only isInactive == true takes this branch. Inactive items get image alpha 0f, a
        // deactivated stepper and no stepper click listener. Active items re-create the stepper
        // listener, because an earlier inactive bind may have left the stepper deactivated.
        if (data.isInactive == true) {
            ViewUtils.setImageAlpha(imageView, 0f)
            stepperView.deactivate()
            stepperView.setOnClickListener(null)
        } else {
            ViewUtils.setImageAlpha(imageView, 1f)
            stepperView.activate()
            stepperView.setStepperInterface(V3ImageTextSnippetType21StepperListener(this))
        }

        ViewUtils.setTextData(
            subtitle2View,
            ZTextData.create(21, data.subtitle2Data, colorResId = R.color.sushi_grey_500),
        )

        ZTag.bindIfTextPresent(
            itemTagView,
            data.itemTag,
            defaultTagColorRes = R.color.sushi_orange_200,
            defaultTextColorRes = R.color.sushi_white
        )
        // Int.MIN_VALUE means no height override was set
        if (data.maxContainerHeight != Int.MIN_VALUE) {
            // Layout params are reassigned only when the height changes. For example, going from
            // WRAP_CONTENT to 300 sets it, and a later bind with 300 does nothing. A bind with the
            // sentinel keeps whatever height an earlier bind set.
            val targetHeight = data.maxContainerHeight
            rootContainerView.layoutParams.let {
                if (it.height != targetHeight) {
                    it.height = targetHeight
                    rootContainerView.layoutParams = it
                }
            }
        }
    }

    /**
     * Callbacks for the host, held in the nullable interaction property. The click callback
     * carries isLongClick, so one method serves both short and long presses.
     */
    interface InteractionListener {
        fun onV3ImageTextSnippetType21Clicked(item: V3ImageTextSnippetDataType21?, isLongClick: Boolean)

        fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?)

        fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
