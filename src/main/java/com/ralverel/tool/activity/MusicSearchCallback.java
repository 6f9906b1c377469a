package com.ralverel.tool.activity;

import com.ralverel.tool.databinding.ActivityMusicSearchBinding;

import java.util.HashMap;

import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import decode.StringDecoder;
import json.JsonException;
import json.JsonParser;
import app.listeners.HomeClickListener;
import app.listeners.LrcDownloadClickListener;

public final class MusicSearchCallback extends ValueReader {
   public final MusicSearchActivity$6 owner;

   public MusicSearchCallback(MusicSearchActivity$6 owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final void onSuccess(Object result, int i) {
      String response = (String)result;

      try {
         // The response carries its data as two nested JSON objects
         HashMap root = (HashMap)(new JsonParser()).fromJson(response, (new JsonMapToken26()).type);
         HashMap music = (HashMap)(new JsonParser()).fromJson((new JsonParser()).toJson(root.get(StringDecoder.decode(new byte[0], new byte[0]))), (new JsonMapToken16()).type);
         HashMap details = (HashMap)(new JsonParser()).fromJson((new JsonParser()).toJson(music.get(StringDecoder.decode(new byte[0], new byte[0]))), (new JsonMapToken21()).type);
         this.owner.this$0.playMusic(music, details);
         ((ActivityMusicSearchBinding)this.owner.this$0.binding).downCard.setOnClickListener(new HomeClickListener(this, details, 0));
         ((ActivityMusicSearchBinding)this.owner.this$0.binding).bottom.setOnClickListener(new LrcDownloadClickListener(this, music, details));
      } catch (JsonException | NullPointerException e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onFailure(Exception e) {
      UiUtils.loadingDialog.dismiss();
   }
}
