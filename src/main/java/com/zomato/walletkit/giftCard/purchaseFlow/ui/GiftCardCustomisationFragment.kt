/*
 * Drives a gift-card customisation screen: it builds a PurchaseGiftVMImpl from the init model and
 * service type passed as arguments, then renders that view model's LiveData into a RecyclerView, a
 * collapsing app bar with an optional billboard image or Lottie, a header title and a bottom
 * button. Snippet interactions such as text fields, tip pills, tabs and carousel snaps are sent
 * back to the view model, which emits fresh list, header, button and colour data. The app bar
 * offset listener stores how far the bar has collapsed in scrollFraction, and updateToolbar
 * combines that value with the billboard to choose status-bar colours and icons. All wiring
 * happens in onViewCreated before the first refreshPage call, and onDestroy removes the listeners,
 * handler messages, Lottie listeners and EventBus subscription added there.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.lifecycle.ValueObserver
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.utils.ButtonViewBinder
import com.zomato.android.zcommons.utils.disableLightStatusBarIcons
import com.zomato.android.zcommons.utils.enableLightStatusBarIcons
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.data.StatusBarController
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType2
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.SnippetRendererFactory
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType2
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalSnapVR
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.GiftCardEvent
import com.zomato.walletkit.giftCard.purchaseFlow.api.PurchaseGiftApiService
import com.zomato.walletkit.giftCard.purchaseFlow.repo.GiftCardPurchaseRepositoryImpl
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.PurchaseGiftViewModel
import com.zomato.walletkit.giftCard.purchaseFlow.viewModel.PurchaseGiftVMImpl

import java.util.LinkedHashMap

import kotlin.math.roundToInt

class GiftCardCustomisationFragment : BaseFragment(), GiftCardPageCallbacks {
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var bottomButton: ZButton? = null
    var noContentView: NoContentView? = null
    var progressView: ZProgressView? = null
    /**
     * Set in onAttach from the parent fragment or, failing that, the host context, and cleared in
     * onDetach. It stays null when neither one implements FragmentOpener.
     */
    var fragmentOpener: FragmentOpener? = null
    /**
     * Collapse fraction of the app bar: 1 when fully expanded and 0 when fully collapsed. It stays
     * null until the first offset callback, and updateToolbar reads null as 0.
     */
    var scrollFraction: Float? = null
    var helper: GiftCardCarouselScroller? = null
    var hasPendingUpdate: Boolean = false

    var serviceType: String? = null
    private var initModel: PurchaseGiftCardActivity.InitModel? = null
    var viewModel: PurchaseGiftViewModel? = null
    var adapter: UniversalAdapter? = null

    var appBarLayout: AppBarLayout? = null
    var toolbar: Toolbar? = null
    var headerContainer: LinearLayout? = null
    var billboardImage: ZRoundedImageView? = null
    var billboardLottie: ZLottieAnimationView? = null
    var billboardOverlayView: View? = null
    var toolbarArrowBack: ZIconFontTextView? = null
    var headerTitle: ZTextView? = null
    var button: ZButton? = null

    /**
     * Bound to the main looper. onDestroy clears all its pending callbacks and messages.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Each GiftCardEvent posted on the EventBus reloads the page with a null argument. The
     * subscription is made in onViewCreated and removed in onDestroy.
     */
    private val eventObserver = Observer<Event> {
        viewModel?.refreshPage(null)
    }

    /** The page is refreshed when it comes back on top: its status bar follows the header again. */
    override fun onRefresh() = updateToolbar()

    /**
     * Picks the status-bar look from two inputs: whether a billboard is present and whether the
     * app bar is less than half expanded.
     */
    fun updateToolbar() {
        activity?.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Example: a billboard is present and scrollFraction is still null, so 0 < 0.5 and this is
        // true, giving dark icons on a transparent bar. Without a billboard it is false whatever
        // the scroll position.
        val appBarOffset = viewModel?.getBillBoardLD()?.value != null && (scrollFraction ?: 0f) < 0.5f
        if (appBarOffset) {
            activity?.takeIf { !it.isFinishing and !it.isDestroyed }
                ?.let { disableLightStatusBarIcons(it) }
            ButtonViewBinder.setStatusBarColorRes(activity, R.color.color_transparent)
        } else {
            (activity as? StatusBarController)?.configureDarkLightStatusBar(
                StatusBarConfig.transparentLightConfig,
                StatusBarConfig.transparentDarkConfig,
                this.activity
            )
            // With no billboard, the status bar takes the page background colour. When there is no
            // context or no colour, it falls back to the secondary background token.
            if (viewModel?.getBillBoardLD()?.value == null) {
                ButtonViewBinder.setStatusBarColor(
                    this.activity,
                    context?.let {
                        ViewUtils2.resolveColor(it, viewModel?.getPageBgColorLD()?.value)
                    } ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY)
                )
            }
        }
    }

    /**
     * Plays the billboard Lottie only when the billboard's themed animation data asks for it. A
     * missing billboard, image or animation data plays nothing.
     */
    fun applyBillboardAnimation() {
        viewModel?.getBillBoardLD()?.value
            ?.takeIf { billboardInfo ->
                billboardInfo.image?.animationData?.themedAnimationData?.shouldPlayLottie() == true
            }?.let {
                billboardLottie?.playAnimation()
            }
    }

    /**
     * Observer for the page background colour. Status-bar icon contrast follows the app theme, and
     * the same resolved colour is painted on the list, header, status bar and app bar so they read
     * as one surface.
     */
    fun applyBackgroundColor(backgroundShade: ColorData?) {
        this.activity?.let { activity ->
            if (AppThemeManager.isDarkTheme()) {
                disableLightStatusBarIcons(activity)
            } else {
                activity.enableLightStatusBarIcons()
            }
        }
        // Every target uses the same rule: it resolves backgroundShade against the context and
        // falls back to the secondary background token when there is no context.
        recyclerView?.setBackgroundColor(
            this.context?.let { ViewUtils2.resolveColor(it, backgroundShade) } ?:
                ViewUtils2.getColorForToken(this.context, ColorToken.COLOR_BACKGROUND_SECONDARY))
        headerContainer?.setBackgroundColor(
            this.context?.let { ViewUtils2.resolveColor(it, backgroundShade) } ?:
                ViewUtils2.getColorForToken(this.context, ColorToken.COLOR_BACKGROUND_SECONDARY))
        ButtonViewBinder.setStatusBarColor(this.activity,
            this.context?.let { ViewUtils2.resolveColor(it, backgroundShade) } ?:
                ViewUtils2.getColorForToken(this.context, ColorToken.COLOR_BACKGROUND_SECONDARY))
        appBarLayout?.setBackgroundColor(
            this.context?.let { ViewUtils2.resolveColor(it, backgroundShade) } ?:
                ViewUtils2.getColorForToken(this.context, ColorToken.COLOR_BACKGROUND_SECONDARY))

    }

    /**
     * Does nothing once the activity is finishing or destroyed. LIGHT enables light status-bar
     * icons and any other theme disables them.
     */
    fun setStatusBarTheme(theme: CurrentStatusBar) {
        activity?.takeIf { !it.isFinishing and !it.isDestroyed }
            ?.let {
                if (theme == CurrentStatusBar.LIGHT) {
                    it.enableLightStatusBarIcons()
                } else {
                    disableLightStatusBarIcons(it)
                }
            }
    }

    /**
     * Switches the header into billboard mode: the Lottie is hidden, the overlay is shown, the app
     * bar is expanded, the status bar and header go transparent, and the back arrow turns white so
     * it reads over the image.
     */
    fun updateBillboard(image: ImageData?) {
        billboardLottie?.visibility = View.GONE
        billboardOverlayView?.visibility = View.VISIBLE
        appBarLayout?.setExpanded(true)
        ButtonViewBinder.setStatusBarColor(
            activity,
            ResourceUtils.getColorFromContext(
                context,
                R.color.color_transparent
            )
        )
        headerContainer?.setBackgroundColor(
            ResourceUtils.getColorFromContext(context, R.color.color_transparent)
        )
        toolbarArrowBack?.setTextColor(
            ResourceUtils.getColorFromContext(context, R.color.sushi_white)
        )
        // Sizes the image as screen width divided by aspect ratio. Example: a width of 1080 px
        // with ratio 2 gives 540 px, and a null ratio counts as 1, giving a 1080 px square.
        billboardImage?.let { ImageUtils.setViewHeight((ViewUtils2.getScreenWidth() / (image?.aspectRatio ?: 1f)).roundToInt(), it) }
        billboardImage.let {
            it?.requestLayout()
        }
        ViewUtils2.setImage(billboardImage, image, null)
    }

    // Toggles the billboard animation between paused and playing.
    override fun onDismiss() {
        // pauseAnimation returns Unit, which is not null, so the elvis branch runs only when
        // takeIf returned null. That is the case when the view is not animating, and also when
        // billboardLottie is null.
        billboardLottie?.takeIf { it.isAnimating }?.pauseAnimation() ?: billboardLottie?.playAnimation()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first. When there is one, the host context is never used,
        // even if the parent does not implement FragmentOpener.
        this.fragmentOpener = (parentFragment ?: context) as? FragmentOpener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_gift_card_customisation, container, false)

    override fun onDestroy() {
        // Listeners registered in onViewCreated are removed here, along with queued main-thread
        // work, so nothing fires into a destroyed fragment.
        appBarLayout?.removeOnOffsetChangedListener(appBarOffsetListener)
        toolbar?.setOnApplyWindowInsetsListener(null)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()

        // Stops the billboard animation and drops its animator and failure listeners, so they no
        // longer hold this view.
        billboardLottie?.apply {
            cancelAnimation()
            removeAllAnimatorListeners()
            setFailureListener(null)
        }

        EventBus.unsubscribe(GiftCardEvent, eventObserver)
    }

    override fun onDetach() {
        super.onDetach()
        fragmentOpener = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses only a running animation. onResume restarts it through applyBillboardAnimation,
        // which checks again whether it should play.
        billboardLottie?.takeIf { it.isAnimating }?.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        applyBillboardAnimation()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout = view.findViewById(R.id.gift_card_app_bar_layout)
        toolbar = view.findViewById(R.id.stickyHeaderContainer)
        headerContainer = view.findViewById(R.id.header_container)
        billboardImage = view.findViewById(R.id.billboard_image)
        billboardLottie = view.findViewById(R.id.billboard_lottie)
        billboardOverlayView = view.findViewById(R.id.billboard_overlay_view)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        headerTitle = view.findViewById(R.id.header_title)
        button = view.findViewById(R.id.button)

        recyclerView = view.findViewById(R.id.recyclerView)
        bottomButton = view.findViewById(R.id.bottomButton)
        noContentView = view.findViewById(R.id.ncvGiftCard)
        progressView = view.findViewById(R.id.pbGiftCard)

        // These keys must match the ones newInstance writes. serviceType is dereferenced with !!
        // below, so a fragment created without "x-service-type" fails here.
        initModel = arguments?.getSerializable("init_model") as? PurchaseGiftCardActivity.InitModel
        serviceType = arguments?.getString("x-service-type")

        val vmFactory =
            PurchaseGiftVMImpl.Factory(
                GiftCardPurchaseRepositoryImpl(
                    RetrofitHelper.createRetrofitService(PurchaseGiftApiService::class.java, serviceType!!),
                    serviceType!!,
                ),
                initModel,
                initModel?.queryParams?.get("source")?.toString(),
                serviceType!!,
            )
        // Scoped to this fragment, so the factory is used only when no PurchaseGiftVMImpl exists
        // yet for it. A retained view model keeps its earlier state.
        viewModel = ViewModelProvider(this, vmFactory)[PurchaseGiftVMImpl::class.java]

        // The interaction handler and adapter are built only while an activity is attached. The
        // spacing decoration below dereferences adapter with !!, so it depends on this block
        // having run.
        activity?.let {
            val interactionHandler =
                @SuppressLint("WrongConstant")
                object : BaseCommonsSnippetInteraction(
                    serviceType!!,
                    it,
                    "key_interaction_source_gift_cards",
                ) {

                    override fun handleFormField(formField: FormFieldData) {
                        super.handleFormField(formField)
                        if (formField is TextFieldType2Data) {
                            // Shows the error toast only when a max length is set, the text has
                            // reached it and an error text exists. Example: with a max of 3, the
                            // text "500" has length 3, and 3 <= 3 is true.
                            if (formField.maxTextLength?.let { maxLength -> maxLength.toInt() <= (formField.text?.text?.length ?: 0) } == true &&
                                !formField.errorText?.text.isNullOrEmpty()
                            ) {
                                if (isAdded) {
                                    this@GiftCardCustomisationFragment.activity
                                        ?.takeIf { !it.isFinishing and !it.isDestroyed }
                                        ?.let { activity ->
                                            Toast
                                                .makeText(
                                                    activity,
                                                    formField.errorText?.text!!,
                                                    Toast.LENGTH_SHORT,
                                                ).show()
                                        }
                                }
                            }
                            // This runs for every TextFieldType2Data, whether or not the toast was
                            // shown, passing the user-edit flag and the current text to the view
                            // model.
                            viewModel?.setLoading(formField.isEditedByUser)
                            viewModel?.setErrorText(formField.text?.text)
                        }
                    }

                    override fun onTipsSnippetType2ApplyClicked(tipPillData: ZTipPillViewData?) {
                        super.onTipsSnippetType1ApplyClicked(tipPillData)
                        // The tapped amount becomes the progress value. The tips snippet text is
                        // the view model's secondary text followed by the amount as a whole
                        // number, so an empty secondary text and 500.0 give "500".
                        viewModel?.setProgress(tipPillData?.amount?.toFloat())
                        updateTipsSnippet((viewModel?.getSecondaryText() ?: "")+(tipPillData?.amount?.toInt()))
                        tipPillData?.textfield?.rightButton?.let { rightButton ->
                            val amountText = tipPillData.amount?.toString()
                            val params = LinkedHashMap<String, String>()
                            // The tracking params carry "var3" only when the tip has an amount.
                            // The tap is tracked only when the pill's text field has a right
                            // button.
                            if (amountText != null) {
                                params["var3"] = amountText
                            }
                            AtomicLibInit.getTrackingProvider()?.trackEvent(rightButton, "tap", params)
                        }
                    }

                    override fun onTipsSnippetType2TipClicked(tipPillData: ZTipPillViewData?, selectedTipText: String?) {
                        super.onTipsSnippetType1Click(tipPillData, selectedTipText)
                        viewModel?.setProgress( tipPillData?.amount?.toFloat())
                        updateTipsSnippet(tipPillData?.text)
                        tipPillData?.let {
                            AtomicLibInit.getTrackingProvider()?.trackEvent(it, "tap")
                        }
                    }

                    override fun onTipsSnippetType2ToggleKeyboard(shouldShow: Boolean) {
                        super.onTipsSnippetType1ToggleKeyboard(shouldShow)
                        if (isAdded) {
                            this@GiftCardCustomisationFragment.activity
                                ?.takeIf { !it.isFinishing and !it.isDestroyed }
                                ?.let { activity ->
                                    if (shouldShow) {
                                        // The bottom button stays disabled while the keyboard is
                                        // up. The soft input is toggled only when some view in the
                                        // activity holds focus.
                                        bottomButton?.isEnabled = false
                                        activity.currentFocus?.let {
                                            val imm =
                                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                            imm.toggleSoftInput(0, 0)
                                        }
                                    } else {
                                        // Hiding the keyboard re-enables the bottom button and
                                        // hides the keyboard through the recycler view.
                                        bottomButton?.isEnabled = true
                                        KeyboardPaddingHelper.hideKeyboardForView(
                                            activity,
                                            recyclerView,
                                        )
                                    }
                                }
                        }
                    }
                }

            // Tab taps go through GiftCardTabListener, which holds this fragment. Tab rows and
            // empty rows get their own renderers alongside the standard set built from the
            // interaction handler.
            val tabListener = GiftCardTabListener(this)
            adapter =
                UniversalAdapter(
                    SnippetRendererFactory.buildAllRenderers(
                        interactionHandler,
                        listOf(TabSnippetType6VR(tabListener), EmptySnippetVR()),
                        null,
                        horizontalSnapListener,
                    ),
                )
        }
        this.recyclerView?.apply {
            // The grid layout manager exposes scrollEnabled, which the app bar offset listener
            // switches as the bar collapses and expands.
            layoutManager = SpanLayoutConfigGridLayoutManager(this@GiftCardCustomisationFragment.context)
            adapter = this@GiftCardCustomisationFragment.adapter
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                .let { spacing ->
                    addItemDecoration(
                        SpacingItemDecoration(
                            GiftCardSummarySpacingConfig(
                                spacing,
                                this@GiftCardCustomisationFragment.adapter!!,
                            ),
                        ),
                    )
                }
            // A second decoration, built with a GiftCardHeaderProvider that holds this fragment.
            addItemDecoration(SnippetHelper(GiftCardHeaderProvider(this@GiftCardCustomisationFragment)))
        }

        helper = GiftCardCarouselScroller(this, context)
        appBarLayout?.apply {
            // Removing the listener first means it is registered only once on this app bar.
            removeOnOffsetChangedListener(appBarOffsetListener)
            addOnOffsetChangedListener(appBarOffsetListener)
        }
        // The insets listener is set on the fragment's root view. onDestroy clears the toolbar's
        // insets listener, not this one.
        this.view?.setOnApplyWindowInsetsListener(insetsPaddingListener())

        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed,
        // while the view model lives on.
        viewModel?.getRvItemsLD()?.observeWithOwner(viewLifecycleOwner, rvDataObserver())
        viewModel?.getHeaderLD()?.observeWithOwner(viewLifecycleOwner, headerDataObserver())
        viewModel?.getButtonLD()?.observeWithOwner(viewLifecycleOwner, buttonDataObserver())
        // Loading flag, text-field refresh signal and error code, each to its callback case.
        viewModel?.getCtaClickLD()?.observeWithOwner(viewLifecycleOwner, ValueObserver<Any?> { GiftCardCustomisationCallback(this, 6).invoke(it) })
        viewModel?.getSnackbarLD()?.observeWithOwner(viewLifecycleOwner, ValueObserver<Any?> { GiftCardCustomisationCallback(this, 0).invoke(it) })
        viewModel?.getDeeplinkLD()?.observeWithOwner(viewLifecycleOwner, ValueObserver<Any?> { GiftCardCustomisationCallback(this, 1).invoke(it) })
        viewModel?.getPageBgColorLD()?.observeWithOwner(viewLifecycleOwner, ::applyBackgroundColor)
        // A null billboard value leaves the current header untouched. Only a non-null one switches
        // the header into billboard mode.
        viewModel?.getBillBoardLD()?.observeWithOwner(viewLifecycleOwner) { billboardInfo ->
            billboardInfo?.let { updateBillboard(it.image) }
        }
        viewModel
            ?.getRefreshLD()
            ?.observeWithOwner(viewLifecycleOwner) {
                updateToolbar()
            }

        EventBus.subscribe(GiftCardEvent, eventObserver)
        // The first load is requested after every observer is registered, so its first emissions
        // reach all of them.
        viewModel?.refreshPage(null)
    }

    /**
     * verticalOffset runs from 0 (expanded) down to -totalScrollRange (collapsed). Example: with a
     * range of 400 and an offset of -300, the fraction is 1 - 0.75 = 0.25, so the collapsed branch
     * runs.
     */
    val appBarOffsetListener: AppBarLayout.OnOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (!isAdded) return@OnOffsetChangedListener

            appBarLayout?.totalScrollRange?.let { scrollRange ->
                val fraction = 1f + verticalOffset.toFloat() / scrollRange.toFloat()
                this.scrollFraction = fraction

                // Below half expanded, the compact toolbar is shown: a dark back arrow on a
                // transparent bar, turned white again when the billboard has animation data.
                if (fraction < 0.5f) {
                    toolbarArrowBack?.apply {
                        setTextColor(
                            ResourceUtils.getColorFromContext(
                                this.context,
                                R.color.sushi_grey_800,
                            ),
                        )
                    }
                    ButtonViewBinder.setStatusBarColorRes(activity, R.color.color_transparent)
                    viewModel?.getBillBoardLD()?.value
                        ?.takeIf { it.image?.animationData != null }
                        ?.let {
                            toolbarArrowBack?.setTextColor(
                                ResourceUtils.getColorFromContext(
                                    context,
                                    R.color.sushi_white,
                                ),
                            )
                            headerTitle?.apply {
                                // The title is the header title flattened to a single line, set
                                // only when the billboard carries animation data.
                                text =
                                    viewModel
                                        ?.getHeaderLD()
                                        ?.value
                                        ?.title
                                        ?.text
                                        ?.replace("\n", " ")
                            }
                        }
                    ViewUtils2.convertDpToPx(24f, context)
                        .let {
                            // Example with fraction 0.25 (above 0.12): the arrow shifts 0.75 × 24
                            // dp = 18 dp. With fraction 0.06 it shifts 0.06 × 12 dp = 0.72 dp.
                            toolbarArrowBack?.translationX = if (fraction > 0.12f) (1f - fraction) * it else (0.12f - fraction) * ViewUtils2.convertDpToPx(12f, context)
                        }
                    headerTitle?.translationY = (1f - fraction) * ViewUtils2.dpToPx(12f)

                    // The fade is scaled by 1.35 and clamped to 0..1. Fraction 0.5 gives 0.675,
                    // and 0.25 gives 1.0125, clamped to 1.
                    headerTitle?.alpha = ((1f - fraction) * 1.35f).coerceIn(0f, 1f)
                    // In this branch, both nested scrolling and the grid's scrollEnabled flag are
                    // turned off. The other branch turns both back on.
                    recyclerView?.isNestedScrollingEnabled =
                        false
                    (recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager)?.scrollEnabled = false
                } else {
                    // At half expanded or more, the status bar takes the page background colour,
                    // or the secondary background token when there is no context.
                    ButtonViewBinder.setStatusBarColor(
                        activity,
                        context?.let {
                            ViewUtils2.resolveColor(it, viewModel?.getPageBgColorLD()?.value)
                        } ?: ViewUtils2.getColorForToken(context, ColorToken.COLOR_BACKGROUND_SECONDARY),
                    )

                    toolbarArrowBack?.apply {
                        setTextColor(
                            ResourceUtils.getColorFromContext(
                                this.context,
                                R.color.sushi_grey_800,
                            ),
                        )
                        // With any billboard present the arrow stays white, and translationX is
                        // reset, undoing the shift from the collapsed branch.
                        viewModel?.getBillBoardLD()?.value?.let {
                            toolbarArrowBack?.setTextColor(
                                ResourceUtils.getColorFromContext(
                                    context,
                                    R.color.sushi_white,
                                ),
                            )
                        }
                        translationX = 0f
                    }
                    // The title fades out while the bar is mostly expanded.
                    headerTitle?.let { textView: ZTextView -> AnimatorUtil.fadeOut(textView).start() }
                    recyclerView?.isNestedScrollingEnabled =
                        true
                    (recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager)?.scrollEnabled = true
                }
            }
        }

    private fun insetsPaddingListener(): View.OnApplyWindowInsetsListener =
        InsetsPaddingListener(this, 0)

    private fun rvDataObserver(): ValueObserver<ArrayList<UniversalRvData>> =
        ValueObserver { rvData ->
            noContentView?.visibility = View.GONE
            // The no-content view is hidden even when rvData is null. In that case the adapter
            // keeps its current items.
            rvData?.let { adapter?.replaceItems(it) }
        }

    private fun headerDataObserver(): ValueObserver<HeaderData> =
        ValueObserver { header ->
            noContentView?.visibility = View.GONE
            // A new header re-runs updateToolbar, because the status-bar colour depends on the
            // billboard and page colour that come with the page data.
            updateToolbar()
            ViewUtils2.setTextView(headerTitle, header?.title)
        }

    /** The page's button is the bottom one: it shows the data and its tap opens the gift cart. */
    private fun buttonDataObserver(): ValueObserver<ButtonData> =
        ValueObserver { buttonData ->
            GiftCardCustomisationObserver(this, 3).onChanged(buttonData)
        }

    private fun updateTipsSnippet(value: String?) {
        // Finds the first tips snippet in the adapter and rebinds only that row, with a payload
        // holding the new text and the view model's primary text. It returns early when there is
        // no adapter.
        val index = adapter?.items?.indexOfFirst { it is TipsSnippetDataType2 } ?: return
        adapter?.notifyItemChanged(
            index,
            TipsSnippetViewRendererType2.UpdatePayload(value, viewModel?.getPrimaryText()),
        )
    }

    private val horizontalSnapListener =
        object : BaseHorizontalSnapVR.SnapChangeListener {
            override fun onSnapPositionChanged(
                pos1: Int,
                pos2: Int,
                snapData: BaseHorizontalSnapRvData?,
            ) {
                // pos1 is the previously snapped item and pos2 is the new one. getListItemOrNull
                // returns null for an index outside the list, and the type check below then skips
                // the update.
                snapData?.horizontalListItems?.let { getListItemOrNull(pos2, it) }
                    .let { newItem ->
                        snapData?.horizontalListItems?.let { getListItemOrNull(pos1, it) }
                            .let { oldItem ->
                                if (newItem is ImageTextSnippetDataType8
                                    && oldItem is ImageTextSnippetDataType8
                                ) {
                                    // Moves the selection flag from the old card to the new one.
                                    // The new card's postBody and identifier go to the view model
                                    // as the CTA text and subtitle.
                                    newItem.isSelected = true
                                    oldItem.isSelected = false
                                    viewModel?.setCtaText(newItem.postBody)
                                    viewModel?.setSubtitle(newItem.identifier)
                                }
                            }
                    }
                // Refreshes the list once the snapped selection has moved.
                recyclerView?.post {
                    // Posted rather than called directly, because RecyclerView rejects adapter
                    // changes made while it is still laying out or scrolling, which is when snap
                    // callbacks arrive.
                    adapter?.notifyDataSetChanged()
                }
            }
        }

    /**
     * Filters the card carousel at [index] to the tapped tab and rebinds that row, with the tab's
     * first card selected. Re-tapping the selected tab, or an index that holds no carousel,
     * changes nothing.
     */
    fun scrollToSection(index: Int, tabItem: BaseTabSnippetItem) {
        // buildSnippetRvData returns null when no row update is needed, and the adapter is then
        // left alone.
        viewModel?.buildSnippetRvData(index, tabItem, false, null)?.let {
            adapter?.updateItem(index, it)
        }
    }

    /**
     * Implemented by the parent fragment or host activity. It is the hook that lets this fragment
     * hand another fragment, with a tag, to its host to show.
     */
    interface FragmentOpener {
        fun openFragment(
            fragment: Fragment?,
            tag: String,
        )
    }

    companion object {
        /**
         * A customisation page for [initModel], with the arguments that onViewCreated reads back.
         */
        fun newInstance(initModel: PurchaseGiftCardActivity.InitModel, serviceType: String): GiftCardCustomisationFragment =
            GiftCardCustomisationFragment().apply {
                // Writes the same two keys that onViewCreated reads. Both values are non-null
                // here, which the !! calls there rely on.
                arguments = Bundle().apply {
                    putSerializable("init_model", initModel)
                    putString("x-service-type", serviceType)
                }
            }
    }

}
