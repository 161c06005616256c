/*
 * Holds the image picker's settings in one lazily created instance that lives for the process.
 * ImagePickerInit writes all of them, and ImageGridActivity reads them when it opens the camera
 * and when it crops the chosen picture.
 */
package com.evdevex.android.lib.widget.pickerimg;

/**
 * Settings of the image picker, one shared instance. ImagePickerInit sets them all for a use;
 * callers may then change the crop frame and output size.
 */
public class ImagePicker {

    /**
     * Created on the first getInstance call and never replaced.
     */
    private static ImagePicker mInstance;

    /** 是否裁剪 */
    private boolean crop = true;
    /** 拍照时是否用前置摄像头 */
    private boolean frontCamera;
    /** 裁剪框的宽高 px，决定裁剪的比例 */
    private int focusWidth = 800;
    /**
     * 800x800 defaults apply until a preset or setter changes them.
     */
    private int focusHeight = 800;
    /** 裁剪后输出图片的宽高 px */
    private int outPutX = 800;
    /**
     * The frame fixes only the crop's ratio; these fix the final pixel size, so a 708x450 frame
     * with a 354x225 output keeps the ratio at half size, while an output of another ratio
     * stretches the picture.
     */
    private int outPutY = 800;

    private ImagePicker() {
    }

    /**
     * The outer check skips the lock once the instance exists; the inner one keeps two threads
     * that both saw null from creating two instances.
     */
    public static ImagePicker getInstance() {
        if (mInstance == null) {
            synchronized (ImagePicker.class) {
                if (mInstance == null) {
                    mInstance = new ImagePicker();
                }
            }
        }
        return mInstance;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    /**
     * Only the ratio focusWidth / focusHeight is used when cropping, so focusHeight must be
     * positive.
     */
    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
