/*
 * Routes focus changes from many unrelated input views through one View.OnFocusChangeListener,
 * choosing the behaviour by an integer kind fixed at construction. onFocusChange casts the stored
 * target to the type that kind expects. It then forwards the focus state to that view's
 * interaction or listener object, updates cursor, hint or focused-index state, or decides whether
 * the soft keyboard may open. A kind and target that don't match are not caught when the listener
 * is built; the cast fails with a ClassCastException on the first focus change. Any kind outside 0
 * to 21 treats the target as a wallet cart input view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider;
import com.calvizo.calvizoCommonsKit.ui.slider.DelayedAction;
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField;
import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressFieldView;
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextVH;
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetInvoker;
import com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet.BInputImageTextSnippetVH;
import com.calvizo.calvizoCommonsKit.ui.snippets.inputFieldSnippet.InputFieldSnippet;
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutHolder;
import com.calvizo.calvizoCommonsKit.ui.snippets.textInputLayoutSnippet.TextInputLayoutSnippetData;
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentExtensions;
import com.calvizo.consumerappsdk.ui.screens.login.utils.LoginUtils;
import com.calvizo.consumerappsdk.ui.screens.login.view.FragmentLogin;
import com.calvizo.consumerappsdk.ui.screens.login.view.FragmentLoginV2;
import com.calvizo.devicedetails.DeviceDetails;
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import com.zomato.ui.lib.data.PhoneNumberData;
import com.zomato.ui.lib.data.connectingLink.ZConnectingLinkSnippetType1;
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData;
import com.zomato.ui.lib.data.textfield.FormFieldInteraction;
import com.zomato.ui.lib.data.textfield.TextFieldData;
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownController;
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSearchSnippet;
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetInteraction;
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectionDropdownSnippet;
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetType1;
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormType1Interaction;
import com.zomato.ui.lib.organisms.snippets.formfieldtype3.FormFieldType3View;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ZV3ImageTextSnippetType43;
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.ZInputTextType5;
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2;
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet;
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldSnippet;
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldType2Snippet;
import com.zomato.ui.lib.organisms.snippets.textfield.type6.ZTextFieldSnippetType6;
import com.zomato.ui.lib.organisms.snippets.textfield.type6.ZTextFieldType6Interaction;
import com.zomato.ui.lib.snippets.PhoneNumberEditView;
import com.zomato.walletkit.wallet.cart.ZWalletCartInputView;

import kotlin.text.StringsKt;

/**
 * Holds no mutable state of its own; both fields are final, so an instance handles the same target
 * the same way for its whole life. Only kinds 8 and 13 read the view passed to the callback; the
 * others act on the target alone, so the same instance can be attached to several views of one
 * target.
 */
public final class FocusDispatcher implements View.OnFocusChangeListener {
    // Selects which view's focus handling runs for the given target.
    public final int kind;
    /**
     * Typed as Object so one class can serve every kind; each case casts it, and for kind 8 it is
     * an EditText array rather than a single view.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, which is the reverse of the field order above.
     */
    public FocusDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Each case ends in break, so exactly one branch runs per focus event.
        switch (kind) {
            case 0: {
                // Only gaining focus is reported. With no provider nothing happens; with a
                // provider but no data, the provider is still called, with a null address field.
                if (hasFocus) {
                    AddressTagItemWithTextView self = (AddressTagItemWithTextView) target;
                    BaseCalvizoSnippetInteractionProvider bInteractionProvider =
                            self.interactionProvider;
                    if (bInteractionProvider != null) {
                        AddressField addrField = null;
                        AddressTagWithText addrTagData = self.data;
                        if (addrTagData != null) addrField = addrTagData.getAddressField();
                        bInteractionProvider.onAddressTagFieldFocussed(addrField);
                    }
                } else {
                    int defaultValue = AddressTagItemWithTextView.DEFAULT_VALUE;
                }
                break;
            }
            case 1: {
                if (hasFocus) {
                    // Same pattern as kind 0: the address field is reported on gain only, and
                    // losing focus triggers no callback.
                    AddressFieldView self = (AddressFieldView) target;
                    BaseCalvizoSnippetInteractionProvider interactionProvider = self.getInteractionProvider();
                    if (interactionProvider != null) {
                        interactionProvider.onAddressFieldFocussed(self.getAddressField());
                    }
                } else {
                    int defaultValue = AddressFieldView.DEFAULT_VALUE;
                }
                break;
            }
            case 2: {
                AutoSizeEditTextVH self = (AutoSizeEditTextVH) target;
                // setEditing runs before updateHintVisibility, so the hint update sees the new
                // editing state. The provider is told last, in both directions, after the view has
                // already changed its own cursor and hint.
                self.setEditing(hasFocus);
                self.getBinding().editText.setCursorVisible(hasFocus);
                self.updateHintVisibility();
                BaseCalvizoSnippetInteractionProvider interactionProvider = self.getInteractionProvider();
                if (interactionProvider != null) {
                    interactionProvider.onAutoSizeEditTextFocusChanged(hasFocus, self.data);
                }
                break;
            }
            case 3: {
                int defaultValue = BInputImageTextSnippetVH.DEFAULT_VALUE;
                // Only gaining focus does anything. One action is posted to the view's message
                // queue and another is handed to runAfterLayout, so neither runs synchronously
                // inside the focus callback.
                if (hasFocus) {
                    BInputImageTextSnippetVH self = (BInputImageTextSnippetVH) target;
                    self.post(new DelayedAction(self, 1));
                    self.runAfterLayout(new BInputImageTextSnippetInvoker(self, 3));
                }
                break;
            }
            case 4: {
                InputFieldSnippet self = (InputFieldSnippet) target;
                // onFocusChange is sent in both directions first; on gain, onInputFieldFocused
                // follows with the current input data. The interaction is read again before the
                // second call, so whatever listener is set at that moment receives it.
                InputFieldSnippet.FormFieldInteraction formFieldInteraction = self.getInteraction();
                if (formFieldInteraction != null) {
                    formFieldInteraction.onFocusChange(hasFocus);
                }
                if (hasFocus) {
                    InputFieldSnippet.FormFieldInteraction formFieldInteraction2 = self.getInteraction();
                    if (formFieldInteraction2 != null) {
                        formFieldInteraction2.onInputFieldFocused(self.getInputData());
                    }
                }
                // The cursor is toggled after both listener calls, in both directions.
                self.getBinding().editText.setCursorVisible(hasFocus);
                break;
            }
            case 5: {
                TextInputLayoutHolder self = (TextInputLayoutHolder) target;
                self.getBinding().inputField.getInputEditText().setCursorVisible(hasFocus);
                // The hint is refreshed before the text is validated on blur, so the refresh sees
                // the text as it was while editing.
                self.updateHint();
                if (!hasFocus) {
                    TextInputLayoutSnippetData snippetData = self.getSnippetData();
                    // On blur the stored text is trimmed and validated with false passed as
                    // isTypingFinished. A null text is validated as empty.
                    TextData storedText = snippetData != null ? snippetData.getText() : null;
                    String text = storedText != null ? storedText.getText() : null;
                    self.validateInput(StringsKt.trim((CharSequence) (text != null ? text : "")).toString(), false);
                }
                // The interaction is notified after validateInput, so on blur the listener runs
                // once validation has already been done.
                BaseCalvizoSnippetInteractionProvider interactionProvider = self.getInteraction();
                if (interactionProvider != null) {
                    interactionProvider.onInputFocusChanged(hasFocus, self.getSnippetData());
                }
                break;
            }
            case 6: {
                FragmentLogin.Companion.getClass();
                FragmentLogin self = (FragmentLogin) target;
                // Runs on both gaining and losing focus, and only while the fragment is resumed.
                // The keyboard is left to open normally if there is no activity, the field already
                // has text, or the SIM is not ready.
                if (self.isInResumedState()) {
                    if (self.getActivity() == null || !TextUtils.isEmpty(self.getBinding().overlayContent.inputEdit.getText()) || !DeviceDetails.INSTANCE.isSimReady(DeviceDetails.INSTANCE)) {
                        self.getBinding().overlayContent.inputEdit.setShowSoftInputOnFocus(true);
                    } else {
                        // LoginUtils.isPrompted is a static flag, so the prompt replaces the
                        // keyboard at most once while it stays set. Example: activity present,
                        // empty field, SIM ready and flag false gives the keyboard suppressed, the
                        // flag set to true and the prompt shown; the next focus event on the same
                        // field finds the flag true and lets the keyboard open.
                        if (!LoginUtils.isPrompted) {
                            self.getBinding().overlayContent.inputEdit.setShowSoftInputOnFocus(false);
                            // The flag is set before showPrompt, so a focus change triggered while
                            // the prompt opens takes the else branch instead of prompting again.
                            LoginUtils.isPrompted = true;
                            LoginUtils.INSTANCE.showPrompt(self);
                        } else {
                            self.getBinding().overlayContent.inputEdit.setShowSoftInputOnFocus(true);
                        }
                    }
                }
                break;
            }
            case 7: {
                FragmentLoginV2 self = (FragmentLoginV2) target;
                // Same decision as kind 6 for the newer login screen, but it only needs the
                // fragment to be at least CREATED rather than resumed. It shares the static flag
                // with kind 6, so once either screen has prompted, the other lets the keyboard
                // open while the flag stays set.
                if (FragmentExtensions.isFragmentAtLeast(self, Lifecycle.State.CREATED)) {
                    if (self.getActivity() == null || !TextUtils.isEmpty(self.getBinding().phoneCard.inputPhone.getText()) || !DeviceDetails.INSTANCE.isSimReady(DeviceDetails.INSTANCE)) {
                        self.getBinding().phoneCard.inputPhone.setShowSoftInputOnFocus(true);
                    } else {
                        if (!LoginUtils.isPrompted) {
                            self.getBinding().phoneCard.inputPhone.setShowSoftInputOnFocus(false);
                            LoginUtils.isPrompted = true;
                            LoginUtils.INSTANCE.showPrompt(self);
                        } else {
                            self.getBinding().phoneCard.inputPhone.setShowSoftInputOnFocus(true);
                        }
                    }
                }
                break;
            }
            case 8: {
                // The target here is an array of EditTexts (the date picker's fields): while one of
                // them still holds focus the keyboard stays; otherwise it is hidden from the view
                // that lost focus, as the date selector's auto-hide focus listener does.
                boolean anyFieldFocused = false;
                // The hasFocus argument is not used here; each field's own focus is checked
                // instead. The loop stops at the first focused field. An empty array never finds
                // focus, so the keyboard is always hidden.
                for (EditText editText : (EditText[]) target) {
                    if (editText.hasFocus()) {
                        anyFieldFocused = true;
                        break;
                    }
                }
                if (!anyFieldFocused) {
                    // If the input method service is unavailable (null), the keyboard is left as
                    // it is. Flag 0 requests an unconditional hide for the window of the view that
                    // fired.
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                break;
            }
            case 9: {
                // Forwards both gaining and losing focus; with no listener set the event is
                // dropped.
                ZConnectingLinkSnippetType1.ConnectingLinkSnippetType1ItemListener connectingLinkListener = ((ZConnectingLinkSnippetType1) target).getListener();
                if (connectingLinkListener != null) {
                    connectingLinkListener.onTextFieldFocusChange(hasFocus);
                }
                break;
            }
            case 10: {
                // All focus handling for this dropdown lives in its own static helper, which
                // receives the target and the focus state.
                DropdownSearchSnippet.handleFocusChange((DropdownSearchSnippet) target, hasFocus);
                break;
            }
            case 11: {
                // Same delegation as kind 10, for the multi-selection dropdown.
                MultiSelectionDropdownSnippet.handleFocusChange((MultiSelectionDropdownSnippet) target, hasFocus);
                break;
            }
            case 12: {
                ZFormSnippetType1 self = (ZFormSnippetType1) target;
                // Only gaining focus is reported, with the form data. updateHint below runs in
                // both directions after that callback.
                if (hasFocus) {
                    ZFormType1Interaction zFormType1Interaction = self.getInteraction();
                    if (zFormType1Interaction != null) {
                        zFormType1Interaction.onFormSnippetEditTextHasFocus(self.getData());
                    }
                } else {
                    int focusedEditText = ZFormSnippetType1.defaultIndex;
                }
                self.updateHint(hasFocus);
                break;
            }
            case 13: {
                FormFieldType3View this_with = (FormFieldType3View) target;
                if (hasFocus) {
                    final int DEFAULT_INDEX = FormFieldType3View.DEFAULT_INDEX;
                    // Each child row is expected to be a LinearLayout whose second child (index 1)
                    // is a ZTextInputField. The row whose edit text has the same id as the view
                    // gaining focus becomes the focused index. Rows of any other shape are
                    // skipped.
                    int childCount = this_with.getChildCount();
                    if (childCount > 0) {
                        for (int index = 0; index < childCount; index++) {
                            View childAt = this_with.getChildAt(index);
                            LinearLayout linearLayout = null;
                            if (childAt instanceof LinearLayout) {
                                linearLayout = (LinearLayout) childAt;
                            }
                            View childAt2 = linearLayout != null ? linearLayout.getChildAt(1) : null;
                            ZTextInputField zTextInputField = null;
                            if (childAt2 instanceof ZTextInputField) {
                                zTextInputField = (ZTextInputField) childAt2;
                            }
                            if (zTextInputField != null) {
                                final View editText = zTextInputField.getInputEditText();
                                // Matching is by view id, not identity. Example: three rows with
                                // focus on the third row's edit text gives setFocusedIndex(2). The
                                // loop does not break, so if several rows share the id the last
                                // one wins. If none matches, the previous index is kept.
                                if (editText != null && view.getId() == editText.getId()) {
                                    this_with.setFocusedIndex(index);
                                }
                            }
                        }
                    }
                } else {
                    // Losing focus clears the index to -1, whichever field lost it.
                    this_with.setFocusedIndex(-1);
                }
                break;
            }
            case 14: {
                ZV3ImageTextSnippetType43 self = (ZV3ImageTextSnippetType43) target;
                ZV3ImageTextSnippetType43.ZV3ImageTextSnippetType43Interaction zV3ImageTextSnippetType43Interaction = self.getInteraction();
                if (zV3ImageTextSnippetType43Interaction != null) {
                    // Forwards both directions together with the snippet data; with no interaction
                    // set the event is dropped.
                    zV3ImageTextSnippetType43Interaction.onZV3ImageTextSnippetType43FocusChanged(hasFocus, self.getSnippetData());
                }
                break;
            }
            case 15: {
                ZInputTextType5 self = (ZInputTextType5) target;
                ZInputTextType5.InteractionListener interactionListener = self.getInteraction();
                if (interactionListener != null) {
                    // Forwards only the focus state, with no data; a null listener drops the
                    // event.
                    interactionListener.onZInputType5FocusChanged(hasFocus);
                }
                break;
            }
            case 16: {
                // Only gaining focus is reported to the listener, with the pill's data.
                if (hasFocus) {
                    PillSnippetType2 self = (PillSnippetType2) target;
                    PillSnippetType2.PillSnippetType2Listener pillSnippetType2Listener = self.getListener();
                    if (pillSnippetType2Listener != null) {
                        pillSnippetType2Listener.onPillSnippetType2InputFieldFocusChange(self.getData());
                    }
                } else {
                    int hasLongClicksWithoutTouch = PillSnippetType2.DEFAULT_VALUE;
                }
                break;
            }
            case 17: {
                TextBoxSnippet self = (TextBoxSnippet) target;
                if (hasFocus) {
                    AtomicLibInit.instance.getClass();
                    // A tracking provider is requested on every focus event and must be an
                    // AnalyticsTrackingProvider for the cast to succeed. On gain it tracks the
                    // current field data. On blur it validates the "text_field_filled" tracking
                    // type. If the provider is null, tracking is skipped and the interaction is
                    // still notified.
                    TrackingProvider tracker = AtomicLibInit.createTrackingProvider();
                    if (tracker != null) {
                        TextFieldData trackingData = self.getCurrentData();
                        final TextFieldData trackingData2 = trackingData;
                        ((AnalyticsTrackingProvider) tracker).trackWithDataProvider(trackingData2);
                    }
                } else {
                    AtomicLibInit.instance.getClass();
                    TrackingProvider tracker = AtomicLibInit.createTrackingProvider();
                    if (tracker != null) {
                        TextFieldData trackingData = self.getCurrentData();
                        final String trackingType = "text_field_filled";
                        ((AnalyticsTrackingProvider) tracker).validateTrackingType(trackingType);
                    }
                }
                // The interaction hears about focus in both directions, after tracking has run.
                FormFieldInteraction formFieldInteraction = self.getInteraction();
                if (formFieldInteraction != null) {
                    formFieldInteraction.onFocusChange(hasFocus);
                }
                break;
            }
            case 18: {
                TextFieldSnippet textFieldSnippet = (TextFieldSnippet) target;
                // Forwards both gaining and losing focus to the form field interaction, if one is
                // set.
                FormFieldInteraction formFieldInteraction = textFieldSnippet.getInteraction();
                if (formFieldInteraction != null) {
                    formFieldInteraction.onFocusChange(hasFocus);
                }
                break;
            }
            case 19: {
                TextFieldType2Snippet textFieldType2Snippet = (TextFieldType2Snippet) target;
                // Same forwarding as kind 18, for the type 2 text field.
                FormFieldInteraction formFieldInteraction = textFieldType2Snippet.getInteraction();
                if (formFieldInteraction != null) {
                    formFieldInteraction.onFocusChange(hasFocus);
                }
                break;
            }
            case 20: {
                // Only gaining focus is reported, with the field's data; losing focus sends
                // nothing.
                if (hasFocus) {
                    ZTextFieldSnippetType6 self = (ZTextFieldSnippetType6) target;
                    ZTextFieldType6Interaction zTextFieldType6Interaction = self.getInteraction();
                    if (zTextFieldType6Interaction != null) {
                        zTextFieldType6Interaction.onZTextFieldType6InputFieldFocusChange(self.getData());
                    }
                } else {
                    ZTextFieldSnippetType6.Companion.getClass();
                }
                break;
            }
            case 21: {
                PhoneNumberEditView.Companion.getClass();
                PhoneNumberEditView self = (PhoneNumberEditView) target;
                if (hasFocus) {
                    AtomicLibInit.instance.getClass();
                    // Tracks the same way as kind 17, but on gain it passes the phone number data
                    // to trackWithDataProvider.
                    TrackingProvider tracker = AtomicLibInit.createTrackingProvider();
                    if (tracker != null) {
                        PhoneNumberData phoneNumberData = self.getData();
                        final PhoneNumberData trackingData2 = phoneNumberData;
                        ((AnalyticsTrackingProvider) tracker).trackWithDataProvider(trackingData2);
                    }
                } else {
                    AtomicLibInit.instance.getClass();
                    TrackingProvider tracker = AtomicLibInit.createTrackingProvider();
                    if (tracker != null) {
                        PhoneNumberData phoneNumberData = self.getData();
                        ((AnalyticsTrackingProvider) tracker).validateTrackingType("text_field_filled");
                    }
                }
                // The listener hears both directions after tracking, and a null listener is
                // skipped.
                PhoneNumberEditView.Listener listener = self.getListener();
                if (listener != null) {
                    listener.onFocusChanged(hasFocus);
                }
                break;
            }
            // Every kind not listed above, including negative values, reaches this branch and
            // casts the target to ZWalletCartInputView.
            default: {
                // Losing focus collapses the wallet input by passing FALSE. Gaining focus does not
                // expand it. The input field is not updated (false, the default).
                if (!hasFocus) {
                    Boolean bool = Boolean.FALSE;
                    ((ZWalletCartInputView) target).toggleExpanded(bool, false);
                } else {
                    int inputType = ZWalletCartInputView.DEFAULT_INT;
                }
                break;
            }
        }
    }
}
