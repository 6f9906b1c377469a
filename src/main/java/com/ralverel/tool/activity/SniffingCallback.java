/*
 * Receives a sniffed URL and posts a SniffResultUpdater with that URL and the stored title to the
 * UI thread of the owner's activity. The context must be an Activity for the cast to hold.
 * Failures are ignored.
 */
package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.bitmap.ValueReader;
import app.listeners.SniffResultUpdater;

public final class SniffingCallback extends ValueReader {
   public final SniffingWebClient owner;
   public final String title;

   public SniffingCallback(SniffingWebClient owner, String title) {
      super(0);
      this.owner = owner;
      this.title = title;
   }

   @Override
   @SuppressLint({"", "NotifyDataSetChanged"})
   public final void onSuccess(Object result, int i) {
      String url = (String)result;
      ((Activity) owner.activity.context).runOnUiThread(new SniffResultUpdater(this, url, title));
   }

   @Override
   public final void onFailure(Exception e) {
   }
}
