/*
 * Receives a resolved video URL and posts a VideoPlayRunnable with that URL and the stored title
 * to the UI thread of the parent's activity. The context must be an Activity for the cast to hold.
 * Failures are ignored.
 */
package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.bitmap.ValueReader;
import app.listeners.VideoPlayRunnable;

public final class ShortVideoParseLinkReader extends ValueReader {
   public final ShortVideoParseReader parent;
   public final String title;

   public ShortVideoParseLinkReader(ShortVideoParseReader owner, String title) {
      super(0);
      this.parent = owner;
      this.title = title;
   }

   @Override
   @SuppressLint({""})
   public final void onSuccess(Object result, int i) {
      String url = (String)result;
      ((Activity) parent.activity.context).runOnUiThread(new VideoPlayRunnable(this, url, title));
   }

   @Override
   public final void onFailure(Exception e) {
   }
}
