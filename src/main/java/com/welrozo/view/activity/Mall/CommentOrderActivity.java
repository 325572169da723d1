/*
 * Composes a comment on a goods item with text and up to three photos. The photo grid's add tile
 * goes through choicePhotoWrapper, which checks storage and camera permissions via EasyPermissions
 * before starting the picker. Picker and preview results come back in onActivityResult and update
 * the grid. On publish, postPhoto compresses and uploads any photos with MineModel, then
 * publishBlog posts the text, the comma-joined photo URLs and goodsId with MallModel. With no
 * photos the upload is skipped and an empty photo string is sent.
 */
package com.welrozo.view.activity.Mall;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.Bean.FileResult;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.Compress.CompressHelper;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseBean;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mall.MallModel;
import com.welrozo.model.Mine.MineModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description:评论订单 <br>
 */
public class CommentOrderActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    /**
     * The two request codes tell picker results from preview results in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvPublish;
    EditText etContent;
    BGASortableNinePhotoLayout snplAddPhotos;

    // 请求图片权限
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Read from etContent each time publishBlog runs.
     */
    String content;
    /**
     * Comes from the "goodsId" extra in initView and is sent with the comment; it is null if the
     * extra was not supplied.
     */
    String goodsId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish_blog;
    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);

        // initView sets tvTitle, so it must follow bind.
        initView();

        initSetting();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void disarmState() {
    }

    private void initView() {
        tvTitle.setText("评论");
        goodsId = getIntent().getStringExtra("goodsId");
    }

    /**
     * 初始化图片浏览控件
     */
    private void initSetting() {
        //设置最大图片数
        snplAddPhotos.setMaxItemCount(3);
        // 设置拖拽排序控件的代理
        snplAddPhotos.setDelegate(this);
        // 设置是否可以拖拽排序
        snplAddPhotos.setSortable(true);
        // The plus tile must be enabled for onClickAddNinePhotoItem to fire; editable mode allows
        // the delete callback.
        snplAddPhotos.setPlusEnable(true);
        snplAddPhotos.setEditable(true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.tv_publish:
                // This check comes on top of the binding's debounced listener before any upload
                // starts.
                if (MainUtil.notFastClick()) {
                    postPhoto();
                }
                break;
            default:
                break;
        }
    }

    private void postPhoto() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // With no photos the upload is skipped and the comment is posted with an empty photo
        // string.
        if (snplAddPhotos.getData().size() < 1) {
            publishBlog("");
            return;
        }
        for (String filePath : snplAddPhotos.getData()) {
            // Each picked path is compressed to a new file, and that file's name is used in the
            // multipart part.
            File file = CompressHelper.getInstance(this).compressToFile(new File(filePath));

            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // Every part shares the form field name "files".
            MultipartBody.Part head = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(head);
        }

        // publishBlog is called only from this observer's onNext, so the comment is posted after
        // the upload response arrives.
        new MineModel().postFormData(parts, new BaseObserver(this, "正在上传") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                MainUtil.toast(CommentOrderActivity.this, "图片上传失败！");
            }

            @Override
            public void onNext(Object obj) {
                // The raw response is turned back into a JSON string with fastjson and parsed with
                // Gson into a BaseBean whose data is the list of uploaded files.
                Type fileListType = new TypeToken<BaseBean<FileResult>>() {
                }.getType();
                Gson mGson = new Gson();
                BaseBean<FileResult> baseBean = mGson.fromJson(JSONObject.toJSONString(obj), fileListType);
                List<FileResult> resultList = baseBean.getData();
                if (resultList == null || resultList.isEmpty()) {
                    MainUtil.toast(CommentOrderActivity.this, "图片上传失败！");
                    return;
                }

                // URLs are joined with a trailing comma that is then cut off, e.g. "a" and "b"
                // give "a,b," and then "a,b"; the non-empty check above keeps the substring in
                // range.
                String photos = "";
                for (FileResult fileResult : resultList) {
                    photos += fileResult.getFileUrl() + ",";
                }
                photos = photos.substring(0, photos.length() - 1);
                publishBlog(photos);
            }
        });
    }

    private void publishBlog(String photos) {
        // When photos were picked, this check runs only after they have been uploaded.
        content = etContent.getText().toString();
        if (content.isEmpty()) {
            MainUtil.toast(this, "发布内容不允许为空！");
            return;
        }
        Map<String, String> parts = new HashMap<>();
        parts.put("comment", content);
        parts.put("photo", photos);
        parts.put("userId", MyApp.getCurrentUserId());
        parts.put("commentType", "1");
        parts.put("goodsId", goodsId);

        new MallModel().postComment(parts, new BaseObserver(this, "正在上传") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                MainUtil.toast(CommentOrderActivity.this, "操作失败！");
            }

            @Override
            public void onNext(Object obj) {
                // The activity closes only when BeanConvertor.getStatus reports success; otherwise
                // it stays open with the input intact.
                if (BeanConvertor.getStatus(obj)) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Adding goes through the permission wrapper rather than straight to the picker.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo from the grid only; nothing has been uploaded at this stage.
        snplAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current grid list is passed as both the preview set and the selected set; the edited
        // selection returns under RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(snplAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // A reorder only logs; the order later sent by postPhoto is whatever getData returns.
        MainUtil.log("=====onNinePhotoItemExchanged=====");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After super, the result goes to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, once all permissions are granted, calls choicePhotoWrapper
        // again through @AfterPermissionGranted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotation already restarts the picker after a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A toast is shown only for the photo picker request code.
        if (requestCode == PRC_PHOTO_PICKER) {
            MainUtil.toast(this, "您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    /**
     * 拍照或者从图库中选择图片
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // The picker opens only when both storage and camera permissions are held.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are saved under "moke_photo" in external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "moke_photo");
            // The picker is capped at the remaining free slots, e.g. a maximum of 3 with 1 already
            // in the grid allows 2 more.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 设置拍照后图片保存的目录
                    .maxChooseCount(snplAddPhotos.getMaxItemCount() - snplAddPhotos.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            // Shows the rationale text and requests both permissions under PRC_PHOTO_PICKER.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are appended only on RESULT_OK; a cancelled pick leaves the grid as it
        // was.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> arrayList = BGAPhotoPickerActivity.getSelectedPhotos(data);
            snplAddPhotos.addMoreData(arrayList);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // A preview result replaces the grid's whole list, whatever the result code.
            snplAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

}
