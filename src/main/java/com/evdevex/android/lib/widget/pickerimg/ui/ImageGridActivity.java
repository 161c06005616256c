/*
 * Runs in one of two modes chosen by the TAKE extra. In grid mode onCreate checks the storage
 * permission, loadImages fills mImages from the media store, and a tap passes that row's path to
 * finishWith; in camera mode takePicture launches the camera into mTakeFile and onActivityResult
 * passes that file to finishWith. finishWith crops through crop() when the shared ImagePicker asks
 * for it, returns a one-item list and finishes. mTakeFile is kept in the saved instance state so
 * the output file is still known if the activity is recreated while the camera is open.
 */
package com.evdevex.android.lib.widget.pickerimg.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.lib.widget.pickerimg.ImagePicker;
import com.evdevex.android.lib.widget.pickerimg.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks one picture: from the device's pictures, or with the extra TAKE from the camera.
 * The picture, cropped when ImagePicker says so, is returned with result code 1004 as an
 * ArrayList<ImageItem> under "extra_result_items". The extra IMAGES marks the previous pick.
 */
public class ImageGridActivity extends Activity {

    public static final String EXTRA_TAKE = "TAKE";
    public static final String EXTRA_IMAGES = "IMAGES";
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    /**
     * Separate codes keep the camera result apart from the storage permission answer.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_PERMISSION_STORAGE = 1002;
    private static final String STATE_TAKE_FILE = "take_file";

    private GridView mGrid;
    /**
     * Backs the grid adapter; grid positions index straight into this list.
     */
    private final List<ImageItem> mImages = new ArrayList<>();
    /** 拍照输出的文件 */
    private File mTakeFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before onActivityResult runs; without it a recreated activity would see
            // null and treat the shot as cancelled.
            mTakeFile = (File) savedInstanceState.getSerializable(STATE_TAKE_FILE);
        }

        if (getIntent().getBooleanExtra(EXTRA_TAKE, false)) {
            // A saved state means the activity was recreated while the camera was open: don't open it twice.
            if (savedInstanceState == null) {
                takePicture();
            }
            // Camera mode never sets a layout, so mGrid stays null and loadImages must not run
            // here.
            return;
        }

        setContentView(R.layout.activity_image_grid);
        mGrid = (GridView) findViewById(R.id.image_grid);
        mGrid.setEmptyView(findViewById(R.id.image_grid_empty));
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter serves mImages in order, so the tapped position is the list index.
                finishWith(mImages.get(position).path);
            }
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // Without the permission the grid shows its empty view until
            // onRequestPermissionsResult loads the pictures.
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written on every save; it is null in grid mode and before a shot starts.
        outState.putSerializable(STATE_TAKE_FILE, mTakeFile);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled here.
        if (requestCode != REQUEST_PERMISSION_STORAGE) {
            return;
        }
        // On refusal a toast appears and the activity stays open with an empty grid.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            Toast.makeText(this, R.string.image_grid_no_permission, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 读出设备上的图片，新的在前；上次选的图片标为选中
     */
    private void loadImages() {
        // Cleared so that a repeated load does not add every picture twice.
        mImages.clear();
        // Only the file path column is read, ordered by DATE_ADDED descending so the newest
        // pictures come first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // ContentResolver.query may return null; the grid then stays empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Rows with no path are skipped, so the path.equals check below never meets null.
                if (cursor.getString(0) != null) {
                    ImageItem item = new ImageItem();
                    item.path = cursor.getString(0);
                    mImages.add(item);
                }
            }
            cursor.close();
        }
        // A new adapter is set on every load so the grid redraws from the refilled list.
        mGrid.setAdapter(new ImageAdapter());

        @SuppressWarnings("unchecked")
        ArrayList<ImageItem> previous = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        // Only the first previous item is matched; every row with the same path is marked checked.
        if (previous != null && !previous.isEmpty()) {
            for (int i = 0; i < mImages.size(); i++) {
                if (mImages.get(i).path.equals(previous.get(0).path)) {
                    mGrid.setItemChecked(i, true);
                }
            }
        }
    }

    private void takePicture() {
        // The external cache directory is null when shared storage is unavailable, so the internal
        // cache is used instead.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The millisecond timestamp gives each shot its own file name.
        mTakeFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri output = Uri.fromFile(mTakeFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Set as ClipData too: the system then leaves the file Uri as it is instead of swapping in a
        // media-store Uri.
        intent.setClipData(ClipData.newRawUri("", output));
        // Lets the camera app write to the Uri carried in the ClipData.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (ImagePicker.getInstance().isFrontCamera()) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.image_grid_no_camera, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests are ignored.
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // Needs both RESULT_OK and an existing output file; otherwise it finishes without a
        // result, the same as a cancelled shot.
        if (resultCode == RESULT_OK && mTakeFile != null && mTakeFile.exists()) {
            finishWith(mTakeFile.getAbsolutePath());
        } else {
            // 取消拍照
            finish();
        }
    }

    private void finishWith(String path) {
        ImageItem item = new ImageItem();
        // crop() returns the original path when it fails, so the caller cannot tell whether the
        // picture was cropped.
        item.path = ImagePicker.getInstance().isCrop() ? crop(path) : path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_ITEMS, items);
        // The result code is 1004, not RESULT_OK, so the caller must compare with
        // RESULT_CODE_ITEMS.
        setResult(RESULT_CODE_ITEMS, data);
        finish();
    }

    /**
     * Cuts the largest centred piece of the crop frame's proportions out of the picture and
     * scales it to the output size. Returns the new file's path, or the given path when the
     * picture cannot be read or written.
     */
    private String crop(String path) {
        ImagePicker picker = ImagePicker.getInstance();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight; on an
        // unreadable file they are -1, the loop below stops at once and the full decode returns
        // null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 缩小读入以省内存，但不小于输出尺寸
        options.inSampleSize = 1;
        // Doubles the sample size while the next halving still covers the output on both sides: a
        // 4000x3000 picture with an 800x800 output gets 2 (2000x1500 fits), then stops because 750
        // < 800.
        while (options.outWidth / (options.inSampleSize * 2) >= picker.getOutPutX()
                && options.outHeight / (options.inSampleSize * 2) >= picker.getOutPutY()) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return path;
        }

        // Frame ratio, e.g. 708/450, about 1.573.
        float ratio = (float) picker.getFocusWidth() / picker.getFocusHeight();
        // Keeps the widest piece of that ratio the picture holds: for 2000x1500 at 1.573, width =
        // min(2000, 2360) = 2000 and height = min(1500, round(2000 / 1.573)) = 1271, cut from y =
        // (1500 - 1271) / 2 = 114; a square frame on the same picture gives 1500x1500 from x =
        // 250.
        int width = Math.min(source.getWidth(), Math.round(source.getHeight() * ratio));
        int height = Math.min(source.getHeight(), Math.round(width / ratio));
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        // Scaled to exactly the output size with filtering, stretching when the output ratio
        // differs from the frame's.
        Bitmap output = Bitmap.createScaledBitmap(cropped, picker.getOutPutX(), picker.getOutPutY(), true);

        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // The timestamp gives each crop its own file.
        File file = new File(dir, "CROP_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Written as JPEG at quality 90.
            output.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The finally block still closes the stream after this return.
            return file.getAbsolutePath();
        } catch (IOException e) {
            // When the file cannot be opened or written, the uncropped path is returned.
            return path;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Serves mImages in list order; item ids are the positions.
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused as they are; only a new view gets its size, background,
            // padding and scale type.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(ImageGridActivity.this);
                // 三列的方格
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                imageView.setBackgroundResource(R.drawable.image_grid_item_bg);
                // 3dp of padding, truncated to whole pixels.
                int padding = (int) (3 * getResources().getDisplayMetrics().density);
                imageView.setPadding(padding, padding, padding, padding);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Loaded on every bind, so a reused view shows the picture for its new position.
            ImageLoader.loadImgFromFile(ImageGridActivity.this, new File(getItem(position).path), imageView);
            return imageView;
        }
    }
}
