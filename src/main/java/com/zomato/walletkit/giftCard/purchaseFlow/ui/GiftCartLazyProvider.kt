/*
 * Builds one of two objects for a GiftCartFragment when invoked, and the constructor's kind picks
 * which one. Kind 0 gives a UniversalAdapter whose snippet renderers report to a
 * GiftCartSnippetInteraction. Any other kind gives a DineActionProgressHolder over the fragment's
 * pay-bill views. The result is typed Any?, so the caller must cast it to the type that matches
 * the kind it passed.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import com.zomato.android.zcommons.anim.DineActionProgressHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.walletkit.R
import java.lang.ref.WeakReference

class GiftCartLazyProvider(private val fragment: GiftCartFragment,
                           private val kind : Int) : () -> Any?{
    override fun invoke(): Any? {
        return when(kind) {
            0 -> {
                val activity = fragment.activity
                when {
                    // A detached fragment has no activity, so the adapter gets an empty renderer
                    // list and cannot render snippets.
                    activity != null -> {
                        val lifeCycleCallBack = GiftCartSnippetInteraction(
                            activity,
                            fragment,
                            fragment.serviceType!!
                        )
                        UniversalAdapter(SnippetRendererFactory.createRenderers(lifeCycleCallBack))
                    }
                    else -> {
                        UniversalAdapter(ArrayList<Any?>())
                    }
                }
            }
            else -> {
                // Each view is held weakly, so the holder does not keep the fragment's views
                // alive. If payBillAnimContainer is null, the first three references hold null.
                DineActionProgressHolder(
                    title = WeakReference(fragment.payBillAnimContainer?.findViewById<ZTextView>(R.id.dineActionProgressTitle)),
                    progressBar = WeakReference(fragment.payBillAnimContainer?.findViewById<ZProgressBar>(R.id.dineActionProgressBar)),
                    cancelButton = WeakReference(fragment.payBillAnimContainer?.findViewById<ZButton>(R.id.dineActionProgressCancel)),
                    view1 = WeakReference(fragment.cartButton),
                    view2 = WeakReference(fragment.payBillAnimContainer)
                )
            }
        }
    }
    }
