/*
 * Lets the user enter an album link, sends it to one of the album APIs listed in
 * FirstActivity.atlas_api, and shows the answer as a two-column staggered grid built in code. The
 * options menu has item 0, which opens the link input dialog, and item 1, a single-choice list of
 * API names whose confirmed index is kept in position. parse reads the API entry at position, and
 * one field of that entry decides whether AtlasPageReader or AtlasJsonReader handles the answer.
 * GetResource and Copy are base reader classes that keep this activity, so a reader can fill
 * listmap and set the adapter on rv.
 */
package com.ralverel.tool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityAtlasParseBinding;
import com.ralverel.tool.databinding.DialogEditBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import app.decode.StringDecoder;
import app.listeners.ToolClickListener;
import http.HttpRequest;

public class AtlasParseActivity extends BaseActivity<ActivityAtlasParseBinding> {

    /**
     * These are Gson runtime types for HashMap<String, Object> and for an ArrayList of such maps.
     * getParameterized builds them so the generic arguments survive erasure.
     */
    static final Type MAP_TYPE = TypeToken.getParameterized(HashMap.class, String.class, Object.class).getType();
    static final Type LIST_TYPE = TypeToken.getParameterized(ArrayList.class, MAP_TYPE).getType();

    /**
     * Readers fill this list; AtlasPageReader replaces it with a new list on each successful
     * parse.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Created in initActivity; it stays null until then.
     */
    public RecyclerView rv;
    /**
     * Index into FirstActivity.atlas_api. It starts at 0 and changes only when the user confirms a
     * checked row in the API dialog.
     */
    private int position = 0;

    /** A parse answer handler whose images the preview dialog downloads. */
    public abstract static class GetResource extends ValueReader {
        /**
         * Readers reach the activity's listmap, rv and binding through this field.
         */
        public final AtlasParseActivity activity;

        public GetResource(AtlasParseActivity activity) {
            super(1);
            this.activity = activity;
        }
    }

    /** A parse answer handler whose images the preview dialog copies. */
    public abstract static class Copy extends ValueReader {
        public final AtlasParseActivity activity;

        public Copy(AtlasParseActivity activity) {
            super(1);
            this.activity = activity;
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status bar font and navigation icons are used unless uiMode equals exactly 33,
        // which is night mode (0x20) combined with the normal UI type (0x01).
        ImmersionBar.with(this).titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ToolClickListener(this, 0));
        // The image grid scrolls under the collapsing toolbar
        rv = new RecyclerView(context);
        // A view added in code has no id. A generated one lets the RecyclerView take part in view
        // state saving.
        rv.setId(View.generateViewId());
        // Two columns laid out vertically; item heights may differ per column.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior places rv below the AppBarLayout and ties its scrolling to the
        // collapsing toolbar.
        params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        // Index 1 inserts rv right after the coordinator's first child rather than at the end.
        binding.coordinator.addView(rv, 1, params);
        // Hidden until a page reader has filled the grid.
        binding.fab.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are the ones checked in onOptionsItemSelected.
        menu.add(0, 0, Menu.NONE, StringDecoder.decode(new byte[]{}, new byte[]{})).setIcon(android.R.drawable.ic_menu_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, Menu.NONE, StringDecoder.decode(new byte[]{}, new byte[]{})).setIcon(R.drawable.baseline_settings_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            showInputDialog();
        }
        if (item.getItemId() == 1) {
            // One name per API entry; an empty atlas_api gives an empty choice list.
            String[] names = new String[FirstActivity.atlas_api.size()];
            for (int i = 0; i < FirstActivity.atlas_api.size(); i++) {
                names[i] = String.valueOf(FirstActivity.atlas_api.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // The OK handler reads the checked row from the dialog's list view. -1 means no row is
            // checked, and then position stays unchanged.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (dialog1, which) -> {
                ListView listView = ((AlertDialog) dialog1).getListView();
                int checked = listView.getCheckedItemPosition();
                if (checked != -1) {
                    position = checked;
                    Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            }).setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).setSingleChoiceItems(names, position, null).create();
            dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showInputDialog() {
        DialogEditBinding editBinding = DialogEditBinding.inflate(LayoutInflater.from(context));
        editBinding.textInputLayout.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setView(editBinding.getRoot());
        dialog.show();
        // The listener is set after show() because AlertDialog.getButton returns null before the
        // dialog is shown. Replacing the default handler keeps the dialog open when the input is
        // empty.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (TextUtils.isEmpty(editBinding.textInputEditText.getText())) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            } else {
                dialog.dismiss();
                // Trimming happens after the emptiness check. "  abc " is sent as "abc", while
                // whitespace-only input passes the check and is sent as an empty string.
                parse(String.valueOf(editBinding.textInputEditText.getText()).trim());
            }
        });
    }

    // Sends the album link to the chosen config api; a JSON api answers to AtlasJsonReader, a page api to AtlasPageReader
    private void parse(String link) {
        // An empty API list stops here, so get(position) below is never called on an empty list.
        if (FirstActivity.atlas_api.isEmpty() || UiUtils.isNetworkUp()) {
            return;
        }
        // position came from the names dialog, which was built from this same list.
        HashMap<String, Object> line = FirstActivity.atlas_api.get(position);
        // Shown before enqueuing; both reader classes dismiss it in onSuccess and in onError.
        UiUtils.showLoadingDialog(context);
        HttpRequest httpRequest = new HttpRequest();
        // The request URL comes from the API entry, and the link goes out as a request parameter.
        httpRequest.url = String.valueOf(line.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
        httpRequest.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), link);
        // A fixed string compared with one field of the entry chooses the reader: equal means a
        // page answer, anything else, including a missing field, means JSON.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(String.valueOf(line.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))) {
            httpRequest.build().enqueue(new AtlasPageReader(this));
        } else {
            httpRequest.build().enqueue(new AtlasJsonReader(this));
        }
    }

    /**
     * Static form of the back action; the view argument is not used.
     */
    public static void handleClick(AtlasParseActivity activity, View view) {
        activity.onBackPressed();
    }
}
