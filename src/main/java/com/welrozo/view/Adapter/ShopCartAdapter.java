/*
 * Shows locally stored cart entries in a RecyclerView and reports the selection to its owner
 * through a Handler. convert fills a row with photo, name, quantity, points and price, then wires
 * the checkbox and the plus and minus buttons. Each change writes the entry back with update, then
 * calls sendMsg. sendMsg posts a message with what 1 and obj holding the ids of every checked
 * entry, so the receiver always gets the whole current selection.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welrozo.Bean.ShopCartLocalBean;
import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.mokehome.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCartAdapter extends BaseRecyclerViewAdapter<ShopCartLocalBean> {

    private Context context;
    private List<ShopCartLocalBean> carList;
    /**
     * Mirrors checked state by position, but isItemChecked and getSelectedItem read the beans
     * instead, so this map does not decide what counts as selected.
     */
    Map<Integer, Boolean> mSelectedPositions = new HashMap<Integer, Boolean>();
    private Handler handler;

    public ShopCartAdapter(Context context, List<ShopCartLocalBean> datas, Handler handler) {
        super(datas);
        this.context = context;
        this.carList = datas;
        this.handler = handler;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_shopcart_layout;
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        // Reads the bean's saved state, which every checkbox change writes, so rows never bound
        // count too.
        return carList.get(position).isChecked();
    }

    @Override
    public void convert(VH holder, ShopCartLocalBean item, int position) {

        setItemChecked(position, carList.get(position).isChecked());
        CheckBox checkBox = holder.getView(R.id.ck_check);
        TextView itemNumber = holder.getView(R.id.tv_num);
        // The quantity is kept as a string in the bean and shown as it is.
        itemNumber.setText(carList.get(position).getGoodsNumber());

        // The photo field holds comma-separated entries; only the first one is loaded.
        holder.setImage(R.id.goods_photo, Uri.parse(carList.get(position).getGoodsPhoto().split(",")[0]));


        TextView itemName = holder.getView(R.id.tv_goods_name);
        itemName.setText(carList.get(position).getGoodsName());

        holder.setText(R.id.tv_integral, carList.get(position).getGoodsIntegral());
        // The price is the points value divided by 10; for example, 250 points shows "￥25.0".
        holder.setText(R.id.tv_price, "￥" + Float.valueOf(carList.get(position).getGoodsIntegral()) / 10);

        if (carList.get(position).isChecked()) {
            checkBox.setChecked(true);
            setItemChecked(position, true);
            sendMsg();
        } else {
            checkBox.setChecked(false);
            setItemChecked(position, false);
            sendMsg();
        }

        // The listener uses the position captured at bind time, so it acts on the entry this row
        // showed when it was bound.
        checkBox.setOnClickListener(v -> {
            carList.get(position).setChecked(checkBox.isChecked());
            carList.get(position).update(carList.get(position).getId());
            setItemChecked(position, checkBox.isChecked());
            sendMsg();

        });


        holder.onClick(R.id.bt_subtract, v -> {
            // Parses the shown count. At 1 the decrement is skipped, so the quantity never goes
            // below 1, but the selection is still sent.
            int shopCounts = Integer.parseInt(itemNumber.getText().toString());
            if (shopCounts != 1) {
                itemNumber.setText(shopCounts - 1 + "");
                carList.get(position).setGoodsNumber(itemNumber.getText().toString());
                carList.get(position).update(carList.get(position).getId());
            }
            sendMsg();

        });
        holder.onClick(R.id.bt_add, v -> {
            int goodsCount = Integer.parseInt(itemNumber.getText().toString());
            itemNumber.setText(goodsCount + 1 + "");
            carList.get(position).setGoodsNumber(itemNumber.getText().toString());
            carList.get(position).update(carList.get(position).getId());
            sendMsg();
        });
        // Sends once more after wiring, so every bind posts at least two messages.
        sendMsg();
    }

    private void sendMsg() {
        Message message = Message.obtain();
        message.obj = getSelectedItem();
        message.what = 1;
        handler.sendMessage(message);
    }

    public ArrayList<Integer> getSelectedItem() {
        ArrayList<Integer> selectedItem = new ArrayList<Integer>();

        // Scans the whole cart, bound rows or not.
        for (int i = 0; i < carList.size(); i++) {
            if (isItemChecked(i)) {
                selectedItem.add(carList.get(i).getId());
            }
        }


        return selectedItem;
    }
}
