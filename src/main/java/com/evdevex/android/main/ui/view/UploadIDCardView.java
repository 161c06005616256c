/*
 * A LinearLayout that inflates an upload layout holding an image, a caption and a frame, reached
 * through a ViewHolder whose fields are bound by id. setImageShow sizes the image to the device
 * width and loads it either as a URL or as a local file, with a shared error drawable. The caption
 * can be set from a string or a resource, or hidden.
 */
package com.evdevex.android.main.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.utils.SystemUtil;

import java.io.File;

public class UploadIDCardView extends LinearLayout {
    private Context mContext;

    /**
     * Its fields are filled by ButterKnife.bind from the inflated root when the holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvUpload)
        TextView tvUpload;
        @BindView(R.id.flUpload)
        FrameLayout flUpload;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public UploadIDCardView(Context context) {
        this(context, null);
    }

    public UploadIDCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadIDCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attached to this view as it is inflated, so root is this view and the ViewHolder looks
        // up the children under it.
        View root = LayoutInflater.from(context).inflate(R.layout.view_upload_idcard, this, true);
        holder = new ViewHolder(root);
    }

    /**
     * Only hides the caption; passing true leaves its current visibility unchanged.
     */
    public void setUploadVisiable(boolean visiable) {
        if (!visiable) {
            holder.tvUpload.setVisibility(GONE);
        }
    }

    public void setImageShow(String img) {
        // Width is fixed to the device width and height wraps, capped at three widths, for example
        // a 1080 px wide screen allows up to 3240 px of height.
        ViewGroup.LayoutParams params = holder.img.getLayoutParams();
        params.width = SystemUtil.deviceWidth(mContext);
        params.height = LayoutParams.WRAP_CONTENT;
        holder.img.setLayoutParams(params);
        holder.img.setMaxWidth(SystemUtil.deviceWidth(mContext));
        holder.img.setMaxHeight(SystemUtil.deviceWidth(mContext)  * 3);
        // Any path containing "http" is loaded as a URL; everything else is treated as a local
        // file path.
        if (img.contains("http")) {
            ImageLoader.loadImage(mContext, img, R.drawable.error_img, R.drawable.error_img, holder.img);
        } else {
            ImageLoader.loadImage(mContext, new File(img), R.drawable.error_img, R.drawable.error_img, holder.img);
        }
    }

    public void setDesc(String desc) {
        holder.tvUpload.setText(desc);
    }

    public void setDesc(int resId) {
        holder.tvUpload.setText(resId);
    }

    /**
     * Set in the constructor; a replacement given through setHolder is what every setter uses from
     * then on.
     */
    public ViewHolder holder;

    public ViewHolder getHolder() {
        return holder;
    }

    public void setHolder(ViewHolder holder) {
        this.holder = holder;
    }
}
