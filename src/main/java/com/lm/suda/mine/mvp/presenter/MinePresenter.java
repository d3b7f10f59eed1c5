/*
 * Loads the profile and changes the avatar and sex for the profile view through MineModel. getData
 * passes the parsed MineEntity straight to the view, and uploadSex echoes back the sex it sent.
 * uploadIcon runs two requests in sequence, so the view hears of success only after both have
 * finished.
 */
package com.lm.suda.mine.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.mine.entity.MineEntity;
import com.lm.suda.mine.entity.UploadImageEntity;
import com.lm.suda.mine.entity.UploadImageEntity2;
import com.lm.suda.mine.mvp.MineModel;
import com.lm.suda.mine.mvp.contract.MineContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.presenter {
    @Override
    public void getData() {
        MineModel.getInstance().getUserInfo(new SimpleCallBack<MineEntity>() {
            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(MineEntity mineEntity) {
                mView.getDataSuccess(mineEntity);
            }
        });
    }

    @Override
    public void uploadIcon(String icon) {
        // icon is a local file path. The first request uploads that file as multipart, and the
        // second request, which stores the result as the avatar, is sent only from the first one's
        // onSuccess.
        MineModel.getInstance().uploadHead(new File(icon), new SimpleCallBack<UploadImageEntity>() {
            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(UploadImageEntity uploadImageEntity) {
                // Requires the upload response to hold at least one entry; get(0) on an empty list
                // throws before the second request is sent.
                MineModel.getInstance().uploadHead(uploadImageEntity.getUpload_list().get(0), new SimpleCallBack<UploadImageEntity2>() {
                    @Override
                    public void onError(ApiException e) {
                        if (mView != null) mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(UploadImageEntity2 uploadImageEntity2) {
                        // The view gets the avatar value from the second response, not the local
                        // path or the uploaded string.
                        mView.uploadIconSuccess(uploadImageEntity2.getAvatar());
                    }
                });
            }
        });
    }

    @Override
    public void uploadSex(String sex) {
        MineModel.getInstance().changeSex(sex, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(Object o) {
                mView.uploadSexSuccess(sex);
            }
        });
    }
}
