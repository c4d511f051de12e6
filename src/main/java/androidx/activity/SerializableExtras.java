/*
 * Wraps the typed Bundle and Intent serializable getters, each reading one fixed key with one
 * expected class. It also has helpers that build zero PackageManager flags, resolve one fixed
 * content provider authority and register a back callback at overlay priority.
 */
package androidx.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.calvizo.calvizoCommonsKit.base.data.Address;
import com.calvizo.calvizoCommonsKit.base.data.ScreenTransitionData;
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource;
import com.calvizo.calvizoCommonsKit.models.base.IExtrasProvider;
import com.calvizo.commonWidgetizedUiKit.ui.view.activity.CwActivity;
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.CwDialogFragment;
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.bottomsheet.CwBottomSheetFragment;
import com.calvizo.commonWidgetizedUiKit.ui.view.dialog.fragment.CwFragmentForDialog;
import com.calvizo.commonWidgetizedUiKit.ui.view.fragment.CwFragment;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Helpers for typed serializable extras, package manager flags and back callbacks on newer API levels.
 */
public final class SerializableExtras {
    /**
     * The fragment_data key is also read by getDialogFragmentData; the two differ only in the
     * class the stored value must match.
     */
    public static Serializable getFragmentData(Bundle bundle) {
        return bundle.getSerializable("fragment_data", CwFragment.CwFragmentModel.class);
    }

    public static Serializable getMapEntrySource(Bundle bundle) {
        return bundle.getSerializable("map_entry_source", MapEntrySource.class);
    }

    public static Serializable getAddress(Bundle bundle) {
        return bundle.getSerializable("address", Address.class);
    }

    /**
     * Expects a plain String under source, as getQueryMeta does for query_meta.
     */
    public static Serializable getSource(Bundle bundle) {
        return bundle.getSerializable("source", String.class);
    }

    /**
     * Zero sets no flag bits, so a query made with these flags asks for no optional details.
     */
    public static PackageManager.ComponentInfoFlags defaultComponentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * Looks up the provider for one fixed authority; resolveContentProvider returns null when no
     * installed provider declares it.
     */
    public static ProviderInfo resolveCommonDataProvider(PackageManager packageManager, PackageManager.ComponentInfoFlags componentInfoFlags) {
        return packageManager.resolveContentProvider("com.huawei.appmarket.commondata", componentInfoFlags);
    }

    /**
     * Throws ClassCastException if the object is not an OnBackInvokedCallback, while null passes
     * through as null.
     */
    public static OnBackInvokedCallback castToBackInvokedCallback(Object backCallback) {
        return (OnBackInvokedCallback) backCallback;
    }

    /**
     * HashMap is matched as a raw class, so the key and value types inside the map are not
     * checked.
     */
    public static Serializable getQueryParams(Intent intent) {
        return intent.getSerializableExtra("query_params", HashMap.class);
    }

    /**
     * Shares the model key with getCwModel, so the class that is requested decides which model
     * type is accepted.
     */
    public static Serializable getExtrasProviderModel(Bundle arguments) {
        return arguments.getSerializable("model", IExtrasProvider.class);
    }

    /**
     * PRIORITY_OVERLAY ranks this callback above default-priority callbacks, so it receives back
     * events first while it is registered.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static Serializable getCwModel(Bundle bundle) {
        return bundle.getSerializable("model", CwActivity.CwModel.class);
    }

    public static Serializable getQueryMeta(Bundle bundle) {
        return bundle.getSerializable("query_meta", String.class);
    }

    public static Serializable getScreenTransitionData(Bundle bundle) {
        return bundle.getSerializable("screen_transition_data", ScreenTransitionData.class);
    }

    public static Serializable getDialogData(Bundle bundle) {
        return bundle.getSerializable("dialog_data", CwDialogFragment.CwDialogModel.class);
    }

    public static Serializable getBottomSheetData(Bundle bundle) {
        return bundle.getSerializable("bottom_sheet_data", CwBottomSheetFragment.CwBottomSheetModel.class);
    }

    public static Serializable getDialogFragmentData(Bundle bundle) {
        return bundle.getSerializable("fragment_data", CwFragmentForDialog.CwFragmentForDialogModel.class);
    }
}
