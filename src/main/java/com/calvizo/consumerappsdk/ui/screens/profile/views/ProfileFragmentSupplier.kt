/*
 * Builds one of three objects for the profile fragment on each invoke, chosen by the mode given at
 * construction. Mode 0 builds the RecyclerView initializer with the profile view renderers, mode 1
 * reads the profile model from the fragment arguments, and any other mode returns the
 * ProfileViewModel. The return type is Any?, so callers must cast to whatever their mode produces.
 * Mode 0 calls requireActivity, which throws if the fragment is not attached.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.views

import com.calvizo.consumerappsdk.ui.screens.profile.api.ProfileRepository
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.rv.BaseScreenWithRvInitializerImpl
import com.calvizo.calvizoCommonsKit.ui.snippets.separator.SnippetSeparatorVR
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6Snippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.SliderCardCallbacks
import com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemVR
import com.calvizo.consumerappsdk.ui.screens.profile.snippets.actionBar.ActionItemsBarRenderer
import com.calvizo.consumerappsdk.ui.screens.profile.snippets.profileFooter.ProfileFooterVR
import com.calvizo.consumerappsdk.ui.screens.profile.viewmodel.ProfileViewModel
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType13
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingRenderer

class ProfileFragmentSupplier(val fragment : ProfileFragment,val mode : Int) : () -> Any? {
    override fun invoke(): Any? {
        when(mode) {
            // Sets up the profile list with its view renderers
            0 -> {
                val context = fragment.requireActivity()
                val recyclerView = fragment.binding.rv
                val viewModel = fragment.profileViewModel
                // One map is shared by the action-bar, slider-card and item-click listeners.
                // event_name is set once here, while each click overwrites click_source.
                val clickParams = HashMap<String, Any?>()
                clickParams["event_name"] = AnalyticsEvent.HeaderListWidgetOptionClick.event
                // These renderers make up the vertical list; TextTagItemViewRenderer is given a
                // null listener.
                val vrList = arrayListOf<Any>(SnippetSeparatorVR(),
                    ActionItemsBarRenderer(ProfileActionBarListener(clickParams,fragment)),
                    ZTextVR(), ZTextViewItemVR(),ProfileFooterVR(),
                    CrystalSnippetType6Snippet(SliderCardCallbacks(fragment,clickParams)),
                    ImageTextViewRendererType13(ProfileImageTextClickListener(fragment)),
                    TextListingRenderer(ProfileItemClickListener(clickParams,fragment)),
                    TextTagItemViewRenderer(null))

                return BaseScreenWithRvInitializerImpl(
                    activity = context,
                    owner = fragment,
                    recyclerView = recyclerView,
                    viewModel = viewModel,
                    verticalRenders = vrList)
            }
            // Profile model passed in the fragment arguments
            1 -> {
                // A missing arguments bundle or a missing key both give null here.
                val model = fragment.arguments?.getSerializable("model")
                // A value of any other type yields null instead of throwing on a cast.
                return if (model is ProfileActivity.ProfileModel) model else null
            }
            else -> {
                // The factory only runs when the fragment's ViewModel store has no
                // ProfileViewModel yet, and each run creates a new ProfileRepository.
                val factory = ViewModelFactory(ProfileViewModel::class.java) {
                    ProfileViewModel(ProfileRepository())
                }
                // Because the provider is scoped to the fragment, repeated calls return the same
                // instance while the fragment's ViewModel store lives.
                return ViewModelProvider(fragment, factory).get(ProfileViewModel::class.java)
            }
        }
    }

}
