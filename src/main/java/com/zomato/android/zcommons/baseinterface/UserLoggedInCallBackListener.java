/*
 * Empty concrete class with no fields or methods beyond its implicit default constructor.
 */
package com.zomato.android.zcommons.baseinterface;

public class UserLoggedInCallBackListener {
}
