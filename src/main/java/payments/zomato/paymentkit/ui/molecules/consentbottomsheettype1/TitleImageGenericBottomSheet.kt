/*
 * Shows a bottom sheet with a title, subtitle and image taken from
 * TextTextImageGenericBottomSheetData. onCreate reads the data from the arguments under
 * BOTTOM_SHEET_DATA, onCreateView inflates the layout and keeps the view references, and
 * onActivityCreated binds the data to them, so both the data and the views are in place when
 * binding runs. The image is fetched by URL with the progress bar passed to the loader.
 */
package payments.zomato.paymentkit.ui.molecules.consentbottomsheettype1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.R

class TitleImageGenericBottomSheet : BottomSheetDialogFragment() {

    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var imageView: ZRoundedImageView? = null
    private var progressBar: ProgressBar? = null

    private var data: TextTextImageGenericBottomSheetData? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        titleView?.text = data?.title
        subtitleView?.text = data?.subtitle
        // With no image URL the image view is left as the layout defines it; with one, the loader
        // only runs when the view was found.
        data?.image?.let {
            imageView?.let { imageLoader ->
                ZImageLoader.loadUrl(imageLoader, progressBar, it, 0, null, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            data = it.getSerializable(BOTTOM_SHEET_DATA) as TextTextImageGenericBottomSheetData
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater onto a context themed with PaymentsAppTheme applies that theme to
        // this layout whatever theme the host activity uses.
        return inflater.cloneInContext(createThemedContext(R.style.PaymentsAppTheme, requireActivity()))
            .inflate(R.layout.payments_generic_bottom_sheet, container, false).also {
                titleView = it.findViewById(R.id.title)
                subtitleView = it.findViewById(R.id.subtitle)
                imageView = it.findViewById(R.id.imageView)
                progressBar = it.findViewById(R.id.progressBar)
            }
    }

    companion object {
        const val BOTTOM_SHEET_DATA = "BOTTOM_SHEET_DATA"
    }
}
