/*
 * Relays each Aria download-task event to a DownloadActivity, mapping every listener callback onto
 * the matching activity method. setListener must run before any event arrives, because it is the
 * only place the target is set; until then every callback would throw a NullPointerException.
 * onTaskFail passes only the task on and drops the exception.
 */
package com.ralverel.tool.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadActivity$$DownloadListenerProxy
    extends AptNormalTaskListener<DownloadTask>
{
  private DownloadActivity obj;

  @Override
  public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.taskRunning(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    obj.onWait(task);
  }

  @Override
  public void setListener(Object o) {
    // The cast throws ClassCastException if anything other than a DownloadActivity is passed.
    obj=((DownloadActivity )o);
  }
}
