/*
 * Shows every Aria download task in a RecyclerView and keeps each row current as task events
 * arrive. initActivity registers the activity with Aria, loads the full task list into mData and
 * attaches a DownAdapter built on that list. From then on the event handlers below hand the task's
 * entity to the adapter: updateState for state changes and setProgress for running ticks. The
 * overflow menu's single item removes all tasks and empties the list.
 */
package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.adapter.DownAdapter;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityDownloadBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.decode.StringDecoder;

public class DownloadActivity
  extends BaseActivity<ActivityDownloadBinding>
{
  private DownAdapter mAdapter;
  private List<AbsEntity> mData = new ArrayList<>();
  
  @Override
  public void initActivity(Bundle bundle) {
    ImmersionBar immersionBar = androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar);
    // The whole uiMode value is compared, so dark status-bar text is chosen for every value except
    // exactly 33.
    immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immersionBar.init();
    setSupportActionBar(binding.toolbar);
    binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
    binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
    binding.toolbar.setNavigationOnClickListener(v -> navigateBack(v));
    // Registering this activity with Aria lets its task events reach the handler methods below;
    // the activity must be registered before events can be delivered.
    Aria.download(this.context).register();
    // A very large view cache keeps rows that have been bound alive when they scroll off screen,
    // rather than recycling them.
    binding.rv.setItemViewCacheSize(9999);
    List<AbsEntity> list = Aria.download(this).getTotalTaskList();
    // A null or empty result leaves mData empty, so the adapter starts with no rows.
    if (list != null && !list.isEmpty()) {
      this.mData.addAll(list);
    }
    // Reversing puts the last task Aria returned first; for tasks [A, B, C] the rows show C, B, A.
    Collections.reverse(this.mData);
    this.mAdapter = new DownAdapter(this.mData);
    binding.rv.setLayoutManager(new LinearLayoutManager(this.context));
    binding.rv.setAdapter(this.mAdapter);
  }
  
  public void navigateBack(View v) {
    onBackPressed();
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(0, 0, 0, StringDecoder.decode(new byte[]{}, new byte[]{})).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    return super.onCreateOptionsMenu(menu);
  }
  
  @SuppressLint({"NotifyDataSetChanged"})
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Id 0 is the only item added in onCreateOptionsMenu.
    if (item.getItemId() == 0) {
      Aria.download(this).removeAllTask(false);
      // The local list is cleared and the adapter refreshed so the screen matches the removed
      // tasks.
      this.mData.clear();
      binding.rv.getAdapter().notifyDataSetChanged();
    }
    return super.onOptionsItemSelected(item);
  }
  
  public void onPre(DownloadTask task) {
    this.mAdapter.updateState(task.getEntity());
  }
  
  public void onWait(DownloadTask task) {
    this.mAdapter.updateState(task.getEntity());
  }
  
  public void taskCancel(DownloadTask task) {
    this.mAdapter.updateState(task.getEntity());
    Aria.download(this).getAllNotCompleteTask();
  }
  
  public void taskComplete(DownloadTask task) {
    this.mAdapter.updateState(task.getEntity());
  }
  
  public void taskFail(DownloadTask task) {
    // This handler alone checks for a missing task or entity; the other handlers call getEntity
    // directly.
    if (task == null || task.getEntity() == null) {
      return;
    }
    this.mAdapter.updateState(task.getEntity());
  }
  
  public void taskResume(DownloadTask task) {
    this.mAdapter.updateState(task.getEntity());
  }
  
  public void taskRunning(DownloadTask task) {
    // Running ticks update only the progress, not the row's state.
    this.mAdapter.setProgress(task.getEntity());
  }
  
  public void taskStart(DownloadTask task) {
    this.mAdapter.updateState(task.getEntity());
  }
  
  public void taskStop(DownloadTask task) {
    this.mAdapter.updateState(task.getEntity());
  }
}
