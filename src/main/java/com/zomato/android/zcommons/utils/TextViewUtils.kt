package com.zomato.android.zcommons.utils

class TextViewUtils {
    companion object{

    }
}
