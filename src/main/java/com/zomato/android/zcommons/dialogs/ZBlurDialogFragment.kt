/*
 * Shows a frameless dialog that blurs the host activity's content behind a grid of image-text
 * snippets passed in through its arguments. onAttach captures the activity's content view,
 * onCreate sets the style, and onViewCreated wires the grid. The layout manager and the spacing
 * decoration both look up items in the lazily built adapter, through BlurItemProvider and
 * BlurSpacingProvider. Snippet clicks from both renderers come back to this fragment, which opens
 * the deeplink URL of the clicked item if the item has one.
 */
package com.zomato.android.zcommons.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.chatsdk.utils.helpers.openDeeplink
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8VR
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ImageTextType1ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.interactions.InteractionListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import eightbitlab.com.blurview.BlurView
import java.lang.ref.WeakReference

class ZBlurDialogFragment : DialogFragment(), InteractionListener, ImageTextSnippetType8Interaction,
    ImageTextType1ClickListener {
    /**
     * Weak reference to the activity's content view, set in onAttach and used as the blur source;
     * it stays null if the context is not an Activity or has no content view.
     */
    var contentGroup: WeakReference<ViewGroup>? = null
    lateinit var blurView: BlurView
    lateinit var iconCross: ZIconFontTextView
    lateinit var rv: RecyclerView
    /**
     * Built on first use, which is in onViewCreated or in a provider lookup; both renderers
     * receive this fragment as their listener, so snippet taps land in the click methods below.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                ImageTextSnippetType8VR(this),
                V2ImageTextSnippetType1VR(this)
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not an Activity leaves contentGroup null, and onViewCreated then skips
        // the blur setup and the tap listener on the blurred area.
        val activity = context as? Activity
        activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.let {
            contentGroup = WeakReference<ViewGroup>(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or it has no effect
        // on that dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BlurDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.BlurDialogAnimation
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_zblur, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        blurView = view.findViewById(R.id.blurView)
        iconCross = view.findViewById(R.id.iconCross)
        rv = view.findViewById(R.id.rv)
        rv.setHasFixedSize(true)
        // Span sizes are looked up per position through BlurItemProvider, which reads the same
        // adapter that is attached just below.
        SpanLayoutConfigGridLayoutManager(
            requireContext(),
            spanItemProvider = BlurItemProvider(this)
        ).apply {
            recycleChildrenOnDetach = true
            rv.layoutManager = this
        }
        rv.adapter = adapter
        rv.addItemDecoration(SpacingItemDecoration(BlurSpacingProvider(this)))
        // The items must arrive as a serializable list under BLUR_DIALOG_RV_DATA_BUNDLE_KEY; a
        // missing entry or a value of another type makes the cast yield null.
        val items = arguments?.getSerializable(BLUR_DIALOG_RV_DATA_BUNDLE_KEY) as? List<UniversalRvData>
        if (items != null) {
            adapter.setItems(items)
            rv.post {
                (rv.layoutManager as? StaggeredGridLayoutManager)
                    ?.invalidateSpanAssignments()
            }
        } else {
            // With no items there is nothing to show, so the dialog closes itself as soon as its
            // view is created.
            dismiss()
        }

        // The blur and the listener on the blurred area are set only while the captured content
        // view still exists; the blur radius here is 12.
        contentGroup?.get()?.let {
            ViewUtils2.setupBlurView(blurView, it).blurRadius = 12f
            blurView.setOnClickListener(BlurDialogDismissListener(this, 1))
        }

        ViewUtils2.setIconColor(resources.getColor(R.color.sushi_black), iconCross, null, null)
        // The cross icon gets its own listener, with action 0, whether or not the blur was set up.
        iconCross.setOnClickListener(BlurDialogDismissListener(this, 0))
    }

    override fun titleButtonClicked(item: TitleRvData) {
    }

    /**
     * Does nothing for a null deeplink or once the fragment is no longer attached to a context.
     */
    override fun fireDeeplink(deeplink: String?) {
        deeplink?.let {
            context?.let { context ->
                CommonsEventSender.getCommunicator()
                context.openDeeplink(it, null)
            }
        }
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        // Only deeplink actions are followed; any other action type casts to null, which
        // fireDeeplink ignores.
        fireDeeplink((type?.clickAction?.actionData as? DeeplinkActionData)?.url)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        fireDeeplink((type?.clickAction?.actionData as? DeeplinkActionData)?.url)
    }

    companion object {
        /**
         * Callers must put the item list under this key in the fragment's arguments before showing
         * it, or the dialog dismisses itself.
         */
        const val BLUR_DIALOG_RV_DATA_BUNDLE_KEY = "BLUR_DIALOG_RV_DATA_BUNDLE_KEY"
    }
}
