/*
 * Context-aware callback whose type field chooses which static hook receives the activity passed
 * to a.
 */
package androidx.activity;

import androidx.fragment.app.FragmentActivity;

public final class ContextAwareActivityCallback implements androidx.activity.contextaware.c_2 {

    // Selects which activity hook is invoked
    public final int type;
    public final ComponentActivity activity;

    public ContextAwareActivityCallback(ComponentActivity componentActivity, int type) {
        this.type = type;
        this.activity = componentActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        // Type 0 calls ComponentActivity.a. Any other value casts the stored activity to
        // FragmentActivity, which throws ClassCastException if it is not one.
        switch (this.type) {
            case 0:
                ComponentActivity.a(this.activity, componentActivity);
                return;
            default:
                FragmentActivity.e((FragmentActivity) this.activity, componentActivity);
                return;
        }
    }
}
