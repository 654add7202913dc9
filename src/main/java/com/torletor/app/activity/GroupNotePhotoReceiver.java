/*
 * Turns broadcasts into photo actions on the note screen. One action opens the gallery picker and
 * another hands off to the activity's camera method. The other two load an image file as a reduced
 * bitmap into the picture button. The processed-photo branch reads a fixed cache file name taken
 * from DisposeImageActivity, while the original-photo branch takes the path from an intent extra.
 * These two branches write the same activity fields (imagePath, bitmap, sending) and differ only
 * in the sending flag they set.
 */
package com.torletor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.WindowManager;

import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.PathUtils;

import java.io.File;

/**
 * 图片处理广播接收.
 *
 */
class GroupNotePhotoReceiver extends BroadcastReceiver {

    /**
     * Instantiates a new group note photo receiver.
     *
     * @param activity the activity
     */
    GroupNotePhotoReceiver(GroupNoteActivity activity) {
        this.activity = activity;
    }

    /**
     * On receive.
     *
     * @param context the context
     * @param intent  the intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.torletor.tyg.activity.GroupNoteActivity.getphoto")) {
            Intent photoIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            photoIntent.setType("image/*");
            // Request code 1 identifies this gallery pick when its result comes back to the
            // activity.
            activity.startActivityForResult(photoIntent, 1);
        } else if (intent.getAction().equals("com.torletor.tyg.activity.GroupNoteActivity.takephoto")) {
            activity.takePhoto();
        } else if (intent.getAction().equals("com.torletor.tyg.activity.GroupNoteActivity.processphoto")) {
            activity.imagePath = PathUtils.getLegacyCacheDir() + DisposeImageActivity.saveFileName;
            File file = new File(activity.imagePath);
            // The preview is updated only when the cached file exists. Otherwise imagePath has
            // still been overwritten, but bitmap and sending keep their previous values.
            if (file.exists()) {
                WindowManager wm = (WindowManager) activity
                        .getSystemService(Context.WINDOW_SERVICE);
                // Decoding is sampled to a third of the display size. For example, a 1080x1920
                // screen asks for about 360x640, which keeps the preview bitmap small.
                int height = wm.getDefaultDisplay().getHeight();
                int width = wm.getDefaultDisplay().getWidth();
                activity.bitmap = ImageUtils.decodeSampledBitmap(activity.imagePath, width / 3, height / 3);
                activity.pictureButton.setImageBitmap(activity.bitmap);
                // sending is true for the processed cache copy, whereas the original-photo branch
                // below sets it to false.
                activity.sending = true;
            }
        } else if (intent.getAction().equals("com.torletor.tyg.activity.GroupNoteActivity.originalphoto")) {
            activity.imagePath = intent.getStringExtra("com.torletor.tyg.activity.GroupNoteActivity.PhotoPath");
            // A missing or empty path extra leaves bitmap and the preview unchanged, although
            // imagePath has already been replaced.
            if (!TextUtils.isEmpty(activity.imagePath)) {
                WindowManager wm = (WindowManager) activity
                        .getSystemService(Context.WINDOW_SERVICE);
                int height = wm.getDefaultDisplay().getHeight();
                int width = wm.getDefaultDisplay().getWidth();
                activity.bitmap = ImageUtils.decodeSampledBitmap(activity.imagePath, width / 3, height / 3);
                activity.pictureButton.setImageBitmap(activity.bitmap);
                activity.sending = false;
            }
        }
    }

    /**
     * The activity.
     */
    final GroupNoteActivity activity;
}
