/*
 * Collects a real name and an ID number and passes both, trimmed, to the presenter when submit is
 * tapped. submitSuccess then sets RESULT_OK and finishes, so the launching screen learns of the
 * change only through that result code. The title bar's listener finishes on any action, so
 * leaving that way returns no OK result.
 */
package com.lm.suda.mine;

import android.widget.EditText;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.suda.R;
import com.lm.suda.mine.mvp.contract.MineInfoContract;
import com.lm.suda.mine.mvp.presenter.MineInfoPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

/**
 * 实名认证: real name + id number; closes with RESULT_OK once the backend took them.
 */
public class MineInfoActivity extends BaseMvpAcitivity<MineInfoContract.View, MineInfoContract.presenter> implements MineInfoContract.View {

    @Override
    public int getContentId() {
        return R.layout.mine_info_activity;
    }

    @Override
    public MineInfoContract.presenter createPresenter() {
        return new MineInfoPresenter();
    }

    @Override
    public MineInfoContract.View createView() {
        return this;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((view, action, extra) -> finish());
        EditText etRealName = findViewById(R.id.et_real_name);
        EditText etIdNum = findViewById(R.id.et_id_num);
        // Both fields are read at tap time, not when the listener is set, so the latest text is
        // sent. Trimming turns a field of only spaces into an empty string.
        findViewById(R.id.tv_submit).setOnClickListener(v ->
                mPresenter.submit(etRealName.getText().toString().trim(), etIdNum.getText().toString().trim()));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void submitSuccess(String name) {
        setResult(RESULT_OK);
        finish();
    }
}
