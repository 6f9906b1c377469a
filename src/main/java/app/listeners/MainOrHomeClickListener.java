/*
 * Kind 0 passes the AlertDialog payload to MainActivity.runConfirmPermissionDialog; any other kind
 * passes the binding payload to HomeTwoFragment.onSixClick.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.tool.activity.MainActivity;
import com.ralverel.tool.databinding.FragmentHomeTwoBinding;
import com.ralverel.tool.fragment.HomeTwoFragment;

public final class MainOrHomeClickListener implements View.OnClickListener {
  public final Object target;
  public final Object payload;
  /**
   * Callers must pair kind 0 with a MainActivity and an AlertDialog, otherwise a HomeTwoFragment
   * and its binding.
   */
  public final int kind;

  public MainOrHomeClickListener(Object target, Object payload, int kind) {
    this.kind = kind;this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: MainActivity.runConfirmPermissionDialog((MainActivity) target, (AlertDialog) payload, view); break;
      default: HomeTwoFragment.onSixClick((HomeTwoFragment) target, (FragmentHomeTwoBinding)payload, view); break;
    }
  }
}
