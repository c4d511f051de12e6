/*
 * Shows a bottom sheet that lets the user choose between camera and gallery as a media source, and
 * tells a weakly held listener how the sheet closed. onCreate resolves the title and sheet style,
 * onCreateView inflates the layout and builds the binding, and onViewCreated styles the views and
 * wires the clicks; this order matters because each step reads what the previous one set. The
 * dismissedByUser flag is shared: it starts true, and applyDismissState can overwrite it before
 * closing. Both dismiss and onDismiss pass the flag's current value to the listener.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.utils.JsonAndActionUtils
import com.zomato.android.zcommons.utils.createThemedContext
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.databinding.IconListBinding
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.ColorTokenResolver
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

class SelectMediaSourceFragment : BaseBottomSheetProviderFragment() {
    /**
     * Held weakly, so a listener that has been collected is skipped through get() returning null;
     * it is set to null after dismiss reports and again on detach.
     */
    var listener: WeakReference<MediaSourceSelectionListener>? = null
    /**
     * Assigned in onCreateView and read in onViewCreated, so it is never touched before the view
     * exists.
     */
    private lateinit var binding: IconListBinding
    /**
     * Resolved in onCreate and shown by onViewCreated.
     */
    private lateinit var pageTitle: String

    // Passed to the listener when the sheet goes away.
    private var dismissedByUser: Boolean = true

    /**
     * Both dismiss and onDismiss can notify the listener; dismiss drops it after reporting so one
     * closing reports to it only once.
     */
    override fun dismiss() {
        listener?.get()?.onMediaSourceSelectionSheetDismissed(dismissedByUser)
        listener = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state takes priority over the arguments, which are used when it has no
        // "page_title" key; failing both, the title falls back to the add-media string.
        val bundle = savedInstanceState ?: arguments
        pageTitle = bundle?.getString("page_title") ?: arguments?.getString("page_title") ?: run { getString(R.string.add_media) }
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with a context themed by AppTheme over the activity, not with the inflater
        // passed in, so the sheet's views take that theme.
        val baseContext = createThemedContext(R.style.AppTheme, requireActivity())
        val view = LayoutInflater.from(baseContext)
            .inflate(R.layout.layout_select_media_source, container, false)
        // Looks up each required child in turn; the first missing one aborts with its resource name.
        val findRequiredView = { id: Int ->
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }
        val topLayout = findRequiredView(R.id.camera_option_container) as LinearLayout
        val bottomLayout = findRequiredView(R.id.content_container) as LinearLayout
        val backIcon = findRequiredView(R.id.crossButton) as ZIconFontTextView
        val frameLayout = findRequiredView(R.id.crossButtonContainer) as FrameLayout
        val footerLayout = findRequiredView(R.id.gallery_option_container) as LinearLayout
        // The hint, option titles and separator are looked up only to check that they exist; the
        // results are dropped because the binding has no slots for them.
        findRequiredView(R.id.hint) as ZTextView
        val titleText = findRequiredView(R.id.page_title) as ZTextView
        val pickFromCamera = findRequiredView(R.id.pick_from_camera) as ZIconFontTextView
        findRequiredView(R.id.pick_from_camera_title) as StaticTextView
        val pickFromGallery = findRequiredView(R.id.pick_from_gallery) as ZIconFontTextView
        findRequiredView(R.id.pick_from_gallery_title) as StaticTextView
        findRequiredView(R.id.top_separator) as ZSeparator
        // The layout root must be a LinearLayout, or this cast throws.
        val root = view as LinearLayout
        binding = IconListBinding(
            root,
            topLayout,
            bottomLayout,
            backIcon,
            frameLayout,
            footerLayout,
            titleText,
            pickFromCamera,
            pickFromGallery
        )
        return root
    }

    override fun onDetach() {
        super.onDetach()
        // A detached fragment keeps no route to the listener, so a later dismissal reports
        // nothing.
        listener = null
    }

    /**
     * Covers closings that do not go through dismiss(), such as a cancel by the dialog itself;
     * after dismiss() the listener is already null, so nothing is reported a second time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.get()?.onMediaSourceSelectionSheetDismissed(dismissedByUser)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to a radius of 0 when no context is attached.
        val radius = context?.let { ViewUtils2.getDimension(R.dimen.sushi_spacing_micro, it) } ?: 0f
        binding.apply {
            ViewUtils2.setIconColor(
                ViewUtils2.getColorFromToken(context, ColorToken.COLOR_TAG_PRIMARY_BLACK),
                backIcon,
                null,
                null
            )
            ViewUtils2.setRoundedBackground(
                ViewUtils2.getColorFromToken(
                    context,
                    ColorToken.COLOR_SURFACE_INSET_INTENSE
                ),
                radius,
                pickFromCamera
            )
            ViewUtils2.setRoundedBackground(
                ColorTokenResolver.getColor(
                    context,
                    ColorToken.COLOR_SURFACE_INSET_INTENSE
                ),
                radius,
                pickFromGallery
            )
        }
        // The Material bottom-sheet container is made transparent, so only the content's own
        // rounded background shows.
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(
            ContextCompat.getColor(bottomSheet.context, R.color.color_transparent)
        )
        val onCloseClick = { dismiss() }
        binding.bottomLayout.apply {
            setBackgroundColor(
                ViewUtils2.getColorFromToken(
                    context,
                    ColorToken.COLOR_BACKGROUND_PRIMARY
                )
            )
            // This local radius hides the outer micro radius and uses the base spacing for the
            // content card instead.
            val radius = this@SelectMediaSourceFragment.resources.getDimension(R.dimen.sushi_spacing_base)
            ViewUtils2.applyCornerRadius(0, radius, this)
        }
        binding.frameLayout.apply {
            visibility = View.VISIBLE

        }
        binding.backIcon.apply {
            visibility = View.VISIBLE
            AccessibilityUtils.setToolbarBackLabel(this)
            setOnClickListener { onCloseClick() }
            // The back icon and its container both close through dismiss(), so the listener gets
            // true because no option was picked.
            binding.frameLayout.setOnClickListener { onCloseClick() }
        }
        // Sets the same background token again that the apply block above already set.
        val backgroundColor = ViewUtils2.getColorFromToken(context, ColorToken.COLOR_BACKGROUND_PRIMARY)
        binding.bottomLayout.setBackgroundColor(backgroundColor)
        // Choosing either option (gallery, camera) reports it to the listener and clears
        // dismissedByUser before closing, so the listener gets false for a pick and true for every
        // other way out.
        binding.footerLayout.setOnClickListener(MediaSourceClickListener(this, 0))
        binding.topLayout.setOnClickListener(MediaSourceClickListener(this, 1))
        binding.titleText.text = pageTitle
    }

    companion object {

        // Records the dismiss state and closes the sheet while the activity is still usable.
        fun SelectMediaSourceFragment.applyDismissState(dismissed: Boolean) {
            dismissedByUser = dismissed
            if (!JsonAndActionUtils.isActivityGone(activity)) {
                dismiss()
            }
        }
    }
}
