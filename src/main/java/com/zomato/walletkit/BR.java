/*
 * Collects binding resource ids for the walletkit package; as written it declares none.
 */
package com.zomato.walletkit;

public class BR {
}
