/*
 * Recomputes whether the alternate contact form can be submitted and pushes a loader-button
 * snippet with that state into the fragment's adapter. It judges the contact held in the view
 * model's contact LiveData, reading it once for the name and again for the phone number.
 */
package com.daldelia.quickdelivery.ui.screens.cwAlternateContact;

import com.calvizo.calvizoCommonsKit.models.ContactData;
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData;
import com.daldelia.quickdelivery.common.utils.CommonUtils;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactDataValidator implements Function1 {
    public final AlternateContactFragment fragment;

    public ContactDataValidator(AlternateContactFragment alternateContactFragment) {
        this.fragment = alternateContactFragment;
    }

    @Override
    public final Object invoke(Object o) {
        ContactData contactData2 = (ContactData) o;
        AlternateContactFragment alternateContactFragment = this.fragment;
        alternateContactFragment.getClass();
        CommonUtils commonUtils = CommonUtils.INSTANCE;
        ContactData contactData3 = alternateContactFragment.getViewModel().getContactDataLd().getValue();
        String name = contactData3 != null ? contactData3.getName() : null;
        boolean isSubmittable = false;
        // Both checks must pass: the name through isValidLength with 50, then the phone number
        // through isValidPhoneNumber. When the LiveData holds no value, null is handed to the
        // checks instead of a field.
        if (commonUtils.isValidLength(50, name)) {
            ContactData contactData4 = alternateContactFragment.getViewModel().getContactDataLd().getValue();
            if (commonUtils.isValidPhoneNumber(contactData4 != null ? contactData4.getPhoneNumber() : null)) {
                isSubmittable = true;
            }
        }
        // The page's loader button stays disabled while the contact is not submittable.
        ButtonData buttonData = new ButtonData();
        // The flag is inverted into an int: submittable gives 0, not submittable gives 1.
        buttonData.setActionDisabled(isSubmittable ? 0 : 1);
        // Only the button data is filled in; the other eight snippet arguments are passed as null.
        alternateContactFragment.updateAdapterWithData(new ButtonWithLoaderSnippetData(buttonData, null, null, null, null, null, null, null, null));
        return Unit.INSTANCE;
    }
}
