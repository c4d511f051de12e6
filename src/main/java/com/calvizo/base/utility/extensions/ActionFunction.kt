/*
 * Bundles many single-argument callbacks into one Function1 type. The actionType given to the
 * constructor picks which branch invoke runs, and it stays the same for the life of the instance.
 * Each branch first casts the untyped argument to the type it expects, so the wrong type for that
 * actionType throws ClassCastException. A branch either acts on the argument and returns Unit, or
 * computes a string, boolean or pixel size.
 */
package com.calvizo.base.utility.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ProgressBar
import com.calvizo.appupdate.playstore.utils.isUpdateAvailable
import com.calvizo.base.core.customviews.textview.CalvizoIconView
import com.calvizo.base.core.extensions.setIconData
import com.calvizo.base.utility.stack.activity.callbacks.ActivityStackCallback
import com.calvizo.bistro.appupdate.AppUpdate
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.helpers.StepperConfig
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyData
import com.calvizo.calvizoCommonsKit.ui.helper.ObjectAnimatorPool
import com.calvizo.calvizoCommonsKit.utils.extensions.getItemId
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import timber.log.Timber
import java.lang.ref.WeakReference

/** Function whose behaviour is selected by [actionType]. */
class ActionFunction(val actionType: Int) : Function1<Any?, Any?> {

    /**
     * The result is Any?, so callers must cast it to what the branch produces: String for 2, 7 and
     * 23, Boolean for 3 and 5, Int for 28, and Unit for all other branches.
     */
    override fun invoke(p1: Any?): Any? {
        // Any actionType outside 0 to 28, negatives included, falls to the else branch, which
        // expects a ProgressBar and makes it indeterminate.
        when (actionType) {
            // Branches 0 and 1 only log the throwable at debug level.
            0 -> {
                Timber.d((p1 as Throwable))
                return Unit
            }
            1 -> {
                Timber.d((p1 as Throwable))
                return Unit
            }
            2 -> {
                // Prefixes the matched text with an underscore, so a match of "abc" yields "_abc".
                return "_" + (p1 as MatchResult).value
            }
            3 -> {
                // True once the referent has been garbage-collected or cleared.
                return (p1 as WeakReference<*>).get() == null
            }
            4 -> {
                (p1 as ActivityStackCallback).onTrigger()
                return Unit
            }
            5 -> {
                return (p1 as WeakReference<*>).get() == null
            }
            6 -> {
                val appUpdateInfo = p1 as AppUpdateInfo
                // Stores the available version code only when an update is available, and
                // otherwise sets the value to null, replacing any earlier code.
                AppUpdate.latestVersionCode =
                    if (appUpdateInfo.isUpdateAvailable()) appUpdateInfo.availableVersionCode()
                    else null
                return Unit
            }
            7 -> {
                // When cartItemUiData is null the safe call gives null, and toString on null
                // returns the text "null", not an empty string.
                return (p1 as CartItemData).cartItemUiData?.productId.toString()
            }
            8 -> {
                (p1 as BShapeableImageView).translationX = ViewUtils2.dpToPx(4).toFloat()
                return Unit
            }
            // Branches 9 to 16, 19 and 20 only cast to Animator and return Unit, but the cast
            // still throws for any other argument type.
            9 -> {
                p1 as Animator
                return Unit
            }
            10 -> {
                p1 as Animator
                return Unit
            }
            11 -> {
                p1 as Animator
                return Unit
            }
            12 -> {
                p1 as Animator
                return Unit
            }
            13 -> {
                p1 as Animator
                return Unit
            }
            14 -> {
                p1 as Animator
                return Unit
            }
            15 -> {
                p1 as Animator
                return Unit
            }
            16 -> {
                p1 as Animator
                return Unit
            }
            // Branches 17 and 18 likewise only check that the argument is BaseVideoData.
            17 -> {
                (p1 as BaseVideoData)
                return Unit
            }
            18 -> {
                (p1 as BaseVideoData)
                return Unit
            }
            19 -> {
                p1 as Animator
                return Unit
            }
            20 -> {
                p1 as Animator
                return Unit
            }
            21 -> {
                (p1 as CalvizoIconView).setIconData(IconData(StepperConfig.primaryIconCode, null, null, ColorData("white", "900"), null, null, null, null, null, "600"))
                return Unit
            }
            // Builds the same white icon data as branch 21, with the secondary icon code in place
            // of the primary one.
            22 -> {
                (p1 as CalvizoIconView).setIconData(IconData(StepperConfig.secondaryIconCode, null, null, ColorData("white", "900"), null, null, null, null, null, "600"))
                return Unit
            }
            23 -> {
                // An item without an id maps to an empty string rather than null.
                return (p1 as StickyData).data.getItemId() ?: ""
            }
            24 -> {
                p1 as View
                return Unit
            }
            25 -> {
                p1 as View
                return Unit
            }
            // Cancelling first stops a running animator before it returns to the pool, whereas
            // branch 27 recycles it without cancelling.
            26 -> {
                (p1 as ObjectAnimator).cancel()
                ObjectAnimatorPool.recycle(p1)
                return Unit
            }
            27 -> {
                ObjectAnimatorPool.recycle((p1 as ObjectAnimator))
                return Unit
            }
            // The Int is only cast, so the result is always the base spacing dimension in pixels,
            // whatever number is passed.
            28 -> {
                (p1 as Int)
                return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
            else -> {
                (p1 as ProgressBar).isIndeterminate = true
                return Unit
            }
        }
    }
}
