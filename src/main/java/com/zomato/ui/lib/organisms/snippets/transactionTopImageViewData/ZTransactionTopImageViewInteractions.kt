/*
 * Empty callback type that the renderer hands to each view it creates.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

interface ZTransactionTopImageViewInteractions
