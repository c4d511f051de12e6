/*
 * Runs a full-screen page that plays an optional start Lottie animation, then an optional end
 * animation, then runs a success click action and closes. All of its data comes from a
 * GenericSuccessPageInitModel, passed as a serializable intent extra under INIT_MODEL. The image,
 * title and subtitle views are shared by both phases. Each phase's onAnimationStart fills them
 * from that phase's UI config. The start phase's onAnimationEnd calls setupEndUIConfig, and the
 * end phase's onAnimationEnd calls performActionAndDismiss. A phase with no animation data is
 * skipped, and pressing back also runs the action and closes the page.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.animation.Animator
import android.os.Bundle
import android.view.View
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.baseinterface.ViewModelHolder
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.GenericSuccessPageUIConfig
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.utils.ImageUtils

class GenericSuccessPage : BaseAppCompactActivity(), ViewModelHolder {

    private var bgImage: ZRoundedImageView? = null
    private var image: ZRoundedImageView? = null
    private var title: ZTextView? = null
    private var subtitle: ZTextView? = null
    private var startAnimation: ZLottieAnimationView? = null
    private var endAnimation: ZLottieAnimationView? = null
    /**
     * Read once in onCreate. When it is null, every config lookup below also yields null.
     */
    private var initModel: GenericSuccessPageInitModel? = null

    override fun getViewModel(): CommonsKitTagSetter? {
        return null
    }

    /**
     * Back does not call super: it fires the success action and finishes, the same way the page
     * ends normally.
     */
    override fun onBackPressed() {
        performActionAndDismiss()
    }

    private fun goImmersive() {
        // Hides the status and navigation bars; because the sticky flag is set, a swipe shows them
        // only briefly.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goImmersive()
        setContentView(R.layout.activity_success_page)
        supportActionBar?.hide()

        // The safe cast yields null when the extra is missing or has another type, instead of
        // throwing.
        initModel =
            intent.getSerializableExtra(INIT_MODEL) as? GenericSuccessPageInitModel
        // finish() inside performActionAndDismiss does not return from onCreate, so the view setup
        // below still runs with null configs.
        if (initModel == null) {
            performActionAndDismiss()
        }
        // Views must be bound before setupStartUIConfig reads them.
        initViews()
        setupStartUIConfig()
        trackPageSuccess()

    }

    private fun initViews() {
        bgImage = findViewById(R.id.bg_image)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        startAnimation = findViewById(R.id.start_animation)
        endAnimation = findViewById(R.id.end_animation)
    }

    private fun setupStartUIConfig() {

        val startConfig = initModel?.startUIConfig
        // The background image is set once from the init model and is not changed between phases.
        bgImage?.let {
            ViewUtils2.setImageData(
                it,
                ZImageData.fromImageData(initModel?.bgImage),
                null
            )
        }
        // Falls through to the end config when there is no animation to play
        startConfig?.animationData?.let { animationData ->
            startAnimation?.visibility = View.VISIBLE
            // A null repeatCount becomes 0, so the animation plays once; a value of 2 plays it
            // three times before onAnimationEnd fires.
            startAnimation?.repeatCount = animationData.repeatCount ?: 0
            startAnimation?.setAnimationFromUrl(animationData.url)
            startAnimation?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    startAnimation?.visibility = View.GONE
                    setupEndUIConfig()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                // The start config's image and texts are applied only when playback begins, so the
                // views stay empty while the animation loads from its URL.
                override fun onAnimationStart(animation: Animator) {
                    setupCommonUiConfig(startConfig)
                }
            })
            startAnimation?.playAnimation()
        } ?: run {
            startAnimation?.visibility = View.GONE
            setupEndUIConfig()
        }

    }

    /**
     * Both phases write into the same views, so the end config replaces whatever the start config
     * showed.
     */
    private fun setupCommonUiConfig(commonConfig: GenericSuccessPageUIConfig?) {
        image?.let { ImageUtils.setImageDimensions(it, commonConfig?.image, R.dimen.size_220, R.dimen.size_120) }
        image?.let {
            ViewUtils2.setImageData(
                it,
                ZImageData.fromImageData(commonConfig?.image),
                null
            )
        }
        title?.let {
            ViewUtils2.setTextData(
                it,
                ZTextData.Companion.create(
                    48,
                    commonConfig?.title,
                    textColor = R.color.sushi_white
                )
            )
        }
        subtitle?.let {
            ViewUtils2.setTextData(
                it,
                ZTextData.Companion.create(
                    14,
                    commonConfig?.subtitle,
                    textColor = R.color.sushi_white
                )
            )
        }
    }

    private fun setupEndUIConfig() {
        // Runs either after the start animation ends or right away when there is none.
        val endConfig = initModel?.endUIConfig
        // Dismisses right away when there is no animation to play
        endConfig?.animationData?.let { animationData ->
            endAnimation?.visibility = View.VISIBLE
            endAnimation?.repeatCount = animationData.repeatCount ?: 0
            endAnimation?.setAnimationFromUrl(animationData.url)
            endAnimation?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    endAnimation?.visibility = View.GONE
                    // The end animation finishing is the normal path that closes the page.
                    performActionAndDismiss()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    setupCommonUiConfig(endConfig)
                }
            })
            endAnimation?.playAnimation()
        } ?: run {
            endAnimation?.visibility = View.GONE
            performActionAndDismiss()
        }
    }

    private fun performActionAndDismiss() {
        // The action goes to the click handler registered for currentTag; if there is no action or
        // no handler, the page only finishes.
        initModel?.successAction?.let {
            TagRegistry.getClickActionHandler(currentTag)?.handleClickAction(
                clickAction = it,
                activity = this,
                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
            )
        }
        finish()
    }

    private fun trackPageSuccess() {
        // Tracking fires only when a bridge delegate is set, and it runs on every onCreate,
        // including recreations.
        if (UiLibBridge.delegate != null) {
            UiLibBridge.delegate?.sendTrackingEvent("page_success", emptyList())
        }

    }

    companion object {
        /**
         * Intent extra key; callers must put a GenericSuccessPageInitModel under it, or the page
         * dismisses straight away.
         */
        const val INIT_MODEL = "init_model"
    }
}
