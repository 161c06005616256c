package com.evdevex.android.lib.widget.pickerimg;

import android.content.Context;

/**
 * Presets of ImagePicker.getInstance(), one per use. Each sets every setting, so none carries
 * over from an earlier use.
 */
public class ImagePickerInit {

    /**
     * 方图：头像、项目图片等，裁成 800x800
     */
    public static void initImagePicker() {
        set(true, false, 800, 800);
    }

    /**
     * 话题图片，不裁剪
     */
    public static void initImagePicker3(Context context) {
        set(false, false, 800, 800);
    }

    /**
     * 身份证，裁成 708x450
     */
    public static void initImagePickerIDCard() {
        set(true, false, 708, 450);
    }

    /**
     * 签到自拍：前置摄像头，不裁剪
     */
    public static void initImagePickerFront() {
        set(false, true, 800, 800);
    }

    /**
     * 一寸照，裁成 295x413
     */
    public static void initImagePickerOneInch() {
        set(true, false, 295, 413);
    }

    private static void set(boolean crop, boolean frontCamera, int width, int height) {
        ImagePicker picker = ImagePicker.getInstance();
        picker.setCrop(crop);
        picker.setFrontCamera(frontCamera);
        picker.setFocusWidth(width);
        picker.setFocusHeight(height);
        picker.setOutPutX(width);
        picker.setOutPutY(height);
    }
}
