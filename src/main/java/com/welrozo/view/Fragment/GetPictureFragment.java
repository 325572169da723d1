/*
 * Shows a bottom dialog whose choices start the camera or a content picker for a result.
 * onActivityResult turns the result into a Bitmap, optionally center-crops it to a square, and
 * writes it as a JPEG (quality 90) to a time-named cache file. It then passes that file Uri to the
 * listener and dismisses. The listener and is1v1Size must be set before a result arrives.
 */
package com.welrozo.view.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welrozo.Utils.MainUtil;
import com.welrozo.mokehome.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bottom dialog to get a picture: take a photo (ACTION_IMAGE_CAPTURE) or pick one
 * (ACTION_GET_CONTENT). The picture is saved as a JPEG in the cache directory (cut to a square
 * when setIs1v1Size(true)) and handed to the listener as a file Uri.
 */
public class GetPictureFragment extends DialogFragment {
    /**
     * Request codes tell onActivityResult which path to take. Any code other than REQUEST_PICK is
     * read as a camera result.
     */
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_PICK = 2;
    /**
     * The longest side allowed for a picked image after power-of-two sampling, e.g. 4000 px
     * becomes 1000.
     */
    private static final int MAX_SIDE = 1280;
    TextView tvTakePhoto;
    TextView tvChoosePhoto;
    TextView tvCancel;
    Unbinder unbinder;
    private boolean is1v1Size;
    private OnGetPictureListener onGetPictureListener;

    public void setIs1v1Size(boolean is1v1Size) {
        this.is1v1Size = is1v1Size;
    }

    public void setOnGetPictureListener(OnGetPictureListener onGetPictureListener) {
        this.onGetPictureListener = onGetPictureListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_get_picture, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog window exists by then. The dialog sits at the bottom,
        // full width, at its content's height.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_photo:
                // Without EXTRA_OUTPUT the camera returns its picture as a Bitmap in the "data"
                // extra, which the capture branch below reads.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
                break;
            case R.id.tv_choose_photo:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns before dismiss, so the dialog stays open for another
        // choice.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            Bitmap bitmap;
            if (requestCode == REQUEST_PICK) {
                bitmap = decode(data.getData());
            } else {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
            if (is1v1Size) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                // For example, 1280x960 gives side 960 with offsets (160, 0), which keeps the
                // centre square.
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            }
            // The timestamp gives each save its own file name. Nothing here deletes older files.
            File file = new File(getContext().getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // IOException thrown by the listener lands in the catch below, like read or write
            // failures.
            onGetPictureListener.onResult(Uri.fromFile(file));
        } catch (IOException e) {
            // On failure the user only sees a toast. The dialog is still dismissed afterwards.
            MainUtil.toast(getContext(), "获取图片失败");
        }
        dismiss();
    }

    /**
     * Decodes the picked image, scaled down by powers of two until its longer side is at most
     * MAX_SIDE.
     */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        // The stream was consumed by the bounds pass, so it is reopened below for the real decode.
        options.inSampleSize = 1;
        // With integer division, 4000x3000 gives 4000 > 1280 at size 1, 2000 > 1280 at size 2,
        // then 1000 at size 4. So inSampleSize is 4 and the result is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        in = getContext().getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        // decodeStream returns null for data it cannot decode. Turning that into IOException sends
        // it to the toast path.
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        return bitmap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and their click listeners once the view is gone.
        unbinder.unbind();
    }

    public interface OnGetPictureListener {
        /**
         * Declared to throw IOException so onActivityResult can report the listener's failures
         * with the same toast.
         */
        void onResult(Uri uri) throws IOException;
    }
}
