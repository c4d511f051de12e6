/*
 * Hosts the crop fragment for a CropRequest read from the intent and shares an activity-scoped
 * CroppyViewModel with it, through which the fragment posts its result. The companion functions
 * turn results into the activity result. onCropSucceeded saves a cropped bitmap to a cache file
 * and returns its uri, and onCropPropsChosen merges chosen props with the request's configs into
 * photoPrintConfigLiveData. onPhotoPrintConfigChanged returns that config under code 1001. Back
 * and failures end the screen with RESULT_CANCELED.
 */
package com.daldelia.quickdelivery.common.custom.crop.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.MultiActionLambda
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.CropPropsWithChoice
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PhotoPrintConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.common.custom.crop.ui.CroppedBitmapData
import com.daldelia.quickdelivery.common.custom.crop.ui.ImageCropFragment
import com.daldelia.quickdelivery.common.custom.crop.util.bitmap.BitmapUtils
import java.io.File
import timber.log.Timber

/**
 * Hosts the crop screen for a [CropRequest] and returns its result: the photo print config (result
 * code 1001, extra "photo_print_config") for a print crop, the cropped file's uri (RESULT_OK, extra
 * "image_uri") for a plain crop, RESULT_CANCELED on back or failure.
 */
class CroppyActivity : AppCompatActivity() {

    private val cancelCallback = CroppyActivitySupplier(this, 0)
    private val failCallback = CroppyActivitySupplier(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate because fragments restored from saved state attach
        // during that call. onLoadFailed is a plain field that isn't kept across recreation, so it
        // is set again on every attach.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? ImageCropFragment)?.onLoadFailed = { failCallback.invoke() }
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.croppy_activity)
        val request = getCropRequest(intent)
        // Without a request only the fail callback runs; no model or fragment is set up.
        if (request == null) {
            failCallback.invoke()
            return
        }
        // Scoped to the activity, so the fragment gets the same instance through requireActivity
        // and the model outlives a rotation.
        val model = ViewModelProvider(this)[CroppyViewModel::class.java]
        val bitmapHandler = CroppyActivityResultHandler(this, request, 0)
        val propsHandler = CroppyActivityResultHandler(this, request, 1)
        val printConfigHandler = MultiActionLambda(this, 22)
        // LiveData hands its latest value to an observer when the observer becomes active, so a
        // result set before a recreation also reaches these new observers.
        model.croppedBitmapLiveData.observe(this) { bitmapHandler.invoke(it) }
        model.cropPropsLiveData.observe(this) { propsHandler.invoke(it) }
        model.photoPrintConfigLiveData.observe(this) { printConfigHandler.invoke(it) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancelCallback.invoke()
            }
        })
        // On recreation the fragment manager restores the fragment; replacing it again would drop
        // that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.croppy_container, ImageCropFragment.newInstance(request))
                .commit()
        }
    }

    /** Returns [config] to the caller under result code 1001 and closes the screen. */
    fun onPhotoPrintConfigChanged(config: PhotoPrintConfig) {
        setResult(RESULT_PHOTO_PRINT_CONFIG, Intent().putExtra(EXTRA_PHOTO_PRINT_CONFIG, config))
        finish()
    }

    companion object {
        private const val EXTRA_CROP_REQUEST = "crop_request"
        private const val EXTRA_PHOTO_PRINT_CONFIG = "photo_print_config"
        private const val EXTRA_IMAGE_URI = "image_uri"
        private const val RESULT_PHOTO_PRINT_CONFIG = 1001

        @JvmStatic
        fun newIntent(context: Context, request: CropRequest): Intent =
            Intent(context, CroppyActivity::class.java).putExtra(EXTRA_CROP_REQUEST, request)

        @Suppress("DEPRECATION")
        private fun getCropRequest(intent: Intent?): CropRequest? = intent?.getParcelableExtra(EXTRA_CROP_REQUEST)

        /** Saves the cropped bitmap in the cache directory and returns its uri. */
        @JvmStatic
        fun onCropSucceeded(activity: CroppyActivity, request: CropRequest, data: CroppedBitmapData): Any {
            // A crop that produced no bitmap cancels the screen. Otherwise the file name is built
            // from the request code and the current time, e.g. cropped_7_<millis>.png, so each
            // save gets its own file.
            if (data.croppedBitmap == null) return onCropFailed(activity)
            val file = File(activity.cacheDir, "cropped_${request.requestCode}_${System.currentTimeMillis()}.png")
            BitmapUtils.saveBitmap(data, file)
            val uri = CommonUtils.getFileUri(activity, file)
            // The uri is returned as a string extra, not as a Uri.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_IMAGE_URI, uri.toString()))
            activity.finish()
            return Unit
        }

        /** Puts the chosen crop props and photo choice together with the request's print configs. */
        @JvmStatic
        fun onCropPropsChosen(activity: CroppyActivity, request: CropRequest, cropPropsWithChoice: CropPropsWithChoice): Any {
            // For a Manual request the cast gives null, so every config field and printType in the
            // result are null.
            val auto = request as? CropRequest.Auto
            // Sets the value on the activity-scoped model observed in onCreate; scaleFactor is
            // null when the chosen props are null.
            ViewModelProvider(activity)[CroppyViewModel::class.java].photoPrintConfigLiveData.value = PhotoPrintConfig(
                cropProps = cropPropsWithChoice.cropProps,
                rotationDegree = cropPropsWithChoice.rotationDegree,
                scaleFactor = cropPropsWithChoice.cropProps?.scale?.toDouble(),
                printConfig = auto?.printConfig,
                printConfigList = auto?.printConfigList,
                priceConfig = auto?.priceConfig,
                choiceType = cropPropsWithChoice.choiceType,
                printType = auto?.printType,
                aiEnhancementEnabled = cropPropsWithChoice.aiEnhancementEnabled,
                selectedBgOption = cropPropsWithChoice.selectedBgOption,
            )
            return Unit
        }

        @JvmStatic
        fun onCropCancelled(activity: CroppyActivity): Any {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
            return Unit
        }

        @JvmStatic
        fun onCropFailed(activity: CroppyActivity): Any {
            // The request is read again from the intent only to log its uri, which is null if the
            // intent or the extra is gone.
            Timber.d("Crop failed for %s", activity.intent?.let { getCropRequest(it)?.imageUri })
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
            return Unit
        }
    }
}
