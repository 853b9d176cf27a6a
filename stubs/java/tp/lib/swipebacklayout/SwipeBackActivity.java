// Stand-in for the swipe-back library's activity (not served): a plain Activity holding a SwipeBackLayout.
package tp.lib.swipebacklayout;

import android.app.Activity;
import android.os.Bundle;

public class SwipeBackActivity extends Activity {
    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
