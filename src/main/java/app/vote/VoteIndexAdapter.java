/*
 * List adapter that shows one vote category per row, with an image, its name and its summary.
 * getView inflates main_index_list_item only when no view is recycled and caches the three child
 * views in a holder tag. It then rebinds them from the item at the same position.
 */
package app.vote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderHelper;

import com.elnelia.commonbase.BaseListAdapter;
import com.elnelia.tp.model.VoteListModel;
import com.wztxtou.kstp.R;

public class VoteIndexAdapter extends BaseListAdapter<VoteListModel> {
    public VoteIndexAdapter(Context context) {
        super(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        VoteIndexViewHolder holder = null;
        if (convertView == null) {
            holder = new VoteIndexViewHolder();
            // 加载布局
            convertView = inflater.inflate(R.layout.main_index_list_item, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.vote_img);
            holder.name = (TextView) convertView.findViewById(R.id.vote_name);
            holder.info = (TextView) convertView.findViewById(R.id.vote_info);
            convertView.setTag(holder);
        } else {
            holder = (VoteIndexViewHolder) convertView.getTag();
        }
        // Every field is rebound on each call, because a recycled row still shows the previous
        // item's text and image.
        VoteListModel inf = items.get(position);

        holder.name.setText(inf.getCategory_name());
        holder.info.setText(inf.getSummary());

        ImageLoaderHelper.getInstance().displayRemoteImage(inf.getIndex_url(), holder.image);

        return convertView;

    }

    static class VoteIndexViewHolder {
        ImageView image;
        TextView name;
        TextView info;
    }
}
