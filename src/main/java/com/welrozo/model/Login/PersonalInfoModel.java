/*
 * Sends registration details as a map through the registerInfo service call, with results
 * delivered to the caller's observer on the main thread.
 */
package com.welrozo.model.Login;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseModel;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PersonalInfoModel extends BaseModel {
    /**
     * Object values let the map carry non-string fields; how each field is encoded is left to
     * registerInfo.
     */
    public void uploadInfo(Map<String,Object> map,BaseObserver baseObserver){
        RetrofitUtil.getInstance()
                .initRetrofit()
                .registerInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
