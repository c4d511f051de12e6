/*
 * Abstract base for Application.ActivityLifecycleCallbacks; subclasses supply the callback bodies.
 */
package com.zomato.commons.helpers;

import android.app.Application;

public abstract class BaseLifeCycleHandler implements Application.ActivityLifecycleCallbacks { }
