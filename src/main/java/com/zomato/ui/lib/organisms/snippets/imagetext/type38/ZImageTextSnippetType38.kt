/*
 * Displays a menu-item row by inflating a fixed layout, caching its child views and filling them
 * from ImageTextSnippetDataType38 in setData. Each setData call first stores the data, then sets
 * the visibility of every optional part again, so a reused view keeps nothing from an earlier
 * item. Stepper events go through SnippetStepperListener, which reads the stored data field when a
 * click happens and calls this view's Interaction. Order matters at construction: the layout is
 * inflated before the view lookups, and the stepper is wired only after them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import android.animation.AnimatorInflater
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetClickListener
import com.zomato.zimageloader.ZImageLoader

class ZImageTextSnippetType38 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attributeSet, defStyleAttr), DataBindable<ImageTextSnippetDataType38> {

    /**
     * Assigned on every setData call, including null, so stepper callbacks always report the most
     * recently bound item.
     */
    @JvmField
    var data: ImageTextSnippetDataType38? = null

    interface Interaction {
        fun onType38ItemClicked(data: ImageTextSnippetDataType38?)
        fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)
        fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflate must
     * stay above the findViewById fields, or every lookup would find no child.
     */
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_38, this)
    }

    private val rootView = findViewById<LinearLayout>(R.id.root_view)
    val imageView = findViewById<ZRoundedImageView>(R.id.image_view)
    val vegNonVegIcon = findViewById<ZRoundedImageView>(R.id.veg_non_veg_icon)
    val dishTitle = findViewById<ZTextView>(R.id.dish_title)
    val dishDesc = findViewById<ZTruncatedTextView>(R.id.dish_desc)
    val subtitle1 = findViewById<ZTextView>(R.id.subtitle1)
    val subtitle2 = findViewById<ZTextView>(R.id.subtitle2)
    val subtitle3 = findViewById<ZTextView>(R.id.subtitle3)
    val dishCustomisation = findViewById<ZTextView>(R.id.dish_customisation)
    val dishStepper = findViewById<ZStepper>(R.id.dish_stepper)
    val dishRatingAverage = findViewById<ZMenuRating>(R.id.dish_rating_average)
    val previousRatingTag = findViewById<RatingSnippetItem>(R.id.previous_rating_tag)
    val prevRatingLayout = findViewById<LinearLayout>(R.id.prevRatingLayout)
    val imageTag = findViewById<LinearLayout>(R.id.image_tag)
    val imageTagText = findViewById<ZTextView>(R.id.image_tag_text)
    private val textTagsContainer = findViewById<FlexboxLayout>(R.id.textTagsContainer)
    private val imageContainer = findViewById<FrameLayout>(R.id.imageContainer)

    /**
     * The stepper starts active with a listener, and setData may later deactivate it or reactivate
     * it.
     */
    init {
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        dishStepper.activate()
        dishStepper.stepperInterface = SnippetStepperListener(this)
    }

    override fun setData(data: ImageTextSnippetDataType38?) {
        this.data = data
        // A null item is stored, but the method returns before any view is touched, so the views
        // keep showing the previous item.
        val snippetData = data ?: return
        // The veg icon's right margin follows the main image: spacing when the image is shown, 0
        // when it is gone; reassigning layoutParams at the end applies the change.
        val oldParams = vegNonVegIcon.layoutParams as FrameLayout.LayoutParams
        if (snippetData.imageData != null) {
            ViewUtils2.bindImage(imageView, snippetData.imageData)
            imageView.visibility = View.VISIBLE
            oldParams.rightMargin = ViewUtils2.toDimen(R.dimen.sushi_spacing_between, context)
        } else {
            imageView.visibility = View.GONE
            oldParams.rightMargin = 0
        }
        vegNonVegIcon.layoutParams = oldParams
        ViewUtils2.setTextData(dishTitle, ZTextData.create(24, snippetData.titleData))
        ViewUtils2.setTextData(subtitle2, snippetData.subtitle2Data)
        // subtitle1 is hidden unless subtitleData has non-blank text. A null text also keeps it
        // hidden, because null is not equal to false.
        subtitle1.visibility = View.GONE
        if (snippetData.subtitleData?.text?.isBlank() == false) {
            val spannable = SpannableString(snippetData.subtitleData?.text)
            // The strikethrough covers the whole string, e.g. text of length 4 gets a span from 0
            // to 4, and the text is drawn in grey.
            spannable.setSpan(
                StrikethroughSpan(),
                0,
                snippetData.subtitleData?.text?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            subtitle1.setTextColor(ContextCompat.getColor(subtitle1.context, R.color.sushi_grey_500))
            subtitle1.setTextViewType(21)
            subtitle1.text = spannable
            subtitle1.visibility = View.VISIBLE
        }
        ViewUtils2.setTextData(subtitle3, snippetData.subtitle3Data)
        // In expand mode the description is truncated, and tapping its tail goes to the click
        // listener rather than expanding the text in place.
        if (snippetData.shouldExpandDescription) {
            dishDesc.setShowFullTextOnClick(false)
            dishDesc.setTailClickListener(ImageTextSnippetClickListener(this, 2))
            ZTruncatedTextView.setTruncatedText(dishDesc, snippetData?.subtitle4Data?.text ?: "")
        } else {
            ViewUtils2.setTextData(dishDesc, snippetData.subtitle4Data)
        }
        // Visibility depends only on whether the subtitle4 text is empty, whichever branch filled
        // the view.
        dishDesc.visibility = if (TextUtils.isEmpty(snippetData.subtitle4Data?.text)) View.GONE else
            View.VISIBLE

        // Hidden first, then shown only when ratingData is a RatingData whose value is non-null.
        dishRatingAverage.visibility = View.GONE
        (snippetData.ratingData?.ratingData as? RatingData)?.takeIf {
            it.value != null
        }?.let {
            dishRatingAverage.setRatingData(it)
            dishRatingAverage.visibility = View.VISIBLE
        }
        // The previous-rating row follows the same rule: it needs a RatingData with a non-null
        // value.
        prevRatingLayout.visibility = View.GONE
        snippetData.previousRatingdata?.let {
            val rating = (it.ratingData as? RatingData)?.value
            if (rating != null) {
                previousRatingTag.setRatingSnippetItem(it)
                prevRatingLayout.visibility = View.VISIBLE
            }
        }
        ViewUtils2.setTextData(dishCustomisation, snippetData.subtitle5Data)
        // The icon loads from the themed image URL when leftImage is present; with no leftImage it
        // is hidden.
        snippetData.leftImage?.let {
            ZImageLoader.loadUrl(
                vegNonVegIcon,
                null,
                it.themedImageData?.url,
                0,
                it.crossFadeConfig?.toImageLoaderCrossFadeConfig(),
                true
            )
            vegNonVegIcon.visibility = View.VISIBLE
        } ?: run {
            vegNonVegIcon.visibility = View.GONE
        }
        // A tag needs non-empty text; it is nudged left by mini spacing and the image container is
        // padded left by macro spacing.
        if (snippetData.topLeftTagData != null && !snippetData.topLeftTagData?.tagText?.text.isNullOrEmpty()) {
            imageTag.translationX = -1 * resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
            imageTag.visibility = View.VISIBLE
            imageTagText.text = snippetData.topLeftTagData?.tagText?.text ?: ""
            // Only the right-hand corners of the tag are rounded
            val cornerRadius = ViewUtils2.toDimen(R.dimen.sushi_spacing_micro, context).toFloat()
            val radiusArray = floatArrayOf(
                0f,
                0f,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f
            )
            ViewUtils2.setBackgroundWithCorners(
                imageTagText,
                ViewUtils2.resolveColor(context, snippetData.topLeftTagData?.tagColorData) ?: resources.getColor(
                    R.color.sushi_black
                ),
                radiusArray,
                0,
                0,
                null,
                null
            )
            imageContainer.setPadding(ViewUtils2.toDimen(R.dimen.sushi_spacing_macro, context), 0, 0, 0)
        } else {
            // Resets the offset and padding so a reused view does not keep the previous tag
            // layout.
            imageTag.translationX = 0f
            imageTag.visibility = View.GONE
            imageContainer.setPadding(0, 0, 0, 0)
        }

        // Inactive items are dimmed to 30% alpha and their stepper is deactivated. The active
        // branch reactivates the stepper and installs a fresh listener, so a view reused after an
        // inactive item works again.
        if (data?.isInActive == true) {
            ViewUtils2.setViewAlpha(rootView, 0.3f, null)
            dishStepper?.deactivate()
            dishStepper?.setOnClickListener(null)
        } else {
            ViewUtils2.setViewAlpha(rootView, 1.0f, null)
            dishStepper?.activate()
            dishStepper?.stepperInterface = SnippetStepperListener(this)
        }
        // The add button's background is cleared on every bind; the lookup is null-safe in case
        // the stepper has no such child.
        dishStepper.findViewById<View>(R.id.button_add)?.setBackgroundResource(0)

        // Tags are added only when the list is non-empty, which makes the !! below hold; otherwise
        // the container is hidden.
        if (snippetData.tags.isNullOrEmpty().not()) {
            textTagsContainer.visibility = View.VISIBLE
            TagViewHelper.addTags(textTagsContainer, snippetData.tags!!, 2, 0)
        } else {
            textTagsContainer.visibility = View.GONE
        }
    }
}
