/*
 * Saved-state provider whose type chooses which owner builds the Bundle returned from saveState.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {

    // Selects which owner's state is saved
    public final int type;
    public final Object owner;

    public SavedStateBundleProvider(Object obj, int type) {
        this.type = type;
        this.owner = obj;
    }

    @Override
    public final Bundle saveState() {
        // The owner must match its type (ComponentActivity, FragmentActivity, FragmentManager,
        // otherwise SavedStateHandle), or the cast throws ClassCastException. Any type beyond 2,
        // including negative values, falls through to SavedStateHandle.
        switch (this.type) {
            case 0:
                return ComponentActivity.b((ComponentActivity) this.owner);
            case 1:
                return FragmentActivity.g((FragmentActivity) this.owner);
            case 2:
                return ((FragmentManager) this.owner).c0();
            default:
                return SavedStateHandle.a((SavedStateHandle) this.owner);
        }
    }
}
