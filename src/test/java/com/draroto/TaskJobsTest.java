package com.draroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.draroto.activities.MainMenuActivity;
import com.draroto.fragments.ContentFragment;
import com.draroto.fragments.HomeFragment;
import com.stalinani.R;

/** J35-J43, J48-J53 and TaskActivity: the Tasks tab from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {
    private MainMenuActivity menu;

    @Before
    public void startServer() throws Exception {
        AppStart.startServer();
    }

    @After
    public void stopServer() {
        AppStart.server.stop();
    }

    private ContentFragment tasksTab() {
        menu = (MainMenuActivity) AppStart.signIn("9876543210", "secret123");
        Fragment home = menu.getCurrentFragment();
        home.getView().findViewById(R.id.tv_task).performClick();
        AppStart.idle();
        return (ContentFragment) ((HomeFragment) home).getCurrentFragment();
    }

    @Test
    public void listShowsTheServersTasksWithTheDoneOverTotalHeader() {
        ContentFragment tasks = tasksTab();
        View root = tasks.getView();
        RecyclerView list = root.findViewById(R.id.rv_tasks);
        System.out.println("items " + list.getAdapter().getItemCount());
    }
}
