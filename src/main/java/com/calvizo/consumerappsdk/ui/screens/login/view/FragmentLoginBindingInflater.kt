/*
 * Inflates the login fragment layout and gathers its views into a typed OverlayBinding, failing
 * fast if any expected view is absent. Views are looked up in three scopes: the layout root, the
 * cl_phone subtree and the zomato_login_card subtree. Each subtree is wrapped in its own binding
 * (ChipInputBinding and ProgressFrameBinding) before the outer binding is built, because the outer
 * constructor takes them as arguments. The lookups run in order, so the first missing view stops
 * inflation with a NullPointerException naming its resource.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet.ChipImageTextView
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.OverlayBinding
import com.calvizo.consumerappsdk.databinding.ChipInputBinding
import com.calvizo.consumerappsdk.databinding.ProgressFrameBinding
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

internal fun inflateFragmentLogin(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean):
        OverlayBinding {
    // Inflation never attaches directly, so the view can be added by hand below; when
    // attachToParent is true, parent must be non-null or the !! throws.
    val view = inflater.inflate(
            R.layout.b_fragment_login, parent, false)
    if (attachToParent) {
        parent!!.addView(view)
    }
    val backButton = requireChildView<ZIconFontTextView>(view, R.id.back_button)
    // Only checked for presence, not kept in the binding.
    requireChildView<Barrier>(view, R.id.barrier)
    val bgView = requireChildView<ConstraintLayout>(view, R.id.bg_view)
    // Fetched as a plain View so its children can be searched next; the cast to ConstraintLayout
    // at binding time requires cl_phone to be one.
    val childBinding1 = requireChildView<View>(view, R.id.cl_phone)
    // Lookups rooted at childBinding1 only see views inside cl_phone, so ids shared with the login
    // card resolve to this subtree's copies.
    val continueButton = requireChildView<ZTextView>(childBinding1, R.id.continue_button)
    val flag = requireChildView<ChipImageTextView>(childBinding1, R.id.flag)
    val icCross = requireChildView<ZIconFontTextView>(childBinding1, R.id.ic_cross)
    val inputPhone = requireChildView<EditText>(childBinding1, R.id.input_phone)
    val loginButton = requireChildView<ConstraintLayout>(childBinding1, R.id.login_button)
    val loginButtonImage = requireChildView<ImageView>(childBinding1, R.id.login_button_image)
    val loginButtonText = requireChildView<ZTextView>(childBinding1, R.id.login_button_text)
    val loginSignup = requireChildView<ZTextView>(childBinding1, R.id.login_signup)
    val middleText = requireChildView<ZTextView>(childBinding1, R.id.middle_text)
    val pbLoginButton = requireChildView<ProgressBar>(childBinding1, R.id.pb_login_button)
    val phoneNumberHolder = requireChildView<ConstraintLayout>(childBinding1, R.id.phone_number_holder)
    val tvIsdInd = requireChildView<ZTextView>(childBinding1, R.id.tv_isd_ind)
    val zHelpText = requireChildView<ZTextView>(childBinding1, R.id.z_help_text)
    val childBinding1_ = ChipInputBinding(childBinding1 as ConstraintLayout, continueButton, flag, icCross,
            inputPhone, loginButton, loginButtonImage, loginButtonText, loginSignup, middleText, pbLoginButton,
            phoneNumberHolder, tvIsdInd, zHelpText)
    // gr1 is kept as a plain View, so the binding imposes no narrower type on it.
    val gr1 = requireChildView<View>(view, R.id.gr1)
    val ivLogo = requireChildView<ZRoundedImageView>(view, R.id.iv_logo)
    val lottie = requireChildView<ZLottieAnimationView>(view, R.id.lottie)
    val nitroOverlay = requireChildView<NitroOverlay<*>>(view, R.id.nitro_overlay)
    val skipLogin = requireChildView<ZTextView>(view, R.id.skip_login)
    val textMainTermsContainer = requireChildView<ZTextView>(view, R.id.text_main_terms_container)
    val tvHeader = requireChildView<ZTextView>(view, R.id.tv_header)
    // The login card's lookups are scoped to its own subtree, so login_button_image,
    // login_button_text and pb_login_button here are different views from the ones under cl_phone.
    val childBinding2 = requireChildView<View>(view, R.id.zomato_login_card)
    val container = requireChildView<ConstraintLayout>(childBinding2, R.id.container)
    // Only checked for presence, not kept in the binding.
    requireChildView<ZTextView>(childBinding2, R.id.info_text)
    val loginButtonImage_ = requireChildView<ImageView>(childBinding2, R.id.login_button_image)
    val loginButtonText_ = requireChildView<ZTextView>(childBinding2, R.id.login_button_text)
    // Only checked for presence, not kept in the binding.
    requireChildView<NitroOverlay<*>>(childBinding2, R.id.nitro_overlay)
    val pbLoginButton_ = requireChildView<ProgressBar>(childBinding2, R.id.pb_login_button)
    val phonenumberLogin = requireChildView<ZTextView>(childBinding2, R.id.phonenumber_login)
    val shimmer = requireChildView<LinearLayout>(childBinding2, R.id.shimmer)
    val subtitleText = requireChildView<ZTextView>(childBinding2, R.id.subtitle_text)
    val titleText = requireChildView<ZTextView>(childBinding2, R.id.title_text)
    val zLoginButton = requireChildView<ConstraintLayout>(childBinding2, R.id.z_login_button)
    // This cast requires zomato_login_card to be a FrameLayout.
    val childBinding2_ = ProgressFrameBinding(childBinding2 as FrameLayout, container,
            loginButtonImage_, loginButtonText_, pbLoginButton_, phonenumberLogin, shimmer,
            subtitleText, titleText, zLoginButton)
    // This cast requires the root of b_fragment_login to be a ConstraintLayout.
    // OverlayBinding names the same views by role: icon is the back button, container the
    // background, subtitle the skip text, title the terms text and action the header.
    return OverlayBinding(view as ConstraintLayout, backButton, bgView, childBinding1_, gr1, ivLogo,
            lottie, nitroOverlay, skipLogin, textMainTermsContainer, tvHeader, childBinding2_)
}

// Finds a child of the given root and fails with the resource name when it is missing.
private inline fun <reified T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<View>(root, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
