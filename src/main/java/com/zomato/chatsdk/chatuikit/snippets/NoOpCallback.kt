package com.zomato.chatsdk.chatuikit.snippets

// No-op implementation of the listing snippet callback
class NoOpCallback : ChatGenericListingSnippet.ListingSnippetCallback
