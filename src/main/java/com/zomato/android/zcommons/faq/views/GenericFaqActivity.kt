/*
 * Hosts one GenericFaqFragment under a GenericFaqToolbar and lets that toolbar be restyled from a
 * ZGenericFaqToolbarModel. onCreate inflates the layout and wires the toolbar. It then adds the
 * fragment only when the container is empty, passing the FAQ type, raw params and deeplink map
 * read from the launching intent. setToolbarModel and onPageTitle later rewrite the toolbar's
 * icon, title, right buttons and background in place.
 */
package com.zomato.android.zcommons.faq.views

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.baseinterface.ViewModelHolder
import com.zomato.android.zcommons.faq.helpers.ToolbarModelReceiver
import com.zomato.android.zcommons.faq.models.ZGenericFaqToolbarModel
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

class GenericFaqActivity : BaseAppCompactActivity(), ViewModelHolder, ToolbarModelReceiver {

    companion object {
        /**
         * Intent extra keys read by attachFragment: the first two hold strings, and the deeplink
         * one holds a serializable that is only used when it is a HashMap of strings.
         */
        const val EXTRA_FAQ_PARAMS = "faq_params"
        const val EXTRA_FAQ_TYPE = "faq_type"
        const val DEEPLINK_FAQ_PARAMS = "deeplink_faq_params"

        const val FAQ_TYPE_SUBSCRIPTION = "subscription"
        const val FAQ_TYPE_ZFE = "zfe"
        const val FAQ_TYPE_ENTERPRISE = "business_profile"
    }

    /**
     * Null until setupViews runs in onCreate. Every use goes through a safe call, so a layout
     * without this view turns the toolbar calls into no-ops.
     */
    var toolbarGenericFaq: GenericFaqToolbar? = null
    /**
     * The activity declares itself a ViewModelHolder but supplies no view model, so callers always
     * get null here.
     */
    override fun getViewModel(): CommonsKitTagSetter? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_faq)
        setupViews()
        // After a configuration change the FragmentManager restores the old fragment into this
        // container, so adding another one here would stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fl_generic_faq_container) == null) {
            attachFragment()
        }
    }

    private fun attachFragment() {
        val faqType = intent?.getStringExtra(EXTRA_FAQ_TYPE)
        val faqParams = intent?.getStringExtra(EXTRA_FAQ_PARAMS)
        // The map is later cast with as?, so any other serializable type is passed on as null
        // rather than throwing.
        val deeplinkFaqParams = intent?.getSerializableExtra(DEEPLINK_FAQ_PARAMS)
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost that such a transaction can be lost on restore.
        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fl_generic_faq_container, GenericFaqFragment.newInstance(
                    faqType,
                    faqParams,
                    deeplinkFaqParams as? HashMap<String, String>,
                    commonsKitTag = currentTag
                )
            )
        }.commitAllowingStateLoss()
    }

    private fun setupViews() {
        toolbarGenericFaq = findViewById(R.id.toolbar_generic_faq)

        // Back in the toolbar ends the activity. The default back glyph is set here and is set
        // again by setToolbarModel when the model has no left icon.
        toolbarGenericFaq?.interaction = object : GenericFaqToolbar.Interaction {
            override fun onBack() {
                finish()
            }
        }
        toolbarGenericFaq?.leftIcon?.apply {
            text = context.getString(R.string.icon_font_back_thick)
        }
    }

    /**
     * Wraps the title with ZTextData.create using the fixed argument 23, then binds it through the
     * same toolbar title path that setToolbarModel uses.
     */
    fun onPageTitle(title: TextData) {
        toolbarGenericFaq?.setToolbarTitle(ZTextData.create(
            23, title
        ))
    }

    override fun setToolbarModel(model: ZGenericFaqToolbarModel) {
        toolbarGenericFaq?.apply {
            this.mData = model

            WeakReference(this@GenericFaqActivity)

            leftIcon.apply {
                val leftActionData = model.leftAction
                ViewUtils2.setIconData(this, leftActionData)
                // ViewUtils2.setIconData is applied first. An empty icon then overrides that
                // result with a visible back glyph, so the back button stays shown.
                if (model.leftAction.icon.isEmpty()) {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.icon_font_back_thick)
                }
            }

            this.setToolbarTitle(model.titleData)

            val rightButtons = model.rightButtons
            // Clearing first makes repeated calls replace the buttons instead of appending to
            // them. A null list leaves the row empty.
            rightButtonsContainer.removeAllViews()
            if (rightButtons != null) {
                for (data in rightButtons) {
                    val button = ZButton(context)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The margin and drawable padding come from dimensions the toolbar computed in
                    // its init, so every added button is spaced the same way.
                    params.rightMargin = buttonRightMargin
                    button.layoutParams = params
                    rightButtonsContainer.addView(button)
                    button.setButtonData(data, com.zomato.ui.atomiclib.R.dimen.dimen_0)
                    button.compoundDrawablePadding = drawablePadding
                    // Each button gets its own listener, bound to the toolbar and to that button's
                    // data.
                    button.setOnClickListener(GenericFaqToolbarClickListener(this, data))
                }
            }

            // COLOR_BACKGROUND_PRIMARY is passed as the fallback for when the model's bgColor
            // resolves to no color.
            this.setBackgroundColor(
                model.bgColor.getColor(
                    this.context,
                    ViewUtils2.getColorFromToken(
                        this.context,
                        ColorToken.COLOR_BACKGROUND_PRIMARY
                    )
                )
            )
        }
    }
}
