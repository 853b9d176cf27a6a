// Stand-in for the pull-to-refresh list widget (not served): a ListView whose refresh is started by pullRefresh().
package tp.lib.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class XListView extends ListView {
    private IXListViewListener listener;
    private boolean refreshEnabled;
    private boolean refreshing;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullLoadEnable(boolean enable) {
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnabled = enable;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /** What a pull on the list's header does. */
    public void pullRefresh() {
        if (refreshEnabled && listener != null) {
            refreshing = true;
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
