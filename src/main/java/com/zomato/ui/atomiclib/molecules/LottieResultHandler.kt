/*
 * Failure listener for Lottie loading tasks that handles a failed load for one of several views,
 * picked by type. The first constructor serves the search bar (type 0); the second lets the caller
 * give any type with its target, elementRef and payload. Types 0, 2, 3 and any other value put the
 * view in its end state, detach its composition listeners and remove the success listener kept in
 * elementRef from the task held in payload. Type 1 hides the animation and binds an image instead.
 * The failure itself is not read.
 */
package com.zomato.ui.atomiclib.molecules

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ZImageTextSnippetType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ZV3ImageTextSnippetType43
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class LottieResultHandler : LottieListener<Throwable> {

    /**
     * Chooses the branch in onResult, and with it the expected classes of target, elementRef and
     * payload; values other than 0 to 3 expect TipsSnippetType3.
     */
    private val type: Int
    private val target: Any
    private val elementRef: Serializable
    /**
     * The LottieTask used for listener removal, except for type 1, where it is the Boolean passed
     * to bindImage along with elementRef as ImageData.
     */
    private val payload: Any


    constructor(
        task: LottieTask<*>,
        provider: DefaultValueProvider,
        bar: VSearchBar,
        ref: Ref.ObjectRef<*>
    ) {
        type = 0
        target = bar
        elementRef = ref
        payload = task
    }


    /**
     * The caller must pair type with matching argument classes; a wrong pairing throws
     * ClassCastException only when a failure arrives.
     */
    constructor(target: DataBindable<*>, elementRef: Serializable, payload: Any, type: Int) {
        this.type = type
        this.target = target
        this.elementRef = elementRef
        this.payload = payload
    }

    override fun onResult(result: Throwable?) {
        when (type) {
            0 -> {
                target as VSearchBar
                // Reverses what CompositionLoadHandler shows: the animation view, right container
                // and mic separator all go.
                target.rightAnimationView.visibility = View.GONE

                target.rightContainer.visibility = View.GONE
                target.micSeparator.visibility = View.GONE
                target.rightAnimationView.removeAllLottieOnCompositionLoadedListener()
                // A null element means no task listener was stored, so nothing is removed.
                val element = (elementRef as Ref.ObjectRef<*>).element as LottieListener<LottieComposition>?
                element?.let {
                    (payload as LottieTask<LottieComposition>).removeListener(it)
                }
            }
            1 -> {
                target as ZImageTextSnippetType12.SnippetViewHolder
                target.animationView.visibility = View.GONE
                target.bindImage(elementRef as ImageData, payload as Boolean)
            }
            2 -> {
                target as ZV3ImageTextSnippetType34
                target.onCheckBoxAnimationEnd()
                target.checkBoxLottie.removeAllLottieOnCompositionLoadedListener()
                val element = (elementRef as Ref.ObjectRef<*>).element as LottieListener<LottieComposition>?
                element?.let {
                    (payload as LottieTask<LottieComposition>).removeListener(it)
                }
            }
            3 -> {
                target as ZV3ImageTextSnippetType43
                target.showTipCheckBoxAfterAnimation()
                target.tipCheckBoxLottieView?.removeAllLottieOnCompositionLoadedListener()
                val element = (elementRef as Ref.ObjectRef<*>).element as LottieListener<LottieComposition>?
                element?.let {
                    (payload as LottieTask<LottieComposition>).removeListener(it)
                }
            }
            else -> {
                target as TipsSnippetType3
                target.showSaveTipCheckbox()
                target.checkboxAnimation.removeAllLottieOnCompositionLoadedListener()
                val element = (elementRef as Ref.ObjectRef<*>).element as LottieListener<LottieComposition>?
                element?.let {
                    (payload as LottieTask<LottieComposition>).removeListener(it)
                }
            }
        }
    }
}
