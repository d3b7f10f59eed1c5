/*
 * Shows one notice's title, time and content, fetched directly through NoticeModel. It uses the
 * notice_id extra that NoticeActivity puts on the launching Intent. There is no presenter or view
 * contract, and both factory methods return null.
 */
package com.lm.suda.notice;

import android.widget.TextView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.suda.R;
import com.lm.suda.notice.entity.NoticeDetailEntity;
import com.lm.suda.notice.mvp.NoticeModel;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.zhouyou.http.callback.SimpleCallBack;

/**
 * 通知详情
 */
public class NoticeDetailActivity extends BaseMvpAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * The title bar closes the screen whatever action it reports.
     */
    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> finish());
    }

    /**
     * Fills the text views only on success. With no onError override here, a failed load leaves
     * them showing their layout text.
     */
    @Override
    protected void processLogic() {
        String notice_id = getIntent().getStringExtra("notice_id");
        NoticeModel.getInstance().getNoticeDetail(notice_id, new SimpleCallBack<NoticeDetailEntity>() {
            @Override
            public void onSuccess(NoticeDetailEntity noticeDetailEntity) {
                tvTitle.setText(noticeDetailEntity.getTitle());
                tvTime.setText(noticeDetailEntity.getCreate_time());
                tvContent.setText(noticeDetailEntity.getDetail());
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.home_notice_detail_activity;
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
