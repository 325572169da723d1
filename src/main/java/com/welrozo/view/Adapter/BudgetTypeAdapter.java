/*
 * Shows budget type names as text rows and forwards taps and long presses to a callback, together
 * with an operation code and the name. setItems swaps the whole list and redraws it. A null list
 * renders as empty.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrozo.mokehome.R;

import java.util.List;

public class BudgetTypeAdapter extends RecyclerView.Adapter<BudgetTypeAdapter.BudgetTypeViewHolder> {
    /**
     * May be null; both listeners check it before calling.
     */
    OnBudgetTypeCallback mCallback;
    public List<String> mTypes;

    public BudgetTypeAdapter(List<String> items, OnBudgetTypeCallback callback) {
        mTypes = items;
        mCallback = callback;
    }

    @Override
    public BudgetTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_budgettype_list, parent, false);
        return new BudgetTypeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BudgetTypeAdapter.BudgetTypeViewHolder holder, int position) {
        // The name is captured as final, so the listeners report the name bound at this position.
        // Rebinding a holder replaces both listeners.
        final String item = mTypes.get(position);
        Log.i("xjc", "---->" + item);
        holder.mTitle.setText(item);
        holder.mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallback) {
                    mCallback.onBudgetTypeItemCallback(1, item);
                }
            }
        });
        // Long press reports opType 2, tap reports opType 1.
        holder.mTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != mCallback) {
                    mCallback.onBudgetTypeItemCallback(2, item);
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // when the finger lifts.
                return true;
            }
        });

    }

    /**
     * Replaces the list reference rather than its contents. notifyDataSetChanged then rebinds
     * every visible row.
     */
    public void setItems(List<String> items) {
        mTypes = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mTypes == null ? 0 : mTypes.size();
    }


    public interface OnBudgetTypeCallback {
        /**
         * 点击事件
         *
         * @param opType   1点击事件,2长按事件
         * @param typeName 预算名称
         */
        public void onBudgetTypeItemCallback(int opType, String typeName);

    }

    public class BudgetTypeViewHolder extends RecyclerView.ViewHolder {

        public TextView mTitle;
        public int mPosition;

        public BudgetTypeViewHolder(View itemView) {
            super(itemView);
            // tv_title is looked up once per holder from the inflated item_budgettype_list row.
            mTitle = itemView.findViewById(R.id.tv_title);
        }
    }


}
