/*
 * Lets the user claim a gift card by typing a code and a PIN into rows of boxes and then redeeming
 * it. Once the lazy stub inflates, the fragment looks up its views and reads its InitModel and
 * service type from the arguments. It then observes the view model's claim response and overlay
 * data and asks the view model to load; the observers fill the page and the boxes, which share
 * state here such as firstFields, secondFields, fieldWidth and textCharIndex. Event bus
 * subscriptions connect it to the host: an update event reloads the page, and a completion event
 * finishes the activity with RESULT_OK. A keyboard listener, set on resume, scrolls the form up
 * while the keyboard is showing.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.squareup.wire.ApiCallOutlines
import com.zomato.android.zcommons.baseinterface.ActionListener
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.events.EventBus
import androidx.lifecycle.Observer
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.observeWithOwner
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.ZTextSnippetType14
import com.zomato.walletkit.R
import com.zomato.walletkit.databinding.LayoutGiftCardAdditionFragmentBinding
import com.zomato.walletkit.giftCard.GiftCardCompletionEvent
import com.zomato.walletkit.giftCard.GiftCardUpdateEvent
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceViewModel
import com.zomato.walletkit.giftCard.balancePage.viewModel.GiftCardBalanceViewModelImpl
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import java.io.Serializable

/**
 * As a LazyStubFragment its views exist only after onStubInflated, so every view field below is
 * nullable and stays null until then.
 */
class GiftCardClaimFragment : LazyStubFragment() {
    /**
     * The view model is created on first access with this fragment as its owner, so all observers
     * share one instance. The declared type is the interface, while the implementation class is
     * the one requested from the provider.
     */
    val viewModel: GiftCardBalanceViewModel by lazy {
        ViewModelProvider(this, GiftCardViewModelFactory(this)).get(GiftCardBalanceViewModelImpl::class.java)
    }
    /**
     * Found by id in onStubInflated; null before the stub inflates.
     */
    var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    /**
     * Null when the "init_model" argument is missing or is not an InitModel, because the cast is a
     * safe cast.
     */
    var initModel: InitModel? = null

    var infoView: ZTextSnippetType14? = null
    /**
     * Shows the message of a failed redeem call; a later successful call hides it again.
     */
    var errorContainer: ZTextView? = null
    /**
     * Found by id in onStubInflated; hasLocalClaimButton only checks whether this is non-null.
     */
    private var button: ZButton? = null

    /**
     * While true the code fields' text watchers ignore changes, so text set from code (clearing a
     * field, pasting a code) does not move focus as typing would.
     */
    var ignoreTextChanges = false

    /** The redeem button at the bottom of the sheet; the keyboard's done action presses it. */
    val redeemButton: ZButton?
        get() = button
    /**
     * Code boxes in on-screen order; getFieldTexts joins their texts in this order, and the
     * keyboard listener clears focus from each of them.
     */
    val firstFields: ArrayList<ZTextInputField> = ArrayList()
    /**
     * PIN boxes, which getFieldTexts joins in the same way as the code boxes.
     */
    val secondFields: ArrayList<ZTextInputField> = ArrayList()
    /**
     * Expected code length; isFormValid requires the joined code text to be exactly this long.
     */
    var firstFieldLength = 0
    var pinLength = 0
    private var secondFieldLength = 0
    private var isLoading = false
    private var retryCount = 0
    var headerTitleListener: HeaderTitleListener? = null
    var expandedSheetTitle: ZTextView? = null
    var expandedSheetInputContainer: LinearLayout? = null
    var maskIcon: ZIconFontTextView? = null
    var pinInputContainer: LinearLayout? = null
    var pinInputTitle: ZTextView? = null
    var sheetInputTitle: ZTextView? = null
    var bottomText: ZTextView? = null
    var bottomContainer: LinearLayout? = null
    var image: ZRoundedImageView? = null
    private var dataContainer: FrameLayout? = null
    var serviceType: String? = null

    /**
     * Whether the PIN boxes hide their digits; they are built masked, and the mask icon toggles
     * it.
     */
    var isCodeMasked = true

    /** The width in pixels of each code and PIN box, set when the code boxes are built. */
    var fieldWidth = 0

    /** The next character of the prefilled code to put into a newly built code box. */
    var textCharIndex = 0

    /**
     * The redeem call went through (its success actions are run by the network helper), so the
     * error line of an earlier attempt is hidden.
     */
    fun onRedeemApiResponse(response: Any) {
        errorContainer?.visibility = View.GONE
    }

    /** The redeem call failed: its message, when there is one, shows in the error line. */
    fun onRedeemApiFailure(error: Throwable?) {
        // A null error, a null message or a blank message leaves the error line as it was, whether
        // hidden or showing an older message.
        val message = error?.message
        if (message.isNullOrBlank()) return
        errorContainer?.text = message
        errorContainer?.visibility = View.VISIBLE
    }

    /** Whether this sheet has its own redeem button, which the last box's "done" key presses. */
    fun hasLocalClaimButton(): Boolean = button != null

    companion object {
        const val ZERO = 0
    }

    override fun createBinding(inflatedView: View): ViewBinding {
        // Every view the layout binding requires must be present, otherwise the missing id is reported.
        var id = R.id.bottomContainer
        if (ViewBindings.findChildViewById<LinearLayout>(inflatedView, id) != null) {
            id = R.id.bottom_separator
            if (ViewBindings.findChildViewById<ZSeparator>(inflatedView, id) != null) {
                id = R.id.bottom_text
                if (ViewBindings.findChildViewById<ZTextView>(inflatedView, id) != null) {
                    id = R.id.button
                    if (ViewBindings.findChildViewById<ZButton>(inflatedView, id) != null) {
                        id = R.id.data_container
                        if (ViewBindings.findChildViewById<ScrollView>(inflatedView, id) != null) {
                            id = R.id.errorContainer
                            if (ViewBindings.findChildViewById<ZTextView>(inflatedView, id) != null) {
                                id = R.id.expandedSheetInputContainer
                                if (ViewBindings.findChildViewById<LinearLayout>(inflatedView, id) != null) {
                                    id = R.id.expandedSheetTitle
                                    if (ViewBindings.findChildViewById<ZTextView>(inflatedView, id) != null) {
                                        id = R.id.expandedViewGroup
                                        if (ViewBindings.findChildViewById<LinearLayout>(inflatedView, id) != null) {
                                            id = R.id.image
                                            if (ViewBindings.findChildViewById<ZRoundedImageView>(inflatedView, id) != null) {
                                                id = R.id.info_view
                                                if (ViewBindings.findChildViewById<ZTextSnippetType14>(inflatedView, id) != null) {
                                                    // The root must be a ConstraintLayout for the
                                                    // binding; any other root type throws
                                                    // ClassCastException here.
                                                    val rootLayout = inflatedView as ConstraintLayout
                                                    id = R.id.maskIcon
                                                    if (ViewBindings.findChildViewById<ZIconFontTextView>(inflatedView, id) != null) {
                                                        id = R.id.overlay
                                                        if (ViewBindings.findChildViewById<BaseNitroOverlay<*>>(inflatedView, id) != null) {
                                                            id = R.id.pinInputContainer
                                                            if (ViewBindings.findChildViewById<LinearLayout>(inflatedView, id) != null) {
                                                                id = R.id.pinInputTitle
                                                                if (ViewBindings.findChildViewById<ZTextView>(inflatedView, id) != null) {
                                                                    id = R.id.sheetInputTitle
                                                                    if (ViewBindings.findChildViewById<ZTextView>(inflatedView, id) != null) {
                                                                        return LayoutGiftCardAdditionFragmentBinding(rootLayout)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if data_container is missing, the message names data_container even though
        // every later id was never looked up.
        val resourceName = inflatedView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The layout inflated into the stub; createBinding expects every required id to be in it.
     */
    override fun getLayoutResId(): Int = R.layout.layout_gift_card_addition_fragment
    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        // The view fields are bound before the observers are added and the load is started,
        // because the observers write into those fields.
        onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.overlay)
        button = view.findViewById(R.id.button)
        errorContainer = view.findViewById(R.id.errorContainer)
        expandedSheetTitle = view.findViewById(R.id.expandedSheetTitle)
        expandedSheetInputContainer = view.findViewById(R.id.expandedSheetInputContainer)
        maskIcon = view.findViewById(R.id.maskIcon)
        pinInputContainer = view.findViewById(R.id.pinInputContainer)
        pinInputTitle = view.findViewById(R.id.pinInputTitle)
        sheetInputTitle = view.findViewById(R.id.sheetInputTitle)
        bottomText = view.findViewById(R.id.bottom_text)
        bottomContainer = view.findViewById(R.id.bottomContainer)
        image = view.findViewById(R.id.image)
        dataContainer = view.findViewById(R.id.data_container)
        infoView = view.findViewById(R.id.info_view)
        // Both values are null when the fragment was created without arguments.
        initModel = arguments?.getSerializable("init_model") as? InitModel
        serviceType = arguments?.getString("x-service-type")
        // The response builds the page (header title, image, code and PIN boxes, buttons); a null
        // response or one without a header title leaves the current header unchanged.
        viewModel.getClaimResponse().observeWithOwner(viewLifecycleOwner, GiftCardClaimObserver(this, 2))
        viewModel.getOverlayData().observeWithOwner(viewLifecycleOwner, GiftCardClaimObserver(this, 3))
        viewModel.getActionData().observeWithOwner(viewLifecycleOwner) {
        }
        // Starts the first load with no refresh data.
        viewModel.refresh(null)
        // Subscribed each time the stub inflates and unsubscribed in onDestroy.
        EventBus.subscribe(GiftCardUpdateEvent.getInstance(), giftCardUpdateObserver)
    }

    /** A gift card update refreshes the page with the event's refresh data. */
    private val giftCardUpdateObserver: Observer<in Event> = GiftCardClaimObserver(this, 1)

    /**
     * With firstFieldLength 16 and pinLength 6, a 16-digit code and a 6-digit PIN pass, while a
     * 15-digit code fails. Each check calls getFieldTexts again, which rebuilds both strings every
     * time.
     */
    fun isFormValid(): Boolean {
            // Valid only when both joined texts are non-blank and their lengths equal
            // firstFieldLength and pinLength exactly; with both lengths still 0, no input
            // can ever pass because blank text fails first.
            return (getFieldTexts().first.isBlank() || getFieldTexts().first.length <= 0 ||
                    getFieldTexts().second.isBlank() || getFieldTexts().second.length <= 0
                    || getFieldTexts().first.length != firstFieldLength || getFieldTexts().second.length != pinLength).not()

    }

    /**
     * The host calls onConfirm and onDismiss through setKeyboardListener (registered in onResume).
     * The first scrolls the form up and the second scrolls it back by the same amount.
     */
    private inner class KeyboardVisibilityListener : ActionListener {
        override fun onConfirm() {
            onKeyBoardUp()
        }

        override fun onDismiss() {
            onKeyBoardDown()
        }

        private fun onKeyBoardUp() {
            // The flag makes the scroll happen once per keyboard show, so repeated callbacks don't
            // push the content any further.
            if (!isScrolledForKeyboard) {
                // The scroll distance is the image's bottom edge. For example, an image ending at
                // 240 px scrolls the container by 240, and onKeyBoardDown later scrolls by -240.
                // With no image nothing scrolls, but the flag is still set.
                val scrollHeight = image?.bottom
                if (scrollHeight != null) {
                    dataContainer?.scrollBy(0, scrollHeight)
                }
                isScrolledForKeyboard = true
            }
        }

        private fun onKeyBoardDown() {
            // isAdded is checked first so that activity is read only while the fragment is
            // attached. A finishing or destroyed host gets no scroll back.
            val hostActivity = if (isAdded) activity else null
            if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed && isScrolledForKeyboard) {
                isScrolledForKeyboard = false
                val scrollHeight = image?.bottom
                if (scrollHeight != null) {
                    dataContainer?.scrollBy(0, -scrollHeight)
                }
                // Clearing focus from every box once the keyboard hides leaves no box focused, so
                // nothing holds a cursor.
                firstFields.forEach { it.clearFocus() }
                secondFields.forEach { it.clearFocus() }
            }
        }
    }
    /**
     * True from a keyboard-up scroll until its matching scroll back.
     */
    private var isScrolledForKeyboard = false
    private val keyboardVisibilityListener = KeyboardVisibilityListener()
    private var isEnabled = true

    /**
     * Builds a short horizontal white line, size_7 wide and sushi_spacing_nano tall, centred
     * vertically in a LinearLayout row. It uses requireContext, so calling it while detached
     * throws IllegalStateException.
     */
    fun createDividerView(): View {
        val line = View(requireContext())
        line.setLayoutParams(
            LinearLayout.LayoutParams(
                ResourceUtils.getDimensionPixelOffset(R.dimen.size_7),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            ).apply { gravity = Gravity.CENTER_VERTICAL })
        line.setBackgroundColor(this.resources.getColor(R.color.sushi_color_white))
        ViewUtils.setMargins(
            line,
            R.dimen.sushi_spacing_nano,
            R.dimen.size14,
            R.dimen.sushi_spacing_nano,
            R.dimen.sushi_spacing_macro
        )
        return line
    }

    /**
     * Joins each box's text in list order. For example, boxes holding "1", "2" and "3" give "123",
     * and empty lists give two empty strings, which isFormValid rejects.
     */
    fun getFieldTexts(): Pair<String, String> {
        var firstText = ""
        firstFields.forEach {
            val text = it.getInputText()
            firstText += text
        }
        var secondText = ""
        secondFields.forEach {
            val text = it.getInputText()
            secondText += text
        }
        return Pair(firstText, secondText)
    }

    override fun onAttach(context: Context){
        super.onAttach(context)
        // The context passed to onAttach is the host activity. If it does not implement
        // HeaderTitleListener, attaching fails at once with a RuntimeException.
        headerTitleListener = when (context) {
            is HeaderTitleListener -> context
            else -> throw RuntimeException(
                "Activity must implement "
                        + HeaderTitleListener::class.java.name
            )
        }
        // Subscribed on attach and unsubscribed on detach, so completion is handled for the whole
        // attached life, even while no view exists.
        EventBus.subscribe(GiftCardCompletionEvent.getInstance(), giftCardCompletionObserver)
    }


    override fun onDestroy() {
        EventBus.unsubscribe(GiftCardUpdateEvent.getInstance(), giftCardUpdateObserver)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        headerTitleListener = null
        EventBus.unsubscribe(GiftCardCompletionEvent.getInstance(), giftCardCompletionObserver)
    }

    /**
     * The isAdded check skips the result when the fragment is detached, where requireActivity
     * would throw.
     */
    private val giftCardCompletionObserver: Observer<Event> =
        Observer {
            if(isAdded) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }

    override fun onPause() {
            super.onPause()
            // Hides the keyboard when the screen is paused, but only while the host activity is
            // neither finishing nor destroyed.
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) KeyboardPaddingHelper.hideKeyboardForActivity(
                requireActivity()
            )
        }

    override fun onResume() {
            super.onResume()
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                // Only a BaseAppCompactActivity host can take the keyboard listener; any other
                // host gets no keyboard scrolling.
                if (activity is BaseAppCompactActivity) {
                    (requireActivity() as BaseAppCompactActivity).setKeyboardListener(
                        keyboardVisibilityListener
                    )
                }
            }
        }

    /**
     * Serializable so that it can be passed in the arguments bundle under "init_model". Both
     * fields default to null, and any values in the deeplink map must themselves be serializable
     * for the model to serialize.
     */
    class InitModel(
        var data: GiftCardClaimResponseData? = null,
        var deeplinkQueryParams: HashMap<String, Any>? = null
    ) : Serializable

    /**
     * The host activity must implement this interface; onAttach stores it and onDetach clears it.
     */
    interface HeaderTitleListener {
        fun setHeaderTitleForClaimGiftCard(title: TextData?)
    }

    /**
     * Returns null when the fragment has no view, because the context comes from the view.
     * Otherwise it returns a single-line numeric box widthInPx wide, with its text centred.
     */
    fun createPinField(id: Int, widthInPx: Int, oldDigit: Char?): ZTextInputField? {
        return view?.context?.let {
            ZTextInputField(it)
        }?.apply {
                // Made in code, the field has no edit text of a layout: it makes its own now, so
                // that the setters below reach it.
                inputEditText
                this.setEditable(true)
                this.setMaxLines(1)
                this.setId(id)
                this.setZTextViewType(22)
                this.setTextAlignment(4)
                this.setEditTextColor(
                    ColorTokenResolver.getColor(
                        this@GiftCardClaimFragment.context,
                        ColorToken.COLOR_TEXT_TERTIARY
                    )
                )
                this.setInputType(InputType.TYPE_CLASS_NUMBER)
                // The autofill framework exists only from Android O, so the call is limited to API
                // 26 and up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ApiCallOutlines.excludeFromAutofill(this)
                }
                this.editText?.gravity = Gravity.CENTER
                // A null oldDigit leaves the box empty; otherwise the box starts out holding that
                // one character.
                if (oldDigit != null)
                    this.editText?.setText(oldDigit.toString())
                // A tap anywhere on the field requests focus through touch, so the box takes
                // input.
                this.setOnClickListener {
                    (it as? ZTextInputField)?.requestFocusFromTouch()
                }
            }?.apply {
                // Fixes the box width to widthInPx, while the height wraps its text.
                val layoutParams: ViewGroup.LayoutParams =
                    ViewGroup.LayoutParams(widthInPx, ViewGroup.LayoutParams.WRAP_CONTENT)
                setLayoutParams(layoutParams)
            }
        }
}
