/*
 * LiveData Observer subtype that adds no methods, giving this package's observers a shared type.
 */
package com.zomato.lifecycle;

import androidx.lifecycle.Observer;

public interface ValueObserver<T> extends Observer<T> {
}
