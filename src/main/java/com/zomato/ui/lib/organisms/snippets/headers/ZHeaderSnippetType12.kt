/*
 * Binds HeaderSnippetDataType12 into an inflated header layout: a title, a subtitle, left and
 * right images or animations, three separators, a background gradient and two full-width banners
 * (background and top). setData stores the item in headerData and then sets each child's content,
 * size and visibility from it, hiding any view whose part is absent. When a banner has an
 * animation url, setData only sizes that banner's views and leaves their visibility alone.
 * setUpBannerLottie and setUpTopBannerLottie then read headerData to load and show those
 * animations, so they must run after setData.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleObserver

import com.airbnb.lottie.LottieCompositionFactory
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ViewVisibilityUtils

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * With JvmOverloads, Java and XML inflation can call this constructor with only the leading
 * arguments, and the rest take the defaults shown.
 */
class ZHeaderSnippetType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<HeaderSnippetDataType12>, LifecycleObserver {

    companion object {
        const val DEFAULT_STATE = 0
        /**
         * Time limit in milliseconds passed to withTimeout around each banner animation setup
         * block; a block that runs past it is cancelled with a TimeoutCancellationException.
         */
        private const val DEFAULT_LIFECYCLE_STATUS_FOR_BANNER_TYPE = 3000L
    }

    /**
     * Width-to-height ratio for banners whose data has no aspectRatio; on a 1080 px wide screen
     * the banner height becomes 1080 / 1.5 = 720 px.
     */
    private val defaultAspectRatio: Float = 1.5f

    var headerData: HeaderSnippetDataType12? = null
    /**
     * Width used for the left and right image or animation; an image's height is this width
     * divided by its aspect ratio.
     */
    private val imageSize = ViewUtils.getDimenPx(R.dimen.size_70, context)

    val bannerImage: ZRoundedImageView?
    val bannerLottie: ZLottieAnimationView?
    val topBannerImage: ZRoundedImageView?
    val topBannerLottie: ZLottieAnimationView?
    private val title: ZTextView?
    private val subtitle: ZTextView?
    private val rightImage: ZRoundedImageView?
    private val rightLottie: ZLottieAnimationView?
    private val leftImage: ZRoundedImageView?
    private val leftLottie: ZLottieAnimationView?
    private val titleSeparator: View?
    private val leftSeparator: View?
    private val rightSeparator: View?
    private val constraintRoot: ConstraintLayout?
    private val bgGradientView: View?

    init {
        // Attaches the layout to this FrameLayout so the lookups below find its children; each
        // lookup is nullable, so an id absent from the layout yields null and later calls on that
        // view are skipped.
        inflate(context, R.layout.header_snippet_type_12, this)

        bannerImage = findViewById(R.id.banner_image)
        bannerLottie = findViewById(R.id.banner_lottie)
        topBannerImage = findViewById(R.id.top_banner_image)
        topBannerLottie = findViewById(R.id.top_banner_lottie)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightImage = findViewById(R.id.right_image)
        rightLottie = findViewById(R.id.right_lottie)
        leftImage = findViewById(R.id.left_image)
        leftLottie = findViewById(R.id.left_lottie)
        titleSeparator = findViewById(R.id.title_separator)
        leftSeparator = findViewById(R.id.left_separator)
        rightSeparator = findViewById(R.id.right_separator)
        bgGradientView = findViewById(R.id.bg_gradient_view)
        constraintRoot = findViewById(R.id.constraint_root)
        // Fills the parent's width and sizes the height to the content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun setData(item: HeaderSnippetDataType12?) {
        headerData = item
        // headerData is assigned before this return, so a null item clears the stored data while
        // the views keep their previous binding.
        item ?: return

        title?.run {
                ViewUtils.setTextData(
                   this,
                   ZTextData.create(
                      13,
                      headerData?.titleData
                   )
                )
            }

        subtitle?.run {
                ViewUtils.setTextData(
                    this,
                    ZTextData.create(
                        13,
                        headerData?.subtitleData
                    )
                )
            }

        headerData?.run{
            // A float overlap offset becomes bottom padding truncated toward zero, e.g. 12.7 gives
            // 12 px; with no overlap config the padding is DEFAULT_STATE (0).
            constraintRoot?.setPadding(0 , 0, 0, this.overlapConfig?.overlapOffset?.toInt() ?: DEFAULT_STATE)
        } ?:
            constraintRoot?.setPadding(0 , 0, 0, DEFAULT_STATE)


        headerData?.gradient?.run{
            bgGradientView?.visibility = View.VISIBLE
            // Radius 0 gives the background gradient square corners.
            bgGradientView?.let { ViewUtils.setGradientBackground(it, headerData?.gradient, radius = 0f) }
        } ?: run { bgGradientView?.visibility = View.GONE }

        headerData?.leftSeparatorGradient?.run{
            leftSeparator?.let { ViewUtils.setGradientBackground(it, headerData?.leftSeparatorGradient) }
            leftSeparator?.visibility = View.VISIBLE
        } ?: run { leftSeparator?.visibility = View.GONE }

        headerData?.titleSeparatorGradient?.run{
            titleSeparator?.visibility = View.VISIBLE
            titleSeparator?.let { ViewUtils.setGradientBackground(it, headerData?.titleSeparatorGradient) }
        } ?: run { titleSeparator?.visibility = View.GONE }

        headerData?.rightSeparatorGradient?.run{
            rightSeparator?.let { ViewUtils.setGradientBackground(it, headerData?.rightSeparatorGradient) }
            rightSeparator?.visibility = View.VISIBLE
        } ?: run { rightSeparator?.visibility = View.GONE }

        // A non-empty animation url selects the animation view at imageSize and hides the image;
        // otherwise the image is sized and loaded, and the animation view is hidden.
        if(headerData?.leftImage?.animationData?.url.isNullOrEmpty().not()){
            leftLottie?.run{
                ViewVisibilityUtils.showWithSize(imageSize, this)
                ZLottieAnimationView.loadThemedAnimation(this, headerData?.leftImage?.animationData)
            }
            leftImage?.visibility = View.GONE
        }else{
            leftLottie?.visibility = View.GONE
            // With imageSize 210 px and aspectRatio 1.5 the height is 140 px; without a ratio it
            // is square; a ratio of 0 divides to Infinity, which toInt turns into Int.MAX_VALUE.
            leftImage?.let { ViewUtils.setViewSize(it, imageSize, (imageSize / (headerData?.leftImage?.aspectRatio ?: 1f)).toInt()) }
            leftImage?.let { ViewUtils.setImageData(it, headerData?.leftImage, headerData?.leftImage?.aspectRatio ?: 1f) }
        }

        // Same choice as for the left side, using rightImage data.
        if(headerData?.rightImage?.animationData?.url.isNullOrEmpty().not()){
            rightLottie?.run{
                ViewVisibilityUtils.showWithSize(imageSize, this)
                ZLottieAnimationView.loadThemedAnimation(this, headerData?.rightImage?.animationData)
            }
            rightImage?.visibility = View.GONE
        }else
        {
            rightLottie?.visibility = View.GONE
            rightImage?.let { ViewUtils.setViewSize(it, imageSize, (imageSize / (headerData?.rightImage?.aspectRatio ?: 1f)).toInt()) }
            rightImage?.let { ViewUtils.setImageData(it, headerData?.rightImage, headerData?.rightImage?.aspectRatio ?: 1f) }
        }

        // Either kind of url sizes both banner views, so whichever view is later shown has the
        // height screenWidth / aspectRatio.
        if (headerData?.bgImageData?.animationData?.url.isNullOrEmpty().not() || headerData?.bgImageData?.url.isNullOrEmpty().not()) {
            val height =
                (ViewUtils.getScreenWidth() / (headerData?.bgImageData?.aspectRatio ?: defaultAspectRatio)).toInt()
            bannerLottie?.layoutParams?.height = height
            bannerImage?.layoutParams?.height = height
        }
        // Visibility is only settled here when there is no animation url; with one, it is left for
        // setUpBannerLottie.
        if (headerData?.bgImageData?.animationData?.url.isNullOrEmpty()) {
            // This checks for null, not empty, so an empty url string still shows the image view
            // and passes it to loadImageData.
            if(headerData?.bgImageData?.url != null){
                bannerImage?.visibility = View.VISIBLE
                bannerLottie?.visibility = View.GONE
                bannerImage?.let {
                    ViewUtils.loadImageData(
                        it,
                        headerData?.bgImageData,
                        headerData?.bgImageData?.aspectRatio ?: defaultAspectRatio
                    )
                }
            }else{
                bannerImage?.visibility = View.GONE
                bannerLottie?.visibility = View.GONE
            }
        }




        // Same sizing rule as the background banner, applied to the top banner views.
        if (headerData?.topImageData?.animationData?.url.isNullOrEmpty().not() || headerData?.topImageData?.url.isNullOrEmpty().not()) {
            val height =
                (ViewUtils.getScreenWidth() / (headerData?.topImageData?.aspectRatio ?: defaultAspectRatio)).toInt()
            topBannerLottie?.layoutParams?.height = height
            topBannerImage?.layoutParams?.height = height
        }
        // As with the background banner, an animation url leaves the top banner's visibility to
        // setUpTopBannerLottie.
        if (headerData?.topImageData?.animationData?.url.isNullOrEmpty()) {
            if(headerData?.topImageData?.url != null){
                topBannerImage?.visibility = View.VISIBLE
                topBannerLottie?.visibility = View.GONE
                topBannerImage?.let {
                    ViewUtils.loadImageData(
                        it,
                        headerData?.topImageData,
                        headerData?.topImageData?.aspectRatio ?: defaultAspectRatio
                    )
                }
            }else{
                topBannerImage?.visibility = View.GONE
                topBannerLottie?.visibility = View.GONE
            }
        }
    }

    // Loads the background animation from its url and plays it in place of the banner image.
    fun setUpBannerLottie() {
        // The coroutine runs in the lifecycle owner's scope and is cancelled when that lifecycle
        // is destroyed; with no owner attached yet, nothing is launched.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            withTimeout(DEFAULT_LIFECYCLE_STATUS_FOR_BANNER_TYPE) {
                // fromUrl returns a LottieTask whose listeners fire once loading finishes: success
                // sets the composition, and failure hides the animation view.
                LottieCompositionFactory.fromUrl(
                    context,
                    headerData?.bgImageData?.animationData?.url
                ).run {
                    addListener { bannerLottie?.setComposition(it) }
                    addFailureListener { bannerLottie?.visibility = View.GONE }
                }
                // The swap from image to animation happens at once, before the composition has
                // necessarily arrived.
                bannerImage?.visibility = View.GONE
                bannerLottie?.visibility = View.VISIBLE
                bannerLottie?.repeatMode = ValueAnimator.RESTART
                bannerLottie?.run {
                    // A missing repeat count gives -1, which equals ValueAnimator.INFINITE, so the
                    // animation loops, restarting from the first frame each time.
                    repeatCount = headerData?.bgImageData?.animationData?.repeatCount ?: -1
                }
                bannerLottie?.playAnimation()
            }
        }
    }

    // Loads the top animation from its url and plays it in place of the top banner image.
    fun setUpTopBannerLottie() {
        // Mirrors setUpBannerLottie for the top banner, reading topImageData and toggling the top
        // banner image and animation views.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            withTimeout(DEFAULT_LIFECYCLE_STATUS_FOR_BANNER_TYPE) {
                LottieCompositionFactory.fromUrl(
                    context,
                    headerData?.topImageData?.animationData?.url
                ).run {
                    addListener { topBannerLottie?.setComposition(it) }
                    addFailureListener { topBannerLottie?.visibility = View.GONE }
                }
                topBannerImage?.visibility = View.GONE
                topBannerLottie?.visibility = View.VISIBLE
                topBannerLottie?.repeatMode = ValueAnimator.RESTART
                topBannerLottie?.run {
                    // As for the background banner, no repeat count from the data means endless
                    // looping.
                    repeatCount = headerData?.topImageData?.animationData?.repeatCount ?: -1
                }
                topBannerLottie?.playAnimation()
            }
        }
    }

}
