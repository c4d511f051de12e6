// Stand-in for BlurView (com.github.Dimezis:BlurView), which no registry that the build uses
// serves. It is a plain FrameLayout: its children are drawn as they are, without the blur of
// what lies behind it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose background would be a blurred copy of the views behind it; here it only holds
 * its children.
 */
public class BlurView extends FrameLayout {

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Would set the blur radius; this stand-in draws no blur, so it has no effect. */
    public void setBlurRadius(float radius) {
    }
}
