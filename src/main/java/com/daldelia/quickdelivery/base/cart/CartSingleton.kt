package com.daldelia.quickdelivery.base.cart

// There can be no more than one instance of it
object CartSingleton
