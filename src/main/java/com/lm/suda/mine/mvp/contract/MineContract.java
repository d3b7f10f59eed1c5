/*
 * Defines what the profile view and its presenter exchange: the presenter loads the profile and
 * uploads the avatar or sex, and each success reaches the view as its own callback.
 */
package com.lm.suda.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.mine.entity.MineEntity;

public interface MineContract {
    interface View extends BaseContract.BaseView {

        void getDataSuccess(MineEntity mineEntity);

        void uploadIconSuccess(String icon);

        void uploadSexSuccess(String sex);
    }

    interface presenter extends BaseContract.BasePresenter<View> {

        void getData();

        void uploadIcon(String icon);

        void uploadSex(String sex);
    }
}
