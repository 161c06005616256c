package com.evdevex.android.lib.widget.pickerimg.bean;

import java.io.Serializable;

/**
 * 选中的图片
 */
public class ImageItem implements Serializable {

    /** 图片的本地路径 */
    public String path;
}
