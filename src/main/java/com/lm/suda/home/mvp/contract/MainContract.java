package com.lm.suda.home.mvp.contract;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.home.entity.AppointCarTypeEntity;
import com.lm.suda.home.entity.MainEntity;
import com.lm.suda.home.entity.OrderRequest;
import com.lm.suda.home.entity.OrderResult;
import com.lm.suda.mine.entity.MineEntity;

import java.util.List;

/**
 * Shared by MainActivity (drawer: profile and unread count) and MainFragment (home form: data, car
 * types, order); each view acts on the callbacks it needs.
 */
public interface MainContract {

    interface MainView extends BaseContract.BaseView {
        void setCarBanner(List<AppointCarTypeEntity> banner);

        void setData(MainEntity mainEntity);

        void setUnreadQuantity(int unreadQuantity);

        void setUserInfo(MineEntity mineEntity);

        void getOrderResult(OrderResult orderResult);
    }

    interface MainPresenter extends BaseContract.BasePresenter<MainView> {
        /**
         * Shows an update dialog when the backend's version is newer than the app's.
         */
        void checkUpdate(Activity activity, FragmentManager fragmentManager);

        void getData();

        void getAppointCarType(String city, String weight, String length, String width, String height);

        void useNow(OrderRequest orderRequest);

        void getUserInfo();
    }
}
