/*
 * Lets the user search a remote icon service, shows the results in a RecyclerView, loads further
 * pages on demand and exports a chosen SVG icon as a bitmap file. onSearchClick resets the page
 * counter, fetches the first page and installs a new IconSearchAdapter. onLoadMore requests the
 * next page and appends its rows to the same list. exportImage opens a dialog for one row, and
 * pickColor may rewrite that icon's markup into svgcode. startExport then renders either that
 * markup or the row's own markup on a background thread and saves it. The fields listmap, page,
 * color and svgcode carry state between these steps.
 */
package com.ralverel.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.tool.R;
import com.ralverel.tool.adapter.IconSearchAdapter;
import com.ralverel.tool.base.BaseActivity;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.databinding.ActivityIconSearchBinding;
import com.ralverel.tool.databinding.DialogIconSearchBinding;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import app.bitmap.UriPathResolver;
import app.bitmap.UiUtils;
import app.bitmap.ValueReader;
import app.callbacks.ConfigStore;
import app.callbacks.MultiEventListener;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import app.decode.StringDecoder;
import dialog.DialogHelper;
import app.device.DialogDateUtils;
import http.HttpRequest;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class IconSearchActivity extends BaseActivity<ActivityIconSearchBinding> {

    /**
     * Markup that startExport uses only when the dialog checkbox is checked. exportImage seeds it
     * from the clicked row through ConfigStore.get, and pickColor replaces it with a recolored
     * copy.
     */
    private String svgcode;
    /**
     * Rows behind the current adapter. A search replaces this object and creates a new adapter.
     * Load-more appends to it in place and then reports the inserted range.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();

    /**
     * Rows parsed from the most recent load-more page; their count gives the size of the inserted
     * range.
     */
    private ArrayList<HashMap<String,Object>> listmapa = new ArrayList<>();

    /**
     * Last page number requested. A search sets it to 1 and load-more increments it before
     * sending. On failure it is decremented, so a retry asks for the same page: after a search it
     * is 1, load-more sends 2, a failure returns it to 1, and the next attempt sends 2 again.
     */
    private int page = 1;

    /**
     * Color last chosen in the picker. exportImage resets it to black each time the dialog opens,
     * and pickColor uses it as the picker's starting color.
     */
    private int color = Color.BLACK;

    /**
     * Sets up the bars, title and listeners only; no request is sent until the user searches.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {

        // Any uiMode other than exactly 33 gives a dark status-bar font and dark navigation icons.
        boolean isFlag = getResources().getConfiguration().uiMode != 33;
        ImmersionBar immersionBar = androidx.activity.result.StatusBarHelper.titleBar(
                ImmersionBar.with(this)
                , binding.toolbar
        );
        immersionBar.statusBarDarkFont(isFlag);
        immersionBar.navigationBarDarkIcon(isFlag);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        
        binding.ctl.setTitle(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        binding.ctl.setSubtitle(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // Keeps up to 9999 item views cached off screen, so scrolling back reuses bound views
        // instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);


        binding.textInputLayout.setEndIconOnClickListener(this::onSearchClick);
        // The refresh layout's load-more gesture is the only path into onLoadMore.
        binding.srl.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Builds the same request as onSearchClick except for the page parameter. The query is read
     * again from the input field at load time.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {

        if (!UiUtils.isNetworkUp()) {
            HttpRequest request = new HttpRequest();
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The user-agent header carries the WebView default user agent for this context.
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    WebSettings.getDefaultUserAgent(this.context));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(binding.textInputEditText.getText()));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The search already fetched the first page, so request the next one
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(++page));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.build()
                    .enqueue(new ValueReader(1) {
                        @Override
                        public void onSuccess(Object object, int code) {
                            String body = (String) object;
                            // The load-more indicator is finished before parsing, so it stops even
                            // when parsing throws below.
                            binding.srl.finishLoadMore(true);
                            try {
                                HashMap<String, Object> jsonMap = new Gson().fromJson(body, new IconMoreResponseToken().getType());
                                // Gson parses an untyped nested value into its own map type, so
                                // the value is written back to JSON and parsed again with a
                                // specific TypeToken. The list on the next line is unwrapped the
                                // same way.
                                HashMap<String, Object> dataMap = new Gson().fromJson(new Gson().toJson(jsonMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new DataMapTypeToken().getType());
                                listmapa = new Gson().fromJson(new Gson().toJson(dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new IconSearchMoreListToken().getType());
                                // The insert range starts at the old size. For example, 20 rows
                                // plus a 10-row page gives a size of 30, so the insert starts at
                                // 30 - 10 = 20 with a count of 10.
                                listmap.addAll(listmapa);
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size()-listmapa.size(), listmapa.size());

                            } catch (JsonParseException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            binding.srl.finishLoadMore(false);
                            // Undoes the pre-increment so the failed page is requested again.
                            page--;
                        }
                    });
        }
    }

    public void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Empty input only shows a toast. Otherwise the method shows the loading dialog, resets paging
     * and fetches the first page. On success it replaces the list and the adapter.
     */
    public void onSearchClick(View view) {
        // Empty input only shows a hint
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            // when you click search without entering anything
            androidx.activity.ToastHelper.showToast(
                    new byte[]{}, new byte[]{},
                    this.context
            );

        }
        else if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoadingDialog(this.context);
            // Resets paging so that the next load-more asks for page 2.
            page = 1;
            HttpRequest request = new HttpRequest();
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    WebSettings.getDefaultUserAgent(this.context));
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(binding.textInputEditText.getText()));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(page));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.build()
                    .enqueue(new IconSearchReader(IconSearchActivity.this) {
                        /**
                         * Called with the response body when the request succeeds.
                         *
                         * @param object the response body
                         */
                        @Override
                        public void onSuccess(Object object, int code) {
                            String body = (String) object;
                            // The loading dialog is dismissed before parsing, so it closes even if
                            // parsing throws.
                            UiUtils.loadingDialog.dismiss();
                            try {
                                // If parsing throws after this clear, listmap stays as the emptied
                                // old list and no new adapter is set.
                                listmap.clear();
                                HashMap<String, Object> jsonMap = new Gson().fromJson(body, new IconSearchResponseToken().getType());
                                HashMap<String, Object> dataMap = new Gson().fromJson(new Gson().toJson(jsonMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new IconSearchDataToken().getType());

                                // listmap now refers to a new object, so a fresh adapter is built
                                // around it instead of notifying the old one.
                                listmap = new Gson().fromJson(new Gson().toJson(dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new IconSearchListToken().getType());
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                                BaseAdapter baseAdapter = new IconSearchAdapter(listmap);
                                // Inside this anonymous class, this is the IconSearchReader
                                // instance, not the activity.
                                baseAdapter.setOnItemClickListener(new MultiEventListener(this, 7));

                                binding.rv.setAdapter(baseAdapter);
                            } catch (JsonParseException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // On failure only the loading dialog closes; the rows already shown
                            // are kept.
                            UiUtils.loadingDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Called on the UI thread once the media scan finishes. The message joins a decoded prefix
     * with a part of filepath that UiUtils.substringBetween cuts out, starting at the external
     * storage path.
     */
    public void showResultDialog(String filepath) {
        DialogHelper.create(
                this.context,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + UiUtils.substringBetween(filepath, UriPathResolver.getExternalStoragePath(), "")
        ).show();
    }

    /**
     * Closes the dialog first, then parses the size and SVG on the calling thread. A parse or
     * number error shows a toast, and no thread is started. Rasterizing, saving and scanning run
     * on a new thread, and the loading dialog stays up until the scan callback or a null save
     * result.
     */
    public void startExport(AlertDialog alertDialog, DialogIconSearchBinding diBinding, HashMap<String, Object> item, View v) {

        PictureDrawable pictureDrawable;
        alertDialog.dismiss();
        try {
            if (diBinding.checkbox.isChecked()) {
                // The size field is used for both width and height, so "128" gives a 128x128
                // picture. Non-numeric text throws NumberFormatException.
                pictureDrawable = new PictureDrawable(SVG.getFromString(svgcode).renderToPicture(Integer.parseInt(String.valueOf(diBinding.size.getText())), Integer.parseInt(String.valueOf(diBinding.size.getText())), null));

            } else {
                pictureDrawable = new PictureDrawable(SVG.getFromString(String.valueOf(item.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).renderToPicture(Integer.parseInt(String.valueOf(diBinding.size.getText())), Integer.parseInt(String.valueOf(diBinding.size.getText())), null));

            }
            // Shown only after both parses succeed, so the catch below never leaves it open.
            UiUtils.showLoadingDialog(this.context);

            final PictureDrawable finalPictureDrawable = pictureDrawable;
            new Thread(() -> {
                Paint paint = new Paint();
                paint.setColor(Color.TRANSPARENT);
                //第一个参数width为图片的宽度，第二个参数height为图片的高度，第三个参数config是图片的配置参数。
                Bitmap bitmap = Bitmap.createBitmap(finalPictureDrawable.getIntrinsicWidth(),
                        finalPictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                //将需要显示的Drawable绘制在Canvas上
                Canvas canvas = new Canvas(bitmap);
                //此处是设置图片的背景颜色
                canvas.drawRect(
                        0f,
                        0f,
                        bitmap.getWidth()+50,
                        bitmap.getHeight()+50,
                        paint);

                // Bounds cover the whole canvas. The bitmap was created at the picture's own size,
                // so the icon fills it exactly.
                finalPictureDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                //最后调用Drawable的draw(Canvas canvas)，便可以将Drawable绘制在Canvas上
                finalPictureDrawable.draw(canvas);

                // The directory is a decoded prefix plus the app name, with more decoded text
                // appended by appendDecoded.
                StringBuilder dirBuilder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(getString(R.string.app_name));
                // The file name is the text of the name field plus a decoded suffix. A null result
                // means nothing was saved.
                String filepath = UiUtils.saveBitmap(
                        bitmap,
                        androidx.appcompat.widget.StringBuilderHelper.appendDecoded(
                                new byte[]{}, new byte[]{},
                                dirBuilder
                        ),
                        diBinding.name.getText() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (filepath != null) {
                    // The scanned file's uri is then broadcast. The result dialog goes through
                    // runOnUiThread because this callback is not assumed to run on the UI thread.
                    MediaScannerConnection.scanFile(context, new String[]{filepath}, null,
                            (path, uri) -> {
                                Intent mediaScanIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                mediaScanIntent.setData(uri);
                                this.context.sendBroadcast(mediaScanIntent);
                                UiUtils.loadingDialog.dismiss();
                                runOnUiThread(() -> showResultDialog(filepath));
                            }
                    );
                } else {
                    UiUtils.loadingDialog.dismiss();
                }
            }).start();
        } catch (SVGParseException | NumberFormatException e) {
            e.printStackTrace();
            // Shown for both unparsable SVG markup and a non-numeric size.
            androidx.activity.ToastHelper.showToast(new byte[]{}, new byte[]{}, this.context);
        }
    }

    /**
     * Wired to the negative button; it closes the dialog without exporting.
     */
    public static void dismissDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    /**
     * Resets color, builds the dialog with null button listeners, shows it, then fills in the icon
     * preview and the name. Buttons exist only after show, so their listeners are replaced in the
     * OnShowListener. Because of that, a positive click does not dismiss the dialog automatically;
     * startExport closes it itself.
     */
    public final void exportImage(HashMap<String, Object> item) {

        color = Color.BLACK;
        DialogIconSearchBinding pickBinding = DialogIconSearchBinding.inflate(LayoutInflater.from(this.context));
        AlertDialog exportDialog = new MaterialAlertDialogBuilder(this.context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        exportDialog.setView(pickBinding.getRoot());
        exportDialog.setOnShowListener(dialog -> {
            Button positive = exportDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negative = exportDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

            positive.setOnClickListener(v -> startExport(
                    exportDialog,
                    pickBinding,
                    item,
                    v
            ));

            negative.setOnClickListener(v -> dismissDialog(exportDialog, v));
        });
        exportDialog.show();
        Window window = exportDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dialog width is 90% of the screen, with integer division done first. For example, 1080
        // gives 108 * 9 = 972, and 1085 also gives 972.
        params.width = this.context.getResources().getDisplayMetrics().widthPixels / 10 *9;
        DialogDateUtils.setDialogAnimation(exportDialog, params, R.style.Dialog);
        // svgcode is seeded from the row so that an export with the checkbox checked works even if
        // no color is picked.
        svgcode = ConfigStore.get(
                new byte[]{}, new byte[]{}, item
        );
        try {
            // The preview shows the row's original markup. If parsing fails, the preview stays
            // empty but the dialog is still usable.
            SVG svg = SVG.getFromString(String.valueOf(
                    item.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
            ));

            pickBinding.icon.setSVG(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
        pickBinding.name.setText(String.valueOf(
                item.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ));

        pickBinding.selectColor.setOnClickListener(v -> pickColor(
                pickBinding,
                item,
                v
        ));

    }

    /**
     * Opens a color picker that starts at the current color, with presets off and an alpha slider.
     * The chosen color updates the swatch, and the icon markup is rewritten only when the checkbox
     * is checked.
     */
    public void pickColor(DialogIconSearchBinding diBinding, HashMap<String, Object> item, View v) {
        ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
        builder.setDialogType(0);
        builder.setAllowPresets(false);
        builder.setColor(this.color);
        builder.setShowAlphaSlider(true);
        ColorPickerDialog dialog = builder.create();

        dialog.setColorPickerDialogListener(
                new ColorPickerDialogListener() {
                    @Override
                    public void onColorSelected(int mDialogId, int color) {
                        // Stored on the activity so that the next picker opens with this color.
                        IconSearchActivity.this.color = color;

                        diBinding.color.setBackgroundColor(color);

                        // When unchecked, only the swatch changes and svgcode keeps its previous
                        // value.
                        if (diBinding.checkbox.isChecked()) {
                            // Rebuild the SVG markup with the picked color
                            String[] s = ConfigStore.get(
                                    new byte[]{}, new byte[]{}, item)
                                    .split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // s[0] is kept as the prefix. Each later segment gets a decoded piece
                            // appended, then either its marked substring replaced, or a pattern
                            // replaced with a decoded piece added after it. The color is written
                            // as six hex digits and alpha is dropped: 0x80FF8000 & 0xFFFFFF gives
                            // "ff8000".
                            StringBuilder svgcodeBuilder = new StringBuilder();
                            String temp = "";
                            for (int i = 1; i < s.length; i++) {
                                if (s[i].contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    svgcodeBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    temp = s[i].replaceAll(UiUtils.substringBetween(s[i],
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{})),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.format("%06x", color & 0xFFFFFF));
                                } else {
                                    svgcodeBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    svgcodeBuilder.append(s[i].replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.format("%06x", color & 0xFFFFFF)));
                                    temp = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                svgcodeBuilder.append(temp);
                            }


                            try {
                                // If the rebuilt markup fails to parse, the preview keeps the old
                                // icon, but svgcode is still updated below.
                                SVG svg = SVG.getFromString(s[0] + svgcodeBuilder );
                                diBinding.icon.setSVG(svg);
                            } catch (SVGParseException e) {
                                e.printStackTrace();
                            }
                            // This markup is what startExport renders when the checkbox is
                            // checked.
                            IconSearchActivity.this.svgcode = s[0] + svgcodeBuilder;
                            // Resets the name field to the row's value, overwriting any edit.
                            diBinding.name.setText(String.valueOf(
                                    item.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            ));
                        }
                    }

                    @Override
                    public void onDialogDismissed(int dialogId) {

                    }
                }
        );
        // The picker is shown as a fragment through the support fragment manager under a decoded
        // tag.
        dialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
