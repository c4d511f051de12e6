/*
 * Runs one deferred UI action, chosen by an integer kind fixed at construction, on a target object
 * with one extra argument. Kinds 0 through 15 each have their own branch, and any other value
 * takes the final branch, which loads a URL into a WebView. Each branch casts target and arg2 to
 * the types it expects, so a wrong pairing throws ClassCastException only when run executes.
 * Several branches read measured sizes, text layouts or bottom sheet parents, so they give useful
 * results only after the views involved have been laid out.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.DashedUnderLineSpan
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ImpressionActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ZV4ImageTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.progress.type1.ZProgressSnippetType1
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetType4
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15
import com.zomato.ui.lib.utils.ProgressAnimation
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalOverlayViewHolder
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import kotlin.jvm.internal.Ref
import kotlin.math.min
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.webview.UpiIntentBridge

/**
 * Runnable that performs one of several deferred UI actions, selected by [kind],
 * on [target] using [arg2].
 */
class ImageSetRunnable constructor(kind: Int, target: Any?, arg2: Any?): Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 15 goes to the UPI branch.
     */
    val kind: Int
    /**
     * Receiver of the chosen action; its expected type depends on kind and is only checked by the
     * cast inside run.
     */
    val target: Any?
    val arg2: Any?
    init {
        this.kind = kind
        this.target = target
        this.arg2 = arg2
    }


    /**
     * Exactly one branch executes per call, and nothing is cached between calls, so posting the
     * same instance again repeats the action.
     */
    override fun run() {
        when (this.kind) {
            0 -> ZV3ImageTextSnippetType54.applyImageAspectHeight(
                this.target as ZV3ImageTextSnippetType54,
                this.arg2 as V3ImageTextSnippetDataType54
            )
            1 -> ZV4ImageTextSnippetType5.handleImpression(
                this.target as ImpressionActionData,
                this.arg2 as ZV4ImageTextSnippetType5
            )
            // Icon text size becomes one fifth of the image's pixel height, using integer
            // division: a 100 px image gives 20 px text, and a 99 px image gives 19 px.
            2 -> with(this.target as ZIconFontTextView) {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ((this@ImageSetRunnable.arg2 as ZRoundedImageView).height / 5).toFloat()
                )
            }
            3 -> with(this.target as ZProgressSnippetType1) {
                progressBar.startAnimation(this@ImageSetRunnable.arg2 as ProgressAnimation)
            }
            4 -> with(this.target as ZRadioButtonSnippetType7) {
                recyclerView.let {
                    // A null recyclerView still enters this block, so the scroll is skipped by the
                    // safe call but the adapter is still notified; while layout is being computed,
                    // both steps are skipped.
                    if (it == null || !it.isComputingLayout) {
                        (it?.layoutManager as? SpanLayoutConfigGridLayoutManager)?.smoothScrollToPosition(
                            it,
                            null,
                            (this@ImageSetRunnable.arg2 as Ref.IntRef).element
                        )
                        // The SelectSnippetPayload lets the adapter do a partial rebind of the
                        // item at the scrolled index instead of a full rebind.
                        adapter?.notifyItemChanged(
                            (this@ImageSetRunnable.arg2 as Ref.IntRef).element,
                            SelectSnippetPayload(true)
                        )
                    }
                }
            }
            // Scales the drawable to screen width, keeping its aspect ratio, then crops the top of
            // it to the card's measured height to use as the card background.
            5 -> with(this.target as Drawable) {
                // For a 400x200 drawable the ratio is 2.0, so on a 1080 px wide screen the scaled
                // height is 540.
                val ratio: Float = (intrinsicWidth).toFloat() / (intrinsicHeight)
                val width = ViewUtils.getScreenWidth()
                val height: Int = (this@ImageSetRunnable.arg2 as ZV2ResCardType12).getMeasuredHeight()
                val width2: Int = ViewUtils.getScreenWidth()
                val height2 = (width / ratio).toInt()
                val bitmap2: Bitmap?
                if (this is BitmapDrawable) {
                    if (this.bitmap == null)
                        throw IllegalArgumentException("bitmap is null")
                    // The existing bitmap is reused when it already has the target size, which
                    // avoids allocating a scaled copy.
                    bitmap2 = if ((width2 == this.bitmap.width) && (height2 == this.bitmap.height)) {
                        this.bitmap
                    } else {
                        Bitmap.createScaledBitmap(this.bitmap, width2, height2, true)
                    }
                } else {
                    // Drawing uses the drawable's bounds, so they are saved, widened to the target
                    // size for the draw, and restored afterwards so other users of the drawable
                    // are unaffected.
                    val bounds = this.bounds
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    bitmap2 = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap2!!)
                    this.setBounds(0, 0, width2, height2)
                    this.draw(canvas)
                    this.setBounds(left, top, right, bottom)
                }
                // The crop keeps the top-left region of the image; with a measured card height of
                // 300 and a scaled height of 540, the result is 1080x300, and min keeps the crop
                // inside the bitmap.
                val bitmap: Bitmap = Bitmap.createBitmap(bitmap2!!,
                    0,
                    0,
                    width.toInt(),
                    min(height, height2)
                )
                // arg2 is smart-cast here from the earlier cast to ZV2ResCardType12, whose bgImage
                // shows the cropped bitmap.
                with(this@ImageSetRunnable.arg2.bgImage) {
                    setImageBitmap(bitmap)
                    visibility = View.VISIBLE
                }
            }
            6 -> with(this.target as SnackbarSnippetType4) {
                // The text switcher is animated back to a scale of 1, and the non-null assertion
                // throws if it is missing.
                AnimatorUtil.scaleXY(
                    textSwitcher!!,
                    400,
                    1f
                ).start()
                (textSwitcher?.currentView as? ZTruncatedTextView)
                    ?.let { textView ->
                        textView.context?.let { context ->
                            ViewUtils.resolveColorData(
                                context,
                                this@ImageSetRunnable.arg2 as ColorData?
                            )?.let {
                                // The colour changes only when the current child is a
                                // ZTruncatedTextView with a context and the ColorData resolves to
                                // a colour.
                                textView.setTextColor(it)
                            }
                        }
                    }
            }
            7 -> with(this.target as TextFieldSnippet) {
                // The counter compares the current input length against maxTextLength, counting 0
                // when the field or its EditText is absent.
                applyCounterStyle(
                    contentView,
                    inputField?.editText?.length() ?: 0,
                    (this@ImageSetRunnable.arg2 as TextFieldData).maxTextLength
                )
            }
            8 -> with(this.target as ZTextSnippetType15) {
                val text = titleButton.getText()
                val span = SpannableStringBuilder(text)
                // Each laid-out line gets its own dashed underline span, so a wrapped title shows
                // a separate underline under every visual line.
                for (i in 0 until titleButton.lineCount) {
                    val startLineOffset: Int =
                        titleButton.getLayout().getLineStart(i)
                    val endLineOffset: Int =
                        titleButton.getLayout().getLineEnd(i)
                    val buttonData = this@ImageSetRunnable.arg2 as ButtonData
                    val underlineData = buttonData.underlineData

                    // The colour falls back to the primary text colour, and the y offset and
                    // stroke size are dimension resource IDs taken from underlineData or from
                    // default dimensions.
                    val config = DashedUnderlineConfig(
                        ViewUtils.resolveColor(context, underlineData?.color)
                            ?: ViewUtils.getTextPrimaryColor(context),
                        resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f,
                        resources?.getDimension(
                            underlineData?.yOffset
                                ?: R.dimen.sushi_spacing_between
                        ) ?: 0f,
                        resources?.getDimension(
                            underlineData?.strokeSize
                                ?: R.dimen.border_stroke_width
                        ) ?: 0f,
                        resources.getDimension(R.dimen.sushi_spacing_pico)
                    )
                    val spacedSpan = DashedUnderLineSpan("", config)
                    span.setSpan(
                        spacedSpan,
                        startLineOffset,
                        endLineOffset,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The text is set as SPANNABLE so the spans stay attached, and only the bottom
                // padding is changed.
                titleButton.setText(span, TextView.BufferType.SPANNABLE)
                titleButton.setPadding(
                    titleButton.paddingStart,
                    titleButton.paddingTop,
                    titleButton.paddingEnd,
                    resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_pico)
                )
            }
            9 -> with(this.target as HorizontalOverlayViewHolder) {
                // The view is made visible before the animation is loaded from the URL and played,
                // and every step is skipped when the view is absent.
                lottieAnimationView?.visibility = (View.VISIBLE)
                lottieAnimationView?.setAnimationFromUrl(
                    (this@ImageSetRunnable.arg2 as AnimationData).url
                )
                lottieAnimationView?.playAnimation()
            }
            10 -> with(this.target as GiftCartFragment) {
                // A null response passes a null successAction to the view model after the success
                // view is hidden.
                paymentSuccessView?.visibility = (View.GONE)
                viewModel?.handleActionItem(
                    (this@ImageSetRunnable.arg2 as GiftCartPaymentStatusResponse?)?.successAction,
                    true
                )
            }
            11 -> with(this.target as PremiumCheckoutFragment) {
                // The flag and tracking update happen only in the polling state, but the optional
                // callback runs in every state.
                if (state == "crystal_polling_state") {
                    postOrderLottieCompleted = true
                    trackAnimationState()
                }
                (this@ImageSetRunnable.arg2 as (() -> Unit)?)?.invoke()
            }
            12 -> with(this.target as MultipleEligibleFragment) {
                // Sizes the bottom sheet to a screen-height ratio, defaulting to 0.75, plus the
                // cross button height: on a 2000 px screen with a 120 px button this gives 1500 +
                // 120 = 1620.
                activity?.takeIf {!it.isFinishing && !it.isDestroyed }?.let {
                    val frameHeight = (bottomSheetData?.heightRatio
                        ?: 0.75)
                        .times(it.resources.displayMetrics.heightPixels)
                        .toInt()
                        .plus(
                            crossButtonContainer?.measuredHeight
                                ?: 0
                        )
                    (this@ImageSetRunnable.arg2 as View).let { view ->
                        with(view.parent as View) {
                            // BottomSheetBehavior.from throws IllegalArgumentException unless
                            // arg2's parent carries a bottom sheet behavior inside a
                            // CoordinatorLayout.
                            BottomSheetBehavior.from(this).apply {
                                peekHeight = frameHeight
                            }
                        }
                        // Layout params are reassigned only when the height differs, which avoids
                        // an extra layout request when nothing changed.
                        view.layoutParams?. let {params ->
                            if (params.height != frameHeight) {
                                params.height = frameHeight
                                view.layoutParams = params
                            }
                        }
                    }
                }
            }
            13 -> with(this.target as NoneEligibleFragment) {
                // Same sizing as kind 12, but with a 0.25 default ratio, and it requires the
                // fragment to be added because it reads the fragment's own resources.
                takeIf { this.isAdded }?.run {
                    activity?.takeIf {!it.isFinishing && !it.isDestroyed }?.let {
                        val frameHeight = (bottomSheetData?.heightRatio
                            ?: 0.25)
                            .times(resources.displayMetrics.heightPixels)
                            .toInt()
                            .plus(
                                crossButtonContainer?.measuredHeight
                                    ?: 0
                            )
                        (this@ImageSetRunnable.arg2 as View).let { view ->
                            with(view.parent as View) {
                                BottomSheetBehavior.from(this).apply {
                                    peekHeight = frameHeight
                                }
                            }
                            view.layoutParams?. let {params ->
                                if (params.height != frameHeight) {
                                    params.height = frameHeight
                                    view.layoutParams = params
                                }
                            }
                        }
                    }
                }
            }
            14 -> with(this.target as RetryV2BottomSheetFragment) {
                val ratio = heightRatio

                // A ratio of 0.5 on a 2000 px screen gives a peek height of 1000; the update is
                // posted on arg2 so that it runs after the current layout pass.
                val peekHeight: Int = (ratio.times(ViewUtils.getScreenHeight())).toInt()
                with(this@ImageSetRunnable.arg2 as View) {
                    post(java.lang.Runnable {
                        updatePeekHeightAndHandleResetState(peekHeight, this)
                    })
                }
            }
            15 -> with(this.target as RetryV2BottomSheetFragment) {
                // Runs only while the fragment has a view; a null ratio makes the view wrap its
                // content instead of setting a peek height.
                view?.run {
                    (this@ImageSetRunnable.arg2 as Double?)
                        ?.let {
                            val peekHeight = (ViewUtils.getScreenHeight() * it).toInt()
                            post(
                                java.lang.Runnable {
                                    updatePeekHeightAndHandleResetState(
                                        peekHeight,
                                        this
                                    )
                                }
                            )
                        }
                        ?: layoutParams?.let {
                            if (it.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                layoutParams = it
                            }
                        }
                }
            }
            else -> with(this.target as UpiIntentBridge) {
                // Loads arg2 as a URL only while webViewRef still yields a WebView; otherwise
                // nothing happens.
                webViewRef?.get()?.loadUrl(this@ImageSetRunnable.arg2 as String)
            }
        }
    }

}
