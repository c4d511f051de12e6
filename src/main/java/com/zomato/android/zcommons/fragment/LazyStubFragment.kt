/*
 * Defers inflating a subclass's real layout: onCreateView returns a frame holding a ViewStub set
 * to getLayoutResId(), and the stub inflates once the fragment has a view and is user-visible.
 * StubInflateListener then stores inflatedView and binding and calls onStubInflated and onVisible;
 * later visible transitions call onVisible directly.
 */
package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.viewbinding.ViewBinding

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.databinding.ViewStubFrameBinding
import com.zomato.android.zcommons.fragment.helper.FragmentCallback
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.ui.lib.utils.ViewVisibilityProvider

abstract class LazyStubFragment : BaseFragment() {

    /**
     * Arguments take precedence over saved state whenever arguments exist; a missing key reads as
     * 0.
     */
    var stubHashCode: Long = 0
    var invalidateRequired: Boolean = false
    var viewStub: ViewStub? = null
    /**
     * Stays null until inflation, and so records whether the stub was already used.
     */
    var inflatedView: View? = null
    var binding: ViewBinding? = null

    abstract fun getLayoutResId(): Int
    abstract fun onStubInflated(view: View, savedInstanceState: Bundle?)
    abstract fun createBinding(view: View): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments ?: savedInstanceState
        stubHashCode = bundle?.getLong("STUB_HASH_CODE_KEY") ?: 0
        CommonsEventSender.communicator.logMessage("Setting stubHashCode for ${stubHashCode} ${javaClass.simpleName}")
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        CommonsEventSender.communicator.logDebug(javaClass.simpleName)
        val binding = ViewStubFrameBinding.inflate(inflater)
        viewStub = binding.viewStub
        viewStub?.layoutInflater = inflater
        viewStub?.layoutResource = getLayoutResId()
        // Kind 0 routes inflation back to this fragment and hands it the savedInstanceState from
        // this call.
        viewStub?.setOnInflateListener(StubInflateListener(0, this, savedInstanceState))
        return binding.root
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("STUB_HASH_CODE_KEY", stubHashCode)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CommonsEventSender.communicator.logDebug(javaClass.simpleName)
        // Inflates now if the fragment was already marked visible before its view existed.
        inflateIfVisible()
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        CommonsEventSender.communicator.logMessage("${javaClass.simpleName}isVisibleToUser $isVisibleToUser")
        // Once the content exists, becoming visible goes straight to onVisible; otherwise the
        // first inflation also ends in onVisible.
        if (isVisibleToUser) {
            if (inflatedView != null) {
                CommonsEventSender.communicator.logMessage("${javaClass.simpleName}checkIfInvalidateRequired $invalidateRequired")
                if (invalidateRequired) {
                    invalidateRequired = false
                }
                onVisible()
            } else {
                inflateIfVisible()
            }
        }
        // ZPLWebFragment reports shown when the provided visibility is true, while other
        // subclasses report hidden only when it is false. A missing provider or a null value
        // reports nothing.
        when (this) {
            is ZPLWebFragment -> {
                if (findComponent(ViewVisibilityProvider::class.java)?.getViewVisibilityLD()?.value == true) {
                    findComponent(FragmentCallback::class.java)?.onFragmentShown()
                }
            }
            else -> {
                if (findComponent(ViewVisibilityProvider::class.java)?.getViewVisibilityLD()?.value == false) {
                    findComponent(FragmentCallback::class.java)?.onFragmentHidden()
                }
            }
        }
    }

    fun inflateIfVisible() {
        // Prevents a second inflate, which a ViewStub rejects once it has been replaced. Before
        // onCreateView, viewStub is null and nothing happens.
        if (inflatedView == null && userVisibleHint) {
            CommonsEventSender.communicator.logDebug(javaClass.simpleName)
            viewStub?.inflate()
        }
    }

    open fun onVisible() {

    }
}
