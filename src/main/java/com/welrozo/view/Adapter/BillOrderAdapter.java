/*
 * Renders bill records as list rows. Each row gets a label chosen from the record's type and
 * source, its creation time, and an amount whose sign and text color follow the type.
 */
package com.welrozo.view.Adapter;

import android.content.Context;

import com.welrozo.Bean.BillBean;
import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.mokehome.R;

import java.util.List;

public class BillOrderAdapter extends BaseRecyclerViewAdapter<BillBean> {
    private List<BillBean> datas;
    private Context context;
    public BillOrderAdapter(List<BillBean> data, Context context) {
        super(data);
        this.datas = data;
        this.context = context;
    }

    @Override
    public void convert(VH helper, BillBean item, int position) {
        // The row is read from the constructor's list by position; the item argument is not used.
        BillBean bills = datas.get(position);
        // Type 1 selects expense labels and any other type selects income labels. A source outside
        // 1 to 4 leaves the label text as it was last set on this view.
        if (bills.getAccountsType() == 1) {
            switch (bills.getAccountsSource()) {
                case 1:
                    helper.setText(R.id.tv_bill_name, "购物支出");
                    break;
                case 2:
                    helper.setText(R.id.tv_bill_name, "定金支出");
                    break;
                case 3:
                    helper.setText(R.id.tv_bill_name,"连锁酒店支出");
                    break;
                case 4:
                    helper.setText(R.id.tv_bill_name,"其他");
                    break;
            }
        } else {
            switch (bills.getAccountsSource()) {
                case 1:
                    helper.setText(R.id.tv_bill_name, "购物收入");
                    break;
                case 2:
                    helper.setText(R.id.tv_bill_name, "定金收入");
                    break;
                case 3:
                    helper.setText(R.id.tv_bill_name,"连锁酒店收入");
                    break;
                case 4:
                    helper.setText(R.id.tv_bill_name,"其他");
                    break;
            }
        }
        // Every "T" becomes a space, so a date-time written with a T separator displays with a
        // space between date and time.
        helper.setText(R.id.tv_bill_time, bills.getCreateTime().replaceAll("T", " "));
        // Type 1 prefixes "- ￥" and type 2 prefixes "+ ￥", each with its own color. Any other type
        // leaves the amount text and color unchanged, even though the label switch above treats it
        // as income.
        switch (bills.getAccountsType()) {
            case 1:
                helper.setText(R.id.tv_bill_num, "- ￥" + bills.getPrice());
                helper.setTextColor(R.id.tv_bill_num,0xffeb3858);
                break;
            case 2:
                helper.setText(R.id.tv_bill_num, "+ ￥" + bills.getPrice());
                helper.setTextColor(R.id.tv_bill_num,0xff00BC9B);
                break;
        }
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_bill;
    }
}
