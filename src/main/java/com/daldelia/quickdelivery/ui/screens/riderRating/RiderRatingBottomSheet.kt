/*
 * Shows a bottom sheet where a customer rates a delivery rider with stars, optional tag chips and
 * free feedback text, then submits the rating through RiderRatingViewModel.
 * RiderRatingDeeplinkModel opens the sheet, putting the order id, rating and rider name into its
 * arguments. setupViews reads these arguments, closes the sheet at once if there is no order id,
 * and wires up the star bar, chips, text field and submit button. The listeners write the shared
 * fields rating, selectedChips and feedbackText, and the submit tap reads them. Each rating change
 * rebuilds the content through updateRatingContent, and the observed loading state decides whether
 * the sheet shows the thank-you flow or closes.
 */
package com.daldelia.quickdelivery.ui.screens.riderRating

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.calvizo.base.core.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.databinding.RiderRatingBottomSheetBinding
import com.calvizo.calvizoCommonsKit.models.base.QDBottomSheetModel
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipGroupSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipGroupView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.Views
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippet
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The overrides below give the base class its screen tracking values, its binding inflater and its
 * view model.
 */
class RiderRatingBottomSheet : ViewBindingBottomSheetFragment<RiderRatingBottomSheetBinding>() {

    /**
     * The screen event name, type and visit mode are fixed constants, so every instance of this
     * sheet reports the same values.
     */
    override val screenEventName: String
        get() = ScreenEventName.EVENT_NAME_RIDER_RATING_BOTTOMSHEET_VISIT.event

    override val screenType: ScreenType
        get() = ScreenType.RiderRatingBottomSheet

    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.AUTO

    val composition: RiderRatingDataComposition by lazy { RiderRatingDataComposition }

    /**
     * Holds the chips the user has toggled on. It is emptied whenever the star rating changes,
     * because each rating gets a different chip set, and it is sent unchanged on submit.
     */
    val selectedChips = arrayListOf<ChipSnippetData>()
    /**
     * A missing argument gives an empty string, and setupViews closes the sheet when it sees one.
     */
    val orderId: String by lazy { arguments?.getString("order_id") ?: "" }
    /**
     * Holds the current star count; 0 means unrated and keeps submit disabled.
     */
    var rating = 0
    /**
     * Holds the latest feedback text. It is passed back into buildRatingTextField, so rebuilding
     * the field for a new rating keeps what was typed.
     */
    var feedbackText: String? = ""
    /**
     * Assigned in setupViews, and both updateRatingContent and the focus callbacks use it, so
     * neither may run before it is created.
     */
    lateinit var etView: TextFieldSnippet

    /**
     * Created lazily in this fragment's ViewModelStore, so it survives configuration changes. The
     * factory gives it a new RiderRatingRepository.
     */
    val viewModel: RiderRatingViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(RiderRatingViewModel::class.java) { RiderRatingViewModel(RiderRatingRepository()) }
        ).get(RiderRatingViewModel::class.java)
    }

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RiderRatingBottomSheetBinding
        get() = RiderRatingBottomSheetBinding::inflate

    /**
     * The rating argument arrives as a string: "4" gives 4, while a missing, empty or non-numeric
     * value gives 0, the unrated state.
     */
    override fun setupViews() {
        // Data Extraction & Guard
        rating = arguments?.getString("rating")?.toIntOrNull() ?: 0
        // With no order id nothing can be submitted, so the sheet closes before any view setup.
        if (orderId.isEmpty()) {
            dismiss()
            return
        }

        // Its enabled state is set later by updateRatingContent, depending on whether a rating
        // exists.
        binding.submitButton.buttonData =
            ButtonData().apply {
                text = ResourceUtils.getString(R.string.submit)
                type = "solid"
                size = "large"
                bgColor = ColorData("green", "700")
            }
        binding.submitButton.runWhenLaidOut(null, false)
        binding.crossButtonContainer.visibility = View.VISIBLE

        // Setup Star Rating
        binding.ratingBar.setRating(rating)

        // Header Interaction
        binding.crossButtonContainer.setOnClickListener { callDismiss() }

        // Keyboard & Focus Handling
        etView = TextFieldSnippet(
            requireContext(),
            null,
            0,
            object : FormFieldInteraction {
                // Records the text on each form update; a field that is not TextFieldData sets
                // feedbackText to null.
                override fun handleFormField(formField: FormFieldData) {
                    feedbackText = (formField as? TextFieldData)?.text?.text
                }

                // Ignores the enabled flag and only hides the field's subtitle view.
                override fun updateButtonState(enabled: Boolean) {
                    etView.findViewById<View>(R.id.subtitle).setVisible(false)
                }

                override fun handleDropdownClick(item: ActionItemData?) {}

                // When the field gains focus, the keyboard opens and the close header hides. When
                // it loses focus, the same reset runs again after being posted to the scroll view,
                // so it runs after the work already queued there.
                override fun onFocusChange(focused: Boolean) {
                    updateFocusState(focused)
                    if (!focused) {
                        binding.scrollView.post {
                            updateFocusState(false)
                        }
                    }
                }
            },
            null
        )
        etView.findViewById<ZTextView>(R.id.reverse_char_counter).setTextSize(10f)
        etView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This first build uses the empty starting text; updateRatingContent below builds the
        // field again with the final flag.
        etView.setData(composition.buildRatingTextField(feedbackText, rating, false))
        binding.lottieAnimation.isFocusableInTouchMode = true
        binding.etFeedback.addView(etView)
        binding.thankYouHeader.setVisible(false)
        binding.thankYouSubHeader.setVisible(false)
        // Builds the chips, headings, animation and field for the parsed rating, and must come
        // after etView is created.
        updateRatingContent()

        // The cap is 90% of the full display height, including system bars; for example, a height
        // of 2400 px gives a cap of 2160.
        val display = (activity?.getSystemService("window") as WindowManager).defaultDisplay
        val size = Point()
        display.getRealSize(size)
        val screenHeight = size.y
        val maxSheetHeight = (screenHeight * 0.9).toInt()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Material 1.4's behavior has no maxHeight: the sheet view is held at the cap once its
        // content lays it out taller.
        dialog?.window?.decorView?.findViewById<View>(R.id.design_bottom_sheet)
            ?.addOnLayoutChangeListener { sheet, _, top, _, bottom, _, _, _, _ ->
                if (bottom - top > maxSheetHeight && sheet.layoutParams.height != maxSheetHeight) {
                    // The height check makes this run only once, so setting the cap does not start
                    // another relayout loop.
                    sheet.layoutParams.height = maxSheetHeight
                    sheet.requestLayout()
                }
            }

        // Sends the values as they are at the moment of the tap; the loading observer below
        // handles the outcome.
        binding.submitButton.setOnClickListener {
            viewModel.sendRatingUpdate(orderId, rating, selectedChips, feedbackText)
        }

        // Tapping the current rating again changes nothing. A new rating clears the chosen chips
        // because the chip set is rebuilt for it. The listener always returns true.
        binding.ratingBar.setOnRatingChangeListener { newRating ->
            if (rating != newRating) {
                rating = newRating
                selectedChips.clear()
                updateRatingContent()
            }
            true
        }

        // Tapping the animation starts the trial request, and handleUpdateState closes the sheet
        // on either trial outcome.
        binding.lottieAnimation.setOnClickListener {
             viewModel.initQDTrial()
        }

        viewModel.loading.observe(this) { handleUpdateState(it) }
    }

    /**
     * Any other state, including null, is ignored.
     */
    private fun handleUpdateState(state: RiderRatingUiState?) {
        when (state) {
            // The success branch of the action handler swaps the form for the thank-you texts
            // (naming the rider) and closes the sheet with the delay.
            is RiderRatingUiState.Success -> RiderRatingActionHandler(this, 0).invoke(true)
            is RiderRatingUiState.QDTrialInitializeState.Failure ,
            is RiderRatingUiState.QDTrialInitializeState.Success -> {
                dismiss()
            }
            else -> Unit
        }
    }

    /**
     * Closes the sheet two seconds after the call, but only if the fragment is resumed when the
     * coroutine starts. Because lifecycleScope is cancelled on destroy, a destroyed fragment is
     * never dismissed from here.
     */
    fun callDismiss() {
        lifecycleScope.launch {
            val isAtLeastResumed = isFragmentAtLeast(Lifecycle.State.RESUMED)
            if (isAtLeastResumed) {
                delay(2000L)
                dismiss()
            }
        }
    }

    /**
     * Hides the close header while the field has focus and shows it again on focus loss, opening
     * or hiding the soft keyboard to match.
     */
    internal fun updateFocusState(isFocused: Boolean) {
        val etFeedback: View = binding.etFeedback
        val headerLayout = binding.crossButtonContainer

        headerLayout.setVisible(!isFocused)

        if (isFocused) {
            // Any exception from looking up or calling the input method manager is caught and
            // dropped.
            try {
                if (etFeedback.context != null) {
                    val imm = etFeedback.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(etFeedback, 0)
                }
            } catch (ignore: java.lang.Exception) { }
        } else {
            Views.hideKeyboard(binding.etFeedback)
        }
    }

    override val customScreenProperties: HashMap<String, Any>?
        get() = null

    override fun getTheme(): Int = R.style.QDCustomBottomSheetDialogTheme

    /**
     * Removes and rebuilds the chip group on every call, so chips built for the previous rating
     * never stay on screen; selectedChips is not cleared here but by the rating listener.
     */
    internal fun updateRatingContent() {
        // Gets the header text and the animation for the current rating.
        val target = composition.getRatingOption(rating)

        binding.pillContainer.removeAllViews()

        // Ratings 1 to 3 ask what went wrong; 4, 5, 0 and any other value ask what was liked.
        val headerText = when (rating) {
            1, 2, 3 -> ResourceUtils.getString(R.string.what_went_wrong)
            else -> ResourceUtils.getString(R.string.what_did_you_like)
        }
        binding.pillContainerHeading.setZTextData(
            ZTextData.create(
                24,
                TextData(headerText, ColorData("grey", "700"), TextSizeData("medium", "400"))
            )
        )
        val chipGroupView = ChipGroupView(requireContext(), interactionProvider = snippetProvider)

        // Low ratings get four complaint chips and high ratings get five praise chips, while 0 or
        // an out-of-range rating gets none. listOfNotNull drops any null result from
        // buildRatingChip.
        val chipData = when (rating) {
            1, 2, 3 -> listOfNotNull(
                composition.buildRatingChip(61, ResourceUtils.getString(R.string.order_not_received)),
                composition.buildRatingChip(57, ResourceUtils.getString(R.string.location_awareness)),
                composition.buildRatingChip(54, ResourceUtils.getString(R.string.excessive_calling)),
                composition.buildRatingChip(55, ResourceUtils.getString(R.string.rude_behaviour)),
            )
            4, 5 -> listOfNotNull(
                composition.buildRatingChip(18, ResourceUtils.getString(R.string.fast_delivery)),
                composition.buildRatingChip(59, ResourceUtils.getString(R.string.polite_attitude)),
                composition.buildRatingChip(60, ResourceUtils.getString(R.string.minimal_calling)),
                composition.buildRatingChip(56, ResourceUtils.getString(R.string.order_handling)),
                composition.buildRatingChip(57, ResourceUtils.getString(R.string.location_awareness)),
            )
            else -> emptyList()
        }
        chipGroupView.setData(ChipGroupSnippetData(
            chipData,
            null,
            null,
            null,
            null,
            null,
            null,
            4,
            false,
            null,
            2,
            2,
        ))


        binding.pillContainer.addView(chipGroupView)

        // Loads the rating's Lottie animation from its URL; a null repeat count makes it loop
        // forever, and playback starts 200 ms later.
        target.animationData.let {
            binding.lottieAnimation.setAnimationFromUrl(it.url)
            binding.lottieAnimation.repeatCount = it.repeatCount ?: LottieDrawable.INFINITE
            binding.lottieAnimation.postDelayed({
                binding.lottieAnimation.playAnimation()
            }, 200L)
        }

        binding.ratingHeader.setZTextData(ZTextData.create(22, target.header))

        // A rating of 0 builds the field with the last flag set to true and leaves submit
        // disabled, while any star count enables submit.
        val hasRating = rating != 0
        etView.setData(composition.buildRatingTextField(feedbackText, rating, !hasRating))

        binding.submitButton.setButtonEnabled(hasRating)
    }

    /**
     * Initialised when the fragment is constructed, before setupViews runs, so it is ready when
     * the chip group is built.
     */
    private val snippetProvider = object : CalvizoSnippetInteractionProvider(CalvizoInteractionSources.TRACK_ORDER) {
        // Toggles the chip in or out of selectedChips, then logs the chip's title whether it was
        // added or removed.
        override fun onChipClicked(data: ChipSnippetData) {
            // Update selection set
            if (selectedChips.contains(data)) {
                selectedChips.remove(data)
            } else {
                selectedChips.add(data)
            }
            SafeAnalytics.logEventLegacy(
                hashMapOf(
                    "event_name" to AnalyticsEvent.EVENT_NAME_RIDER_RATING_TAG_CLICKED.event,
                    "selected_tags" to data.titleTextData?.text
                )
            )
        }
    }

    /**
     * Builds the sheet from deep-link values. All three are stored as strings, so the rating is
     * only parsed later, in setupViews.
     */
    data class RiderRatingDeeplinkModel(val orderId: String, val rating: String?, val name: String): Serializable, QDBottomSheetModel {
        override fun getBottomSheetDialogFragment(): BottomSheetDialogFragment {
            val bundle = Bundle().apply {
                putString("order_id", orderId)
                putString("rating", rating)
                putString("rider_name", name)
            }
            return RiderRatingBottomSheet().apply { arguments = bundle }
        }
    }

    companion object {

    }
}
