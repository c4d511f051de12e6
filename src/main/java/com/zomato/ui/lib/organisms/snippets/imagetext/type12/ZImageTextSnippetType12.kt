/*
 * Renders an image-and-text card: the outer ConstraintLayout inflates its layout and hands all
 * binding to a nested view holder that keeps references to the child views. On each bind the
 * holder fills four text rows and picks between a static image and a Lottie animation from the
 * themed image data. For a static image it also sets the shadow, corner radius and gradient
 * overlay, and it shows or hides an optional bottom tag. Clicks on the root view send the most
 * recently bound data to the listener. The listener may be set before or after binding, because
 * both are read only when a click happens.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyDefaults
import com.zomato.ui.atomiclib.utils.bindText
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setSnippetPadding
import com.zomato.ui.atomiclib.utils.toFloatPx
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.setAnimationParams

class ZImageTextSnippetType12 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType12> {
    /**
     * Created in init only after the layout is inflated, so the holder's findViewById lookups can
     * find the child views.
     */
    private val viewHolder: SnippetViewHolder

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_12, this)
        viewHolder = SnippetViewHolder(this)
    }

    interface SnippetClickListener {
        fun onSnippetClicked(data: ImageTextSnippetDataType12)
    }

    /**
     * Stores the listener on the holder, and passing null stops click callbacks. No
     * re-registration is needed because the click handler reads this field on every click.
     */
    fun setInteraction(listener: SnippetClickListener?) {
        viewHolder.clickListener = listener
    }

    /**
     * A null bind returns early, so the previous content and content description stay as they
     * were. Otherwise the content description is replaced, even with null, before the holder binds
     * the views.
     */
    override fun setData(data: ImageTextSnippetDataType12?) {
        data ?: return
        contentDescription = data.contentDescription?.accessibilityTextToRead
        viewHolder.setData(data)
    }

    /**
     * Looks up the child views once, when it is constructed. The lookups are nullable, so a
     * missing id only causes that binding to be skipped through the safe calls.
     */
    class SnippetViewHolder(
        val view: View,
    ) : DataBindable<ImageTextSnippetDataType12> {

        /**
         * Replaced on every holder bind, null included. A null value means a click does nothing.
         */
        var currentData: ImageTextSnippetDataType12? = null
        var clickListener: SnippetClickListener? = null

        private val titleView = view.findViewById<ZTextView?>(R.id.title)
        private val subtitle1View = view.findViewById<ZTextView?>(R.id.subTitle1)
        private val subtitle2View = view.findViewById<ZTextView?>(R.id.subTitle2)
        private val subtitle3View = view.findViewById<ZTextView?>(R.id.subTitle3)
        private val imageView = view.findViewById<ZRoundedImageView?>(R.id.image)
        private val bottomTagView = view.findViewById<ZTag?>(R.id.bottom_tag)
        val animationView = view.findViewById<ZLottieAnimationView?>(R.id.animation_view)

        /**
         * Computed once and used only as the bottom tag's padding: vertical from size_6,
         * horizontal from dimen_12.
         */
        private val verticalPadding = dimenToPx(R.dimen.size_6, view.context)
        private val horizontalPadding = dimenToPx(R.dimen.dimen_12, view.context)

        init {
            // Registered once. It reads currentData and clickListener at click time, so later
            // binds and listener changes take effect without setting a new handler.
            view.setOnClickListener {
                currentData?.let { clickListener?.onSnippetClicked(it) }
            }
            view.context.applyDefaults()
        }

        override fun setData(data: ImageTextSnippetDataType12?) {
            currentData = data
            data ?: return
            // Each text row passes View.GONE as its visibility argument. The subtitle rows read
            // currentData, which already holds data at this point.
            ViewUtils2.bindText(
                titleView,
                ZTextData.create(
                    27,
                    data.titleData,
                    colorResId = R.color.sushi_white,
                    visibility = View.GONE,
                ),
            )
            ViewUtils2.bindText(
                subtitle1View,
                ZTextData.create(
                    23,
                    currentData?.subtitleData,
                    colorResId = R.color.sushi_white,
                    visibility = View.GONE,
                ),
            )
            ViewUtils2.bindText(
                subtitle2View,
                ZTextData.create(
                    13,
                    currentData?.subtitle2Data,
                    colorResId = R.color.sushi_white,
                    visibility = View.GONE,
                ),
            )
            // Unlike the other rows, this one also passes markdownSubtitle3Text as the text.
            ViewUtils2.bindText(
                subtitle3View,
                ZTextData.create(
                    12,
                    currentData?.subtitle3Data,
                    text = currentData?.markdownSubtitle3Text,
                    colorResId = R.color.sushi_white,
                    visibility = View.GONE,
                ),
            )

            val image = currentData?.image
            val isCrystal = currentData?.isDataForCrystal

            // The first non-null value wins: cornerRadius, then topRadius, then bottomRadius, then
            // 0f. For example, with cornerRadius null and topRadius 8f the radius is 8f. bindImage
            // may override this in its shadow branch.
            imageView?.cornerRadius =
                currentData?.cornerRadius ?: currentData?.topRadius ?: currentData?.bottomRadius ?: 0f
            val themedImageData = image?.themedImageData
            // If there is no themed image, or its animation URL is empty, the static image is
            // bound. Otherwise the animation is used, sized right away when shouldUseWidth is true
            // and after a post otherwise.
            when {
                themedImageData == null || themedImageData.animationData?.url.isNullOrEmpty() -> {
                    bindImage(themedImageData, isCrystal)
                }
                currentData?.shouldUseWidth == true -> {
                    animationView?.apply {
                        setAnimationParams(
                            this,
                            themedImageData.animationData,
                            themedImageData.animationData?.heightRatio,
                            themedImageData.animationData?.height?.toInt()?.toPx()
                                ?: (ViewUtils2.getScreenWidth() / (themedImageData.animationData?.heightRatio ?: 1f)).toInt(),
                        )
                    }
                    bindAnimation(themedImageData, isCrystal)
                    // Playback is started explicitly only in this branch.
                    animationView?.playAnimation()
                    view.elevation = view.context.resources.getDimension(R.dimen.sushi_spacing_femto)
                }
                else -> {
                    bindAnimation(themedImageData, isCrystal)
                    // Posting delays the sizing until the message queue runs it, after the current
                    // bind has finished.
                    view.post {
                        animationView?.apply {
                            setAnimationParams(
                                this,
                                themedImageData.animationData,
                                themedImageData.animationData?.heightRatio,
                                -1,
                            )
                        }
                    }
                    view.elevation = view.context.resources.getDimension(R.dimen.sushi_spacing_femto)
                }
            }
            view.setSnippetPadding(data)

            // BottomTag
            data.bottomTag?.apply tag@{
                bottomTagView?.apply {
                    visibility = View.VISIBLE
                    setTagData(this@tag)
                } ?: return@tag
                // The padding and background are applied after setTagData.
                bottomTagView?.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                bottomTagView?.setBackgroundColorOrGradient(this)
            } ?: run {
                bottomTagView?.visibility = View.GONE
            }
        }

        /**
         * Acts only when the URL is non-empty; with an empty URL the views keep their previous
         * state. Besides setData, this is called as the failure fallback from bindAnimation.
         */
        fun bindImage(data: ImageData?, isCrystal: Boolean?) {
            if (data?.url.isNullOrEmpty().not()) {
                // The size comes from the data, converted with toPx. A missing width falls back to
                // MATCH_PARENT and a missing height to WRAP_CONTENT.
                imageView?.layoutParams?.width = data?.width?.toPx() ?: ViewGroup.LayoutParams.MATCH_PARENT
                imageView?.layoutParams?.height = data?.height?.toPx() ?: ViewGroup.LayoutParams.WRAP_CONTENT
                imageView?.loadImage(data)
                imageView!!.visibility = View.VISIBLE
                animationView?.visibility = View.GONE

                // update tha shadow here
                if (currentData?.shouldShowShadow == true) {
                    imageView!!.layoutParams =
                        (imageView!!.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                            this.constrainedHeight = true
                            this.constrainedWidth = true
                            this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        }

                    // The radius order here is cornerRadius, then the border radius converted to
                    // pixels, then the size22 dimension.
                    imageView?.cornerRadius = currentData?.cornerRadius
                        ?: currentData?.image?.border?.radius?.toFloatPx()
                        ?: view.context.resources.getDimension(R.dimen.size22)
                    imageView?.setShadowColors(
                        ContextCompat.getColor(view.context, R.color.sushi_grey_300),
                        ContextCompat.getColor(view.context, R.color.sushi_grey_100),
                    )
                    view.elevation = view.context.resources.getDimension(R.dimen.sushi_spacing_mini)
                    // imageConfigData is applied only when hasImagePadding is true. Otherwise the
                    // padding is reset to zero so padding from an earlier bind does not carry
                    // over.
                    if (currentData?.hasImagePadding == true) {
                        // on bind data with padding, will apply the padding in image config
                        ViewUtils2.applyLayoutConfig(imageView, currentData?.imageConfigData)
                    } else {
                        imageView?.setPadding(0, 0, 0, 0)
                    }
                } else {
                    // Unsets the bottom and end constraints that the shadow branch may have set on
                    // this reused view.
                    imageView!!.layoutParams =
                        (imageView!!.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                            this.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            this.endToEnd = ConstraintLayout.LayoutParams.UNSET
                        }
                    imageView?.cornerRadius =
                        currentData?.cornerRadius ?: currentData?.topRadius ?: currentData?.bottomRadius
                            ?: 0f
                    // Setting both shadow colors to transparent removes the visible shadow while
                    // leaving the call pattern the same as in the shadow branch.
                    imageView?.setShadowColors(
                        ContextCompat.getColor(view.context, R.color.color_transparent),
                        ContextCompat.getColor(view.context, R.color.color_transparent),
                    )
                    view.elevation = view.context.resources.getDimension(R.dimen.sushi_spacing_femto)
                }
                val shouldRemoveGradient = currentData?.shouldRemoveGradient == true
                // The first matching case wins. The removal flag or a missing title clears the
                // overlay; otherwise crystal data gets gradient_bottom and everything else gets
                // the rounded gradient. For example, with a title present and isCrystal null, the
                // rounded gradient is used.
                when {
                    shouldRemoveGradient -> imageView?.foreground = null
                    currentData?.titleData == null -> imageView?.foreground = null
                    isCrystal == true -> {
                        imageView?.foreground =
                            ContextCompat.getDrawable(imageView.context, R.drawable.gradient_bottom)
                    }
                    else -> {
                        imageView?.foreground =
                            ContextCompat.getDrawable(imageView.context, R.drawable.gradient_bottom_rounded)
                    }
                }
            }
        }

        /**
         * Sets the animation's currentState to 1 on the passed data object, loads the URL (an
         * empty string when it is null), hides the image, and shows the animation view. A missing
         * repeatCount loops forever with restart mode. On failure, bindImage receives this same
         * data, so it shows a static image only if this data has a non-empty URL.
         */
        fun bindAnimation(
            data: ImageData,
            isCrystal: Boolean?,
        ) {
            data.animationData?.currentState = 1
            animationView?.setAnimationFromUrl(data.animationData?.url.nullToEmpty())
            imageView?.visibility = View.GONE
            animationView?.visibility = View.VISIBLE
            animationView?.scaleType = ImageUtils.toScaleType(data.scaleType)
            animationView?.repeatMode = LottieDrawable.RESTART
            animationView?.repeatCount = data.animationData?.repeatCount ?: LottieDrawable.INFINITE

            // Falls back to the static image when the animation cannot be loaded
            animationView?.setFailureListener { bindImage(data, isCrystal) }
        }
    }
}
