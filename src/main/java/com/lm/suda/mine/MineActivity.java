/*
 * Shows the profile loaded by MinePresenter.getData and handles three kinds of change. An avatar
 * picked with PictureSelector returns under PictureConfig.CHOOSE_REQUEST and is uploaded through
 * uploadIcon. A sex is chosen in SelectSexPopup, which is handed the presenter. Fields edited on
 * other screens return under REQUEST_EDIT. Results count only with RESULT_OK. Avatar and sex
 * updates change just their own view, while an edit screen's return reloads the whole profile.
 */
package com.lm.suda.mine;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.suda.R;
import com.lm.suda.mine.entity.MineEntity;
import com.lm.suda.mine.mvp.contract.MineContract;
import com.lm.suda.mine.mvp.presenter.MinePresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.lm.suda.wiget.PictureSelectorConfig;
import com.lm.suda.wiget.SelectSexPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料: avatar and sex change here; nickname, phone and real name open their own screens,
 * and the profile is read again when one of them reports a change.
 */
public class MineActivity extends BaseMvpAcitivity<MineContract.View, MineContract.presenter> implements MineContract.View {

    /**
     * All three edit screens share this code, so any of them returning RESULT_OK triggers the same
     * full reload. It must differ from PictureConfig.CHOOSE_REQUEST, since onActivityResult tells
     * the two apart by code.
     */
    private static final int REQUEST_EDIT = 1;

    private ImageView ivAvatar;
    private TextView tvNickName;
    private TextView tvMobile;
    private TextView tvSex;
    private TextView tvRealName;
    private TextView tvIdNum;

    @Override
    public int getContentId() {
        return R.layout.mine_activity;
    }

    @Override
    public MineContract.presenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public MineContract.View createView() {
        return this;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((view, action, extra) -> finish());
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickName = findViewById(R.id.tv_nick_name);
        tvMobile = findViewById(R.id.tv_mobile);
        tvSex = findViewById(R.id.tv_sex);
        tvRealName = findViewById(R.id.tv_real_name);
        tvIdNum = findViewById(R.id.tv_id_num);
        // Opens the picker with nothing preselected; its result is handled in onActivityResult
        // under PictureConfig.CHOOSE_REQUEST.
        findViewById(R.id.ll_avatar).setOnClickListener(v -> PictureSelectorConfig.getInstance().create(this, new ArrayList<>(), true));
        // Each tap builds a new popup anchored at the tapped row and passes it the presenter.
        findViewById(R.id.ll_sex).setOnClickListener(v -> new SelectSexPopup().init(this, v, mPresenter));
        findViewById(R.id.ll_nick_name).setOnClickListener(v -> edit(MineNickNameActivity.class));
        findViewById(R.id.ll_mobile).setOnClickListener(v -> edit(MinePhoneActivity.class));
        findViewById(R.id.ll_real_name).setOnClickListener(v -> edit(MineInfoActivity.class));
    }

    private void edit(Class<?> screen) {
        // Started for a result, so returning with RESULT_OK reloads the profile.
        startActivityForResult(new Intent(this, screen), REQUEST_EDIT);
    }

    @Override
    protected void processLogic() {
        // Loads the profile once when the screen starts; later reloads come only from edit
        // screens.
        mPresenter.getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or edit screen is ignored entirely.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first picked item is used, and it is uploaded by its compressed path.
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            // An empty selection uploads nothing.
            if (!picked.isEmpty()) {
                mPresenter.uploadIcon(picked.get(0).getCompressPath());
            }
        } else if (requestCode == REQUEST_EDIT) {
            // The edit screen's result intent is not read; the whole profile is fetched again
            // instead.
            mPresenter.getData();
        }
    }

    @Override
    public void getDataSuccess(MineEntity mineEntity) {
        // Every field is overwritten from the entity, so a reload replaces any sex or avatar set
        // earlier.
        ImageLoaderHelper.getInstance().load(this, mineEntity.getAvatar(), ivAvatar);
        tvNickName.setText(mineEntity.getNick_name());
        tvMobile.setText(mineEntity.getMobile());
        tvSex.setText(mineEntity.getSex());
        tvRealName.setText(mineEntity.getReal_name());
        tvIdNum.setText(mineEntity.getId_num());
    }

    @Override
    public void uploadIconSuccess(String icon) {
        // Shows the returned icon without reloading the other fields.
        ImageLoaderHelper.getInstance().load(this, icon, ivAvatar);
    }

    @Override
    public void uploadSexSuccess(String sex) {
        // Writes the new sex text directly; the rest of the profile is left as shown.
        tvSex.setText(sex);
    }
}
