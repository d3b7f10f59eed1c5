/*
 * Sends the trimmed nickname from the single field to the presenter on submit. It finishes with
 * RESULT_OK once submitSuccess is called, and any title-bar action closes the screen without that
 * result.
 */
package com.lm.suda.mine;

import android.widget.EditText;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.suda.R;
import com.lm.suda.mine.mvp.contract.MineNickNameContract;
import com.lm.suda.mine.mvp.presenter.MineNickNamePresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

/**
 * 修改昵称; closes with RESULT_OK once the backend took the name.
 */
public class MineNickNameActivity extends BaseMvpAcitivity<MineNickNameContract.View, MineNickNameContract.presenter> implements MineNickNameContract.View {

    @Override
    public int getContentId() {
        return R.layout.mine_nick_name_activity;
    }

    @Override
    public MineNickNameContract.presenter createPresenter() {
        return new MineNickNamePresenter();
    }

    @Override
    public MineNickNameContract.View createView() {
        return this;
    }

    @Override
    protected void initWidget() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setListener((view, action, extra) -> finish());
        EditText etNickName = findViewById(R.id.et_nick_name);
        // The text is read and trimmed at tap time, so surrounding spaces never reach the
        // presenter and a blank field is sent as an empty string.
        findViewById(R.id.tv_submit).setOnClickListener(v -> mPresenter.submit(etNickName.getText().toString().trim()));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void submitSuccess(String name) {
        // The result has to be set before finish for the launching screen to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
