package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.OpenAgeConsentDialogActionData
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.BaseBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.AgeConsentViewModel

/**
 * Asks the user to confirm their age: the positive and negative buttons run the dialog data's
 * positive or negative actions (read from the "model" argument) and the terms text opens the
 * terms page, each through [AgeConsentClickListener].
 */
class AgeConsentBottomSheet : BaseBottomSheetFragment() {

    /** The dialog data from the arguments; null when they hold none. */
    @JvmField
    val lazyFirst: Lazy<OpenAgeConsentDialogActionData?> =
        lazy { AgeConsentLazyProvider(this, 0).invoke() as OpenAgeConsentDialogActionData? }

    /** The sheet's view model, scoped to this sheet. */
    val viewModel: AgeConsentViewModel by lazy { AgeConsentLazyProvider(this, 1).invoke() as AgeConsentViewModel }

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override val screenEventName: String
        get() = ScreenEventName.AgeConsentBottomSheet.event

    override val screenType: ScreenType
        get() = ScreenType.AgeConsentBottomSheet

    override val screenVisitMode: ScreenVisitTrackMode
        get() = ScreenVisitTrackMode.AUTO

    override fun getTheme(): Int = R.style.QDCustomBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.qd_age_consent_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.positive_button).setOnClickListener(AgeConsentClickListener(this, 0))
        view.findViewById<View>(R.id.negative_button).setOnClickListener(AgeConsentClickListener(this, 1))
        view.findViewById<View>(R.id.terms_text).setOnClickListener(AgeConsentClickListener(this, 2))
    }

    companion object {

        /** Logs a click on the sheet; [buttonType] is "positive" or "negative". */
        @JvmStatic
        fun trackClickEvent(buttonType: String) {
            SafeAnalytics.logEventLegacy(
                hashMapOf(
                    "event_name" to AnalyticsEvent.AgeConsentBottomSheetClicked.event,
                    "type" to buttonType
                )
            )
        }
    }
}
