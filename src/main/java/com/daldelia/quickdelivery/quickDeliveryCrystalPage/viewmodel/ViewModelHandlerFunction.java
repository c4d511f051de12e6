/*
 * A three-argument function that dispatches on a fixed kind, with owner and payload captured at
 * construction. Kind 0 forwards an action item, its row data and its row type to the owner's
 * performClickAction, with the payload as the API callback. Kind 1 hands the payload to the
 * undelivered-element helper, with the owner as the handler. Any other kind throws
 * IllegalArgumentException.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel;

import com.calvizo.calvizoCommonsKit.utils.helpers.RVType;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.action.ApiCallCallback;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;


public final class ViewModelHandlerFunction implements Function3 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * The constructor takes kind first, unlike the two-argument handlers, which take it last. The
     * owner and payload must have the types that the chosen kind casts them to, or invoke throws
     * ClassCastException.
     */
    public ViewModelHandlerFunction(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Object owner = this.owner;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                ActionItemData actionItemData = (ActionItemData) first;
                UniversalRvData universalRvData = (UniversalRvData) second;
                RVType rvType = (RVType) third;
                ((DeliveryInstructionsCallbacks) owner).performClickAction(actionItemData, universalRvData, rvType, (ApiCallCallback) payload);
                return Unit.INSTANCE;
            case 1:
                Throwable throwable = (Throwable) first;
                CoroutineContext coroutineContext = (CoroutineContext) third;
                // Passes the captured owner as the undelivered-element callback and the captured
                // payload as the element, with the coroutine context taken from the third
                // argument.
                kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement((Function1) owner, payload, coroutineContext);
                return Unit.INSTANCE;
            default:
                // Kind 2 was kotlinx-coroutines' own lambda (MutexImpl's continuation with owner,
                // on cancellation); it is left out and no caller builds it.
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
