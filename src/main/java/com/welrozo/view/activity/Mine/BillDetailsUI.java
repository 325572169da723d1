/*
 * Shows a single-person bill detail screen with four period tabs (week, month, season, year) and
 * four pie charts. getBinder binds views, sets the title, marks the week tab selected and fills
 * every chart with one fixed six-item list built in showDatas. Tapping a tab only moves the
 * selected state between the four tab views; the charts keep the same data. startActrvity opens
 * the screen with no extras.
 */
package com.welrozo.view.activity.Mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrozo.base.BaseActivity;
import com.welrozo.consumView.PieChartView;
import com.welrozo.model.PieData;
import com.welrozo.mokehome.R;

import java.util.ArrayList;
import java.util.List;

public class BillDetailsUI extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Selected state on these four views marks the active period tab.
     */
    @BindView(R.id.personal_week_bill_tv)//周账单
            TextView mPersonalWeekTv;
    @BindView(R.id.personal_month_bill_tv)//月账单
            TextView mPersonalMonthTv;
    @BindView(R.id.personal_season_bill_tv)//季度账单
            TextView mPersonalSeasonTv;
    @BindView(R.id.personal_year_bill_tv)//年账单
            TextView mPersonalYearTv;
    @BindView(R.id.pie_char)
    PieChartView pieChartView;
    @BindView(R.id.pie_char2)
    PieChartView pieChartView2;
    @BindView(R.id.pie_char3)
    PieChartView pieChartView3;
    @BindView(R.id.pie_char4)
    PieChartView pieChartView4;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bill_details;
    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setText("单个记账");
        // Week starts selected, matching code 1 of showSeleceState.
        mPersonalWeekTv.setSelected(true);
        showDatas();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void disarmState() {

    }

    public static void startActrvity(Context _Context) {
        // Plain explicit intent with no extras, started from the caller's context.
        Intent _Intent = new Intent(_Context, BillDetailsUI.class);
        _Context.startActivity(_Intent);
    }

    /**
     * 单元点击监听
     */
    @OnClick({R.id.iv_return_left,R.id.personal_week_bill_tv,R.id.personal_month_bill_tv
    ,R.id.personal_season_bill_tv,R.id.personal_year_bill_tv})
    public void onViewClicked(View view) {
        // Each tab maps to a period code 1 to 4 for showSeleceState; the return arrow closes the
        // screen.
        switch (view.getId()) {
            case R.id.iv_return_left://返回
                finish();
                break;
            case R.id.personal_week_bill_tv://周账单
                showSeleceState(1);
                break;
            case R.id.personal_month_bill_tv://月账单
                showSeleceState(2);
                break;
            case R.id.personal_season_bill_tv://季度账单
                showSeleceState(3);
                break;
            case R.id.personal_year_bill_tv://年账单
                showSeleceState(4);
                break;
        }
    }

    /**
     * 显示账单周期选择状态（1周、2月、3季度、4年）
     */
    private void showSeleceState(int weekly_month_state) {
        // Each case selects one tab and clears the other three; a code outside 1 to 4 changes
        // nothing.
        switch (weekly_month_state) {
            case 1://周
                mPersonalWeekTv.setSelected(true);
                mPersonalMonthTv.setSelected(false);
                mPersonalSeasonTv.setSelected(false);
                mPersonalYearTv.setSelected(false);
                break;
            case 2://月
                mPersonalWeekTv.setSelected(false);
                mPersonalMonthTv.setSelected(true);
                mPersonalSeasonTv.setSelected(false);
                mPersonalYearTv.setSelected(false);
                break;
            case 3://季度
                mPersonalWeekTv.setSelected(false);
                mPersonalMonthTv.setSelected(false);
                mPersonalSeasonTv.setSelected(true);
                mPersonalYearTv.setSelected(false);
                break;
            case 4://年
                mPersonalWeekTv.setSelected(false);
                mPersonalMonthTv.setSelected(false);
                mPersonalSeasonTv.setSelected(false);
                mPersonalYearTv.setSelected(true);
                break;
        }
    }


    private void showDatas() {
        // Six sample entries with values 10, 15, 17, 12, 16 and 6, summing to 76; the last three
        // share the dark orange color.
        List<PieData> pieDataList = new ArrayList<>();
        PieData pieData = new PieData();
        pieData.setName("水果");
        pieData.setValue(10);
        pieData.setColor(getResources().getColor(R.color.crimson));
        PieData pieData2 = new PieData();
        pieData2.setName("早餐");
        pieData2.setValue(15);
        pieData2.setColor(getResources().getColor(R.color.forestgreen));
        PieData pieData3 = new PieData();
        pieData3.setName("其他");
        pieData3.setValue(17);
        pieData3.setColor(getResources().getColor(R.color.deepskyblue));
        PieData pieData4 = new PieData();
        pieData4.setValue(12);
        pieData4.setName("加油");
        pieData4.setColor(getResources().getColor(R.color.darkorange));

        PieData pieData5 = new PieData();
        pieData5.setValue(16);
        pieData5.setName("房租");
        pieData5.setColor(getResources().getColor(R.color.darkorange));

        PieData pieData6 = new PieData();
        pieData6.setValue(6);
        pieData6.setName("出行");
        pieData6.setColor(getResources().getColor(R.color.darkorange));

        pieDataList.add(pieData);
        pieDataList.add(pieData2);
        pieDataList.add(pieData3);
        pieDataList.add(pieData4);
        pieDataList.add(pieData5);
        pieDataList.add(pieData6);

        // All four charts get the same list instance, so they show identical slices whatever tab
        // is selected.
        pieChartView.setPieData(pieDataList);
        pieChartView2.setPieData(pieDataList);
        pieChartView3.setPieData(pieDataList);
        pieChartView4.setPieData(pieDataList);

    }

}
