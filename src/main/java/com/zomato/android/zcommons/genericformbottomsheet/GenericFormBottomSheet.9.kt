package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.bottomsheets.BottomSheetUtils
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.utils.SyncEventKey
import com.zomato.android.zcommons.viewModels.AudioPlayerActions
import com.zomato.android.zcommons.viewModels.AudioRecorderActions
import com.zomato.commons.events.EventBus
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.CancelListener
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.applyPaddingRes
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.data.interfaces.ListRenderer
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type75.V3ImageTextViewRendererType75
import com.zomato.ui.lib.organisms.snippets.onboarding.InputSnippetTypeFieldsRenderer
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.onboarding.TextSnippetTypeFieldsVR
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonVRType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5VR
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerVRType2
import com.zomato.ui.lib.snippets.loaderVR.GenericLoaderVR
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.InstructionsV4AudioRenderer
import java.lang.ref.WeakReference

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    ListRenderer {

    private var initModel: GenericFormBottomSheetData? = null
    private lateinit var shadowView: View
    private lateinit var crossButton: ZIconFontTextView
    private lateinit var container: LinearLayout
    private var tabSnippet: ZTabSnippetType5? = null
    private val lifecycleObserver = ZLifecycleObserver()
    private lateinit var crossButtonContainer: FrameLayout
    private lateinit var separator: NitroZSeparator
    private lateinit var closeButton: ZIconFontTextView
    private var sheetType: String? = null
    private var viewModel: GenericFormBottomSheetVM? = null
    private lateinit var audioPlayerViewModel: AudioPlayerActions
    private lateinit var audioRecordingViewModel: AudioRecorderActions
    private var defaultBgColor = 0
    private var universalAdapter: UniversalAdapter? = null
    private val eventObserver = GenericFormBottomSheetCallback()

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity == null) return
        // Saved state is read before arguments, so a recreated sheet restores the model it was
        // showing rather than the one it was first opened with; a missing or wrongly typed entry
        // leaves initModel null.
        initModel =
            ((savedInstanceState ?: arguments)?.getSerializable(
                "init_model"
            ) as? GenericFormBottomSheetData).apply { sheetType = this?.type }
        // Without a bgColor in the data, the separator is shown and the default background is
        // applied to both the sheet and the container so the two match.
        initModel?.bgColor?.let { W2(it) } ?: run {
            separator.visibility = View.VISIBLE
            z2().setBackgroundColor(defaultBgColor)
            container.setBackgroundColor(defaultBgColor)
        }
        // The custom dim amount only applies when extra dimming is asked for; a null amount falls
        // back to 0.9.
        if (initModel?.shouldAllowExtradim == true) {
            dialog?.window?.setDimAmount(initModel?.customWindowDimAmount ?: 0.9f)
        }
        // With neither static items nor an API url there is nothing to load, so the sheet takes
        // the no-data path and the case is logged as an exception instead of rendering an empty
        // form.
        if (initModel?.items == null && initModel?.apiData?.url == null) {
            l2()
            UiLibBridge.delegate?.logException(
                Throwable("Generic form bottom sheet opened with no data where type is ${initModel?.type} and header title is ${initModel?.header?.title?.text}")
            )
        } else {
            Z2()
            // The header close button starts hidden and is shown later only through the header and
            // header-cross observers.
            closeButton.visibility = View.GONE
            // Everything that needs the view model is skipped when viewModel is null, which also
            // leaves the recycler without an adapter and the sync event unsubscribed.
            viewModel?.let { genericFormBottomSheetVM ->

                val adapterList = mutableListOf(
                    TimerVRType2(genericFormBottomSheetVM, lifecycleObserver),
                    RadioButtonVRType7(genericFormBottomSheetVM),
                    InstructionsV4AudioRenderer(
                        audioRecordingViewModel,
                        audioPlayerViewModel,
                        viewLifecycleOwner,
                        AudioEventHandler(this),
                        viewModel,
                        AudioEventHandler(this)
                    ),
                    EmptySnippetVR(),
                    V3ImageTextViewRendererType75(),
                    TextFieldType5VR(genericFormBottomSheetVM),
                    GenericLoaderVR(),
                    InputSnippetTypeFieldsRenderer(headerViewRenderer = genericFormBottomSheetVM),
                    OtpSnippetTypeFieldsVR(headerViewRenderer = genericFormBottomSheetVM),
                    TextSnippetTypeFieldsVR(),
                )
                CommonsEventSender.render()
                kotlin.reflect.p()
                // The hand-built renderers are passed to the factory together with the view model,
                // and the adapter is built from the combined result.
                SnippetRendererFactory.buildRenderers(
                    genericFormBottomSheetVM,
                    adapterList
                ).apply {
                    universalAdapter = UniversalAdapter(this)
                    // The adapter gets a fresh pool of its own instead of sharing recycled views
                    // with other lists.
                    universalAdapter?.setRecycledViewPool(RecyclerView.RecycledViewPool())
                    C2().apply {
                        layoutManager =
                            GenericFormBottomSheetLayoutManager(this@GenericFormBottomSheet.context, spanItemProvider = SpanItemProvider(this@GenericFormBottomSheet))
                        (layoutManager as GenericFormBottomSheetLayoutManager).recycleChildrenOnDetach =
                            true
                        // Decorations are applied in the order they are added, so the spacing ones
                        // are laid down before the snippet and border ones.
                        addItemDecoration(SpacingItemDecoration(BottomSheetSpacingProvider(this@GenericFormBottomSheet)))
                        addItemDecoration(SpacingItemDecoration(D2()))
                        addItemDecoration(SnippetHelper(BottomSheetSnippetProvider(this@GenericFormBottomSheet)))
                        addItemDecoration(
                            BorderItemDecoration(
                                BorderSnippetHelper(
                                    universalAdapter,
                                    WeakReference(requireContext()),
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.color_transparent
                                    )
                                )
                            )
                        )
                        // The adapter is attached only after the layout manager and decorations
                        // are in place, so the first layout pass already uses them.
                        adapter = universalAdapter
                        AnimationHelper.applyLayoutAnimation(R.anim.layout_animation_slide_from_bottom, this)
                    }
                }

                // Page side padding is applied only when snippets are shown as sections; the
                // strict true check treats null as false.
                if (true == initModel?.showSnippetAsSections) {
                    C2().applyPaddingRes(
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side
                    )
                }

                // The rounded top corners use the same data colour as the background, and the
                // cross button dismisses the sheet.
                BottomSheetUtils.addTopRoundedCornersOnly(
                    dialog,
                    x2(),
                    crossButtonContainer,
                    crossButton,
                    context?.let { it.getColorFromData(initModel?.bgColor) }
                ) { dismiss() }

                tabSnippet?.interaction = genericFormBottomSheetVM

                // Cancelling the dialog goes through CancelListener with this fragment and the
                // value 2 rather than a plain dismiss.
                this.dialog?.setOnCancelListener(
                    CancelListener(this, 2)
                )

                // The sync observer is subscribed only when a view model exists.
                EventBus.subscribe(SyncEventKey, eventObserver)
            }

            // A null header leaves the close button as it is; otherwise it is hidden only when the
            // title is marked hidden.
            viewModel?.headerDataLD?.observeWithOwner(viewLifecycleOwner) { header ->
                if (header == null) return@observeWithOwner
                closeButton.visibility = if (header.shouldHideTitle == true) View.GONE else View.VISIBLE
            }

            viewModel?.pageContent?.observeWithOwner(viewLifecycleOwner, ::renderModels)

            viewModel?.overlayLiveData?.observeWithOwner(viewLifecycleOwner, ::bindOverlay)

            viewModel?.addItemsLD?.observeWithOwner(viewLifecycleOwner, ::addItems)

            viewModel?.customOverlayLiveData?.observeWithOwner(viewLifecycleOwner, ::bindCustomOverlay)

            viewModel?.shouldShowOverlayCrossLD?.observeWithOwner(viewLifecycleOwner, ::setBottomSheetCross)

            // Any value other than true, including null, hides the header cross.
            viewModel?.shouldShowHeaderCrossLD?.observeWithOwner(viewLifecycleOwner) {
                closeButton.isVisible = it == true
            }

            viewModel?.horizontalBottomButtons?.observeWithOwner(viewLifecycleOwner, ::addHorizontalBottomButtons)

            viewModel?.horizontalBottomButtonLD?.observeWithOwner(viewLifecycleOwner, ::bindHorizontalBottomButton)

            viewModel?.horizontalBottomButton2LD?.observeWithOwner(viewLifecycleOwner, ::bindHorizontalBottomButton2)

            viewModel?.bottomButtonLD?.observeWithOwner(viewLifecycleOwner, ::bindBottomButton)

            viewModel?.bottomButton2LD?.observeWithOwner(viewLifecycleOwner, ::bindBottomButton2)

            viewModel?.bottomContainerBgColor?.observeWithOwner(viewLifecycleOwner, ::bindBottomContainer)

            viewModel?.bottomButtonEnabledLD?.observeWithOwner(viewLifecycleOwner, ::bindButtonBottomEnabled)

            viewModel?.radioButtonStateChangeLD?.observeWithOwner(
                viewLifecycleOwner,
                ::sendRadioButtonStateChangeEvent
            )

            viewModel?.radioButtonType6StateChangeLD?.observeWithOwner(
                viewLifecycleOwner,
                ::sendRadioButtonType6StateChangeEvent
            )

            // This one uses plain observe rather than observeWithOwner, so each emitted set of
            // ids, including null, is forwarded as it is.
            viewModel?.checkBoxType6SelectedIds?.observe(viewLifecycleOwner) { selectedIds ->
                sendCheckBoxType6StateChangeLD(selectedIds)
            }

            viewModel?.resolveClickAction?.observeWithOwner(viewLifecycleOwner, ::handleClickActions)

            viewModel?.bottomSheetTabLD?.observeWithOwner(viewLifecycleOwner, ::addTabs)

            viewModel?.bottomStickySnippet?.observeWithOwner(viewLifecycleOwner, ::addBottomSticky)

            viewModel?.bottomButtonSnippetLD?.observe(viewLifecycleOwner, ::addBottomButtonSnippet)

            viewModel?.scrollToFieldLD?.observeWithOwner(viewLifecycleOwner, ::scrollToField)

            viewModel?.resolveClickActionWithListener?.observeWithOwner(
                viewLifecycleOwner,
                ::handlePostSnippetDisplayUpdate
            )

            viewModel?.bgColorLD?.observeWithOwner(viewLifecycleOwner, ::setFormsBackgroundColor)

            viewModel?.forceHideKeyboardLD?.observeWithOwner(viewLifecycleOwner, ::forceHideKeyboard)

            viewModel?.showLoaderBelowTabSnippetLD?.observeWithOwner(
                viewLifecycleOwner,
                ::handleShowLoaderBelowTabSnippet
            )

            viewModel?.updateTabDataLD?.observeWithOwner(viewLifecycleOwner, ::bindUpdateTabData)

            // Loading starts only after every observer is registered, so the first values the view
            // model posts are not missed. initModel is non-null here because the branch requires
            // items or an API url from it.
            viewModel?.loadBottomSheetContent(initModel!!, null)
        }

        // The bottom container shadow is hidden in dark theme or when the data asks for it
        shadowView.visibility = if (AppThemeManager.isDarkTheme() || initModel?.shouldHideBottomContainerShadow == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

}
