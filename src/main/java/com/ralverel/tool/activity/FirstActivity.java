/*
 * Splash screen that waits for its Lottie animation to end, then requests a remote JSON document
 * and unwraps it through three nested maps. It decrypts one string field into a configuration map
 * and copies the entries of that map into the public static fields before opening MainActivity.
 * The static fields keep their empty defaults until a response is parsed. A parse, decode or null
 * failure, or a network error, closes the task with finishAffinity instead of continuing.
 */
package com.ralverel.tool.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityFirstBinding;
import crypto.CipherUtils;
import http.HttpRequest;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import app.decode.StringDecoder;
import app.bitmap.UiUtils;
import app.bitmap.ValueReader;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {

    /**
     * Whole decrypted configuration; each list field below is copied out of one of its entries.
     */
    public static HashMap<String,Object> config = new HashMap<>();
    public static ArrayList<HashMap<String, Object>> movies = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> movies_api = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> atlas_api = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> novels = new ArrayList<>();

    public static ArrayList<HashMap<String, Object>> music = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> video = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> banner = new ArrayList<>();
    /**
     * Holds plain strings, unlike the other lists, which hold one map per entry.
     */
    public static ArrayList<String> hotTools = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 33: normal UI type with night mode on
        ImmersionBar.with(this).titleBar(binding.getRoot()).transparentStatusBar()
                .transparentNavigationBar()
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        // All loading waits for the animation to finish, so the splash plays to its end before any
        // request starts.
        binding.lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Context context = FirstActivity.this.context;
                // The request is made only when isNetworkUp returns false; when it returns true,
                // nothing further happens after the animation ends.
                if (!UiUtils.isNetworkUp()) {
                    HttpRequest r = new HttpRequest();
                    r.url = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Results arrive through onSuccess and onError below; onSuccess forwards the
                    // body to handleResult.
                    r.build().enqueue(new ValueReader(1) {
                        public void handleResult(String result, int code) {
                            try {
                                Gson jsonParser = new Gson();
                                HashMap<String, Object> response = jsonParser.fromJson(result, new ResponseMapToken().getType());
                                // Each level is serialised back with toJson and parsed again, so
                                // the untyped value Gson produced for an Object entry becomes a
                                // HashMap of the token's declared type.
                                HashMap<String, Object> responseInner = jsonParser.fromJson(jsonParser.toJson(response.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new ResponseInnerMapToken().getType());
                                HashMap<String, Object> result0Map = jsonParser.fromJson(jsonParser.toJson(responseInner.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new ResultMapToken().getType());
                                // The field is turned into a string with String.valueOf, so a
                                // missing field becomes the text "null" before trimming. It is
                                // then decrypted with two more decoded arguments, and the
                                // plaintext must itself be JSON, which is parsed into config.
                                config = jsonParser.fromJson(CipherUtils.decrypt(String.valueOf(result0Map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).trim(),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})),new ConfigMapToken().getType());
                                // Each list goes through the same toJson and fromJson round trip
                                // on its own config key; a missing key serialises to null and
                                // leaves that field null rather than empty.
                                hotTools = jsonParser.fromJson(jsonParser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new HotToolsListToken().getType());
                                movies = jsonParser.fromJson(jsonParser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MoviesListToken().getType());
                                movies_api = jsonParser.fromJson(jsonParser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MoviesApiListToken().getType());
                                shortvideo_api = jsonParser.fromJson(jsonParser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new ShortVideoApiListToken().getType());
                                atlas_api = jsonParser.fromJson(jsonParser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new AtlasApiListToken().getType());
                                novels = jsonParser.fromJson(jsonParser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new NovelsListToken().getType());
                                video = jsonParser.fromJson(jsonParser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new VideoListToken().getType());
                                music = jsonParser.fromJson(jsonParser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MusicListToken().getType());
                                banner = jsonParser.fromJson(jsonParser.toJson(config.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new BannerListToken().getType());
                                // Reached only when every step above has succeeded. A failure
                                // part-way leaves the fields already assigned in place, and the
                                // app closes instead.
                                startActivity(new Intent(FirstActivity.this.context, MainActivity.class));
                            } catch (JsonParseException | UnsupportedEncodingException | NullPointerException e) {
                                e.printStackTrace();
                                // finishAffinity closes this activity and the activities below it
                                // in the same task.
                                finishAffinity();
                            }

                        }

                        @Override
                        public void onSuccess(Object o, int code) {
                            // The body is cast to String, so the request layer has to deliver text
                            // to this callback.
                            handleResult((String) o, code);
                        }

                        @Override
                        public void onError(Exception e) {
                            // A request failure closes the task in the same way as a parse
                            // failure.
                            finishAffinity();
                        }
                    });
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
