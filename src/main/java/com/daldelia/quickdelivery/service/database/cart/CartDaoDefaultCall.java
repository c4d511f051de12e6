/*
 * Wraps one CartDao default method call as a Function1 that takes a coroutine Continuation. The
 * operation code fixed at construction picks the call, and the stored DAO and cart item are passed
 * to it with that continuation.
 */
package com.daldelia.quickdelivery.service.database.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CartDaoDefaultCall implements Function1 {
    // 0 modifies the item in the cart, anything else increments its quantity
    public final int operation;
    public final CartDaoImpl dao;
    public final CartItem cartItem;

    public CartDaoDefaultCall(CartDaoImpl cartDaoImpl, CartItem cartItem, int operation) {
        this.operation = operation;
        this.dao = cartDaoImpl;
        this.cartItem = cartItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        int i = this.operation;
        Continuation continuation = (Continuation) obj;
        switch(i) {
            case 0:
                CartDaoImpl cartDaoImpl = this.dao;
                // getClass() only forces a NullPointerException when dao is null, before the
                // default method runs.
                cartDaoImpl.getClass();
                result = CartDao.DefaultImpls.modifyItemInCart(cartDaoImpl, this.cartItem, continuation);
                break;
            default:
                CartDaoImpl cartDaoImpl2 = this.dao;
                cartDaoImpl2.getClass();
                result = CartDao.DefaultImpls.incrementProductQuantity(cartDaoImpl2, this.cartItem, continuation);
                break;
        }
        return result;
    }
}
