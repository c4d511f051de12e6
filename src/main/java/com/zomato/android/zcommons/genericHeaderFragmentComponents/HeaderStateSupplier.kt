/*
 * Runs one of several fragment actions, chosen by the type fixed at construction, so each instance
 * works as a no-argument callback. Type 0 switches the header to its collapsed white look and type
 * 2 to its dark look; both return Unit. Type 1 obtains the screen's view model, types 3 and 4 each
 * return a new adapter from createAdapter, and any other type reports whether the collapsed title
 * is hidden.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.data.StatusBarController

class HeaderStateSupplier(val fragment: HomeListGenericHeaderFragment, val type: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        // Inside with(fragment), unqualified names such as collapsedTitle, activity and context
        // resolve against the fragment.
        with(fragment) {
            when (type) {
                0 -> {
                    collapsedTitle?.visibility = View.VISIBLE
                    // bringToFront moves the title to the top of its parent's drawing order, so
                    // overlapping siblings do not hide it.
                    collapsedTitle?.bringToFront()
                    collapseOverlayView?.visibility = View.VISIBLE
                    headerRoot?.background = ResourceUtils.getDrawable(R.color.sushi_white)
                    findComponent(StatusBarController::class.java)
                        ?.configureStatusBar(StatusBarConfig.lightGreyConfig, activity)
                    backArrow?.setTextColor(
                        ResourceUtils.getColorFromContext(
                            context,
                            R.color.sushi_black
                        )
                    )
                }

                1 -> {
                    // If the argument is missing or not a GenericFragmentConfig, config is null
                    // and the no-argument repository is used.
                    val config = arguments?.getSerializable("api_action_data") as? GenericFragmentConfig
                    // ViewModelProvider keyed on the fragment returns the view model already
                    // stored for it, so the factory and its repository are only used on the first
                    // request.
                    val viewModel = ViewModelProvider(
                        this, HomeListGenericHeaderVM.Factory(
                            config?.apiCallActionData?.let { HomeListGenericRepoImpl(it) }
                                ?: HomeListGenericRepoImpl(),
                            CommonsSnippetInteractionProvider(
                                commonsTag,
                                requireActivity(),
                                "key_interaction_source_generic_cart",
                                null,
                                this
                            ),
                            HomeListGenericSnippetCurator()
                        )
                    ).get(HomeListGenericHeaderVM::class.java)
                    return@invoke viewModel
                }

                2 -> {
                    collapsedTitle?.visibility = View.INVISIBLE
                    collapseOverlayView?.visibility = View.GONE
                    headerRoot?.background = ResourceUtils.getDrawable(R.color.extra_dark_black)
                    findComponent(StatusBarController::class.java)
                        ?.configureStatusBar(StatusBarConfig.darkExtraDarkConfig, activity)
                    backArrow?.setTextColor(
                        ResourceUtils.getColorFromContext(
                            context,
                            R.color.sushi_white
                        )
                    )
                }

                3 -> {
                    return@invoke createAdapter()
                }

                4 -> {
                    return@invoke createAdapter()
                }

                else -> {
                    // Returns true whenever the collapsed title is not VISIBLE, including when the
                    // view itself is null.
                    return@invoke collapsedTitle?.visibility != View.VISIBLE
                }
            }
        }
        // Types 0 and 2 reach this point and return Unit.
        return@invoke Unit

    }
}
