// Stand-in for the navigation bar widget (not served): a left button and a title in one row.
package tp.lib.comnavigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ComNavigationBar extends LinearLayout {
    private final Button leftButton;
    private final TextView titleView;
    private OnLeftClickListener leftListener;

    public ComNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF1565C0);
        leftButton = new Button(context);
        leftButton.setText("返回");
        leftButton.setOnClickListener(v -> {
            if (leftListener != null) {
                leftListener.onLeftClick();
            }
        });
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(18);
        addView(leftButton);
        addView(titleView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        leftListener = listener;
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }
}
