package com.zomato.commons.network.retrofit

/**
 * The network library's holder object that the app's singleton factory makes on first use (the
 * Retrofit instances themselves are kept by [RetrofitHelper]); it holds no members of its own.
 */
class RetrofitHolder
