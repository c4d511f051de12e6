/*
 * Shows transfer instructions from a URL in a web view. The URL travels as a serializable
 * InstructionIM under "init_model" in the fragment arguments, set by newInstance. In onViewCreated
 * the overlay is made visible, the web view settings are applied, the URL is loaded and a
 * GenericWebViewClient is attached.
 */
package payments.zomato.paymentkit.verification.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.webview.views.ObservableWebView
import java.io.Serializable
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.ui.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.ui.webviewhelpers.WebViewUtil

class GenericWebViewFragment : Fragment() {
    companion object {
        fun newInstance(instructionIM: InstructionIM): GenericWebViewFragment {
            val bundle = Bundle()
            bundle.putSerializable("init_model", instructionIM)
            val fragment = GenericWebViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    class InstructionIM(val url: String) : Serializable

    lateinit var fragmentView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentView = inflater.inflate(R.layout.renamedlayout_webview, container, false)
        return fragmentView
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragmentView.findViewById<PaymentsNoContentView>(R.id.renamedweb_view_overlay).visibility = View.VISIBLE

        val webView = fragmentView.findViewById<ObservableWebView>(R.id.renamedweb_view)
        // Enables JavaScript and DOM storage and turns off caching
        WebViewUtil.setupWebViewSettings(webView)
        // If the arguments are missing or hold something other than an InstructionIM, no page is
        // loaded, but the client is still set.
        val im = arguments?.getSerializable("init_model") as? InstructionIM
        if (im != null && im.url != null) webView.loadUrl(im.url)
        webView.webViewClient = GenericWebViewClient(this)
    }
}
