/*
 * Binds MyInfo items to vote_status_list_item rows. Each row shows the item's remote image sized
 * to the screen width, its name, and its end time after a deadline label, and a recycled row
 * reuses the ViewHolder kept in its tag.
 */
package app.vote;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoaderHelper;
import app.util.ScreenUtil;

import com.elnelia.commonbase.BaseListAdapter;
import com.elnelia.tp.model.MyInfo;
import com.wztxtou.kstp.R;

public class MyInfoAdapter extends BaseListAdapter<MyInfo> {
    public MyInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its ViewHolder in the tag, so views are looked up only when a row
        // is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent the inflated root gets no layout params from the XML, which is
            // why the image's params are set explicitly below.
            convertView = inflater.inflate(R.layout.vote_status_list_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.img);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.endTimeText = (TextView) convertView.findViewById(R.id.endtime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The metrics are read again for every row, so the image follows the current screen width.
        DisplayMetrics dm = ScreenUtil.getDisplayMetrics(context);
        int widthPixels = dm.widthPixels;
        // Full screen width at a 750:360 ratio. For example, a 1080 px screen gives 1080*360/750 =
        // 518 px height, with integer division.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthPixels, widthPixels * 360 / 750);
        holder.image.setLayoutParams(lp);

        // items comes from BaseListAdapter, and position must be below its size.
        final MyInfo info = items.get(position);
        ImageLoaderHelper.getInstance().displayRemoteImage(info.getImg(), holder.image);
        holder.nameText.setText(info.getName());
        holder.endTimeText.setText("截至时间：" + info.getEnd_time());
        return convertView;
    }

    class ViewHolder {
        private ImageView image;
        private TextView nameText;
        private TextView endTimeText;
    }
}
