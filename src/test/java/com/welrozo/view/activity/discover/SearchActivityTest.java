/*
 * Checks the search screen, whose view pager holds a results tab for experiences and one for news,
 * against a backend started per test with user 1 logged in. Both tabs first list two entries. A
 * word entered with the search action narrows each tab to one, and clicking a first row starts the
 * matching detail screen for a result, carrying that entry's id.
 */
package com.welrozo.view.activity.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
        Backend.loginAs("1");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static RecyclerView hits(SearchActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.vp_find_content);
        // Each tab's list is reached through the fragment that the pager's adapter gives for that
        // position.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycleView);
    }

    private static View firstRow(RecyclerView list) {
        // Measuring and laying the list out here binds its rows, so the holder at position 0 can
        // be found; the tall 10000 height gives room for the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aWordSearchesExperiencesAndNewsAndAHitOpensIt() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView experiences = hits(screen, 0);
        RecyclerView news = hits(screen, 1);
        Backend.waitUntil(() -> experiences.getAdapter().getItemCount() == 2 && news.getAdapter().getItemCount() == 2);

        EditText word = screen.findViewById(R.id.et_search);
        word.setText("茶");
        // The search is started through the keyboard's search action on the text field, not
        // through a button.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitUntil(() -> experiences.getAdapter().getItemCount() == 1 && news.getAdapter().getItemCount() == 1);

        firstRow(experiences).performClick();
        // The hit is opened for a result, so the intent is read from Robolectric's
        // started-for-result record.
        Intent action = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ActionInfoActivity.class.getName(), action.getComponent().getClassName());
        assertEquals("401", action.getStringExtra("id"));
        assertEquals("安吉白茶开采", ((TextView) firstRow(news).findViewById(R.id.tv_title)).getText().toString());
        firstRow(news).performClick();
        Intent article = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(NewsInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("302", article.getStringExtra("id"));
    }
}
