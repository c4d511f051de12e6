package com.daldelia.quickdelivery.ui.screens.cwAlternateContact;

import com.calvizo.calvizoCommonsKit.models.ContactData;
import com.calvizo.commonWidgetizedUiKit.databinding.PageLayoutBinding;
import com.daldelia.quickdelivery.common.utils.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Recomputes whether the current contact is submittable whenever contact data changes; the
 * incoming value is ignored and the view model's live data is read instead.
 */
public final class ContactDataValidator implements Function1 {
    public final AlternateContactFragment fragment;

    public ContactDataValidator(AlternateContactFragment alternateContactFragment) {
        this.fragment = alternateContactFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ContactData contactData2 = (ContactData) o;
        AlternateContactFragment.Companion companion = AlternateContactFragment.Companion;
        AlternateContactFragment alternateContactFragment = this.fragment;
        alternateContactFragment.getClass();
        CommonUtils commonUtils = CommonUtils.INSTANCE;
        ContactData contactData3 = (ContactData) alternateContactFragment.getViewModel().getContactDataLd().getValue();
        String name = contactData3 != null ? contactData3.getName() : null;
        commonUtils.getClass();
        // Stays false when name or phone is null, so a missing contact disables submission.
        boolean z = false;
        // Name must pass a 50-character length check before the phone number is checked at all.
        if (CommonUtils.isValidLength(50, name)) {
            ContactData contactData4 = (ContactData) alternateContactFragment.getViewModel().getContactDataLd().getValue();
            if (CommonUtils.isValidPhoneNumber(contactData4 != null ? contactData4.getPhoneNumber() : null)) {
                z = true;
            }
        }
        ((PageLayoutBinding) alternateContactFragment.getBinding()).root.post(new androidx.camera.camera2.interop.b_2(4, alternateContactFragment, z));
        return Unit.INSTANCE;
    }
}
