/*
 * Custom ConstraintLayout that inflates a fixed layout, caches its child views once in init, and
 * fills them from V4ImageTextSnippetType11Data each time setData is called. The optional top
 * container controls whether the rating, top title and separator are shown. The middle container
 * supplies three texts and two images, each image with its own aspect ratio and corner radius.
 * currentData always holds the last value passed to setData, including null. Click handling is
 * attached once at construction through ImageTextClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type11

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type47.ImageTextClickListener

class ZV4ImageTextSnippetType11 @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V4ImageTextSnippetType11Interaction? = null
) : ConstraintLayout(ctx, set, defStyleAttr), DataBindable<V4ImageTextSnippetType11Data> {

    /**
     * Child views are looked up once in init and kept nullable, so every use below goes through a
     * safe call.
     */
    val topContainerTitle: StaticTextView?
    val topContainerRating: RatingSnippetItem?
    val bottomSeparator: ZSeparator?
    val title: StaticTextView?
    val subtitle: StaticTextView?
    val secondSubtitle: StaticTextView?
    val leftImage: ZRoundedImageView?
    val rightImage: ZRoundedImageView?
    var currentData: V4ImageTextSnippetType11Data? = null

    init {
        // The same dimension is passed to setRoundedCorners for the right image below.
        val margin = context.resources.getDimension(R.dimen.dimen_12)
        // Inflates into this view itself, so the findViewById calls below search its new children.
        inflate(context, R.layout.layout_v4_image_text_snippet_type_11, this)
        topContainerTitle = findViewById(R.id.top_container_title)
        topContainerRating = findViewById(R.id.top_container_rating)
        // Despite its name, bottomSeparator is bound to the top container's separator id.
        bottomSeparator = findViewById(R.id.top_container_separator)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        // secondSubtitle maps to the subtitle1 id and is later bound with subtitle1Data.
        secondSubtitle = findViewById(R.id.subtitle1)
        leftImage = findViewById(R.id.left_image)
        rightImage = findViewById(R.id.right_image)

        ViewUtils2.setRoundedCorners(0, margin, rightImage)

        ViewUtils2.setPaddingDimens(this, bottomPadding = R.dimen.dimen_12)

        // Set here rather than in setData, so the listener stays in place across rebinds.
        setOnClickListener(ImageTextClickListener(this, 6))
    }

    /**
     * Binds in order: top container, middle texts, then images; a view is touched only if it was
     * found at inflation.
     */
    override fun setData(data: V4ImageTextSnippetType11Data?) {
        // Stored before the null check, so null clears currentData while the views keep whatever
        // the previous bind set.
        this.currentData = data
        if (data == null) return

        data.topContainerData?.let {
            // A null or empty rating list hides the rating view; for example, a single-entry list
            // shows it and passes that list with null as the first argument.
            it.ratingData?.let { ratings ->
                if (ratings.isNotEmpty()) {
                    topContainerRating?.visibility = View.VISIBLE
                    topContainerRating?.updateRatingData(null, ratings)
                } else {
                    topContainerRating?.visibility = View.GONE
                }
            } ?: run {
                topContainerRating?.visibility = View.GONE
            }

            // The top title is bound whenever the top container exists, with the same numeric
            // argument, 14, as the middle title.
            topContainerTitle?.let { view ->
                StaticViewBinder.bindTextData(
                    view, ZTextData.create(
                        14,
                        it.titleData
                    )
                )
            }

            // The separator is shown only when the top container carries separator data, which
            // then configures it.
            it.bottomSeparator?.let { separatorData ->
                bottomSeparator?.visibility = View.VISIBLE
                bottomSeparator?.let { separator ->
                    ViewUtils2.setupSeparator(separator, separatorData)
                }
            } ?: run {
                bottomSeparator?.visibility = View.GONE
            }
        } ?: run {
            topContainerRating?.visibility = View.GONE
            topContainerTitle?.visibility = View.GONE
            bottomSeparator?.visibility = View.GONE
        }

        // Middle texts are bound even when middleContainerData is null, in which case null text
        // data is passed on.
        title?.let { view ->
            StaticViewBinder.bindTextData(
                view,
                ZTextData.create(
                    14,
                    data.middleContainerData?.titleData
                )
            )
        }
        // Both subtitles share the numeric argument 25, unlike the titles' 14.
        subtitle?.let { view ->
            StaticViewBinder.bindTextData(
                view,
                ZTextData.create(
                    25,
                    data.middleContainerData?.subtitleData
                )
            )
        }
        secondSubtitle?.let { view ->
            StaticViewBinder.bindTextData(
                view,
                ZTextData.create(
                    25,
                    data.middleContainerData?.subtitle1Data
                )
            )
        }

        // Sizing is applied before the image data is set; the left image uses a 1.0 ratio with the
        // dimen_16 radius.
        leftImage?.let { ViewUtils2.setImageDimensions(
            it,
            data.middleContainerData?.leftImageData,
            aspectRatio = 1.0f,
            radius = R.dimen.dimen_16
        ) }

        leftImage?.let { ViewUtils2.setImageData(it, data.middleContainerData?.leftImageData, null) }

        // The right image uses a 0.96 ratio and the size_60 radius.
        rightImage?.let { ViewUtils2.setImageDimensions(
            it,
            data.middleContainerData?.rightImageData,
            aspectRatio = 0.96f,
            radius = R.dimen.size_60,
        ) }

        rightImage?.let { ViewUtils2.setImageData(it, data.middleContainerData?.rightImageData, null) }
    }
}
