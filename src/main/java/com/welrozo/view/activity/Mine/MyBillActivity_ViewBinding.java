/*
 * Looks up the bill list view in the given root and writes it into the activity's mListView.
 * unbind clears that field and throws if it is called a second time. No click listeners are
 * attached, so nothing else needs clearing.
 */
package com.welrozo.view.activity.Mine;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class MyBillActivity_ViewBinding implements Unbinder {
  private MyBillActivity target;

  public MyBillActivity_ViewBinding(MyBillActivity target) {
    // Searches the window's decor view, so the whole activity window is the root.
    this(target, target.getWindow().getDecorView());
  }

  public MyBillActivity_ViewBinding(MyBillActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    MyBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
