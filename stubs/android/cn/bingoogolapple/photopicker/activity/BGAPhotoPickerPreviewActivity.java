// Stand-in for BGAPhotoPicker 2.x (cn.bingoogolapple:bga-photopicker): shows the photos one at a time (tap the
// photo for the next one) with a check box to keep or drop each from the selection; the selection is its
// result.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private ArrayList<String> mPreviewPhotos;
    private ArrayList<String> mSelectedPhotos;
    private int mMaxChooseCount;
    private int mPosition;
    private TextView mTitle;
    private ImageView mImage;
    private CheckBox mChoose;

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** The stand-in takes no photos, so this has no effect. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle state = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        mPreviewPhotos = state.getStringArrayList(EXTRA_PREVIEW_PHOTOS);
        mSelectedPhotos = new ArrayList<>(state.getStringArrayList(EXTRA_SELECTED_PHOTOS));
        mMaxChooseCount = state.getInt(EXTRA_MAX_CHOOSE_COUNT, 1);
        mPosition = state.getInt(EXTRA_CURRENT_POSITION, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(this);
        mImage = new ImageView(this);
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mChoose = new CheckBox(this);
        mChoose.setText("选择");
        root.addView(mTitle);
        root.addView(mImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mChoose);
        setContentView(root);

        mImage.setOnClickListener(v -> {
            mPosition = (mPosition + 1) % mPreviewPhotos.size();
            showPhoto();
        });
        mChoose.setOnClickListener(v -> {
            String photo = mPreviewPhotos.get(mPosition);
            if (!mChoose.isChecked()) {
                mSelectedPhotos.remove(photo);
            } else if (mSelectedPhotos.size() < mMaxChooseCount) {
                mSelectedPhotos.add(photo);
            } else {
                mChoose.setChecked(false);
            }
            returnSelection();
        });
        showPhoto();
        returnSelection();
    }

    private void returnSelection() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, new ArrayList<>(mSelectedPhotos)));
    }

    private void showPhoto() {
        String photo = mPreviewPhotos.get(mPosition);
        mTitle.setText((mPosition + 1) + "/" + mPreviewPhotos.size());
        mChoose.setChecked(mSelectedPhotos.contains(photo));
        Glide.with(this).load(photo).into(mImage);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(EXTRA_PREVIEW_PHOTOS, mPreviewPhotos);
        outState.putStringArrayList(EXTRA_SELECTED_PHOTOS, mSelectedPhotos);
        outState.putInt(EXTRA_MAX_CHOOSE_COUNT, mMaxChooseCount);
        outState.putInt(EXTRA_CURRENT_POSITION, mPosition);
    }
}
