/*
 * Crop screen fragment: it reads its CropRequest from the arguments, asks its own
 * ImageCropViewModel to load the image, and wires up the CropView, the rotate and apply buttons,
 * the print-size list and a loading overlay. The fragment-scoped model keeps the chosen size,
 * frame, turn, enhancement and background, so these survive a recreation and are reapplied when a
 * bitmap arrives. On save, the fragment posts either crop props with the photo choice or a cropped
 * bitmap into the activity-scoped CroppyViewModel for the activity to return. The companion
 * functions hold the steps and take the fragment explicitly, reaching its private fields.
 */
package com.daldelia.quickdelivery.common.custom.crop.ui

import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.databinding.ImageTitleBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.CropProps
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.CropPropsWithChoice
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.AspectRatioItemViewState
import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.AspectRatioRecyclerView
import com.daldelia.quickdelivery.common.custom.crop.aspectratioHelper.model.AspectRatio
import com.daldelia.quickdelivery.common.custom.crop.cropview.CropView
import com.daldelia.quickdelivery.common.custom.crop.main.CropRequest
import com.daldelia.quickdelivery.common.custom.crop.main.CroppyViewModel
import com.daldelia.quickdelivery.common.custom.crop.util.bitmap.BitmapUtils
import com.daldelia.quickdelivery.common.custom.crop.util.bitmap.ResizedBitmap
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import kotlin.math.roundToInt

/**
 * The crop screen: shows the requested image in a [CropView] with rotate buttons and print-size
 * options, and on save posts the crop (props or cropped bitmap) to the activity's [CroppyViewModel].
 */
class ImageCropFragment : Fragment() {

    /**
     * Resolved on first use, in onViewCreated or later. viewModel is scoped to this fragment;
     * croppyViewModel is scoped to its activity.
     */
    private val viewModel: ImageCropViewModel by lazy { createViewModel(this) }
    private val croppyViewModel: CroppyViewModel by lazy { resolveFragmentModel(this) }
    /**
     * Read from the arguments bundle, which survives recreation.
     */
    private val cropRequest: CropRequest? by lazy { provideCropRequest(this) }
    private val actionManager: ActionManager by lazy { createActionManager(this) }

    /** Called when the image can't be loaded; set by the hosting activity. */
    var onLoadFailed: (() -> Any?)? = null

    /**
     * Each callback is built with this fragment and an index; the observers and listeners below
     * pass their values on to them.
     */
    private val retainCropRectCallback = ImageCropFragmentCallback(this, 0)
    private val aspectRatioCallback = ImageCropFragmentCallback(this, 1)
    private val resizedBitmapCallback = ImageCropFragmentCallback(this, 2)
    private val loadingErrorCallback = ImageCropFragmentCallback(this, 3)
    private val aspectRatioItemCallback = ImageCropFragmentCallback(this, 4)
    private val cropRectCallback = ImageCropFragmentCallback(this, 5)

    /**
     * View references are set in onViewCreated and cleared in onDestroyView; handlers reach them
     * through ?. and do nothing once the view is gone.
     */
    private var cropView: CropView? = null
    private var nitroOverlay: LoadingErrorOverlay? = null
    private var applyButton: ZButtonWithLoader? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.image_crop, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val request = cropRequest
        // A missing request only reports the failure; nothing is wired or loaded.
        if (request == null) {
            onLoadFailed?.invoke()
            return
        }
        cropView = view.findViewById<CropView>(R.id.crop_view).also {
            // The view reports the frame in bitmap pixels on each change.
            it.onCropRectChanged = { rect -> cropRectCallback.invoke(rect) }
        }
        nitroOverlay = view.findViewById(R.id.nitro_overlay)
        applyButton = view.findViewById<ZButtonWithLoader>(R.id.image_view_apply).also {
            it.setOnClickListener(ImageCropFragmentClickListener(this, 0))
        }
        view.findViewById<View>(R.id.left_rotate).setOnClickListener(ImageCropFragmentClickListener(this, 1))
        view.findViewById<View>(R.id.right_rotate).setOnClickListener(ImageCropFragmentClickListener(this, 2))
        val aspectRatios = view.findViewById<AspectRatioRecyclerView>(R.id.recycler_view_aspect_ratios)
        aspectRatios.onItemSelectedListener = { item -> aspectRatioItemCallback.invoke(item) }

        // Observers are tied to the view lifecycle, so they stop with the view and are added again
        // with the next one.
        viewModel.retainCropRectLiveData.observe(viewLifecycleOwner) { retainCropRectCallback.invoke(it) }
        viewModel.loadingErrorLiveData.observe(viewLifecycleOwner) { loadingErrorCallback.invoke(it) }
        viewModel.aspectRatioItemsLiveData.observe(viewLifecycleOwner) { items ->
            val selected = viewModel.selectedItem
            // Selection is rebuilt from the stored item, which was kept with isSelected = true, so
            // each new item is compared as a selected copy. For items A and B with B stored, only
            // B matches and is marked; with nothing stored, none is marked.
            aspectRatios.setItems(items.map { it.copy(isSelected = selected != null && it.copy(isSelected = true) == selected) })
        }
        viewModel.resizedBitmapLiveData.observe(viewLifecycleOwner) { resizedBitmapCallback.invoke(it) }
        // Loading starts only after every observer is in place.
        viewModel.load(requireContext(), request)
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, e.g. on the back stack, so view references are
        // dropped here.
        cropView = null
        nitroOverlay = null
        applyButton = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CROP_REQUEST = "crop_request"

        /**
         * The request goes into the arguments, so it is restored with the fragment after
         * recreation.
         */
        fun newInstance(request: CropRequest): ImageCropFragment = ImageCropFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CROP_REQUEST, request) }
        }

        @JvmStatic
        fun onRetainCropRectChanged(fragment: ImageCropFragment, retain: Boolean): Any {
            fragment.cropView?.retainCropRect = retain
            return Unit
        }

        @JvmStatic
        fun onAspectRatioPicked(fragment: ImageCropFragment, aspectRatio: AspectRatio): Any {
            fragment.cropView?.setAspectRatio(aspectRatio)
            return Unit
        }

        /**
         * Shows the loaded bitmap with the turn and crop frame kept on the screen, or else the
         * ones the request brought; reports a failure when there is no bitmap.
         */
        @JvmStatic
        fun onResizedBitmapReady(fragment: ImageCropFragment, resizedBitmap: ResizedBitmap): Any {
            val bitmap = resizedBitmap.bitmap
            val cropView = fragment.cropView
            // No bitmap counts as a load failure; a bitmap that arrives with no view is dropped.
            if (bitmap == null) {
                fragment.onLoadFailed?.invoke()
                return Unit
            }
            if (cropView == null) return Unit
            val auto = fragment.cropRequest as? CropRequest.Auto
            val viewModel = fragment.viewModel
            // The turn kept in viewModel, which the rotate buttons set, comes first, then the
            // request's, then 0. E.g. with nothing kept and a request at 90, the result is 90.
            cropView.setBitmap(bitmap, viewModel.rotationDegree ?: auto?.rotationDegree ?: 0)
            // The ratio is set before the frame: setAspectRatio fits a new frame, which
            // setCropRectInBitmap below then replaces with the kept one.
            viewModel.selectedItem?.let { cropView.setAspectRatio(it.aspectRatio) }
            val keptRect = viewModel.cropRect
            val requestedRect = auto?.cropProps?.takeIf { BitmapUtils.isValid(it) }
            // A frame kept from this session wins over the request's starting frame, which is used
            // only when BitmapUtils.isValid accepts it.
            val initialRect = keptRect ?: requestedRect
            if (initialRect != null) {
                // retainCropRect makes later layouts, such as a size change, map this frame
                // instead of fitting a new one.
                cropView.retainCropRect = true
                cropView.setCropRectInBitmap(initialRect)
            }
            return Unit
        }

        @JvmStatic
        fun onLoadingErrorStateChanged(fragment: ImageCropFragment, data: LoadingErrorOverlayDataType): Any {
            fragment.nitroOverlay?.setData(data)
            // Enabled only in the SUCCESS state; frame changes also set this button.
            fragment.applyButton?.setButtonEnabled(data.state == LoadingErrorState.SUCCESS)
            return Unit
        }

        @JvmStatic
        fun onAspectRatioItemSelected(fragment: ImageCropFragment, itemViewState: AspectRatioItemViewState): Any {
            // Stored so the selection and ratio can be restored with a new view or bitmap.
            fragment.viewModel.selectedItem = itemViewState
            fragment.aspectRatioCallback.invoke(itemViewState.aspectRatio)
            return Unit
        }

        /** Keeps the crop frame (bitmap pixels); saving needs a frame with an area. */
        @JvmStatic
        fun onCropRectChanged(fragment: ImageCropFragment, rect: RectF): Any {
            // A copy is kept, so the stored frame doesn't depend on the passed rect.
            fragment.viewModel.cropRect = RectF(rect)
            fragment.applyButton?.setButtonEnabled(BitmapUtils.isValid(rect))
            return Unit
        }

        /**
         * Posts the result: for a print crop the crop props with the photo choice and turn, for a
         * plain crop the cropped bitmap.
         */
        @JvmStatic
        fun onSaveButtonClick(fragment: ImageCropFragment, view: View?): Any {
            // Nothing is posted without a view.
            val cropView = fragment.cropView ?: return Unit
            when (val request = fragment.cropRequest) {
                is CropRequest.Auto -> {
                    // With no frame yet, nothing is posted.
                    val rect = cropView.getCropRectInBitmap() ?: return Unit
                    // Coordinates are in unturned bitmap pixels, rounded to whole pixels (10.4
                    // gives 10, 10.5 gives 11); the turn goes separately in rotationDegree.
                    fragment.croppyViewModel.cropPropsLiveData.value = CropPropsWithChoice(
                        cropProps = CropProps(
                            topX = rect.left.roundToInt(),
                            topY = rect.top.roundToInt(),
                            bottomX = rect.right.roundToInt(),
                            bottomY = rect.bottom.roundToInt(),
                        ),
                        choiceType = request.currentPhotoChoice,
                        rotationDegree = cropView.rotationDegree,
                        aiEnhancementEnabled = fragment.viewModel.aiEnhancementEnabled,
                        selectedBgOption = fragment.viewModel.selectedBgOption,
                    )
                }
                is CropRequest.Manual ->
                    fragment.croppyViewModel.croppedBitmapLiveData.value = CroppedBitmapData(cropView.getCroppedBitmap())
                // Without a request, the click is reported as a load failure.
                null -> fragment.onLoadFailed?.invoke()
            }
            return Unit
        }

        @JvmStatic
        fun onRotateLeftClick(fragment: ImageCropFragment, view: View?): Any {
            fragment.rotateBy(-QUARTER_TURN)
            return Unit
        }

        @JvmStatic
        fun onRotateRightClick(fragment: ImageCropFragment, view: View?): Any {
            fragment.rotateBy(QUARTER_TURN)
            return Unit
        }

        @JvmStatic
        fun createViewModel(fragment: ImageCropFragment): ImageCropViewModel =
            ViewModelProvider(fragment)[ImageCropViewModel::class.java]

        /** The model shared with the hosting activity, which hands the result back. */
        @JvmStatic
        fun resolveFragmentModel(fragment: ImageCropFragment): CroppyViewModel =
            ViewModelProvider(fragment.requireActivity())[CroppyViewModel::class.java]

        /**
         * Null when there are no arguments or no request in them.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun provideCropRequest(fragment: ImageCropFragment): CropRequest? =
            fragment.arguments?.getParcelable(ARG_CROP_REQUEST)

        @JvmStatic
        fun createActionManager(fragment: ImageCropFragment): ActionManager = ActionManager

        @JvmStatic
        fun onSquareCropRequested(fragment: ImageCropFragment): Any = onAspectRatioPicked(fragment, AspectRatio.SQUARE)

        /**
         * Applies the enhanced image that the snippet carries in place of the shown one, keeping the
         * crop frame and turn, and marks the enhancement as chosen.
         */
        @JvmStatic
        fun onApplyButtonClick(snippetData: ImageTextSnippetDataType43, fragment: ImageCropFragment, view: View?) {
            // Returns quietly when the snippet has no bytes, the bytes don't decode to a bitmap,
            // or there is no view.
            val bytes = snippetData.decodedData ?: return
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
            val cropView = fragment.cropView ?: return
            // The frame is read before the new bitmap is laid out and set back afterwards, so the
            // same bitmap pixel area stays chosen; the turn is passed through unchanged.
            val keptRect = cropView.getCropRectInBitmap()
            cropView.retainCropRect = true
            cropView.setBitmap(bitmap, cropView.rotationDegree)
            keptRect?.let { cropView.setCropRectInBitmap(it) }
            fragment.viewModel.aiEnhancementEnabled = true
        }

        /**
         * Chooses the tapped background option: marks its tile among [optionBindings], keeps the
         * option and runs its action.
         */
        @JvmStatic
        fun onBackgroundImageClick(
            action: ActionItemData?,
            fragment: ImageCropFragment,
            binding: ImageTitleBinding,
            optionBindings: List<*>?,
            imageData: ImageData?,
            view: View?,
        ) {
            // Only the tapped tile stays selected. Entries that aren't ImageTitleBinding are
            // skipped, and the tapped tile is marked again below even if it isn't in the list.
            optionBindings?.filterIsInstance<ImageTitleBinding>()?.forEach { it.root.isSelected = it === binding }
            binding.root.isSelected = true
            // Null when the tapped option has no image data.
            fragment.viewModel.selectedBgOption = imageData?.url
            fragment.actionManager.handleAction(fragment.context, action)
        }

        private const val QUARTER_TURN = 90
    }

    /**
     * The view updates its rotationDegree as soon as a turn starts, so the value stored is the
     * target angle; a refused tap stores the unchanged angle.
     */
    private fun rotateBy(degrees: Int) {
        val cropView = cropView ?: return
        cropView.rotateBy(degrees)
        viewModel.rotationDegree = cropView.rotationDegree
    }
}
