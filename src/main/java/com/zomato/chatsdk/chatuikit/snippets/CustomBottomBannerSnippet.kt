/*
 * Shows a chat banner with a left image, title, subtitle, an optional circular timer and a bottom
 * Lottie animation, all inflated once in init and filled in by setData. The timer reports back
 * through the TimerInteraction methods: reaching its transition point logs an event and is passed
 * on to the Callback2 set through setCallback, while finishing only logs. setCallback must be
 * called before the timer reaches its transition, or that event is logged but reaches no one.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.CustomBottomBannerSnippetData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.CircularTimerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.bindTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.LottieImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CustomBottomBannerSnippet @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(ctx, attributeSet, defStyleAttr, defStyleRes), DataBindable<CustomBottomBannerSnippetData>, CircularTimerView.TimerInteraction {

    /**
     * Stays null until setCallback is called. onTransition skips the forward while it is null, so
     * a timer transition before registration is not delivered later.
     */
    private var callback: Callback2? = null

    /**
     * Every view is nullable because findViewById returns null for an id missing from the inflated
     * layout. Every use below is guarded by a null check or a safe call.
     */
    private val leftImage: ZRoundedImageView?
    private val timerView: CircularTimerView?

    private val title: StaticTextView?
    private val subtitle: StaticTextView?

    private val bottomLottieImageView: LottieImageView?

    var data: CustomBottomBannerSnippetData? = null
        private set

    companion object {}

    /**
     * Reaches this view because init registers it with timerView. It logs the event first and then
     * notifies the callback.
     */
    override fun onTransition() {

        com.zomato.chatsdk.chatuikit.init.ChatUiKit.getLogger().trackCustomEvent("CUSTOM_BOTTOM_BANNER_TIMER_TRANSITION_TIME_REACHED")

        callback?.onTimeReached()

    }

    /**
     * Unlike onTransition, the end of the timer is only logged and is never forwarded to the
     * callback.
     */
    override fun onFinished() {
        com.zomato.chatsdk.chatuikit.init.ChatUiKit.getLogger().trackCustomEvent("CUSTOM_BOTTOM_BANNER_TIMER_ENDED")
    }


    init {

        val view  = inflate(ctx, R.layout.layout_custom_bottom_banner, this)

        leftImage = view.findViewById(R.id.left_image)

        timerView = view.findViewById(R.id.timer_view)

        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)

        bottomLottieImageView = view.findViewById(R.id.bottom_lottie_image_view)

        // Passes this view to the timer as its TimerInteraction, which is how onTransition and
        // onFinished are connected to this timer.
        timerView?.setInteraction(this)


    }

    interface Callback2{
        fun onTimeReached()
    }

    fun setCallback(callback: Callback2?){
        this.callback = callback
    }

    override fun setData(data: CustomBottomBannerSnippetData?) {

        // A null binding is ignored, so the previous data and the views it filled stay as they
        // were.
        if(data == null) return

        // The stored data drives the fallbacks below. An unresolvable bgColor falls back to the
        // COLOR_SURFACE_PRIMARY token, and a missing spacingConfigData falls back to 8 on each of
        // the four sides.
        this.data = data

        // background color
        setBackgroundColor(ChatUiKit.resolveColor(context, this.data?.bgColor)?.toInt()?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY))

        // spacing
        ViewUtils2.applySpacingConfig(this@CustomBottomBannerSnippet, this.data?.spacingConfigData?: SpacingConfigData(8, 8, 8, 8))

        // title and subtitle
        if(title != null){

            // The title uses text type 15 and the subtitle uses 14. A null title or subtitle is
            // still passed to bindTextData.
            title.bindTextData(
                ZTextData.create(
                    15,
                    text = this.data?.title
                )
            )

        }

        if(subtitle != null){

            subtitle.bindTextData(
                ZTextData.create(
                    14,
                    text = this.data?.subtitle
                )
            )

        }

        // left image view
        if(leftImage != null){

            // A height given in the image data is treated as dp and converted to pixels before
            // sizing, so a height of 42 goes through dpToPx(42).
            ViewUtils2.setupImageViewSize(
                leftImage,
                ZImageData.fromImageData(this.data?.leftImage),
                1.0f,
                this.data?.leftImage?.height?.let { ViewUtils2.dpToPx(it) } ?: com.zomato.ui.lib.R.dimen.size_42

            )

        }

        // Image data is bound only after the view has been sized by setupImageViewSize.
        leftImage?.let { ViewUtils2.setImageData(it, this.data?.leftImage, 1.0f) }

        // timer view

        val circularTimerViewData = this.data?.circularTimerViewData

        // The timer is shown and fed data only when the banner carries timer data. Otherwise it is
        // set to GONE, so it takes up no space in the layout.
        if(circularTimerViewData != null){

            timerView?.visibility = View.VISIBLE
            timerView?.setData(circularTimerViewData)

        }else{
            timerView?.visibility = View.GONE
        }

        // bottom banner lottie image view

        bottomLottieImageView?.let { LottieImageView.bindData(it, data = this.data?.bottomLottieImageData) }

    }
}
