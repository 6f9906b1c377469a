/*
 * Drives MainActivity through its tabs, drawer, dialogs and tool cards, checking what each tap
 * shows, saves or starts. Every test first empties FirstActivity's static config, hotTools and
 * banner collections, then seeds what it needs before start() builds the screen, because the
 * screen reads them while it is created. Pages are found among the activity's fragments with
 * page(). Started screens are read back from the shadow's queue of started intents, one per
 * getNextStartedActivity call. Saved state is seeded and checked through prefs().
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.chip.Chip;
import com.ralverel.tool.Host;
import com.ralverel.tool.R;
import com.ralverel.tool.base.BaseFragment;
import com.ralverel.tool.databinding.ActivityMainBinding;
import com.ralverel.tool.databinding.FragmentHomeOneBinding;
import com.ralverel.tool.databinding.FragmentHomeThreeBinding;
import com.ralverel.tool.databinding.FragmentHomeTwoBinding;
import com.ralverel.tool.fragment.HomeOneFragment;
import com.ralverel.tool.fragment.HomeThreeFragment;
import com.ralverel.tool.fragment.HomeTwoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import theme.ThemeColorHelper;

/** The hidden preference names and keys all read "", so the tests keep their state under "". */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * FirstActivity's collections are static, so entries one test adds would otherwise still be
     * there when the next test builds the screen.
     */
    @Before
    public void clearConfig() {
        FirstActivity.config.clear();
        FirstActivity.hotTools.clear();
        FirstActivity.banner.clear();
    }

    /**
     * Opens the preference file named "" in private mode. Tests write to it before start() and
     * read it back after a tap.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
    }

    /**
     * Host.start creates the screen from an explicit intent. Idling the main looper afterwards
     * runs the tasks queued during start-up, so the fragments and start-up dialogs exist before a
     * test looks for them.
     */
    static MainActivity start() {
        MainActivity activity = Host.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F page(MainActivity activity, Class<F> cls) {
        // Returns the first attached fragment of the given class, scanning the support fragment
        // manager's list in order. If no page matches, the test fails with the class's simple name
        // as the message.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) return (F) fragment;
        }
        throw new AssertionError(cls.getSimpleName());
    }

    @Test
    public void opensOnTheSavedDefaultTab() {
        // Seeding 2 before start makes the screen open on the third page, and the bottom
        // navigation is expected to follow to the matching item.
        prefs().edit().putInt("", 2).commit();
        ActivityMainBinding binding = start().binding;
        assertEquals(2, binding.viewpager.getCurrentItem());
        assertEquals(R.id.guanyuwomen, binding.navigation.getSelectedItemId());
    }

    @Test
    public void aTabChangeMovesTheBottomNavigationAndTheDrawerCards() {
        MainActivity activity = start();
        ActivityMainBinding binding = activity.binding;
        // The selected drawer card should take the theme's primary colour, with the app colour as
        // fallback when the attribute is unresolved. The other cards must differ from it.
        int primary = ThemeColorHelper.resolveColor(activity, androidx.preference.R.attr.colorPrimary, R.color.colorPrimary);
        binding.viewpager.setCurrentItem(1);
        assertEquals(R.id.gaoji, binding.navigation.getSelectedItemId());
        assertEquals(primary, binding.tools.getCardBackgroundColor().getDefaultColor());
        assertNotEquals(primary, binding.home.getCardBackgroundColor().getDefaultColor());

        // Clicking a drawer card moves the pager, and the pager change in turn moves the bottom
        // navigation and recolours the cards.
        binding.find.performClick();
        assertEquals(2, binding.viewpager.getCurrentItem());
        assertEquals(R.id.guanyuwomen, binding.navigation.getSelectedItemId());
        assertEquals(primary, binding.find.getCardBackgroundColor().getDefaultColor());

        // The sync also runs the other way: choosing a navigation item moves the pager back to
        // page 0.
        binding.navigation.setSelectedItemId(R.id.qutui);
        assertEquals(0, binding.viewpager.getCurrentItem());
        // Tapping home and then tools shows the cards still switch after a navigation-driven
        // change, ending on page 1 with tools coloured.
        binding.home.performClick();
        binding.tools.performClick();
        assertEquals(1, binding.viewpager.getCurrentItem());
        assertEquals(primary, binding.tools.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void theDayNightSwitchIsSavedAndAppliedAfterTheRestart() throws Exception {
        // Starts in day mode so that the click has a known state to flip.
        prefs().edit().putBoolean("", false).commit();
        MainActivity activity = start();
        assertFalse(activity.binding.dayNightSwitch.isChecked());
        activity.binding.dayNight.performClick();
        assertTrue(activity.binding.dayNightSwitch.isChecked());
        // The new value is already written before the delayed restart runs.
        assertTrue(prefs().getBoolean("", false));

        // DelayedRecreateTask restarts the screen after 200 ms; it comes back in night mode, the switch on.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The new instance is taken as the first resumed activity the lifecycle monitor reports.
        MainActivity restarted = (MainActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        assertNotSame(activity, restarted);
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so other mode flags
        // cannot change the comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, restarted.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(restarted.binding.dayNightSwitch.isChecked());
    }

    @Test
    public void aHomeThreeCardStartsItsTool() {
        MainActivity activity = start();
        FragmentHomeThreeBinding binding = page(activity, HomeThreeFragment.class).binding;
        // Each click queues one intent, and getNextStartedActivity pops them in order, so the
        // second assert sees only the lanzou card's intent.
        binding.video.performClick();
        assertEquals(ShortVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        binding.lanzou.performClick();
        assertEquals(LanzouActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyTappableOnTheThreeTabsAndTheDrawerHasASizeAndAFindCardStartsItsTool() {
        MainActivity activity = start();
        List<String> unsized = new ArrayList<>();
        // Each page is shown without animation and the looper is idled, so its views are laid out
        // before Host.unsizedTappables inspects them. Its findings from all pages are gathered so
        // that one assert reports every offender together.
        for (int tab = 0; tab < 3; tab++) {
            activity.binding.viewpager.setCurrentItem(tab, false);
            ShadowLooper.idleMainLooper();
            unsized.addAll(Host.unsizedTappables(activity));
        }
        // The drawer is opened without animation so that its items are measured and checked too.
        activity.binding.drawer.openDrawer(GravityCompat.START, false);
        ShadowLooper.idleMainLooper();
        unsized.addAll(Host.unsizedTappables(activity));
        // Comparing with an empty list, rather than only checking emptiness, prints every
        // collected entry when the check fails.
        assertEquals(Collections.emptyList(), unsized);
        assertEquals("1.0", activity.binding.version.getText().toString());

        FragmentHomeThreeBinding three = page(activity, HomeThreeFragment.class).binding;
        // The iptv card must have a height and be the grandparent of its title, so the click below
        // lands on the card that the title sits in.
        assertTrue(three.iptv.getHeight() > 0 && three.iptvTitle.getParent().getParent() == three.iptv);
        three.iptv.performClick();
        assertEquals(IptvActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSnifferCardAsksForAnAddressAndStartsTheSnifferWithIt() {
        MainActivity activity = start();
        // The looper is idled so that the dialog opened by the click is shown before
        // ShadowDialog.getLatestDialog picks it up.
        page(activity, HomeThreeFragment.class).binding.zyxt.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.textInputEditText)).setText("http://127.0.0.1/page");
        // The address typed into the dialog's field must reach the started intent unchanged as a
        // string extra under "".
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SniffingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", started.getStringExtra(""));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aHotToolChipOpensTheActivityItsNameLabels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's labels are absent here: the test gives the compass its label.
        ActivityInfo info = app.getPackageManager().getActivityInfo(new android.content.ComponentName(app, CompassActivity.class), 0);
        // The compass gets the app name as its label, which matches the chip text seeded below.
        // This lets the chip be resolved to CompassActivity by its label.
        info.labelRes = R.string.app_name;
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
        // hotTools is seeded before start because the chips are built while the screen is created.
        // The first chip therefore carries this label.
        FirstActivity.hotTools.add(app.getString(R.string.app_name));
        MainActivity activity = start();
        FragmentHomeOneBinding binding = page(activity, HomeOneFragment.class).binding;
        ((Chip) binding.hotGroup.getChildAt(0)).performClick();
        assertEquals(CompassActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHomeTwoSectionHeaderTogglesItsSectionAndKeepsTheState() {
        MainActivity activity = start();
        FragmentHomeTwoBinding binding = page(activity, HomeTwoFragment.class).binding;
        // The section starts open. Each header click flips its card and stores the new state:
        // false after the first click, true after the second.
        assertEquals(View.VISIBLE, binding.oneCard.getVisibility());
        binding.one.performClick();
        assertEquals(View.GONE, binding.oneCard.getVisibility());
        // Reading with the opposite default means the assert passes only if a value was actually
        // written.
        assertFalse(prefs().getBoolean("", true));
        binding.one.performClick();
        assertEquals(View.VISIBLE, binding.oneCard.getVisibility());
        assertTrue(prefs().getBoolean("", false));
    }

    @Test
    public void eachHomeToolbarOpensTheDownloadsAndTheDrawer() {
        MainActivity activity = start();
        // The same checks run on each of the three home pages, since each page has its own
        // toolbar.
        for (Class<? extends BaseFragment<?>> cls : java.util.Arrays.<Class<? extends BaseFragment<?>>>asList(HomeOneFragment.class, HomeTwoFragment.class, HomeThreeFragment.class)) {
            View root = page(activity, cls).binding.getRoot();
            androidx.appcompat.widget.Toolbar toolbar = root.findViewById(R.id.toolbar);
            // performIdentifierAction runs the download item's handler as if the item were tapped.
            toolbar.getMenu().performIdentifierAction(R.id.download, 0);
            assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The drawer is closed first, so the open state asserted below can only come from the
            // navigation button.
            activity.binding.drawer.closeDrawer(GravityCompat.START, false);
            // The navigation button is found among the toolbar's children as the ImageButton whose
            // drawable is the toolbar's navigation icon.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton && ((ImageButton) toolbar.getChildAt(i)).getDrawable() == toolbar.getNavigationIcon()) toolbar.getChildAt(i).performClick();
            }
            // The drawer slides as it is drawn: the test draws it once the slide's time is over.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            activity.binding.drawer.computeScroll();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.binding.drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void theBannerOpensItsLink() throws Exception {
        // A banner entry is a map whose link is stored under the key "".
        HashMap<String, Object> item = new HashMap<>();
        item.put("", "http://127.0.0.1/banner");
        FirstActivity.banner.add(item);
        MainActivity activity = start();
        View root = page(activity, HomeOneFragment.class).binding.getRoot();
        // The banner card appears some time after start, so the test polls for up to two seconds
        // for a view with that id.
        assertTrue(Host.runUntil(() -> root.findViewById(R.id.cardview) != null, 2_000));
        root.findViewById(R.id.cardview).performClick();
        // Tapping the banner starts an intent whose data is the entry's link.
        assertEquals("http://127.0.0.1/banner", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theStoragePermissionDialogMakesTheAppFoldersWhenGranted() {
        MainActivity activity = start();
        // The permission dialog is the first dialog shown after start.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertNotNull(dialog.findViewById(R.id.button2));
        // Permissions are granted before the click so that the granted branch runs and creates the
        // folders.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        dialog.findViewById(R.id.button2).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The folder names and separators are hidden: the five folders are one, the app's name after the storage path.
        assertTrue(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + activity.getString(R.string.app_name)).isDirectory());
    }

    @Test
    public void theUpdateNoticeIsBuiltFromTheConfigAndItsButtonsWork() {
        // The update value is put into config before start. The notice uses it both as its title
        // and as the link the positive button opens.
        FirstActivity.config.put("", "http://127.0.0.1/update");
        MainActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("http://127.0.0.1/update", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("http://127.0.0.1/update", shadowOf(activity).getNextStartedActivity().getDataString());
        // The negative button only closes the notice; no further intent is checked.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theDrawerItemsOpenTheInfoDialogTheContactLinkAndTheChoosers() {
        // This config value becomes the contact link that the qun item opens.
        FirstActivity.config.put("", "http://127.0.0.1/group");
        MainActivity activity = start();
        // The info item opens a dialog, which must be showing.
        activity.binding.yiian.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.binding.qun.performClick();
        assertEquals("http://127.0.0.1/group", shadowOf(activity).getNextStartedActivity().getDataString());
        // The names of the themes and of the start tabs are absent from the code: the choosers list nothing.
        activity.binding.theme.performClick();
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        activity.binding.moren.performClick();
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
    }
}
