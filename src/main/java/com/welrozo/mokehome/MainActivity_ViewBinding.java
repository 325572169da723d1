/*
 * Connects MainActivity to its layout: the constructor finds the content container and the five
 * tab buttons in the given root view, stores them in the activity's fields and routes every tab
 * click to onViewClicked. unbind reverses this and may run only once per binding. The one-argument
 * constructor uses the window's decor view as the root, so the activity's content view has to be
 * set before it runs.
 */
package com.welrozo.mokehome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding  implements Unbinder{
    /**
     * Cleared by unbind; null afterwards marks the binding as already released.
     */
    private  MainActivity target;
    /**
     * Each button is kept here as a plain View so unbind can remove its click listener.
     */
    private View rbFindView;
    private View rbFriendView;
    private View rbHouseView;
    private View rbMallView;
    private View rbMineView;

    public MainActivity_ViewBinding(MainActivity target){
        this(target,target.getWindow().getDecorView());
    }
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);

        // findRequiredView throws if the id is missing from the root; the quoted text names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.rb_Find, "field 'rbFind' and method 'onViewClicked'");

        // The cast is checked against RadioButton, so a view of another type under this id also
        // fails here.
        target.rbFind = Utils.castView(view, R.id.rb_Find, "field 'rbFind'", RadioButton.class);
        rbFindView = view;
        // Each of the five buttons gets the same forwarding listener; onViewClicked tells them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        View view2 = Utils.findRequiredView(source, R.id.rb_Friend, "field 'rbFriend' and method 'onViewClicked'");
        target.rbFriend = Utils.castView(view2, R.id.rb_Friend, "field 'rbFriend'", RadioButton.class);
        rbFriendView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        View view3 = Utils.findRequiredView(source, R.id.rb_House, "field 'rbHouse' and method 'onViewClicked'");
        target.rbHouse = Utils.castView(view3, R.id.rb_House, "field 'rbHouse'", RadioButton.class);
        rbHouseView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        View view4 = Utils.findRequiredView(source, R.id.rb_Mall, "field 'rbMall' and method 'onViewClicked'");
        target.rbMall = Utils.castView(view4, R.id.rb_Mall, "field 'rbMall'", RadioButton.class);
        rbMallView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        View view5 = Utils.findRequiredView(source, R.id.rb_Mine, "field 'rbMine' and method 'onViewClicked'");
        target.rbMine = Utils.castView(view5, R.id.rb_Mine, "field 'rbMine'", RadioButton.class);
         rbMineView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity activity = target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (activity == null)throw new IllegalStateException("Bindings already cleared.");
        target = null;
        activity.content = null;
        activity.rbFind = null;
        activity.rbFriend = null;
        activity.rbHouse = null;
        activity.rbMall = null;
        activity.rbMine = null;
        // Listeners are removed because each one holds the activity through the captured target,
        // which would keep it reachable from the views.
        rbFindView.setOnClickListener(null);
        rbFindView = null;
        rbFriendView.setOnClickListener(null);
        rbFriendView = null;
        rbHouseView.setOnClickListener(null);
        rbHouseView = null;
        rbMallView.setOnClickListener(null);
        rbMallView = null;
        rbMineView.setOnClickListener(null);
        rbMineView = null;
    }
}
