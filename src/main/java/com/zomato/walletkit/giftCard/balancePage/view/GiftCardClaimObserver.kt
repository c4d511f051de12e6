/*
 * Applies values from one stream of the gift card claim screen to GiftCardClaimFragment, with the
 * branch picked by the eventType given at construction. Case 0 finishes the activity, and case 1
 * passes the event's GenericRefreshData to the view model's refresh. Case 2 renders a
 * GiftCardClaimResponseData: header, image, info view, card-number and PIN boxes built from format
 * strings, a blocker action, sheet texts and a greyed redeem button. Any other type shows the
 * overlay. The box lists, length counters, box width and prefill index live on the fragment, so
 * the boxes are built once and later responses only update the other views.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.ValueObserver
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setIcon
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.walletkit.R
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.walletkit.wallet.utils.WalletActionHandler

class GiftCardClaimObserver(val fragment: GiftCardClaimFragment, val eventType: Int) : ValueObserver<Any?> {

    override fun onChanged(value: Any?) {
        when(eventType) {
            // Uses the same lifecycle guard as the refresh branch: finish runs only while the
            // fragment is attached and the activity is neither finishing nor destroyed.
            0 -> {
                val activity = fragment.activity
                if (fragment.isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    activity.finish()
                }
            }
            1 -> {
                val activity = fragment.activity
                if (fragment.isAdded && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // A value that is not an Event, or whose data is not GenericRefreshData,
                    // reaches refresh as null.
                    val eventData = ((value as? Event)?.data)
                    fragment.viewModel.refresh((eventData as? GenericRefreshData))
                }
            }
            2 -> {
                val data = value as? GiftCardClaimResponseData?
                fragment.overlay?.visibility = View.GONE

                data?.let {
                    // Kept as the page's data: the redeem button's click reads its action there.
                    fragment.initModel?.data = data
                    data.headerTitle?.let { headerTitle ->
                        fragment.headerTitleListener?.setHeaderTitleForClaimGiftCard(headerTitle)
                    }
                    fragment.image.setImageData(data.imageData, 2f)

                    // Falls back to CENTER_CROP when the response names no scale type.
                    if (data.imageData?.scaleType != null) {
                        fragment.image?.scaleType = ImageUtils.toImageViewScaleType(data.imageData.scaleType)
                    } else {
                        fragment.image?.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    fragment.infoView?.setData(data.infoViewData)
                    val textField = data.textField
                    val list = fragment.firstFields

                    // Each 'X' in the format becomes one input box, each '-' a separator view
                    if(textField != null) {
                        val format = textField.format
                        if (format != null) {
                            val length = format.length
                            val citPin = textField.text?.text

                            // A zero count means no card-number boxes exist yet, so this block
                            // runs until a format holding at least one 'X' has been built, and
                            // later responses keep the boxes already shown.
                            if ((fragment.firstFieldLength) == 0) {
                                for (i in 0 until length) {
                                    // Counting first fixes the number of boxes before the width is
                                    // computed; for "XXXX-XXXX" the count is 8.
                                    if (format[i] == 'X') fragment.firstFieldLength++
                                }

                                // Each box gets a 1/(count × 1.2) share of the screen width; 8
                                // boxes on a 1080-pixel-wide screen give 1080 / 9.6 = 112.5,
                                // truncated to 112.
                                fragment.fieldWidth = (getScreenWidth() / (fragment.firstFieldLength  * 1.2)).toInt()

                                for (j in 0 until length) {
                                    when (format[j]) {
                                        'X' -> {
                                            val textFieldView = fragment.createPinField(
                                                j, fragment.fieldWidth,
                                                citPin?.getOrNull(fragment.textCharIndex++)
                                            )

                                            // The list holds only boxes, so list index 4 is the
                                            // fifth 'X' even though that 'X' sits at position 5 of
                                            // "XXXX-XXXX".
                                            textFieldView?.let { list.add(it) }
                                            fragment.expandedSheetInputContainer?.addView(textFieldView)
                                        }
                                        '-' -> {
                                            fragment.expandedSheetInputContainer?.addView(fragment.createDividerView())

                                        }
                                    }
                                }

                                // Each box gets its own watcher, key listener and editor listener,
                                // each given the whole list and this box's index in it.
                                list.forEachIndexed { index, it->
                                    val TextWatcher = CodeFieldTextWatcher(
                                        fragment,
                                        list, fragment.firstFieldLength, false
                                    )
                                    val BackSpaceListener = BackspaceKeyListener(fragment, list)
                                    val EditorListener = FieldEditorActionListener(fragment, list)
                                    TextWatcher.fieldIndex = index
                                    BackSpaceListener.fieldIndex = index
                                    EditorListener.fieldIndex = index
                                    it.setTextWatcher(TextWatcher)
                                    it.editText?.setOnKeyListener(BackSpaceListener)
                                    it.editText?.setOnEditorActionListener(EditorListener)
                                    it.editText?.inputType = InputType.TYPE_CLASS_NUMBER
                                    // The last card-number box shows a Done key only when the
                                    // fragment has its own claim button, and every other box shows
                                    // Next; with 8 boxes that box is index 7.
                                    it.editText?.imeOptions = if(index == fragment.firstFieldLength - 1 && fragment.hasLocalClaimButton()) {
                                        EditorInfo.IME_ACTION_DONE
                                    } else {
                                        EditorInfo.IME_ACTION_NEXT
                                    }
                                    it.editText?.setOnEditorActionListener(GiftCardClaimEditorListener(fragment, 0))
                                }
                            }
                        }
                    }

                    val pinTextField = data.pinField
                    val pinList = fragment.secondFields
                    val pinFormat = pinTextField?.format
                    if(pinFormat != null) {
                        val length = pinFormat.length

                        // PIN boxes are built only while pinLength is still zero, and they reuse
                        // the width computed for the card-number row, which keeps its earlier
                        // value if that row was never built.
                        if (fragment.pinLength == 0) {
                            for (i in 0 until length) {
                                when (pinFormat[i]) {
                                    'X' -> {
                                        fragment.pinLength ++
                                        val pinInputField = fragment.createPinField(i, fragment.fieldWidth, null)
                                        pinInputField?.let { pinList.add(it) }
                                        fragment.pinInputContainer?.addView(pinInputField)
                                    }
                                    '-' -> {
                                        fragment.pinInputContainer?.addView(fragment.createDividerView())
                                    }
                                }
                            }

                            pinList.forEachIndexed { index, it->
                                val TextWatcher = CodeFieldTextWatcher(fragment, pinList, fragment.pinLength, true)
                                val BackSpaceListener = BackspaceKeyListener(fragment, pinList)
                                val EditorListener = FieldEditorActionListener(fragment, pinList)

                                EditorListener.fieldIndex = index
                                TextWatcher.fieldIndex = index
                                BackSpaceListener.fieldIndex = index
                                it.editText?.setOnKeyListener(BackSpaceListener)
                                it.setTextWatcher(TextWatcher)
                                it.editText?.setOnEditorActionListener(EditorListener)
                                it.editText?.inputType = InputType.TYPE_CLASS_NUMBER
                                // Masks the PIN digits with the password transformation, which the
                                // card-number boxes do not get.
                                it.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                                it.editText?.imeOptions = if(index == fragment.pinLength -1 && fragment.hasLocalClaimButton()) {
                                    EditorInfo.IME_ACTION_DONE
                                } else {
                                    EditorInfo.IME_ACTION_NEXT
                                }
                                it.editText?.setOnEditorActionListener(GiftCardClaimEditorListener(fragment, 1))
                            }
                        }
                        fragment.maskIcon?.setIcon(ZIconData.create(IconData("e843", color = ColorData("theme", "500"))))
                        // The mask icon is set up only when the response has a PIN format and is
                        // hidden otherwise; its click goes to GiftCardClickListener with type 0.
                        fragment.maskIcon?.setOnClickListener(GiftCardClickListener(fragment, 0))
                    } else {
                        fragment.maskIcon?.visibility = View.GONE
                    }
                    val blockerData = data.blockerData
                    // A blocker of type CLICK_ACTION runs its action through the wallet handler as
                    // soon as the response is shown, which needs an attached activity and a
                    // non-null serviceType.
                    if (blockerData?.type == BlockerType.CLICK_ACTION) {
                        fragment.activity?.let { activity ->
                            val clickAction = blockerData.clickAction
                            WalletActionHandler.handleActionDefaults(
                                activity,
                                clickAction,
                                serviceType = fragment.serviceType!!
                            )
                        }
                    }

                    // These views are set on every response, whether or not the input boxes were
                    // just built.
                    fragment.bottomContainer?.visibility = View.VISIBLE
                    fragment.redeemButton?.updateVisibility(data.expandedButton, AtomicLibR.dimen.dimen_0)
                    fragment.expandedSheetTitle?.setData(ZTextData.create(33, data.expandedTitle))
                    fragment.sheetInputTitle?.setData(ZTextData.create(22, data.textField?.title))
                    fragment.pinInputTitle?.setData(ZTextData.create(22, data.pinField?.title))
                    fragment.redeemButton?.setOnClickListener(GiftCardClickListener(fragment, 1))
                    fragment.bottomText?.setData(
                        ZTextData.create(
                            22, data.bottomText,
                            isClickable = data.bottomText?.isClickable ?: false,
                            markdownVersion = data.bottomText?.markDownVersion,
                        )
                    )
                    // The redeem button starts grey and not clickable after each response;
                    // clickable is cleared after the listener is attached because attaching a
                    // click listener to an Android View makes it clickable again.
                    fragment.redeemButton?.setButtonColor(ResourceUtils.getColorFromContext(fragment.context, R.color.sushi_grey_400))
                    fragment.redeemButton?.isClickable = false

                    // Sends the response's tracking data through the tracking provider cast to
                    // AnalyticsTrackingProvider, and nothing is sent when no provider is set.
                    val trackingHelper = AtomicLibInit.getTrackingProvider() as AnalyticsTrackingProvider?
                    trackingHelper?.dispatchTrackingData(data)

                    // Clearing focus on every box leaves no box focused once the response is
                    // drawn.
                    fragment.firstFields.forEach{
                        it.clearFocus()
                    }
                    fragment.secondFields.forEach{
                        it.clearFocus()
                    }
                }
            }
            else -> {
                // Any event type other than 0, 1 or 2 shows the overlay with the given data, or
                // with null when the value is not NitroOverlayData.
                fragment.overlay?.setItem(value as? NitroOverlayData)
                fragment.overlay?.visibility = View.VISIBLE
            }
        }
    }
}
