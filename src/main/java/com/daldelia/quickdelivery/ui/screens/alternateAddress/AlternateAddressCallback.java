/*
 * Serves as a one-argument callback for AlternateAddressFragment, with kind choosing its job. Kind
 * 0 refreshes the loader button from the address currently held in the view model. Any other kind
 * takes an address id and hands the fragment a page action built from it and the order and cart
 * ids in its extras. Both paths return Unit.
 */
package com.daldelia.quickdelivery.ui.screens.alternateAddress;

import com.calvizo.calvizoCommonsKit.models.AddressData;
import com.calvizo.calvizoCommonsKit.ui.snippets.buttonWithLoaderSnippet.ButtonWithLoaderSnippetData;
import com.zomato.ui.atomiclib.data.IdentificationData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlternateAddressCallback implements Function1 {
  public final int kind;
  public final AlternateAddressFragment fragment;

  public AlternateAddressCallback(AlternateAddressFragment alternateAddressFragment, int kind) {
    this.kind = kind;
    this.fragment = alternateAddressFragment;
  }

  @Override
  public final Object invoke(Object obj) {
    AlternateAddressFragment alternateAddressFragment = this.fragment;
    switch (this.kind) {
      case 0:
        AddressData addressData = (AddressData) obj;
        AddressData addressData2 = alternateAddressFragment.getViewModel().getAddressDataLd().getValue();
        IdentificationData identificationData;
        String id;
        if (addressData2 != null && (identificationData = addressData2.getIdentificationData()) != null) {
          id = identificationData.getId();
        } else {
          id = null;
        }
        // A missing address, missing identification data, a null id or an empty id all count as
        // empty; an id of "" gives isIdEmpty true, so actionDisabled becomes 1.
        boolean isIdEmpty = id == null || id.length() == 0;
        // The page's loader button stays disabled until an address is chosen.
        ButtonData buttonData = new ButtonData();
        buttonData.setActionDisabled(isIdEmpty ? 1 : 0);
        alternateAddressFragment.updateAdapterWithData(new ButtonWithLoaderSnippetData(buttonData, null, null, null, null, null, null, null, null));
        return Unit.INSTANCE;
      default:
        String addressId = (String) obj;
        // String.valueOf turns a missing "order_id" or "cart_id" extra into the text "null", not a
        // null reference.
        alternateAddressFragment.handlePageAction(alternateAddressFragment.getViewModel().getAddressUpdatedAction(addressId, String.valueOf(alternateAddressFragment.getData().getExtras().get("order_id")), String.valueOf(alternateAddressFragment.getData().getExtras().get("cart_id"))));
        return Unit.INSTANCE;
    }
  }
}
