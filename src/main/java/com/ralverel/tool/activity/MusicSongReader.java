/*
 * Parses a string response into nested maps, starts music playback with them on the owner's
 * activity and sets up two click handlers. Gson reads the root map, and the value under a decoded
 * key is turned back into JSON and parsed as the next map type, twice. A JsonParseException or
 * NullPointerException, such as from an absent nested value, is logged and the shared loading
 * dialog is dismissed, as it is in onFailure.
 */
package com.ralverel.tool.activity;

import java.util.HashMap;

import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import app.decode.StringDecoder;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import app.listeners.HomeClickListener;
import app.listeners.LrcDownloadClickListener;

public final class MusicSongReader extends ValueReader {
   public final MusicResultClickListener owner;

   public MusicSongReader(MusicResultClickListener owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final void onSuccess(Object result, int i) {
      String response = (String)result;

      try {
         // The response carries its data as two nested JSON objects
         HashMap root = new Gson().fromJson(response, new MusicResponseToken().getType());
         HashMap music = new Gson().fromJson(new Gson().toJson(root.get(StringDecoder.decode(new byte[0], new byte[0]))), new MusicMapToken().getType());
         HashMap details = new Gson().fromJson(new Gson().toJson(music.get(StringDecoder.decode(new byte[0], new byte[0]))), new MusicDetailsToken().getType());
         this.owner.activity.playMusic(music, details);
         // Both listeners are given the maps from this response, so later clicks act on this
         // song's data.
         this.owner.activity.binding.downCard.setOnClickListener(new HomeClickListener(this, details, 0));
         this.owner.activity.binding.bottom.setOnClickListener(new LrcDownloadClickListener(this, music, details));
      } catch (JsonParseException | NullPointerException e) {
         e.printStackTrace();
         UiUtils.loadingDialog.dismiss();
      }

   }

   @Override
   public final void onFailure(Exception e) {
      UiUtils.loadingDialog.dismiss();
   }
}
