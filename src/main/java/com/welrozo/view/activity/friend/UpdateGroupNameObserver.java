/*
 * Handles the server's reply to a group rename started from EditGroupActivity. On a response code
 * of 1 it shows a success toast and copies the activity's groupName into the title and name
 * labels; any other code shows a failure toast.
 */
package com.welrozo.view.activity.friend;

import android.content.Context;

import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;

class UpdateGroupNameObserver extends BaseObserver<Object> {
    final  EditGroupActivity activity;

    UpdateGroupNameObserver(EditGroupActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseEntry baseEntry) throws Exception {

    }

    @Override
    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

    }

    @Override
    public void onNext(Object o) {
        // Reads groupName from the activity when the reply arrives, so it relies on showDialog
        // having stored the new name before the request was sent.
        if(ResponseCodeUtil.getCode(o)==1){
            MainUtil.toast(activity,"修改成功！");
            activity.tvGroupName.setText(activity.groupName);
            activity.tvTitle.setText(activity.groupName);
        }else {
            MainUtil.toast(activity,"修改失败！");
        }
    }
}
