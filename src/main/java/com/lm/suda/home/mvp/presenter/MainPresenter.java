/*
 * Drives the home form and the drawer. Each method fires a MainModel, MineModel or NoticeModel
 * request and passes the reply to the matching MainView callback, and reply handlers check mView
 * before acting. checkUpdate reads the installed versionName and compares it with the backend's
 * version through isNewer and part before it builds a dialog. No state is kept between calls, and
 * getUserInfo sends its two requests independently, so their replies may arrive in either order.
 */
package com.lm.suda.home.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.suda.base.App;
import com.lm.suda.home.entity.AppointCarTypeEntity;
import com.lm.suda.home.entity.MainEntity;
import com.lm.suda.home.entity.OrderRequest;
import com.lm.suda.home.entity.OrderResult;
import com.lm.suda.home.mvp.MainModel;
import com.lm.suda.home.mvp.contract.MainContract;
import com.lm.suda.mine.entity.MineEntity;
import com.lm.suda.mine.mvp.MineModel;
import com.lm.suda.notice.mvp.NoticeModel;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves both MainActivity (drawer) and MainFragment (home form). Replies are dropped once the
 * view has been detached.
 */
public class MainPresenter extends BasePresenter<MainContract.MainView> implements MainContract.MainPresenter {

    /**
     * The dialog is an AlertDialog on the activity; it shows only when the backend's version is
     * newer than this app's versionName.
     */
    @Override
    public void checkUpdate(Activity activity, FragmentManager fragmentManager) {
        // The reply is a flat string map; only the keys version, content and download_url are
        // read.
        MainModel.getInstance().getVersion(new SimpleCallBack<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> version) {
                String current;
                // If the package manager cannot find this app's own package, the check ends
                // quietly and no dialog is shown.
                try {
                    current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    return;
                }
                String latest = version.get("version");
                // Stops when the view has detached or the activity is finishing, so no dialog is
                // built on a closing screen. It also stops when latest is not newer, which
                // includes a missing version key.
                if (mView == null || activity.isFinishing() || !isNewer(latest, current)) return;
                // Read once here and captured by the button's lambda, which runs later when the
                // user taps.
                String url = version.get("download_url");
                new AlertDialog.Builder(activity)
                        .setTitle("发现新版本 " + latest)
                        .setMessage(version.get("content"))
                        .setNegativeButton("以后再说", null)
                        .setPositiveButton("立即更新", (dialog, which) -> {
                            // With an empty or missing download_url, the update button starts no
                            // intent and only closes the dialog.
                            if (!TextUtils.isEmpty(url)) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Compares dotted versions number by number ("1.0.10" is newer than "1.0.9"; a missing part
     * counts as 0).
     */
    private static boolean isNewer(String latest, String current) {
        // Either version being null counts as not newer, so a reply without a version never
        // prompts.
        if (latest == null || current == null) return false;
        // Splits on literal dots: "1.0.10" becomes [1, 0, 10] and "1.0.9" becomes [1, 0, 9].
        String[] a = latest.trim().split("\\.");
        String[] b = current.trim().split("\\.");
        // Runs to the longer length and pads the shorter side with 0, so "1.2" against "1.2.0"
        // compares equal and gives false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? part(a[i]) : 0;
            long y = i < b.length ? part(b[i]) : 0;
            // The first differing part decides. In the example, parts 0 and 1 match, then 10
            // against 9 returns true.
            if (x != y) return x > y;
        }
        // All parts are equal, so the backend's version is not newer.
        return false;
    }

    private static long part(String s) {
        // Drops every non-digit, so a part such as "10b" counts as 10.
        String digits = s.replaceAll("\\D", "");
        // A part with no digits counts as 0. So does a part with more than 18 digits, which avoids
        // Long.parseLong overflowing and throwing.
        return digits.isEmpty() || digits.length() > 18 ? 0 : Long.parseLong(digits);
    }

    @Override
    public void getData() {
        MainModel.getInstance().getData(new SimpleCallBack<MainEntity>() {
            @Override
            public void onSuccess(MainEntity data) {
                if (mView != null) mView.setData(data);
            }
        });
    }

    @Override
    public void getAppointCarType(String city, String weight, String length, String width, String height) {
        MainModel.getInstance().getAppointCarType(city, weight, length, width, height, new SimpleCallBack<List<AppointCarTypeEntity>>() {
            @Override
            public void onSuccess(List<AppointCarTypeEntity> data) {
                // A null list is replaced with an empty one, so setCarBanner is never handed null.
                if (mView != null) mView.setCarBanner(data == null ? new ArrayList<>() : data);
            }

            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }
        });
    }

    @Override
    public void useNow(OrderRequest orderRequest) {
        MainModel.getInstance().useNow(orderRequest, new SimpleCallBack<OrderResult>() {
            @Override
            public void onSuccess(OrderResult data) {
                if (mView != null) mView.getOrderResult(data);
            }

            @Override
            public void onError(ApiException e) {
                if (mView != null) mView.showToast(e.getMessage());
            }
        });
    }

    /**
     * Asks only when logged in: the profile and the unread notice count.
     */
    @Override
    public void getUserInfo() {
        // Without a token, neither request is sent and neither view callback fires.
        if (TextUtils.isEmpty(App.getModel().getAccess_token())) return;
        MineModel.getInstance().getUserInfo(new SimpleCallBack<MineEntity>() {
            @Override
            public void onSuccess(MineEntity data) {
                if (mView != null) mView.setUserInfo(data);
            }
        });
        NoticeModel.getInstance().getUnreadQuantity(new SimpleCallBack<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // A null count is skipped, because unboxing it into setUnreadQuantity's int would
                // throw.
                if (mView != null && count != null) mView.setUnreadQuantity(count);
            }
        });
    }
}
