// Stand-in for the swipe-back library's layout (not served): keeps the edge and gesture settings; no gesture is tracked.
package tp.lib.swipebacklayout;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private int edgeFlags;
    private boolean gestureEnabled = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEnableGesture(boolean enable) {
        gestureEnabled = enable;
    }

    public boolean isGestureEnabled() {
        return gestureEnabled;
    }
}
