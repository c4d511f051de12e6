/*
 * Runs one of several UI actions for snippet view holders, chosen by kind: dismissing a dialog and
 * forwarding its auto-dismiss actions, drawing prefix and suffix icons into the text of two kinds
 * of loader button, forwarding game asset clicks along with a lock image view, showing a lottie
 * overlay, or animating an offer strip in. All input comes from the three untyped argument fields,
 * which are set once at construction and only read by run.
 */
package androidx.camera.camera2.internal.compat

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoader3dSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet3d.ButtonWithLoader3DSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1.AssetPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1.GameSnippetType1Holder
import com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2.GameSnippetType2Holder
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripSnippetVH
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.MultipleOfferStripSnippetVR
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.OfferStripAnimationCallback
import com.calvizo.calvizoCommonsKit.ui.snippets.multipleOfferStripSnippet.OfferStripUpdater
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import kotlin.jvm.internal.Ref

/**
 * Runs one of several captured actions; [kind] selects the action, [first], [second] and [third]
 * are its arguments.
 * Selectors 0 to 21 are the camera, emoji, fragment, media3, work and AppsFlyer actions of those
 * libraries, built from their jars; the actions here are the app's.
 */
class MergedSnippetRunnable(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Runnable {
    /**
     * Each branch casts first, second and third to fixed types, so a caller must pair a selector
     * with exactly the argument types its branch expects, or the cast throws ClassCastException when the
     * runnable runs.
     */
    override fun run() {
        // Kinds 22 to 28 have their own branches; every other value, 0 to 21 included, reaches the
        // else branch and is treated as an offer strip.
        when (kind) {
            22 -> {
                val dialog = first as CalvizoDialogFragment
                // When the dialog is null, dismiss is skipped but the actions are still forwarded.
                // When second is null, the safe call skips the whole call, so third is never cast.
                // A null autoDismiss passes null actions to the listener.
                dialog.dialog?.dismiss()
                (second as ActionEventListener?)?.handleClickActionEvents(
                    (third as BottomShowcaseData).autoDismiss?.actions
                )
            }

            23 -> BInputImageTextSnippetVH.onContainerReady(
                first as ViewGroup,
                second as BInputImageTextSnippetVH,
                third as Function0<Unit>,
            )

            24 -> {
                val snippet = first as ButtonWithLoader3DSnippetData
                val suffix = snippet.suffixIcon
                // The suffix size wins over the prefix size: suffix 14 and prefix 20 give 14 dp.
                // With neither size set, the dimen_18 resource is used, and it is already in
                // pixels, so it is not converted from dp.
                val width = suffix?.size ?: snippet.prefixIcon?.size
                val buttonSnippet = second as ButtonWithLoader3dSnippet
                val iconWidth =
                    if (width != null) {
                        AtomicViewUtils.dpToPx(width).toFloat()
                    } else {
                        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_18).toFloat()
                    }
                val btnType = snippet.button?.type
                // The live text color of the inner button is used when that button exists.
                // Otherwise the color follows the button type: "text" picks the green resource and
                // any other type, null included, picks white.
                val textColor =
                    buttonSnippet.binding.loaderButton.button?.currentTextColor
                        ?: ResourceUtils.getColor(
                            if (btnType == "text")
                                R.color.sushi_green_700
                            else
                                R.color.sushi_white)
                val zButton = third as ZButton
                // The existing text is rebuilt with the icon codes put into it. Text and icons
                // share one color, and each icon array holds a single entry.
                zButton.text =
                    AtomicViewUtils.applyIconsToText(
                        buttonSnippet.context,
                        zButton.text,
                        textColor,
                        snippet.suffixIcon?.code,
                        snippet.prefixIcon?.code,
                        zButton.textSize,
                        iconColor = intArrayOf(textColor),
                        iconSize = floatArrayOf(iconWidth),
                    )
                // Centering is applied after the text has been rebuilt.
                zButton.gravity = Gravity.CENTER
            }

            25 -> {
                val loaderButton = first as ZButtonWithLoader
                val btn = loaderButton.button
                // With no inner button nothing is redrawn, and the gravity step below also does
                // nothing.
                if (btn != null) {
                    val context = loaderButton.context
                    val text = loaderButton.button?.text
                    val data = third as ButtonWithLoaderSnippetData
                    val snippet = second as ButtonWithLoaderSnippet
                    // Unlike kind 24, the color comes from the snippet's resolver for the button
                    // type, not from the button's current color.
                    val textColor = snippet.resolveTextColor(data.button?.type)
                    val suffixCode = data.suffixIcon?.code
                    val prefixCode = data.prefixIcon?.code
                    val textSize = btn.textSize
                    val colors = intArrayOf(snippet.resolveTextColor(data.button?.type))
                    // This uses the same precedence and fallback as kind 24, but converts to float
                    // only when building the size array.
                    val iconWidth =
                        (data.suffixIcon?.size ?: data.prefixIcon?.size)
                            ?.let { AtomicViewUtils.dpToPx(it) }
                            ?: ResourceUtils.getDimensionPixelSize(R.dimen.dimen_18)
                    btn.text =
                        AtomicViewUtils.applyIconsToText(
                            context,
                            text,
                            textColor,
                            suffixCode,
                            prefixCode,
                            textSize,
                            iconColor = colors,
                            iconSize = floatArrayOf(iconWidth.toFloat()),
                        )
                }
                loaderButton.button?.gravity = Gravity.CENTER
            }

            26 -> {
                // With no interaction listener, second and third are never cast and the click is
                // dropped.
                val callbacks = (first as GameSnippetType1Holder).interaction
                if (callbacks != null) {
                    val pos = second as AssetPosition
                    // third is a Ref.ObjectRef, the holder for a captured mutable local. Its
                    // element is read when run executes, so the view used is whatever was assigned
                    // last, not the one present at construction.
                    val view = (third as Ref.ObjectRef<*>).element as View
                    callbacks.onGameSnippetType1AssetClicked(
                        pos.clickAction,
                        view.findViewById<View>(R.id.normalLockImage),
                    )
                }
            }

            27 -> {
                // Unlike kind 26, third is the view itself and second is the gameSnippetType2
                // AssetPosition, a different type from the one used in kind 26.
                val renderer = first as GameSnippetType2Holder
                // Clicks are forwarded only when an interaction listener is set, with the lock
                // image found in view third.
                renderer.interaction?.let { callbacks ->
                    val clickAction: ActionItemData? =
                        (second as com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2.AssetPosition).clickAction
                    callbacks.onGameSnippetType2AssetClicked(
                        clickAction,
                        (third as View).findViewById<View>(R.id.normalLockImage),
                    )
                }
            }

            // second must be a non-null AnimationData, while third may be null.
            28 ->
                (first as MultipleOfferStripSnippetVH).showLottieOverlay(second as AnimationData, third as String?)

            else -> {
                // second goes uncast to the updater. third is cast only inside the completion
                // lambda, so a wrong type fails when the animation finishes, not when it starts.
                // Each lambda builds a new updater or callback every time it is invoked.
                val holder = first as MultipleOfferStripSnippetVH
                // The strip animates in: its cards are bound as the animation starts, and the
                // renderer's listener hears when it completes.
                holder.rootAnimationHandler.animateIn(
                    { OfferStripUpdater(holder, second, 1).invoke() },
                    { OfferStripAnimationCallback(third as MultipleOfferStripSnippetVR, 1).invoke() },
                )
            }
        }
    }
}
