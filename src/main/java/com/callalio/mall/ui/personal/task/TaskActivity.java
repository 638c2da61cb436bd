/*
 * Screen with a title bar and three task buttons. Its layout comes from getLayoutResource, and
 * ButterKnife fills the view fields in onCreate. onInitView styles the title bar and makes its
 * left button close the screen. Clicks on all three buttons arrive at onViewClicked through
 * TaskActivity_ViewBinding.
 */
package com.callalio.mall.ui.personal.task;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.briretia.base.widget.MyTitleView;

public class TaskActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.task_one_btn)
    TextView taskOneBtn;
    @BindView(R.id.task_two_btn)
    TextView taskTwoBtn;
    @BindView(R.id.task_three_btn)
    TextView taskThreeBtn;
    @Override
    protected int getLayoutResource() {
        return R.layout.task_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind creates TaskActivity_ViewBinding for this activity, which fills the @BindView
        // fields and attaches onViewClicked to the three buttons.
        ButterKnife.bind(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("做任务领积分");
        topTitle.setBgColor(8, this);
        topTitle.setLeftButtonVisibility(0);
        topTitle.setLeftBackGround(R.drawable.back_white);
        // The left button calls hintKbTwo and then finish, so pressing it always closes this
        // screen.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
    }



    /**
     * One handler serves all three buttons. The branch is chosen by the id of the view that was
     * clicked.
     */
    @OnClick({R.id.task_one_btn, R.id.task_two_btn, R.id.task_three_btn})
    public void onViewClicked(View view) {
       switch (view.getId()) {
           case R.id.task_one_btn:
               break;
           case R.id.task_two_btn:

               break;
           case R.id.task_three_btn:

               break;
       }
    }
}
