/*
 * List adapter that lays out failure categories two per row as rounded images, and a tap on either
 * image opens the vote status screen for that category. getCount folds the item list into rows.
 * getView maps row p to items 2p and 2p+1, sizes both image slots from the screen width and loads
 * each image URL through ImageLoaderHelper.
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
import com.elnelia.tp.model.ShelfFailureCategoryList;
import com.wztxtou.kstp.R;

import tp.lib.circleImageView.RoundedImageView;

public class ShelfCategoryAdapter extends BaseListAdapter<ShelfFailureCategoryList> {


    public ShelfCategoryAdapter(Context context) {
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
     * This initializer runs after the superclass constructor, so context must already be set by
     * BaseListAdapter's constructor, and the width is read once per adapter.
     */
    private int screenWidth = ScreenUtil.getDisplayMetrics(context).widthPixels;
    public View getView(int position, View convertView, ViewGroup parent) {
        ShelfViewHolder holder;

        if (convertView == null) {
            holder = new ShelfViewHolder();
            // 加载布局
            convertView = inflater.inflate(R.layout.main_status_list_item, null);

            holder.leftImage = (RoundedImageView) convertView.findViewById(R.id.imgstatus1);
            holder.rightImage = (RoundedImageView) convertView.findViewById(R.id.imgstatus2);

            convertView.setTag(holder);

        } else {
            holder = (ShelfViewHolder) convertView.getTag();
        }
        // 动态设置img宽高
        // 规则：除去10dp的边距后，剩余的宽度平分。
        int padding = DensityUtils.dpToPx(context, 10.0F);
        int containerWidth = screenWidth - padding;
        int width = containerWidth / 2;
        // With a 1080 px screen at density 3, the padding is 30 px, so width is (1080-30)/2 = 525
        // and height is 525*226/350 = 339.
        int height = width * 226 / 350;
        // 设置图片大小，宽高比350:226
        LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(0, height,1);
        paramsLeft.rightMargin = DensityUtils.dpToPx(context, 5.0F);
        paramsLeft.leftMargin = DensityUtils.dpToPx(context, 5.0F);
        paramsLeft.bottomMargin = DensityUtils.dpToPx(context, 5.0F);
        // Width 0 with weight 1, as for paramsLeft, lets the two slots split the row equally; only
        // the computed height is applied directly.
        LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(0, height,1);
        paramsRight.rightMargin = DensityUtils.dpToPx(context, 5.0F);
        paramsRight.bottomMargin = DensityUtils.dpToPx(context, 5.0F);


        holder.leftImage.setLayoutParams(paramsLeft);
        holder.rightImage.setLayoutParams(paramsRight);

        // 左边图片
        ShelfFailureCategoryList leftModel = items.get(position * 2);
        ImageLoaderHelper.getInstance().displayRemoteImage(leftModel.getImg(), holder.leftImage);
        holder.leftImage.setOnClickListener(new ShelfLeftClickListener(this, leftModel));

        // 右边图片
        if (position * 2 + 1 < items.size()) {
            ShelfFailureCategoryList rightModel = items.get(position * 2 + 1);
            ImageLoaderHelper.getInstance().displayRemoteImage(rightModel.getImg(), holder.rightImage);
            holder.rightImage.setOnClickListener(new ShelfRightClickListener(this, rightModel));
            holder.rightImage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the empty slot's space, so a lone left image stays
            // half width.
            holder.rightImage.setVisibility(View.INVISIBLE);
        }

        return convertView;


    }

    class ShelfViewHolder {
        public RoundedImageView leftImage;
        public RoundedImageView rightImage;
    }


}
