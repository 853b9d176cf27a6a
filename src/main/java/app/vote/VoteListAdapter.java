/*
 * List adapter that shows vote list entries two per row as rounded images sized from the screen
 * width. Row p shows items 2p and 2p+1, and each image gets a click listener built from its model.
 * That listener either opens a detail page or reports the click to the ItemSelectListener set
 * through setListener. Register the listener before clicks arrive, because with a null listener
 * non-jump clicks do nothing.
 */
package app.vote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.image.ImageLoaderHelper;
import app.util.DensityUtils;
import app.util.ScreenUtil;

import com.elnelia.commonbase.BaseListAdapter;
import com.elnelia.tp.model.VoteListModel;
import com.wztxtou.kstp.R;

import tp.lib.circleImageView.RoundedImageView;

public class VoteListAdapter extends BaseListAdapter<VoteListModel> {
    /**
     * Both click listeners read this field at click time, so a later setListener also applies to
     * rows already bound.
     */
    ItemSelectListener listener;
    public VoteListAdapter(Context context) {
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

    /**
     * Computed once when the adapter is created, so a later change in screen width is not picked
     * up.
     */
    private int screenWidth = ScreenUtil.getDisplayMetrics(context).widthPixels;

    public View getView(int position, View convertView, ViewGroup parent) {
        ImagePairHolder holder;

        if (convertView == null) {
            holder = new ImagePairHolder();
            // 加载布局
            convertView = inflater.inflate(R.layout.main_list_item, null);

            holder.leftImage = (RoundedImageView) convertView.findViewById(R.id.img1);
            holder.rightImage = (RoundedImageView) convertView.findViewById(R.id.img2);

            convertView.setTag(holder);

        } else {
            holder = (ImagePairHolder) convertView.getTag();
        }
        // 动态设置img宽高
        // 规则：除去10dp的边距后，剩余的宽度平分。
        int padding = DensityUtils.dpToPx(context, 10.0F);
        int containerWidth = screenWidth - padding;
        int width = containerWidth / 2;
        // This keeps the 350:226 ratio: a 720 px screen at density 2 leaves (720-20)/2 = 350 px,
        // which gives a height of 226.
        int height = width * 226 / 350;
        // 设置图片大小，宽高比350:226
        LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(0, height,1);
        paramsLeft.rightMargin = DensityUtils.dpToPx(context, 5.0F);
        paramsLeft.leftMargin = DensityUtils.dpToPx(context, 5.0F);
        paramsLeft.bottomMargin = DensityUtils.dpToPx(context, 5.0F);
        LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(0, height,1);
        paramsRight.rightMargin = DensityUtils.dpToPx(context, 5.0F);
        paramsRight.bottomMargin = DensityUtils.dpToPx(context, 5.0F);


        holder.leftImage.setLayoutParams(paramsLeft);
        holder.rightImage.setLayoutParams(paramsRight);

        // 左边图片
        VoteListModel leftModel = items.get(position * 2);
        ImageLoaderHelper.getInstance().displayRemoteImage(leftModel.getOrder_url(), holder.leftImage);
        holder.leftImage.setOnClickListener(new VoteListItemClickListener(this, leftModel));

        // 右边图片
        if (position * 2 + 1 < items.size()) {
            VoteListModel rightModel = items.get(position * 2 + 1);
            ImageLoaderHelper.getInstance().displayRemoteImage(rightModel.getOrder_url(), holder.rightImage);
            holder.rightImage.setOnClickListener(new VoteListRightClickListener(this, rightModel));
            holder.rightImage.setVisibility(View.VISIBLE);
        } else {
            // The emptied slot stays INVISIBLE, so it still takes its weighted half and the left
            // image keeps its size.
            holder.rightImage.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public interface ItemSelectListener {
        void onItemClick(String title, String info, String imgUrl, String href);
    }

    class ImagePairHolder {
        public RoundedImageView leftImage;
        public RoundedImageView rightImage;
    }
}
