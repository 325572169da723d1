/*
 * Lists friends in item_build_group with a checkbox per row and collects the ids of the checked
 * ones. Checked state lives in a map keyed by adapter position, filled in as rows are bound and
 * toggled by taps on the row or the checkbox. getSelectedItem reads that map back against the data
 * list.
 */
package com.welrozo.view.Adapter.friend;

import android.content.Context;

import com.welrozo.Bean.MyFriendsBean;
import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.mokehome.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildGroupAdapter extends BaseRecyclerViewAdapter<MyFriendsBean> {
    private List<MyFriendsBean> datas;
    private Context context;
    /**
     * Keys are list positions, not friend ids, so the selection follows positions in the data
     * list.
     */
    Map<Integer, Boolean> mSelectedPositions = new HashMap<Integer, Boolean>();

    private void setItemChecked(int position, boolean isChecked){
        mSelectedPositions.put(position,isChecked);
    }
    private boolean isItemChecked(int position){
        // Unboxes the stored value, so the position must already have an entry; convert adds one
        // before any read.
        return mSelectedPositions.get(position);
    }

    public BuildGroupAdapter(List<MyFriendsBean> data, Context context) {
        super(data);
        datas = data;
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_build_group;
    }

    @Override
    public void convert(VH hand, MyFriendsBean t, final int position) {
        // Binding keeps the state recorded for this position (unchecked the first time), so every
        // bound position has an entry in the map, and shows it in the checkbox.
        if (!mSelectedPositions.containsKey(position))
            mSelectedPositions.put(position,false);
        hand.setChecked(R.id.cb_build,isItemChecked(position));
        MyFriendsBean bean = datas.get(position);
        hand.setText(R.id.tv_user_name, bean.getUserName());
        hand.setImage(R.id.iv_consultant, bean.getHeadPhoto(), context);
        // The row and the checkbox both flip the same map entry and redraw the checkbox, so a tap
        // on either toggles the selection.
        hand.onClick(R.id.layout_consultant,v->{
            if (isItemChecked(position)){
                setItemChecked(position,false);
                hand.setChecked(R.id.cb_build,false);
            }else {
                setItemChecked(position,true);
                hand.setChecked(R.id.cb_build,true);
            }
        });
        hand.onClick(R.id.cb_build, v ->{
            if (isItemChecked(position)){
                setItemChecked(position,false);
                hand.setChecked(R.id.cb_build,false);
            }else {
                setItemChecked(position,true);
                hand.setChecked(R.id.cb_build,true);
            }
        });
        // Area is optional; when it is null, tv_address is not set by this bind.
        if (bean.getArea() == null)
            return;
        hand.setText(R.id.tv_address, bean.getArea());
    }

    /**
     * Walks positions 0 to map size minus one and keeps the ids of checked ones. Example: entries
     * {0:false, 1:true, 2:true} yield the ids of items 1 and 2, in that order.
     */
    public ArrayList<String> getSelectedItem() {
        ArrayList<String> selectedIds = new ArrayList<String>();
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            if (isItemChecked(i)) {
                selectedIds.add(datas.get(i).getId());
            }
        }
        return selectedIds;
    }
}
