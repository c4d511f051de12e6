/*
 * Shows one scratch card full size, opened through a shared element transition. onCreate reads the
 * snippet and the overlay bitmap bytes from the intent, sizes the card as a square, fills the
 * bottom views and postpones the enter transition until the card is laid out. When that transition
 * ends, the listener inflates the detailed layout into the card, binds the scratch view and the
 * revealed content, then fades views in, and it does this once. A full scratch clears
 * overlayContainer, which is the flag for the scratched state, shows the offer views, fires the
 * success API call whose callback publishes a refresh event, and may start a Lottie animation. On
 * back, views are hidden and the static overlay image is shown again if the card is still
 * unscratched.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.transition.Transition
import android.util.TypedValue
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.baseinterface.ViewModelHolder
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.utils.UpdateEventKey
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyTextData
import androidx.core.view.doOnLayout
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBottomContainer
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData

class ReferralScratchCardDetailActivity : BaseAppCompactActivity(), ViewModelHolder {

    private var icon: ZIconFontTextView? = null
    private lateinit var animatedImage: ZLottieAnimationView
    private lateinit var iconCross: ZIconFontTextView
    private lateinit var offerDetail: ZTextView
    /**
     * Null until inflateDetailedLayout runs at the end of the enter transition; the views below
     * declared nullable are in the same state.
     */
    private var scratchview: ZScratchViewV2? = null
    private lateinit var scratchCardLayout: FrameLayout
    private var currency_revealed: ZRoundedImageView? = null
    private var revealed_title: ZTextView? = null
    private var subtitle1: ZTextView? = null
    private var bottomContainerLL: LinearLayout? = null
    private var subtitle2: ZTextView? = null
    private lateinit var scratchCardView: CardView
    /**
     * Not private because ScratchRefreshCallback clears its transition name after the success
     * call.
     */
    lateinit var scratchImageView: ZRoundedImageView
    private lateinit var share: ZButton
    private lateinit var shareContent: ZTextView
    private var data: V2ImageTextSnippetDataType20? = null
    /**
     * Decoded in setupOverlay; while it is null, setupScratchView leaves the scratch view unbound.
     */
    private var overlayBitmap: Bitmap? = null
    /**
     * Never null after onCreate, which falls back to an empty ScratchCardDetailData.
     */
    private var actionData: ScratchCardDetailData? = null
    /**
     * Lets the transition-end listener run the setup only once; setupActivityEntry sets it to
     * false.
     */
    private var isEnteringActivity = true
    private val sharedElementListener = SharedElementTransitionListener()

    companion object {
        const val KEY_OVERLAY_BITMAP = "key_overlay_bitmap"
        const val KEY_SNIPPET_DATA = "key_data"
        const val TAG = "ReferralScratchCardDetail"
        // Used for both card width and height, so a 1080 px wide screen gives an 864 x 864 px card
        // and overlay bitmap.
        const val DIALOG_SCREEN_RATIO = 0.8F

        /**
         * The share button's tap: runs [data] through the click action handler of [activity]'s
         * tag.
         */
        @JvmStatic
        fun onActionClick(activity: ReferralScratchCardDetailActivity, data: ActionItemData, v: View?) {
            // With no handler registered for the current tag, the tap does nothing.
            TagRegistry.getClickActionHandler(activity.currentTag)
                ?.handleClickAction(data, activity,
                    flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
        }

        /**
         * The copy icon's tap: copies the text of [container]'s copy action to the clipboard and
         * confirms it with a toast.
         */
        @JvmStatic
        fun onCopyClick(activity: ReferralScratchCardDetailActivity, container: ScratchCardCopyContainer, v: View?) {
            // Any action data that is not CopyToClipboardData gives null here, and nothing is
            // copied.
            val action = container.copyIcon?.clickAction?.actionData as? CopyToClipboardData
            val dataToCopy = action?.text
            val toastText = com.zomato.commons.helpers.ResourceUtils.getString(R.string.order_copied)
            // Null or empty text skips both the clipboard write and the toast.
            if (!TextUtils.isEmpty(dataToCopy)) {
                val clipboard = activity.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                val clip = ClipData.newPlainText("CopiedTextLabel", dataToCopy)
                clipboard.setPrimaryClip(clip)
                if (!TextUtils.isEmpty(toastText)) {
                    Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Runs before super so the views are hidden and the overlay image restored before the
        // return transition starts.
        setupActivityClose()
        super.onBackPressed()
    }

    inner class SharedElementTransitionListener : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition?) {
            // After the first run the flag is false, so any later end of this transition leaves
            // the screen as it is.
            if(!isEnteringActivity) {
                return
            }
            // Order matters: the next three calls use the views found by inflateDetailedLayout,
            // and setupActivityEntry must come last because it clears the entry flag.
            inflateDetailedLayout()
            setupScratchView()
            setupRevealedCardState()
            setupActivityEntry()
        }

        override fun onTransitionResume(transition: Transition?) {}

        override fun onTransitionPause(transition: Transition?) {}

        override fun onTransitionCancel(transition: Transition?) {}

        override fun onTransitionStart(transition: Transition?) {}

    }

    class ScratchRefreshCallback(private val data: ApiCallActionData,
                                 private val activity: ReferralScratchCardDetailActivity): NetworkRequestListener<Any> {
        override fun onFailure(error: Throwable?) {
        }

        override fun onSuccess(response: Any) {
            // Publishes a RefreshPageData event under UpdateEventKey so listeners can refresh the
            // card in other screens.
            val event = Event(UpdateEventKey,
                RefreshPageData(
                    "refresh_event_card_scratched",
                    data))
            EventBus.publish(event)
            // Takes the overlay image out of shared element matching by name.
            activity.scratchImageView.transitionName = null
        }
    }

    private fun inflateDetailedLayout() {
        // With attachToRoot true the returned view is scratchCardLayout itself, so the lookups
        // below search the inflated content inside it.
        val layout = layoutInflater.inflate(com.zomato.android.zcommons.R.layout.scratch_layout_detailed,
            scratchCardLayout,
            true)

        currency_revealed = layout.findViewById(R.id.currency_revealed)
        revealed_title = layout.findViewById(R.id.revealed_title)
        subtitle1 = layout.findViewById(R.id.subtitle1)
        bottomContainerLL = layout.findViewById(R.id.bottomContainerLL)
        subtitle2 = layout.findViewById(R.id.subtitle2)
        icon = layout.findViewById(R.id.icon)
        scratchview = layout.findViewById(R.id.scratchview)
    }

    private fun initViews(){
        // Runs in onCreate, before the transition ends, so the card size and overlay are set
        // before the card is first laid out.
        setupLayoutParams()
        setupOverlay()
        setupBottomLayout(actionData?.bottomContainer)
        iconCross.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The share button's tap, for a click listener that holds the activity: runs the bottom
     * container button's click action as [onActionClick] does.
     */
    fun onActionClicked(v: View) {
        // Does nothing when the bottom button has no click action.
        actionData?.bottomContainer?.button?.clickAction?.let { onActionClick(this, it, v) }
    }

    /**
     * Scratching needs both a click action on the snippet and revealed content to show.
     */
    private fun isScratchable() = data?.clickAction?.actionData != null
            && actionData?.revealedData != null

    /**
     * A null overlay container means scratched; onRevealed sets it to null once the card is fully
     * scratched.
     */
    private fun isScratched() = actionData?.overlayContainer == null

    private fun isUnscratched() = actionData?.overlayContainer != null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Holds the shared element transition until the card is laid out at its new size; it is
        // resumed at the doOnLayout call below.
        supportPostponeEnterTransition()

        setContentView(R.layout.scratch_card_detail_activity)

        animatedImage = findViewById(R.id.animatedImage)
        iconCross = findViewById(R.id.iconCross)
        offerDetail = findViewById(R.id.offer_detail)
        scratchCardLayout = findViewById(R.id.scratch_card_layout)
        scratchCardView = findViewById(R.id.scratchcardview)
        scratchImageView = findViewById(R.id.scratchimageview)
        share = findViewById(R.id.share)
        shareContent = findViewById(R.id.share_content)
        data = intent.extras?.getSerializable(KEY_SNIPPET_DATA) as? V2ImageTextSnippetDataType20
        // If the extra is missing or has another type, data is null and an empty
        // ScratchCardDetailData is used.
        actionData = data?.clickAction?.actionData as? ScratchCardDetailData
            ?: ScratchCardDetailData()
        // Overwrites both containers with the snippet's values, so the scratched or unscratched
        // state comes from the snippet, not from the click action data.
        actionData?.overlayContainer = data?.overlayContainer
        actionData?.copyContainer = data?.copyContainer
        // Built from the snippet id, e.g. id 42 gives "overlay_card_42", so it can pair with a
        // view of the same transition name in the launching screen.
        scratchCardView.transitionName = "overlay_card_" + data?.id

        initViews()

        // Added before the postponed transition starts, so its end is not missed.
        window.sharedElementEnterTransition.addListener(sharedElementListener)

        // Resume the postponed shared element transition once the card is laid out
        scratchCardView.doOnLayout {
            supportStartPostponedEnterTransition()
        }
    }

    private fun scratchCardSuccessCall() {
        // Only an ApiCallActionData success action triggers a request; any other type does
        // nothing.
        val data: ApiCallActionData? = actionData?.successAction?.actionData as? ApiCallActionData
        if (data != null) {
            ClickActionApiOnTapHelper.triggerNetworkCall(
                currentTag.orEmpty(),
                data,
                ScratchRefreshCallback(data, this)
            )
        }
    }

    /**
     * Hiding uses INVISIBLE, not GONE, so the layout keeps its space; animated showing fades from
     * the current alpha, e.g. 0 as set in setupBottomLayout, to 1.
     */
    private fun setVisibility(visibility: Boolean, isAnimated: Boolean, vararg views: View?) {
        views.forEach {
            if (visibility) {
                it?.visibility = View.VISIBLE
                if (isAnimated) it?.animate()?.alpha(1F) else it?.alpha = 1F
            } else {
                it?.visibility = View.INVISIBLE
                if (isAnimated) it?.animate()?.alpha(0F) else it?.alpha = 0F
            }
        }
    }

    private fun setupActivityClose() {
        // Drops the inflated detailed layout from the card without requesting a new layout pass.
        scratchCardLayout.removeAllViewsInLayout()
        setVisibility(false, true, animatedImage, offerDetail, shareContent, share)
        // An unscratched card shows its static overlay image again for the return transition.
        if (isUnscratched()) setVisibility(true, false, scratchImageView)
    }

    private fun setupActivityEntry() {
        // These views can be null if inflation failed to find them; setVisibility skips null
        // views.
        setVisibility(true, true, currency_revealed, revealed_title, subtitle1)

        if (actionData?.copyContainer != null) {
            setVisibility(true, true, bottomContainerLL)
        }

        if (isScratched()) {
            setVisibility(true, true, offerDetail, shareContent, share)
        }

        // The scratch view now draws the overlay, so the static image would only cover it.
        if (isEnteringActivity && isScratchable()) {
            scratchImageView.visibility = View.GONE
            scratchImageView.alpha = 0F
        }
        isEnteringActivity = false
    }

    private fun setupBottomLayout(container: ScratchCardBottomContainer?) {
        // With no container, the offer detail and share views keep their layout defaults and are
        // never hidden here.
        if (container == null) return

        offerDetail.setData(ZTextData.create(13,
            container.titleData, textColorRes = R.color.sushi_white))
        share.applyButtonData(container.button)
        container.button?.clickAction?.apply {
            share.setOnClickListener { onActionClick(this@ReferralScratchCardDetailActivity, this, it) }
        }

        shareContent.setData(ZTextData.create(11,
            container.subtitle1Data, textColorRes = R.color.sushi_white))

        // Hidden until the card is scratched; setupActivityEntry or onRevealed shows them.
        setVisibility(false, false, offerDetail, shareContent, share)
    }

    private fun setupLayoutParams() {
        // Copies the existing params and sets both sides from the screen width, so the card is
        // always square.
        scratchCardView.layoutParams = LinearLayout.LayoutParams(
            scratchCardView.layoutParams).apply {
            this.width = (getScreenWidth() * DIALOG_SCREEN_RATIO).toInt()
            this.height = (getScreenWidth() * DIALOG_SCREEN_RATIO).toInt()
        }
    }

    private fun setupOverlay() {
        if (actionData?.overlayContainer != null) {
            // If the bytes extra is missing, the image is still made visible but keeps whatever
            // drawable it had.
            intent.getByteArrayExtra(KEY_OVERLAY_BITMAP)?.let {
                overlayBitmap = ViewUtils.decodeBitmap((getScreenWidth() * DIALOG_SCREEN_RATIO).toInt(),
                    (getScreenWidth() * DIALOG_SCREEN_RATIO).toInt(), it)
                scratchImageView.setImageBitmap(overlayBitmap)
            }
            setVisibility(true, false, scratchImageView)
        }
    }

    private fun setupRevealedCardState() {
        currency_revealed.setImageData(actionData?.revealedData?.imageData)
        revealed_title.setData(ZTextData.Companion.create(49,
            actionData?.revealedData?.titleData))
        // Overrides the text size that ZTextData.create set from the text type; the same is done
        // for subtitle1 below.
        revealed_title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_10))

        subtitle1.setData(ZTextData.create(27,
            actionData?.revealedData?.subtitleData, textColorAttr = R.attr.color_text_default))
        subtitle1?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.size_8))

        // The copy row is bound only when the snippet has a copy container.
        actionData?.copyContainer?.let { container ->
            subtitle2.applyTextData(ZTextData.create(13,
                container.titleData, textColorAttr = R.attr.color_text_secondary))
            icon.setIconData(container.copyIcon)
            icon?.setOnClickListener { onCopyClick(this, container, it) }
        }
    }

    private fun setupScratchView() {
        // Without a decoded overlay there is nothing to scratch, so the scratch view stays as
        // inflated.
        if (overlayBitmap == null) return
        scratchview?.let {
            // Uses the layout params set in setupLayoutParams rather than measured sizes, so the
            // overlay matches the card's square size.
            it.setOverlayHeight(scratchCardView.layoutParams.height)
            it.setOverlayWidth(scratchCardView.layoutParams.width)
            it.scratchBitmap = overlayBitmap
            setVisibility(true, false, it)
            it.setRevealListener(object : ZScratchViewV2.RevealListener {
                override fun onScratchStart() {
                }

                override fun onRevealed(layout: ZScratchViewV2?) {
                    layout?.visibility = View.GONE
                    layout?.clear()

                    // Must come before startScratchRevealedAnimation, which only plays once
                    // isScratched is true, and before back handling, which then keeps the overlay
                    // image hidden.
                    actionData?.overlayContainer = null

                    setVisibility(true, true, offerDetail, shareContent, share)

                    // Runs on every reveal callback; a second reveal would fire another request.
                    scratchCardSuccessCall()

                    startScratchRevealedAnimation()
                }

                override fun onRevealPercentChanged(p: Float) {
                }
            })

            // When scratching is not allowed, the overlay is drawn but the listener never sees a
            // reveal.
            it.isScratchAllowed = isScratchable()
        }
    }

    private fun startScratchRevealedAnimation() {
        // Without an animation URL the Lottie view is hidden and nothing plays.
        if (TextUtils.isEmpty(actionData?.revealedData?.bgImage?.animationData?.url)) {
            animatedImage.visibility = View.GONE
            return
        }

        if (isScratched()) {
            animatedImage.setAnimationFromUrl(actionData?.revealedData?.bgImage?.animationData?.url)
            animatedImage.visibility = View.VISIBLE
        }
    }

    override fun getViewModel(): CommonsKitTagSetter? {
        // This screen has no view model to give to the tag setter.
        return null
    }
}
