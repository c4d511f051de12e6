/*
 * Hosts either the gift card claim fragment or the balance fragment under one header. onCreate
 * picks between them from the FRAGMENT_TAG extra, which createIntent or createClaimIntent writes.
 * The fragments call back through FaqHeaderListener and HeaderTitleListener to fill in the header
 * title and the FAQ button. While alive, the activity subscribes to GiftCardEvent on the EventBus
 * and restarts itself with the same intent when it fires. Saved state holds only a flag, so a
 * recreated instance closes itself instead of restoring.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.lifecycle.ValueObserver
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.StatusBarConfig
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.getColorInt
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.GiftCardEvent
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import com.zomato.walletkit.wallet.utils.WalletActionHandler

class GiftCardBalanceActivity : ZToolBarActivity(), GiftCardBalanceFragment.FaqHeaderListener,
    GiftCardClaimFragment.HeaderTitleListener {

    /**
     * These views are looked up in onCreate. They stay null when onCreate returns early for a
     * recreated page.
     */
    private var headerLayout: LinearLayout? = null
    private var titleView: ZTextView? = null
    private var buttonView: ZButton? = null
    private var toolbarArrowBack: ZIconFontTextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated page is closed instead of being restored
        if (savedInstanceState?.getBoolean("has_page_recreated") == true) {
            finish()
            // Returning here skips the layout, the fragment setup and the EventBus subscription.
            return
        }

        if (AppThemeManager.isDarkTheme()) {
            configureStatusBar(StatusBarConfig.darkBlackConfig, null)
        } else {
            configureStatusBar(StatusBarConfig.lightIndigoConfig, null)
        }

        setContentView(R.layout.activity_giftcard_placeholder)
        headerLayout = findViewById(R.id.header_layout)
        titleView = findViewById(R.id.header_title)
        toolbarArrowBack = findViewById(R.id.toolbar_arrow_back)
        buttonView = findViewById(R.id.button)
        // The title starts hidden. The primary background set here matches the one the claim
        // header callback sets.
        titleView?.visibility = View.GONE
        headerLayout?.apply { setBackgroundColor(context.getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY)) }

        val bundle: Bundle? = intent.extras
        val fragmentTag = bundle?.getString(FRAGMENT_TAG)
        // Only the exact tag "GiftCardClaimBottomSheet", which createClaimIntent writes, selects
        // the claim fragment. A missing bundle, a missing tag or any other value, including
        // "GiftCardDashboardFragment", opens the balance fragment.
        if (bundle != null && fragmentTag != null && fragmentTag == "GiftCardClaimBottomSheet") {
            addClaimGiftCardFragment()
        } else {
            addGiftCardBalanceFragment()
        }

        // This subscription is paired with the unsubscribe in onDestroy.
        EventBus.subscribe(GiftCardEvent, onUserDetailsUpdated)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(GiftCardEvent, onUserDetailsUpdated)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads this flag to close the page instead of restoring it.
        outState.putBoolean("has_page_recreated", true)
    }

    /**
     * Adds the balance fragment with all intent extras as its arguments (init_model, fragment tag
     * and service type). It then points the back arrow at BalanceBackClickListener.
     */
    private fun addGiftCardBalanceFragment() {
        this.takeIf { !it.isFinishing and !it.isDestroyed }?.apply {
            val fragment = GiftCardBalanceFragment()
            fragment.arguments = intent.extras
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.add(R.id.fragment_container, fragment, "GiftCardDashboardFragment")
            ft.commit()
            toolbarArrowBack?.setOnClickListener(
                BalanceBackClickListener(this)
            )
        }
    }

    /**
     * Unlike the balance path, this path uses replace, so any fragment already in the container is
     * removed first.
     */
    private fun addClaimGiftCardFragment() {
        this.takeIf { !it.isFinishing and !it.isDestroyed }?.apply {
            val fragment = GiftCardClaimFragment()
            fragment.arguments = intent.extras
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.replace(
                R.id.fragment_container,
                fragment,
                "GiftCardClaimBottomSheet"
            )
            ft.commit()
            toolbarArrowBack?.setOnClickListener(ClaimBackClickListener(this))
        }
    }

    /**
     * Shows the FAQ button. Text colour falls back to sushi_black and the prefix icon colour to
     * the theme's 500 colour when buttonData's colours resolve to null. Text and icon use the same
     * size.
     */
    override fun setFaqData(buttonData: ButtonData) {
        this.takeIf { !it.isFinishing and !it.isDestroyed }?.apply {
            buttonView?.visibility = View.VISIBLE
            buttonView?.applyButtonData(buttonData)
            buttonView?.compoundDrawablePadding =
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            ViewUtils.setButtonTextWithIcons(
                buttonView,
                buttonData.text,
                this.getColorInt(buttonData.color) ?: ContextCompat.getColor(this, R.color.sushi_black),
                buttonData.suffixIcon?.code,
                buttonData.prefixIcon?.code,
                resources.getDimensionPixelSize(R.dimen.sushi_textsize_300).toFloat(),
                intArrayOf(this.getColorInt(buttonData.prefixIcon?.color)
                    ?: ThemeUtils.getThemeColor(R.attr.themeColor500, this)),
                floatArrayOf(
                    resources.getDimensionPixelSize(R.dimen.sushi_textsize_300).toFloat()
                )
            )
        }
        // This listener is set outside the alive check, so it is attached even while the activity
        // is finishing.
        buttonView?.setOnClickListener { view -> onFaqButtonClicked(this, buttonData, view) }
    }

    /**
     * Balance-page header with a secondary background. The indigo fallback applies only when the
     * token lookup returns null. If headerLayout is null, nothing is painted.
     */
    override fun setHeaderTitle(data: TextData?) {
        headerLayout?.setBackgroundColor(
            headerLayout?.context?.getColorFromToken(ColorToken.COLOR_BACKGROUND_SECONDARY)
                ?: resources.getColor(R.color.sushi_indigo_050)
        )
        titleView.setTextData(data)
    }

    /**
     * The claim-page header keeps the primary background that onCreate set.
     */
    override fun setHeaderTitleForClaimGiftCard(data: TextData?) {
        headerLayout?.setBackgroundColor(getColorFromToken(ColorToken.COLOR_BACKGROUND_PRIMARY))
        titleView.setTextData(data)
    }

    // Restarts the page with the same intent when the user details change
    internal val onUserDetailsUpdated = ValueObserver<Event> {
        this@GiftCardBalanceActivity.takeIf { !it.isFinishing and !it.isDestroyed }?.run {
            val intent = this.intent
            this.getActivity()?.finish()
            startActivity(intent)
        }
    }

    companion object {
        const val FRAGMENT_TAG = "fragment_tag"
        const val CLAIM_GIFT_CARD_PAGE = "claim_page"

        /**
         * The FAQ button's click: runs the button's click action for the service type that the
         * activity's intent carries.
         */
        @JvmStatic
        fun onFaqButtonClicked(activity: GiftCardBalanceActivity, buttonData: ButtonData, view: View) {
            val clickAction = buttonData.clickAction
            // Precondition: the intent must carry "x-service-type", otherwise the !! throws. Both
            // intent builders put it.
            val serviceType = activity.intent.extras?.getString("x-service-type")
            WalletActionHandler.handleAction(activity, clickAction, serviceType = serviceType!!)
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            initData: HashMap<String, Any>?,
            hostPage: String,
            serviceType: String
        ): Intent {
            val intent: Intent
            // The match is case-insensitive, so "CLAIM_PAGE" or "claim_page" both select the claim
            // route. Any other hostPage gets the balance route.
            if (CLAIM_GIFT_CARD_PAGE.equals(hostPage, ignoreCase = true)) {
                val orderRequest =
                    ZWalletUtil.copyToHashMap(initData?.toMap() ?: emptyMap())
                val initModel = GiftCardClaimFragment.InitModel(
                    deeplinkQueryParams = orderRequest
                )
                // This returns early, so the local intent is only assigned in the else branch.
                return createClaimIntent(context, initModel, serviceType)
            } else {
                val initModel = GiftCardBalanceFragment.InitModel(
                    entryPoint = GiftCardBalanceFragment.Companion.EntryPoint.TYPE_DEEPLINK,
                    deeplinkQueryParams = initData?.let { data -> ZWalletUtil.copyToHashMap(data.mapValues { it.value.toString() }) }
                )
                intent = Intent(context, GiftCardBalanceActivity::class.java)
                intent.putExtra("init_model", initModel)
                // onCreate only compares this tag against the claim tag, so any non-claim value
                // would route the same way.
                intent.putExtra(FRAGMENT_TAG, "GiftCardDashboardFragment")
                intent.putExtra("x-service-type", serviceType)
            }
            return intent
        }

        fun createClaimIntent(
            context: Context,
            initModel: GiftCardClaimFragment.InitModel?,
            serviceType: String
        ): Intent {
            val intent = Intent(context, GiftCardBalanceActivity::class.java)
            intent.putExtra("init_model", initModel)
            intent.putExtra("x-service-type", serviceType)
            intent.putExtra(FRAGMENT_TAG, "GiftCardClaimBottomSheet")
            return intent
        }
    }
}
