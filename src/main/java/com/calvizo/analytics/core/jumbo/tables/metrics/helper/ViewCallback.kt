/*
 * Packs deferred UI or metric work into a no-argument callable: each constructor stores a case id,
 * a position and two untyped slots, and invoke later casts payload and target to the types that
 * case expects. Case 0 builds a memory pressure metric event, case 1 and the default case pick and
 * highlight a tip pill and then act after layout, case 2 creates a view holder, case 3 tells
 * whether an adapter item is a recommendation, case 4 forwards a scroll action and case 5 sizes a
 * subtitle row. Nothing is read at construction, and a case id that does not match its payload
 * fails with a ClassCastException.
 */
package com.calvizo.analytics.core.jumbo.tables.metrics.helper

import android.content.Context
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.calvizo.analytics.core.jumbo.tables.error.helper.CaseDispatchLambda
import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent
import com.calvizo.calvizoCommonsKit.ui.crystal.CartRiderTipOptionView
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.utils.extensions.getRvDataId
import com.calvizo.commonWidgetizedUiKit.models.page.response.success.updater.payloads.AddRecommendationsPayload
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.listupdater.models.SnippetListUpdaterData
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.ZTipPillView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.ZV2ResCardType16
import com.zomato.ui.lib.organisms.snippets.tips.TipOptionViewHolder
import kotlin.jvm.internal.Ref

class ViewCallback : Function0<Any?> {
    /**
     * Chooses the branch invoke runs; 0 to 5 are named cases, and any other value falls through to
     * the TipOptionViewHolder branch.
     */
    @JvmField
    val caseId: Int

    /**
     * Read differently per case: the pressure level in case 0, a pill index (-1 for none) in case
     * 1 and the default, the view type in case 2, an adapter index in case 3, passed through
     * unchanged in case 4, and a content width in case 5.
     */
    @JvmField
    val position: Int

    /**
     * The case's main subject, cast unchecked in invoke, so its runtime type must match what the
     * case id expects.
     */
    @JvmField
    val payload: Any?

    @JvmField
    val target: Any?

    constructor(payload: Any?, position: Int, target: Any?, caseId: Int) {
        this.caseId = caseId
        this.payload = payload
        this.position = position
        this.target = target
    }

    /**
     * Suits the tip cases, which read a list and a view; the three general constructors differ
     * only in argument order and store the same four fields.
     */
    constructor(position: Int, list: List<*>?, horizontalScrollView: HorizontalScrollView?, caseId: Int) {
        this.caseId = caseId
        this.position = position
        this.payload = list
        this.target = horizontalScrollView
    }

    constructor(payload: Any?, target: Any?, position: Int, caseId: Int) {
        this.caseId = caseId
        this.payload = payload
        this.target = target
        this.position = position
    }

    /**
     * A memory pressure metric (case 0): the page name, the gauges to send and the pressure level.
     */
    constructor(pageName: String, customMetrics: Map<String, AppMetricEvent.Gauge>, extraValue: Int) :
        this(pageName, customMetrics, extraValue, 0)

    /**
     * Each branch either returns a value (an event, a view holder, a Boolean) or Unit after acting
     * on views, so the caller must know which the case id yields.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val builder = AppMetricEvent.create("MEMORY_PRESSURE_DETECTED")
                // The page name becomes the screen id, target supplies the gauges, and position is
                // sent as the level metadata string, so level 2 becomes "2".
                builder.screenId = payload as String
                builder.setGaugeData(target as Map<String, AppMetricEvent.Gauge>)
                builder.addMetadata(mapOf("level" to position.toString()))
                return builder.build()
            }
            1 -> {
                val objectRef = Ref.ObjectRef<ZTipPillView?>()
                val list = payload as ArrayList<ZTipPillViewData>
                val cartRiderTipOptionView = target as CartRiderTipOptionView
                val container = cartRiderTipOptionView.container
                // -1 means no pill is preselected; otherwise list[position] must exist, and an
                // empty-amount pill with a text field gets its input shown and becomes the
                // candidate.
                if (position != -1) {
                    val zTipPillViewData = list[position]
                    val childAt = container.getChildAt(position)
                    val zTipPillView2 = childAt as? ZTipPillView
                    if (zTipPillViewData.textfield != null && !zTipPillViewData.amount.isNonZero && zTipPillView2 != null) {
                        zTipPillView2.setInputVisibility(true)
                    }
                    objectRef.element = zTipPillView2
                }
                // Highlight the first pill whose input field is visible
                val visibleIndex = list.indexOfFirst { it.textfield?.isVisible == true }
                val valueOf: Int? = if (visibleIndex >= 0) visibleIndex else null
                // A pill with a visible input overrides the candidate from position, so position 2
                // with a visible input at index 0 leaves child 0 in objectRef.
                if (valueOf != null) {
                    val zTipPillView = container.getChildAt(valueOf) as? ZTipPillView
                    zTipPillView?.bindCardColors(cartRiderTipOptionView.selectedBgColor, cartRiderTipOptionView.selectedBgBorderColour)
                    zTipPillView?.setInputVisibility(true)
                    objectRef.element = zTipPillView
                }
                // The chosen pill, which may be null, reaches the layout callback through the
                // shared Ref, so it is read after layout rather than now.
                ViewUtils2.runAfterLayout(cartRiderTipOptionView, CaseDispatchLambda(8, objectRef, cartRiderTipOptionView)::invoke)
                return Unit
            }
            2 -> {
                val parent = target as ViewGroup
                // The adapter's own holder creation for the view type that position carries.
                return (payload as CalvizoUniversalAdapter).onCreateViewHolder(parent, position)
            }
            3 -> {
                var isRecommendation = false
                // The item at position must be UniversalRvData or the cast throws; a null data id
                // counts as not a recommendation.
                val rvDataId = ((payload as SnippetListUpdaterData<*>).adapter.getItem(position) as UniversalRvData).getRvDataId()
                if (rvDataId != null) {
                    val addRecommendationsPayload = target as AddRecommendationsPayload?
                    if (rvDataId.startsWith(addRecommendationsPayload?.prefixId.toString(), false)) {
                        isRecommendation = true
                    }
                }
                return isRecommendation
            }
            4 -> {
                val fragment = payload as CwFragment
                (fragment.cwActionManager as CwFragment.CwActionManager).handleScrollAction(fragment, position, target)
                return Unit
            }
            5 -> {
                val zV2ResCardType16 = payload as ZV2ResCardType16
                val measuredWidth = zV2ResCardType16.secondarySubtitleContainer?.measuredWidth ?: 0
                // A zero or missing measured width leaves no room, so any positive position
                // selects the weighted layout below.
                val availableWidth = if (measuredWidth == 0) {
                    0
                } else {
                    val context = target as Context
                    // Subtracts twice the extra spacing and twice the mini spacing; with a
                    // measured width of 300 and 40 px of spacing in total, 260 remains.
                    measuredWidth - ((context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra) * 2) + (context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini) * 2))
                }
                val secondarySubtitleChildren = zV2ResCardType16.secondarySubtitleChildren
                val layoutParams2 = secondarySubtitleChildren?.layoutParams as? LinearLayout.LayoutParams
                // Content wider than the room gets width 0 with weight 1, so the LinearLayout fits
                // it into the leftover space; otherwise it wraps its content, since -2 is
                // WRAP_CONTENT.
                if (position > availableWidth) {
                    if (layoutParams2 != null) {
                        layoutParams2.width = 0
                        layoutParams2.weight = 1.0f
                    }
                } else if (layoutParams2 != null) {
                    layoutParams2.width = -2
                    layoutParams2.weight = 0.0f
                }
                // Reassigning the params makes the view request a new layout with the changed
                // width and weight.
                secondarySubtitleChildren?.layoutParams = layoutParams2
                return Unit
            }
            else -> {
                // Runs for any case id other than 0 to 5; works like case 1 on a
                // TipOptionViewHolder, but skips the custom tip card when choosing the highlighted
                // pill.
                val objectRef = Ref.ObjectRef<ZTipPillView?>()
                val list = payload as List<ZTipPillViewData>
                val tipOptionViewHolder = target as TipOptionViewHolder
                if (position != -1) {
                    val zTipPillViewData = list[position]
                    val childAt = tipOptionViewHolder.container.getChildAt(position)
                    val zTipPillView2 = childAt as? ZTipPillView
                    if (zTipPillViewData.textfield != null && !zTipPillViewData.amount.isNonZero && zTipPillView2 != null) {
                        zTipPillView2.setInputVisibility(true)
                    }
                    objectRef.element = zTipPillView2
                }
                // First pill with a visible input that is not the custom tip card
                val tipIndex = list.indexOfFirst { it.textfield?.isVisible == true && it.customTipCard != true }
                val valueOf: Int? = if (tipIndex >= 0) tipIndex else null
                if (valueOf != null) {
                    val zTipPillView = tipOptionViewHolder.container.getChildAt(valueOf) as? ZTipPillView
                    zTipPillView?.bindCardColors(tipOptionViewHolder.selectedBgColor, tipOptionViewHolder.selectedBgBorderColour)
                    zTipPillView?.setInputVisibility(true)
                    objectRef.element = zTipPillView
                }
                // First pill with a visible input that is the custom tip card
                val customTipIndex = list.indexOfFirst { it.textfield?.isVisible == true && it.customTipCard == true }
                val customValueOf: Int? = if (customTipIndex >= 0) customTipIndex else null
                // The custom tip pill is styled and opened too, but it does not replace the scroll
                // target held in objectRef.
                if (customValueOf != null) {
                    val zTipPillView = tipOptionViewHolder.container.getChildAt(customValueOf) as? ZTipPillView
                    zTipPillView?.bindCardColors(tipOptionViewHolder.selectedBgColor, tipOptionViewHolder.selectedBgBorderColour)
                    zTipPillView?.setInputVisibility(true)
                }
                // Once laid out, the strip scrolls to the chosen pill, as TipOptionViewHolder does on a tap.
                ViewUtils2.runAfterLayout(tipOptionViewHolder) {
                    objectRef.element?.let { tipOptionViewHolder.smoothScrollTo(it.left, 0) }
                }
                return Unit
            }
        }
    }
}
