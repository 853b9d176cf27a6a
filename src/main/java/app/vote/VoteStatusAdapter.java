/*
 * List adapter that shows vote candidates two per row, each with an image, a numbered name and a
 * vote count. Tapping a candidate's vote area submits a vote for that candidate. getView maps row
 * p to items 2p and 2p+1. The vote-area listeners call submitVote, which sends the item's category
 * and vote ids through VoteApi with a VoteSubmitCallback bound to this adapter.
 */
package app.vote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.VoteApi;
import app.image.ImageLoaderHelper;

import com.elnelia.commonbase.BaseListAdapter;
import com.elnelia.tp.model.VoteListStatusItem;
import com.wztxtou.kstp.R;

public class VoteStatusAdapter extends BaseListAdapter<VoteListStatusItem> {

    public VoteStatusAdapter(Context context) {
        super(context);
    }

    public int getCount() {
        // 列表显示2个一行
        if (items.size() % 2 == 0) {
            return items.size() / 2;
        } else {
            return items.size() / 2 + 1;
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        VoteStatusViewHolder holder;

        if (convertView == null) {
            holder = new VoteStatusViewHolder();
            // 加载布局
            convertView = inflater.inflate(R.layout.vote_status_item, null);
            holder.leftImageContainer = (LinearLayout) convertView.findViewById(R.id.img_ll_1);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.img_1);
            holder.leftName = (TextView) convertView.findViewById(R.id.name_1);
            holder.leftVoteContainer = (LinearLayout) convertView.findViewById(R.id.vote_ll_1);
            holder.leftVoteNum = (TextView) convertView.findViewById(R.id.vote_num_1);


            holder.rightImageContainer = (LinearLayout) convertView.findViewById(R.id.img_ll_2);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.img_2);
            holder.rightName = (TextView) convertView.findViewById(R.id.name_2);
            holder.rightVoteContainer = (LinearLayout) convertView.findViewById(R.id.vote_ll_2);
            holder.rightVoteNum = (TextView) convertView.findViewById(R.id.vote_num_2);

            convertView.setTag(holder);

        } else {
            holder = (VoteStatusViewHolder) convertView.getTag();
        }

        VoteListStatusItem leftData = items.get(position * 2);
        ImageLoaderHelper.getInstance().displayRemoteImage(leftData.getImg(), holder.leftImage);
        // Labels use one-based list numbers, so row 2 shows 5.name on the left and 6.name on the
        // right.
        holder.leftName.setText((position * 2 + 1) + "." + leftData.getName());
        holder.leftVoteNum.setText(leftData.getVote_num() + "票");
        // A fresh listener is set on every bind, so a recycled row submits its current candidate,
        // not the one it showed before.
        holder.leftVoteContainer.setOnClickListener(new VoteStatusLeftClickListener(this, leftData));

        if (position * 2 + 1 < items.size()) {
            holder.rightImageContainer.setVisibility(View.VISIBLE);
            VoteListStatusItem rightData = items.get(position * 2 + 1);

            ImageLoaderHelper.getInstance().displayRemoteImage(rightData.getImg(), holder.rightImage);
            holder.rightName.setText((position * 2 + 2) + "." + rightData.getName());
            holder.rightVoteNum.setText(rightData.getVote_num() + "票");
            holder.rightVoteContainer.setOnClickListener(new VoteStatusRightClickListener(this, rightData));
        } else {
            // INVISIBLE hides the right container but keeps its layout space, unlike GONE.
            holder.rightImageContainer.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Both click listeners call this with the tapped item's ids; VoteSubmitCallback, which
     * receives this adapter, handles the outcome.
     */
    final void submitVote(String category_id, String vote_id) {
        VoteApi api = VoteApi.getInstance();
        api.submitVote(category_id, vote_id, new VoteSubmitCallback(this));
    }

    class VoteStatusViewHolder {
        private LinearLayout leftImageContainer;
        private ImageView leftImage;
        private TextView leftName;
        private LinearLayout leftVoteContainer;
        private TextView leftVoteNum;
        private LinearLayout rightImageContainer;
        private ImageView rightImage;
        private TextView rightName;
        private LinearLayout rightVoteContainer;
        private TextView rightVoteNum;
    }
}
