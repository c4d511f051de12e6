/*
 * Shows an optional animation loaded from a url, plus a title and subtitle, all taken from a
 * NoCvvDetailsData in the fragment arguments. newInstance stores the data under "init_data", and
 * onViewCreated reads it back, finds the three views and fills them. The animation view is hidden
 * when there is no url or the url fails to load.
 */
package payments.zomato.paymentkit.nocvvflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.NoCvvDetailsData

class NoCvvFragment : Fragment() {
    private var detailsData: NoCvvDetailsData? = null
    private var lottieAnimationView: ZLottieAnimationView? = null
    private var titleView: ZTextView? = null
    private var subtitleView: ZTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.payments_no_cvv_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lottieAnimationView = view.findViewById(R.id.lottie_animation_view)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)

        // A missing bundle, or a value of another type, yields null, so the animation is hidden
        // and both text views get null text data.
        detailsData = arguments?.getSerializable("init_data") as? NoCvvDetailsData

        val animationData = detailsData?.animationData?.themedAnimationData
        // The animation view is only shown when there is an animation url to load
        if (lottieAnimationView != null && !animationData?.url.isNullOrBlank()) {
            lottieAnimationView?.apply {
                // Drops listeners already on the view, so only the one NoCvvAnimationListener
                // below reports the tracking event when the animation starts.
                removeAllAnimatorListeners()
                setAnimatorListener(NoCvvAnimationListener())
                // A url that fails to load hides the view, as a missing url does.
                setFailureListener(LottieListener<Throwable> { visibility = View.GONE })
                visibility = View.VISIBLE
                setAnimationFromUrl(animationData?.url)
                // A null repeatCount falls back to -1, which Lottie treats as repeat forever; a
                // value of 0 plays the animation once.
                repeatCount = animationData?.repeatCount ?: -1
                playAnimation()
            }
        } else {
            lottieAnimationView?.visibility = View.GONE
        }

        titleView?.apply {
            // Title and subtitle are built the same way and differ only in the first argument and
            // in the theme attribute and fallback colour used for the text.
            ViewUtils2.setTextData(
                this,
                ZTextData.create(
                    45,
                    detailsData?.titleData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    R.attr.color_text_default,
                    R.color.sushi_grey_900,
                ),
            )
        }

        subtitleView?.apply {
            ViewUtils2.setTextData(
                this,
                ZTextData.create(
                    23,
                    detailsData?.subtitleData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    R.attr.color_text_secondary,
                    R.color.sushi_grey_700,
                ),
            )
        }
    }

    companion object {
        /**
         * Keeps the data in the arguments bundle rather than a field, so it is still there when
         * the system recreates the fragment through its no-argument constructor.
         */
        fun newInstance(initData: NoCvvDetailsData) =
            NoCvvFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable("init_data", initData)
                    }
            }
    }
}
