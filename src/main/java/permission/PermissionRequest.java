/*
 * Checks and asks for permissions on behalf of an activity and reports the outcome through a
 * PermissionCallback. setCallback splits the collected names into those already held, those a
 * system dialog can grant, and all-files access, which on Android 11 and later only a settings
 * page grants. When a dialog is needed, a headless RequestFragment launches it in onStart and
 * merges the answer in onResult. deliver is the only place where results reach the callback.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Asks for runtime permissions from an activity; setCallback starts the request. */
public final class PermissionRequest {
    private static final String FRAGMENT_TAG = "permission.PermissionRequest";

    private final Activity activity;
    /**
     * Kept in the order added; addPermission skips duplicates, while setPermission replaces the
     * whole list.
     */
    private final ArrayList<String> permissions = new ArrayList<>();

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * All-files access is checked with Environment.isExternalStorageManager on Android 11 and
     * later, and through the WRITE_EXTERNAL_STORAGE grant on older releases; every other name goes
     * to checkSelfPermission.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void setPermission(String permission) {
        permissions.clear();
        permissions.add(permission);
    }

    public void addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
    }

    /**
     * Example on Android 11+: CAMERA held and MANAGE_EXTERNAL_STORAGE not held give an empty
     * runtime list, so no dialog opens, and the callback gets onGranted([CAMERA], false) and then
     * onDenied([MANAGE_EXTERNAL_STORAGE], true).
     */
    public void setCallback(PermissionCallback callback) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> runtime = new ArrayList<>();
        ArrayList<String> special = new ArrayList<>();
        for (String permission : permissions) {
            if (hasPermission(activity, permission)) {
                granted.add(permission);
            } else if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // All-files access is granted on a settings page, not in a runtime dialog
                special.add(permission);
            } else if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                // Before Android 11 all-files access is requested as WRITE_EXTERNAL_STORAGE, so
                // the dialog result reports that name.
                runtime.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                runtime.add(permission);
            }
        }
        // With nothing to ask in a dialog, whatever is in special is reported denied with never
        // true, since only the settings page can change it.
        if (runtime.isEmpty()) {
            deliver(callback, granted, special, true);
            return;
        }
        // Without a FragmentActivity no fragment can host the dialog, so every unheld permission
        // is reported denied at once, with never false.
        if (!(activity instanceof FragmentActivity)) {
            runtime.addAll(special);
            deliver(callback, granted, runtime, false);
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.activity = activity;
        fragment.callback = callback;
        fragment.granted = granted;
        fragment.special = special;
        fragment.runtime = runtime;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * onGranted is skipped when nothing is granted and onDenied when nothing is denied. The all
     * flag is true only when denied is empty, so both callbacks can fire for one request.
     */
    static void deliver(PermissionCallback callback, List<String> granted, List<String> denied, boolean never) {
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    /** Headless fragment that runs the system permission dialog and reports the answer. */
    public static final class RequestFragment extends Fragment {
        /**
         * setCallback fills these fields before adding the fragment; a fragment the system
         * recreates on its own has them null, which onStart detects through runtime.
         */
        Activity activity;
        PermissionCallback callback;
        ArrayList<String> granted;
        ArrayList<String> special;
        ArrayList<String> runtime;
        /**
         * Keeps a later onStart, such as the one after the dialog closes, from launching the
         * dialog a second time.
         */
        private boolean requested;

        /**
         * Registered as a field initializer so that the launcher exists before the fragment is
         * created, as registerForActivityResult requires.
         */
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onStart() {
            super.onStart();
            if (requested || runtime == null) {
                return;
            }
            requested = true;
            launcher.launch(runtime.toArray(new String[0]));
        }

        private void onResult(@NonNull Map<String, Boolean> result) {
            // Starts from the settings-only permissions, which the dialog cannot grant, so they
            // are always reported denied and force never to true.
            ArrayList<String> denied = new ArrayList<>(special);
            boolean never = !special.isEmpty();
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                if (Boolean.TRUE.equals(entry.getValue())) {
                    granted.add(entry.getKey());
                } else {
                    denied.add(entry.getKey());
                    // A denied permission for which the system would show no rationale counts as
                    // never.
                    if (!shouldShowRequestPermissionRationale(entry.getKey())) {
                        never = true;
                    }
                }
            }
            // The fragment removes itself once the answer is in, then passes the merged lists to
            // deliver.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            deliver(callback, granted, denied, never);
        }
    }
}
