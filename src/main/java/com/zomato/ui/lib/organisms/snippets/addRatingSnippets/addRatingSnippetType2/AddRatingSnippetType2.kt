package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.StarRating
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.ViewSizeUtils

/**
 * AddRatingSnippetType2
 *
 * @param ctx: Context
 * @param attrs: AttributeSet (optional)
 * @param defStyle: Int (optional)
 * @property interaction: AddRatingSnippetType2Listener (optional)
 * @property data: AddRatingSnippetType2Data
 */

class AddRatingSnippetType2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultValue,
    var interaction: AddRatingSnippetType2Listener? = null
) : LinearLayout(ctx, attrs, defStyle), DataBindable<AddRatingSnippetType2Data> {

    private var data: AddRatingSnippetType2Data? = null
    val JUMBO_KEY_RATING = "rating"
    private val topImage: ZRoundedImageView
    private val subtitle1: StaticTextView
    private val subtitle2: StaticTextView
    private val ratingBar: FeedbackRatingBar
    private val bottomButton: ZButton
    private val maxRatingLottie: ZLottieAnimationView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Vertical padding uses size_60 at top and bottom, with base spacing on the sides.
        ViewUtils2.setPaddingDimens(this, R.dimen.sushi_spacing_base, R.dimen.size_60, R.dimen.sushi_spacing_base, R.dimen.size_60)
        LayoutInflater.from(context).inflate(R.layout.add_rating_snippet_type_2, this, true)

        topImage = findViewById(R.id.top_image)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        ratingBar = findViewById(R.id.rating_bar)
        bottomButton = findViewById(R.id.bottom_button)
        // The container's click listener is cleared so taps reach only the rating bar.
        val ratingContainer = findViewById(R.id.rating_container) as FrameLayout
        maxRatingLottie = findViewById(R.id.max_rating_lottie)

        // Clearing the click listener of the rating container
        ratingContainer.setOnClickListener(null)

        // Setting listener for star rating selection
        var listener = object: FeedbackRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(rating: Int) {
                // Tracking star rating selection
                val trackingProvider = AtomicLibInit.getTrackingProvider()
                if (trackingProvider != null) {
                    trackingProvider.trackWithDataProvider(data?.starRating)
                }

                // Performing haptic feedback
                ratingBar.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)

                // Animation is performed on the selected star
                AnimationHelper(null).playPressAnimation(ratingBar.getStarView(rating - 1))

                // Star rating data for the click action
                val postRatedTitle = data?.starRating

                // Setting the text in text view
                StaticViewBinder.bindTextData(
                    subtitle2, ZTextData.create(24, this@AddRatingSnippetType2.data?.postRatedTitle, colorRes = R.color.sushi_grey_700)
                )

                // Visibility of lottie depends on max rating
                if(rating == 5) {
                    maxRatingLottie.visibility = View.VISIBLE
                    maxRatingLottie.playAnimation()
                } else {
                    maxRatingLottie.visibility = View.GONE
                    maxRatingLottie.cancelAnimation()
                }

                // Calling click action on a particular rating click
                interaction?.onAddRattingSnippetType2RatingChanged(postRatedTitle?.ratingChangeClickAction, rating)

                // Checking ClickActions on star rating selection
                val clickAction = data?.starRating?.ratingChangeSecondaryClickAction
                // Only the first secondary action is read; a null or empty list leaves this null,
                // so the run branch below fires with a null action.
                val ratingChangeSecondaryActionData = clickAction?.firstOrNull()?.actionData
                
                // Checking if a bottom view is to be added on star rating selection
                (ratingChangeSecondaryActionData as? AddBottomViewActionData)?.let { addBottomViewActionData ->
                    // Populating data of the bottom button
                    val buttonData = addBottomViewActionData.buttonData

                    // The button is restyled and its listener replaced on every rating change, so
                    // only the latest action data is sent on click.
                    ZButton.applyButtonDataDefault(bottomButton, buttonData)

                    val onClick = OnClickListener {  
                        buttonData?.clickAction?.let { interaction?.onAddRatingSnippetType2BottomButtonClicked(it) }
                    }

                    bottomButton.setOnClickListener(onClick)

                } ?: run {
                    // Passing the secondary click action when there is no bottom view data
                     interaction?.onAddRattingSnippetType2RatingChanged(clickAction?.firstOrNull(), null)
                }
            }
        }

        // Enabling change callback
        ratingBar.setOnRatingChangeListener(listener)
    }

    override fun setData(data: AddRatingSnippetType2Data?) {
        // A null bind keeps the previous data and views unchanged instead of clearing them.
        data ?: return

        this.data = data

        ViewUtils2.loadImage(topImage, data.topImage, null)
        // An explicit image height in dp sets the view height directly; otherwise the image falls
        // back to size_160 with a 1:1 aspect.
        data.topImage?.height?.let {
            ViewSizeUtils.setHeight(ViewUtils2.dpToPx(it), topImage)
        } ?: run {
            ViewUtils2.setImageData(topImage, data.topImage, 1f, R.dimen.size_160)
        }
        StaticViewBinder.bindTextData(
            subtitle1, ZTextData.create(24, data.subtitle1, colorRes = R.color.sushi_grey_700, alignment = "center")
        )

        StaticViewBinder.bindTextData(
            subtitle2, ZTextData.create(24, data.preRatedTitle, colorRes = R.color.sushi_grey_700)
        )

        // Visible only when star rating data is present

        ratingBar.visibility = if (data.starRating != null) View.VISIBLE else View.GONE
        // A lottie is loaded only when a URL is present, so an earlier animation stays attached
        // otherwise.
        data.starRating?.maxRatingLottie?.url?.let { 
            maxRatingLottie.setAnimationFromUrl(it)
            // A missing repeat count falls back to 1.
            maxRatingLottie.repeatCount = data.starRating?.maxRatingLottie?.repeatCount  ?: 1
        }

        // Hiding bottom button when there are no secondary click actions
        if (data.starRating?.ratingChangeSecondaryClickAction == null) {
            bottomButton.visibility = View.GONE
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
