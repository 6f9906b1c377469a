/*
 * Covers how LanzouActivity keeps its folder tabs. A folder added through the first menu item's
 * dialog becomes a tab and is written as a JSON array to shared preferences. A fresh start
 * rebuilds the tabs from that array, and confirming the long-press dialog removes both the tab and
 * its stored entry. The tab strip is gone whenever no folders are kept. The second test checks
 * that a stored folder's tab is still there after the activity is recreated.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.Host;
import com.ralverel.tool.R;
import com.ralverel.tool.application.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LanzouActivityTest {

    /**
     * Each call starts a new instance, so the second start in the first test sees only what the
     * first one left in preferences.
     */
    private static LanzouActivity start() {
        return Host.start(LanzouActivity.class, new Intent(RuntimeEnvironment.getApplication(), LanzouActivity.class));
    }

    @Test
    public void foldersAreAddedAsTabsKeptInPreferencesAndRemovedByLongPress() throws Exception {
        // The folders are kept as JSON under a hidden key (read empty); none yet.
        Application.sharedPreferences.edit().putString("", "[]").commit();
        LanzouActivity activity = start();
        assertEquals(View.GONE, activity.binding.tabs.getVisibility());

        // Menu item 0 opens the add dialog; idling the main looper lets the dialog show before it
        // is fetched as the latest one.
        shadowOf(activity).clickMenuItem(0);
        ShadowLooper.idleMainLooper();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.textInputEditText1)).setText("Apps");
        ((EditText) add.findViewById(R.id.textInputEditText2)).setText("http://127.0.0.1/b0folder");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dismissal and the new tab reach the views before the assertions run.
        ShadowLooper.idleMainLooper();
        assertFalse(add.isShowing());
        assertEquals(View.VISIBLE, activity.binding.tabs.getVisibility());
        assertEquals("Apps", activity.binding.tabs.getTabAt(0).getText().toString());
        // Name and address go under the same hidden key, so the address is what is kept.
        assertEquals("[{\"\":\"http://127.0.0.1/b0folder\"}]", Application.sharedPreferences.getString("", null));
        // Started again, the kept folder is a tab; a long press on it removes it and the kept list.
        LanzouActivity again = start();
        assertEquals(1, again.binding.tabs.getTabCount());
        // The long press goes to the tab's view, and the confirm dialog it opens is accepted two
        // lines below.
        again.binding.tabs.getTabAt(0).view.performLongClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, again.binding.tabs.getTabCount());
        assertEquals(View.GONE, again.binding.tabs.getVisibility());
        // Removing the last folder leaves an empty array stored, not a missing key.
        assertEquals("[]", Application.sharedPreferences.getString("", null));
    }

    @Test
    public void aFolderTabIsShownAgainWhenTheScreenIsRecreated() {
        // A rotation recreates the screen, and the folder's page fragment with it.
        Application.sharedPreferences.edit().putString("", "[{\"\":\"http://127.0.0.1/b0folder\"}]").commit();
        // recreate() destroys and rebuilds the activity as a configuration change does. The count
        // must then be exactly 1, so a lost tab or a doubled tab both fail.
        LanzouActivity activity = Robolectric.buildActivity(LanzouActivity.class, new Intent(RuntimeEnvironment.getApplication(), LanzouActivity.class))
                .setup().recreate().get();
        assertEquals(1, activity.binding.tabs.getTabCount());
    }
}
