/*
 * Inflates the crystal page layout and builds its view binding by hand. Each required child is
 * looked up by id, and the first one that is missing throws. The layout is always inflated
 * unattached and is added to the container afterwards only when asked. The shimmer placeholders
 * are checked for presence but are not kept; only their container is wrapped in a
 * DualLayoutBinding. The result gives the fragment typed access to the app bar, the lists, the
 * overlay, the sticky header and the back arrow.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.DualLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.ItemLineCardBinding
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalV3Binding
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.BContainer
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetVH
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.molecules.ShimmerChildView

/**
 * Implementing the three-argument function type lets this object be passed wherever an (inflater,
 * container, attach) binding factory lambda is expected.
 */
object CrystalBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> QdFragmentCrystalV3Binding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): QdFragmentCrystalV3Binding {
        val layoutId = R.layout.qd_fragment_crystal_v3
        // Passing false makes inflate return the layout's own root rather than the container,
        // which is what the lookups below search.
        val view = inflater.inflate(layoutId, container, false)
        // With attach true the container must be non-null, or the !! throws before any lookup
        // runs.
        if (attach) {
            container!!.addView(view)
        }
        val appBar: AppBarLayout =
            ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar)
                ?: return view.essentialViewNotFound(R.id.app_bar)
        val appBarRv: BContainer =
            ViewBindings.findChildViewById<BContainer>(view, R.id.app_bar_rv)
                ?: return view.essentialViewNotFound(R.id.app_bar_rv)
        val collapsingToolbarLayout: CollapsingToolbarLayout =
            ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar)
                ?: return view.essentialViewNotFound(R.id.collapsing_toolbar)
        val coordinatorLayout: CoordinatorLayout =
            ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.coordinator_layout)
                ?: return view.essentialViewNotFound(R.id.coordinator_layout)
        val loadingErrorOverlay: LoadingErrorOverlay =
            ViewBindings.findChildViewById<LoadingErrorOverlay>(view, R.id.loading_error_overlay)
                ?: return view.essentialViewNotFound(R.id.loading_error_overlay)
        val noCvvFlowContainer: FrameLayout =
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.no_cvv_flow_container)
                ?: return view.essentialViewNotFound(R.id.no_cvv_flow_container)
        val recyclerView: BContainer =
            ViewBindings.findChildViewById<BContainer>(view, R.id.recycler_view)
                ?: return view.essentialViewNotFound(R.id.recycler_view)
        // The unchecked cast throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        val rootNidentifier = view as ConstraintLayout
        val shimmerCrystalLayout: ConstraintLayout =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.shimmer_crystal_layout)
                ?: return view.essentialViewNotFound(R.id.shimmer_crystal_layout)
        // These lookups search inside the shimmer container, not the root, and their results are
        // discarded; they only make inflation fail fast when a shimmer child is absent.
        ViewBindings.findChildViewById<ShimmerChildView>(shimmerCrystalLayout, R.id.shimmer_1)
            ?: return shimmerCrystalLayout.essentialViewNotFound(R.id.shimmer_1)
        ViewBindings.findChildViewById<ShimmerChildView>(shimmerCrystalLayout, R.id.shimmer_2)
            ?: return shimmerCrystalLayout.essentialViewNotFound(R.id.shimmer_2)
        ViewBindings.findChildViewById<ShimmerChildView>(shimmerCrystalLayout, R.id.shimmer_3)
            ?: return shimmerCrystalLayout.essentialViewNotFound(R.id.shimmer_3)
        // ItemLineCardBinding.bind also checks each shimmer item's own children, so a malformed
        // placeholder item fails here too.
        ViewBindings.findChildViewById<View>(shimmerCrystalLayout, R.id.shimmer_item_1)?.let {
            ItemLineCardBinding.bind(it)
        } ?: return shimmerCrystalLayout.essentialViewNotFound(R.id.shimmer_item_1)
        ViewBindings.findChildViewById<View>(shimmerCrystalLayout, R.id.shimmer_item_2)?.let {
            ItemLineCardBinding.bind(it)
        } ?: return shimmerCrystalLayout.essentialViewNotFound(R.id.shimmer_item_2)
        ViewBindings.findChildViewById<View>(shimmerCrystalLayout, R.id.shimmer_item_3)?.let {
            ItemLineCardBinding.bind(it)
        } ?: return shimmerCrystalLayout.essentialViewNotFound(R.id.shimmer_item_3)
        // Both constructor arguments are the same shimmer container view.
        val dualLayoutBinding =
            DualLayoutBinding(
                shimmerCrystalLayout,
                shimmerCrystalLayout
            )
        val stickyHeader: CrystalMapSnippetVH =
            ViewBindings.findChildViewById<CrystalMapSnippetVH>(view, R.id.sticky_header)
                ?: return view.essentialViewNotFound(R.id.sticky_header)
        val toolbarArrowback: ZIconFontTextView =
            ViewBindings.findChildViewById<ZIconFontTextView>(view, R.id.toolbar_arrow_back)
                ?: return view.essentialViewNotFound(R.id.toolbar_arrow_back)
        // The arguments are positional, so their order must match the binding constructor's
        // parameter order.
        return QdFragmentCrystalV3Binding(
            rootNidentifier,
            appBar,
            appBarRv,
            collapsingToolbarLayout,
            coordinatorLayout,
            loadingErrorOverlay,
            noCvvFlowContainer,
            recyclerView,
            dualLayoutBinding,
            stickyHeader,
            toolbarArrowback
        )
    }

    /**
     * The Nothing return type lets each lookup write `?: return` with this call, since it always
     * throws. The message gives the resource name in Android's "package:type/entry" form instead
     * of the raw integer id.
     */
    private fun View.essentialViewNotFound(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}
