/*
 * Produces, on demand, the lazily created values and lifecycle actions of a CrystalFragmentV3,
 * with the integer id choosing the branch. Some branches read launch arguments, and some obtain
 * view models scoped to either the fragment or its activity. Others build the list adapters or
 * compute the notification permission state, and the remaining ids only attach, pause or resume
 * view holders and return Unit. Several branches read the fragment's other lazies, so evaluating
 * one id can force the creation of the values behind another.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.os.Build
import androidx.lifecycle.ViewModelProvider
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.CalvizoSnippetRegistry
import com.calvizo.calvizoCommonsKit.ui.customviews.adapter.CalvizoUniversalAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryAudioInstructionRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel.AudioPlayerViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel.AudioRecorderViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel.BInstructionServiceApi
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.crystal.curator.CrystalCuratorImpl
import com.calvizo.calvizoCommonsKit.utils.enums.NotificationPermissionState
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.CrystalRepositoryImpl
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.fetcher.CrystalRepository
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalViewModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.DeliveryInstructionsCallbacks
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.PostCheckoutViewModel
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * Lazily created values of a [CrystalFragmentV3]; [id] selects which value is produced.
 */
class CrystalFragmentSupplier(@JvmField val fragment: CrystalFragmentV3, @JvmField val id: Int) : Function0<Any?> {

    /**
     * Runs on each call, so a caller that wants one shared instance must cache the result itself.
     */
    override fun invoke(): Any? {
        val fragment = this.fragment
        return when (id) {
            0 -> {
                val arguments = fragment.arguments
                if (arguments != null) {
                    // On API 33 and up the typed getSerializable overload is used, because the
                    // untyped one is deprecated there; on older versions a value of the wrong type
                    // becomes null through the safe cast.
                    val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getSerializable("model", TrackOrderModel::class.java)
                    } else {
                        arguments.getSerializable("model") as? TrackOrderModel
                    }
                    if (model != null) {
                        return model
                    }
                }
                // Missing arguments or a missing or mistyped "model" entry fall back to a model
                // whose fields are all null.
                TrackOrderModel()
            }
            // Both missing arguments and a missing key yield false.
            1 -> fragment.arguments?.getBoolean("show_checkout_animation") ?: false
            // Activity scoped, so anything using the same activity's ViewModelProvider gets this
            // same instance.
            2 -> ViewModelProvider(fragment.requireActivity()).get(PostCheckoutViewModel::class.java)
            3 -> {
                val factory = ViewModelFactory(CancelOrderViewModel::class.java) { CancelOrderViewModel() }
                // Also activity scoped, so the instance outlives this fragment within its
                // activity.
                ViewModelProvider(fragment.requireActivity(), factory).get(CancelOrderViewModel::class.java)
            }
            4 -> {
                val provider = CrystalSnippetInteractionProvider(
                    fragment,
                    CalvizoInteractionSources.TRACK_ORDER,
                    fragment.pageId
                )
                // The provider gets its activity before it is handed out.
                provider.initActivity(fragment.requireActivity())
                provider
            }
            5 -> {
                // This must run first, because cartId, orderId, source and widgetId are read from
                // the fragment in the next step.
                fragment.readArguments()
                val factory = CrystalViewModel.CrystalViewModelFactory(
                    fragment.cartId,
                    fragment.orderId,
                    fragment.source,
                    fragment.widgetId,
                    {
                        // Below Android 13 there is no notification permission to ask for, so it
                        // counts as granted.
                        CrystalFragmentSupplier(fragment, 11).invoke() as String?
                            ?: NotificationPermissionState.PERMISSION_GRANTED.toString()
                    },
                    CrystalRepositoryImpl(CrystalRepository()),
                    CrystalCuratorImpl(),
                    fragment.snippetInteractionProviderLazy.value,
                    fragment.pageId,
                    3
                )
                // Fragment scoped; the factory only takes effect when no instance exists yet for
                // this fragment.
                ViewModelProvider(fragment, factory).get(CrystalViewModel::class.java)
            }
            6 -> ViewModelProvider(fragment).get(AudioPlayerViewModel::class.java)
            7 -> {
                // Null when the fragment has no context or there is no external cache; the null is
                // passed through to the factory.
                val cachePath = fragment.context?.externalCacheDir?.absolutePath
                val api = RetrofitHelper.createRetrofitService(BInstructionServiceApi::class.java, "QuickDelivery")
                val factory = AudioRecorderViewModel.Factory(cachePath, api)
                ViewModelProvider(fragment, factory).get(AudioRecorderViewModel::class.java)
            }
            8 -> {
                // Without a view model no adapter is built and null is returned. Reading the
                // lazies below forces the audio view models and the interaction provider to be
                // created.
                val model = fragment.viewModel
                if (model != null) {
                    val list = CalvizoSnippetRegistry.createDefaultRenderers(model)
                    // The default renderer list is extended in place, so the audio instruction
                    // renderer is added after the defaults.
                    list.addAll(
                        listOf(
                            DeliveryAudioInstructionRenderer(
                                fragment.audioRecorderViewModelLazy.value,
                                fragment.audioPlayerViewModelLazy.value,
                                fragment.viewLifecycleOwner,
                                fragment.snippetInteractionProviderLazy.value,
                                DeliveryInstructionsCallbacks(fragment.requireActivity(), model)
                            )
                        )
                    )
                    CalvizoUniversalAdapter(list)
                } else {
                    null
                }
            }
            9 -> {
                val model = fragment.viewModel
                if (model != null) {
                    // Same as the adapter above, but without the audio instruction renderer.
                    val list = CalvizoSnippetRegistry.createDefaultRenderers(model)
                    CalvizoUniversalAdapter(list)
                } else {
                    null
                }
            }
            10 -> {
                // Only recycler views whose adapter already exists are bound to the view lifecycle
                // owner.
                if (fragment.appBarAdapter != null) {
                    CalvizoUniversalAdapter.attachLifecycleOwner(fragment.binding.appBarRv, fragment.viewLifecycleOwner)
                }
                if (fragment.universalAdapter != null) {
                    CalvizoUniversalAdapter.attachLifecycleOwner(fragment.binding.recyclerView, fragment.viewLifecycleOwner)
                }
                Unit
            }
            11 -> {
                // Notification permission state; stays null below Android 13
                var state: String? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // A result of 0 is PackageManager.PERMISSION_GRANTED, so any other value means
                    // the permission is not held.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.POST_NOTIFICATIONS") != 0) {
                        state = PreferencesManager.getPreferences(PreferencesManager.instance)
                            .getString("notification_permission_state", "PERMISSION_PROMPT_NOT_SHOWN")
                        // Any stored value other than the "not shown" default is reported as
                        // denied. The result is therefore null, the "not shown" marker, denied or
                        // granted.
                        if (state != "PERMISSION_PROMPT_NOT_SHOWN") {
                            state = NotificationPermissionState.PERMISSION_DENIED.toString()
                        }
                    } else {
                        state = NotificationPermissionState.PERMISSION_GRANTED.toString()
                    }
                }
                state
            }
            12 -> {
                // Only the app bar list is paused; the main recycler view is left alone.
                CommonUtils.pauseVisibleViewHolders(fragment.binding.appBarRv, fragment.viewLifecycleOwner)
                Unit
            }
            else -> {
                // Any id outside 0 to 12 lands here and resumes the app bar's visible view
                // holders.
                CommonUtils.resumeVisibleViewHolders(fragment.binding.appBarRv, fragment.viewLifecycleOwner)
                Unit
            }
        }
    }
}
