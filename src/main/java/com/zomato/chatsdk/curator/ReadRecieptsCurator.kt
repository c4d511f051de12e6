package com.zomato.chatsdk.curator

/**
 * Curator of the read-receipts screen, built by ReadReceiptsFragment and held by its view model
 * beside the receipts repository. The screen lists the receipts as they come, so nothing of it is
 * called yet.
 */
class ReadRecieptsCurator
