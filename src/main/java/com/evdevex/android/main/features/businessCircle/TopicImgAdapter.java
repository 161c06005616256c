/*
 * Adapts a list of image URLs into square thumbnail cells, loading each through ImageLoader with a
 * default icon as placeholder and error image. The list passed in is stored by reference, so the
 * long-press removal in getView changes the caller's list too, and notifyDataSetChanged then
 * redraws the cells from it.
 */
package com.evdevex.android.main.features.businessCircle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.utils.SystemUtil;

import java.util.List;

/**
 *  描述：图片适配器
 */

public class TopicImgAdapter extends BaseAdapter {

    private List<String> mSelectImgs;

    private Context mContext;

    private LayoutInflater mInflater;


    public TopicImgAdapter(Context context, List<String> imgs)
    {
        mContext = context;
        mSelectImgs = imgs;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count follows the shared list's current size, so it drops by one after each
        // long-press removal.
        return mSelectImgs.size();
    }

    @Override
    public Object getItem(int i) {
        return mSelectImgs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        view = mInflater.inflate(R.layout.topic_gv_item,null);
        ImageView imageView =  (ImageView) view.findViewById(R.id.img);
        // Cell side is a third of the device width less 60; on a 1080-wide screen that gives 1080
        // / 3 - 60 = 300, used for both width and height.
        int width = SystemUtil.deviceWidth(mContext) /3 - 60;
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width,width));
        imageView.setMaxHeight(width);
        imageView.setMaxHeight(width * 3);
        ImageLoader.loadImageView(mContext, mSelectImgs.get(position), R.drawable.icon_course_default,
                R.drawable.icon_course_default, imageView, 5, 0);
        // 长按删除该图片
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // position is the index captured when this cell was built; returning false below
                // leaves the long press unconsumed.
                mSelectImgs.remove(position);
                notifyDataSetChanged();
                return false;
            }
        });
        return view;
    }
}
