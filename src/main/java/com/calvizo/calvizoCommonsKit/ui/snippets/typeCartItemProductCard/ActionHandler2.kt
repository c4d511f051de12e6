package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard

import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.extensions.bindIconView
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowOverlayMediaActionData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.ui.customviews.bmediaview.BMediaView
import com.calvizo.calvizoCommonsKit.utils.extensions.setMarkdownTextData
import com.calvizo.calvizoCommonsKit.utils.helpers.OverlayMediaHandler
import com.calvizo.calvizoCommonsKit.utils.extensions.setTextFromButton
import com.calvizo.consumerappsdk.ui.screens.home.helpers.FeedSetupObserver
import com.calvizo.consumerappsdk.ui.screens.home.helpers.HomeFeedLauncher
import com.daldelia.quickdelivery.config.response.OnBoardingData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.media.Media

/**
 * One callback class for several call sites; [kind] picks the action, [target] and [extra] are the
 * values captured at the call site and the argument is what the callback receives (the inflated
 * view, the clicked view or the completion cause). Each branch casts to the types its call site
 * passes, so a mismatched kind throws ClassCastException.
 */
class ActionHandler2(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Right icon of a header (HeaderType4View): binds the icon data into the inflated icon.
            2 -> {
                val iconView = p1 as CalvizoIconView
                iconView.bindIconView(target as IconData?)
            }
            // Right button of a header: the button's text, colour and font on the inflated text.
            3 -> {
                val textView = p1 as ZTextView
                textView.setTextFromButton(target as ButtonData?)
            }
            // Subtitle suffix of a header: the markdown text, in the subtitle's text type.
            4 -> {
                val textView = p1 as ZTextView
                val data = target as MarkdownTextData
                textView.setMarkdownTextData(ZTextData.create(12, data.textData), data)
            }
            // Background media of a compound button: binds the media into the inflated media view.
            6 -> {
                val mediaView = p1 as BMediaView
                mediaView.bindMedia(media = target as Media?)
            }
            // Debounced click of a view group: runs the caller's click block.
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
            }
            // End of an overlay animation: the overlay is hidden when its config asks to dismiss
            // on end; the minimum showing time still applies.
            13 -> {
                if ((target as ShowOverlayMediaActionData.Config?)?.shouldDismissOnEnd == true) {
                    (extra as OverlayMediaHandler).hideOverlay(false)
                }
            }
            // Page background image: binds the image into the inflated background media view.
            15 -> {
                val mediaView = p1 as BMediaView
                mediaView.bindImage(target as ImageData?)
            }
            // Onboarding entry: loads the item's animation into the onboarding lottie; the
            // controller's composition-loaded listener plays the intro once it has loaded.
            20 -> {
                val animationView = p1 as ZLottieAnimationView
                val data = extra as OnBoardingData?
                data?.image?.animationData?.url?.takeIf { it.isNotBlank() }?.let {
                    animationView.setAnimationFromUrl(it)
                }
            }
            // Feed setup finished (opened or cancelled): the deeplink observer is no longer needed.
            23 -> {
                val launcher = target as HomeFeedLauncher
                launcher.homeActivity.lifecycle.removeObserver(extra as FeedSetupObserver)
            }
            else -> throw IllegalArgumentException("ActionHandler2 has no action for kind $kind")
        }
    }
}
