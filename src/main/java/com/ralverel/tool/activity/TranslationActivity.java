/*
 * Hosts a two-pane text translator: the user picks a source and a target language from two popup
 * menus, enters or pastes text, and a background thread sends it to a Translator, whose JSON reply
 * is parsed for the translated string. If the launching intent carries a text extra, that text is
 * put into the input and translated at once. Click listeners and tasks reach the private handlers
 * through the static call methods at the bottom. The fields left and right hold the current
 * language codes, which both translate paths read and the menus overwrite.
 */
package com.ralverel.tool.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.view.ViewCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.ralverel.tool.R;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.databinding.ActivityTranslationBinding;

import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickListener2;
import app.listeners.BaseClickListener;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import app.widget.EndIconClickListener;
import app.clicks.FindClickListener;
import listeners.LanguageClickListener;
import com.google.gson.reflect.TypeToken;
import runnables.ShowTextTask;
import app.decode.StringDecoder;
import tasks.TranslateInputTask;
import tasks.TranslateIntentTask;
import theme.ThemeColorHelper;
import translate.Translator;
import app.bitmap.ArcEdgeTreatment;
import app.bitmap.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * initActivity must run before any handler, because it creates tts, leftMenu and rightMenu, which
 * the speak, menu and onDestroy methods use without null checks.
 */
public class TranslationActivity extends BaseActivity<ActivityTranslationBinding> {
    /**
     * Source (left) and target (right) language codes passed to every translate call; they are
     * replaced only when an item is chosen in the matching popup menu.
     */
    private String left = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String right = StringDecoder.decode(new byte[]{}, new byte[]{});
    private TextToSpeech tts;
    private ListPopupWindow leftMenu;
    private ListPopupWindow rightMenu;
    /**
     * Labels shown in the left menu; lefts holds the code for each label at the same index, so the
     * two arrays must keep equal length and order.
     */
    private String[] froms = new String[]{
    };
    private String[] lefts = new String[]{
    };
    /**
     * Labels for the right menu, paired by index with the codes in rights, like froms and lefts.
     */
    private String[] tos = new String[]{
    };
    private String[] rights = new String[]{
    };

    private void goBack(View v) {
        this.onBackPressed();
    }

    /**
     * Puts the text of the first clip item into the input field, or an empty string when there is
     * no clipboard service, no clip or an empty clip.
     */
    private void pasteClipboardText(View v) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = (cm != null && cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) ? String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()) : "";
        binding.textInputEditText.setText(value);
    }

    /**
     * Touches views, so it must be called on the UI thread; it also closes the loading dialog that
     * the send button opened.
     */
    private void showTranslatedText(String text) {
        UiUtils.loadingDialog.dismiss();
        binding.textview.setText(text);
    }

    /**
     * Runs off the UI thread and blocks on trans.translate. The reply is parsed as a JSON object,
     * one member is turned back into JSON and parsed again as a list of objects, and a field of
     * the first element becomes the result text.
     */
    private void translateInputText(Translator trans) {
        try {
            HashMap<String, Object> map = new Gson().fromJson(trans.translate(String.valueOf(binding.textInputEditText.getText()), left, right),
                    new TypeToken<HashMap<String, Object>>() {
                    }.getType());
            ArrayList<HashMap<String, Object>> results = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            String text = String.valueOf(results.get(0).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Views may only be changed on the UI thread, so the result is handed over through
            // runOnUiThread.
            runOnUiThread(new androidx.core.content.res.ShowTranslatedTextRunnable(TranslationActivity.this, text, 3));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
            runOnUiThread(UiUtils.loadingDialog::dismiss);
        }
    }

    private void setOriginalText(String text) {
        binding.textview.setText(text);
    }

    /**
     * Same parsing as translateInputText, but the source text is the intent extra instead of the
     * input field. No loading dialog is shown on this path, so the catch block only logs.
     */
    private void translateIntentText(Translator trans) {
        try {
            HashMap<String, Object> map = new Gson().fromJson(trans.translate(String
                            .valueOf(
                                    getIntent()
                                            .getCharSequenceExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))), left, right),
                    new TypeToken<HashMap<String, Object>>() {
                    }.getType());
            ArrayList<HashMap<String, Object>> results = new Gson().fromJson(new Gson().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());
            String text = String.valueOf(results.get(0).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            runOnUiThread(new ShowTextTask(TranslationActivity.this, text, 4));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void speakTranslatedText(View v) {
        // QUEUE_ADD appends this text after any utterance already playing instead of cutting it
        // off.
        tts.speak(binding.textview.getText().toString(), /* queueMode */TextToSpeech.QUEUE_ADD, /* params */null);
    }

    /**
     * Copies the translated text, not the input, to the clipboard as a plain-text clip and then
     * shows a toast.
     */
    private void copyTranslatedText(View view) {
        ClipboardManager cmb = (ClipboardManager) view.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cmb.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textview.getText())));
        androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
    }

    @SuppressLint({"ResourceAsColor"})
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The status bar is placed above the toolbar, and dark status and navigation icons are
        // chosen from the current uiMode value.
        androidx.activity.result.StatusBarHelper.titleBar(ImmersionBar.with(this), binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new FindClickListener(TranslationActivity.this, 9));
        {
            // One Translator is shared by the send button task and the intent task below.
            final Translator translator = new Translator(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArcEdgeTreatment edgeTreatment = new ArcEdgeTreatment(getResources());

            // Builds a shape with four 12 dp rounded corners and an arc-shaped top edge, then uses
            // it as the filled background of binding.linear.
            ShapeAppearanceModel.Builder sb = new ShapeAppearanceModel.Builder(new ShapeAppearanceModel());
            sb.setTopLeftCornerSize(UiUtils.dpToPx(context, 12.0F));
            sb.setTopRightCornerSize(UiUtils.dpToPx(context, 12.0F));
            sb.setBottomLeftCornerSize(UiUtils.dpToPx(context, 12.0F));
            sb.setBottomRightCornerSize(UiUtils.dpToPx(context, 12.0F));
            sb.setTopEdge(edgeTreatment);
            ShapeAppearanceModel shapeAppearanceModel = sb.build();

            MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);

            shapeDrawable.setFillColor(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context, 2130903340, R.color.primary_container)));
            ViewCompat.setBackground(binding.linear, shapeDrawable);
            // With no init listener the engine starts asynchronously, so a speak call made before
            // it is ready may produce no sound.
            tts = new TextToSpeech(getApplicationContext(), /* listener */null);
            binding.textInputLayout.setEndIconOnClickListener(new BaseClickListener(TranslationActivity.this, 6));
            // An empty input shows a toast and sends nothing; otherwise the loading dialog is
            // shown first, so that showTranslatedText or the error path can dismiss it from the
            // worker thread.
            binding.fab.setOnClickListener(view -> {
                if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                    androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, context);
                } else {
                    UiUtils.showLoadingDialog(context);
                    new Thread(new TranslateInputTask(
                            TranslationActivity.this, translator, 3)).start();
                }
            });
            // String.valueOf turns a missing extra into the text "null", so the extra is compared
            // by its string form; when it differs, the input is prefilled and translated at once.
            if (!String.valueOf(
                    getIntent()
                            .getCharSequenceExtra(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                binding.textInputEditText.setText(
                        String.valueOf(
                                getIntent()
                                        .getCharSequenceExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                new Thread(new TranslateIntentTask(TranslationActivity.this, translator, 2)).start();
            }
            binding.volume.setOnClickListener(new ActivityClickListener(TranslationActivity.this, 3));
            binding.copy.setOnClickListener(new ActivityClickListener2(TranslationActivity.this, 9));
            leftMenu = new ListPopupWindow(context);
            ArrayAdapter<String> adapter1 = new ArrayAdapter<>(context, R.layout.spinner_dropdown_item, froms);
            leftMenu.setAdapter(adapter1);
            leftMenu.setAnchorView(binding.button1);
            // Closes the menu, shows the chosen label on the button and stores the code at the
            // same index as the new source language.
            leftMenu.setOnItemClickListener((parent, view, position, id) -> {
                leftMenu.dismiss();
                binding.button1.setText(froms[position]);
                left = lefts[position];
            });
            binding.button1.setOnClickListener(new EndIconClickListener(TranslationActivity.this, 7));
            rightMenu = new ListPopupWindow(context);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(context, R.layout.spinner_dropdown_item, tos);
            rightMenu.setAdapter(adapter2);
            rightMenu.setAnchorView(binding.button2);
            // Same as the left menu, but sets the target language code and label.
            rightMenu.setOnItemClickListener((parent, view, position, id) -> {
                rightMenu.dismiss();
                binding.button2.setText(tos[position]);
                right = rights[position];
            });
            binding.button2.setOnClickListener(new LanguageClickListener(TranslationActivity.this, 6));
        }
    }

    private void showLeftLanguageMenu(View v) {
        {
            leftMenu.show();
        }
    }

    private void showRightLanguageMenu(View v) {
        {
            rightMenu.show();
        }
    }

    // Entry points used by the shared click listeners and background tasks.
    public static void callGoBack(TranslationActivity activity, View view) {
        activity.goBack(view);
    }

    public static void callPasteClipboardText(TranslationActivity activity, View view) {
        activity.pasteClipboardText(view);
    }

    public static void callShowTranslatedText(TranslationActivity activity, String s) {
        activity.showTranslatedText(s);
    }

    public static void callSetOriginalText(TranslationActivity activity, String s) {
        activity.setOriginalText(s);
    }

    public static void callTranslateInputText(TranslationActivity activity, Translator translator) {
        activity.translateInputText(translator);
    }

    public static void callShowLeftLanguageMenu(TranslationActivity activity, View view) {
        activity.showLeftLanguageMenu(view);
    }

    public static void callTranslateIntentText(TranslationActivity activity, Translator translator) {
        activity.translateIntentText(translator);
    }

    public static void callSpeakTranslatedText(TranslationActivity activity, View view) {
        activity.speakTranslatedText(view);
    }

    public static void callCopyTranslatedText(TranslationActivity activity, View view) {
        activity.copyTranslatedText(view);
    }

    public static void callShowRightLanguageMenu(TranslationActivity activity, View view) {
        activity.showRightLanguageMenu(view);
    }

    @Override
    public void onDestroy() {
        // stop ends any speech in progress and shutdown releases the engine; tts must not be used
        // after this.
        super.onDestroy();
        tts.stop();
        tts.shutdown();
    }
}
