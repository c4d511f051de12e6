/*
 * Opens the chat support flow as soon as this screen is set up, and keeps an error image with a
 * try-again control behind it. The order and cart ids come from intent extras or a serialized page
 * model. setup launches the chat first and then builds the error UI. The chat's result on request
 * code 101 decides whether this activity finishes or stays on the retry screen. Each try-again tap
 * launches the same chat intent again.
 */
package com.calvizo.consumerappsdk.ui.screens.support.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.calvizo.calvizoCommonsKit.base.ui.activity.ViewBindingActivity
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.consumerappsdk.databinding.ActivityCustomerSupportBinding
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.init.ChatSdkManager

class CustomerSupportActivity : ViewBindingActivity<ActivityCustomerSupportBinding>() {

    /**
     * Page model whose getClazz resolves to this activity; its ids are used only when the direct
     * string extras are missing.
     */
    data class CustomerSupportModel(
        val orderId: String? = null,
        val cartId: String? = null
    ) : QDPageModel {
        override fun getClazz(): Class<*> = CustomerSupportActivity::class.java
    }

    private var tryAgainCounter = 0

    /**
     * Read lazily from the "model" extra; the safe cast yields null when the extra is absent or of
     * another type.
     */
    val customerSupportArgumentModel by lazy {
        intent?.getSerializableExtra("model") as? CustomerSupportModel
    }
    /**
     * Precedence is the "order_id" extra, then the model's orderId, then an empty string, so the
     * value is never null; with only a model holding orderId "A1", this gives "A1".
     */
    val orderId by lazy { intent.getStringExtra("order_id") ?: customerSupportArgumentModel?.orderId ?: "" }
    val cartId by lazy { intent.getStringExtra("cart_id") ?: customerSupportArgumentModel?.cartId ?: "" }

    override val bindingInflater: (LayoutInflater) -> ActivityCustomerSupportBinding
        get() = ActivityCustomerSupportBinding::inflate

    companion object {

    }

    override fun setup(savedInstanceState: Bundle?) {
        super.setup(savedInstanceState)
        openZomatoChatBot()
        setupUI()
    }

    /**
     * Both ids go into the launch params along with flowType "support", and orderId is also passed
     * as its own argument.
     */
    private fun openZomatoChatBot() {
        val launchParamsMap = HashMap<String, String>()
        launchParamsMap["flowType"] = "support"
        launchParamsMap["order_id"] = orderId
        launchParamsMap["cart_id"] = cartId
        val intent = ChatSdkManager.createIntent(
            context = this,
            source = null,
            orderId = orderId,
            tId = null,
            launchParamsMap = launchParamsMap, showHelpOption = null, showCallSnippet = null,
            resId = null
        )
        // Request code 101 must match the branch in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 101)
    }

    private fun setupUI() {
        // The drawable id comes from the SDK init callback and is resolved against the chat SDK's
        // application.
        binding.imgError.setImageDrawable(
            ContextCompat.getDrawable(
                ChatSdkManager.application,
                ConsumerAppSdkInit.callback.getServerErrorImage()
            )
        )
        binding.txtTryAgain.setOnClickListener { onTryAgainClick(it) }
    }

    /**
     * The try-again tap: the support chat opens again, and after the third try the option goes.
     */
    fun onTryAgainClick(v: View) {
        openZomatoChatBot()
        // The counter rises after the relaunch, so the third tap still opens the chat before the
        // control is hidden.
        tryAgainCounter++
        if (tryAgainCounter == 3) {
            binding.txtTryAgain.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 is handled; any other request code leaves the activity as it is.
        when (requestCode) {
            101 -> {
                // Result codes 1 to 5 keep this screen open; any other result closes it.
                when (resultCode) {
                    1, 2, 3, 4, 5 -> {
                    }
                    else -> {
                        finish()
                    }
                }
            }
        }
    }

}
