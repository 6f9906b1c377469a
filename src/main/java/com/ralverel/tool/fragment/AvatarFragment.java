/*
 * Loads a text body from a URL built from the fragment's str argument, cuts it into entries and
 * shows one map per entry in a RecyclerView wrapped in a refresh layout. A refresh fetches page 1
 * and replaces all rows; a load-more fetches the next page number and appends its rows. Both
 * handlers share the fields listmap, list, nextPage and page, so their results must not overlap in
 * time for the row counts to stay consistent. onInitView must run before lazyLoad, because the
 * listeners it installs are what the auto-refresh relies on. Tapping a row goes through
 * openAvatar, which starts AvatarTwoActivity with a shared-element transition.
 */
package com.ralverel.tool.fragment;

import com.ralverel.tool.activity.AvatarTwoActivity;
import android.view.View;
import android.content.Intent;
import android.app.ActivityOptions;
import app.decode.StringDecoder;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.tool.adapter.AvatarAdapter;
import com.ralverel.tool.base.BaseAdapter;
import com.ralverel.tool.base.BaseFragment;
import com.ralverel.tool.databinding.FragmentAvatarBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import callbacks.AvatarItemClickListener;

import http.HttpRequest;

import app.bitmap.UiUtils;
import callback.ResultCallback;

public class AvatarFragment extends BaseFragment<FragmentAvatarBinding> {

    /**
     * Every row currently shown, in display order; a refresh clears it and a load-more appends to
     * it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows parsed from the latest load-more response only, kept apart so their count gives the
     * size of the inserted range.
     */
    private ArrayList<HashMap<String, Object>> nextPage = new ArrayList<>();
    /**
     * Raw text chunks cut from the latest response, one per row; reassigned on every parse.
     */
    private ArrayList<String> list = new ArrayList<>();
    // current page number
    private int page=0;
    /**
     * Path part appended to the request URL; it is also stored in the arguments so it can be read
     * back after the fragment is re-created.
     */
    private String str;

    public AvatarFragment() {
    }

    /**
     * Putting str into the arguments Bundle matters because the system re-creates fragments
     * through the empty constructor, which leaves the field unset.
     */
    public AvatarFragment(String str) {
        this.str = str;
        Bundle arguments = new Bundle();
        arguments.putString("str", str);
        setArguments(arguments);
    }

    @Override
    public void onInitView(Bundle bundle, FragmentAvatarBinding viewBinding, FragmentActivity fragmentActivity) {
        // Reads str from the arguments rather than trusting the field, so it is set even when the
        // empty constructor was used.
        str = requireArguments().getString("str");

        // A very large cache keeps off-screen item views alive instead of rebinding them while
        // scrolling.
        viewBinding.rv.setItemViewCacheSize(9999);

        viewBinding.srl.setOnRefreshListener(refreshLayout -> {
                // Throws IllegalStateException if the fragment is no longer attached, which ends
                // the handler before any request is sent.
                requireContext();
                if (!UiUtils.isNetworkUp()) {
                    // Refresh always restarts at page 1, so the next load-more requests page 2.
                    page = 1;
                    HttpRequest hr = new HttpRequest();
                    hr.url = androidx.appcompat.widget.StringBuilderHelper.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str));
                    hr.build().enqueue(new ResultCallback<String>(1) {
                        @Override
                        public void onSuccess(String body, int code) {
                            try {
                                list.clear();
                                listmap.clear();
                                // Takes the text between two decoded markers and splits it on a
                                // decoded separator; if a marker is not found, the exception lands
                                // in the catch below.
                                list = new ArrayList<String>(Arrays.asList(UiUtils.substringBetween(body, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).split(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                                for (int i = 0; i < list.size(); i++) {
                                    HashMap<String, Object> col = new HashMap<>();
                                    // Each chunk gives one map with four entries, two of them a
                                    // decoded prefix joined to a piece cut from the chunk, and one
                                    // trimmed.
                                    col.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + UiUtils.substringBetween(list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    col.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.substringBetween(list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    col.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.substringBetween(list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).trim());
                                    col.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + UiUtils.substringBetween(list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    listmap.add(col);
                                }
                                // A new adapter is built on each refresh, so click handling is set
                                // again here every time.
                                BaseAdapter avatarAdapter = new AvatarAdapter(listmap);
                                avatarAdapter.setOnItemClickListener(new AvatarItemClickListener(AvatarFragment.this, 6));
                                TransitionManager.beginDelayedTransition(viewBinding.getRoot(), new AutoTransition());
                                viewBinding.rv.setAdapter(avatarAdapter);
                                viewBinding.srl.finishRefresh(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // listmap was already cleared and may be partly refilled, so the
                                // attached adapter is asked to redraw rather than keep showing
                                // stale rows.
                                viewBinding.srl.finishRefresh(false);
                                if (viewBinding.rv.getAdapter() != null) viewBinding.rv.getAdapter().notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Exception err) {
                            // Ends the refresh spinner as failed; page stays at 1 and rows keep
                            // their earlier contents.
                            viewBinding.srl.finishRefresh(false);
                        }
                    });
                }

        });
        viewBinding.srl.setOnLoadMoreListener(refreshLayout -> {

                requireContext();
                if (!UiUtils.isNetworkUp()) {
                    // The page is raised before the request, so it stays raised even if this
                    // request fails.
                    page = page + 1;
                    HttpRequest hr = new HttpRequest();
                    // Same base URL as refresh, plus a decoded separator and the page number.
                    hr.url = androidx.appcompat.widget.StringBuilderHelper.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(page));
                    hr.build().enqueue(new ResultCallback<String>(1) {
                        @Override
                        public void onSuccess(String body, int code) {
                            try {
                                list.clear();
                                nextPage.clear();
                                list = new ArrayList<String>(Arrays.asList(UiUtils.substringBetween(body, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).split(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                                for (int i = 0; i < list.size(); i++) {
                                    HashMap<String, Object> col = new HashMap<>();
                                    col.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}).concat(UiUtils.substringBetween(list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))));
                                    col.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.substringBetween(list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    col.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.substringBetween(list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).trim());
                                    col.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}).concat(UiUtils.substringBetween(list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))));
                                    nextPage.add(col);
                                }

                                // Appending after nextPage is complete keeps the old rows in
                                // place; only the new range gets notified.
                                listmap.addAll(nextPage);

                                TransitionManager.beginDelayedTransition(viewBinding.getRoot(), new AutoTransition());
                                // The new range starts at the old end: with 20 rows and 10 parsed,
                                // listmap grows to 30 and items 20 to 29 are inserted. A load-more
                                // before any adapter exists throws here and is caught below.
                                Objects.requireNonNull(viewBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - nextPage.size(), nextPage.size());
                                viewBinding.srl.finishLoadMore(true);
                            } catch (Exception e) {
                                // On a parse failure listmap is not changed, because the append
                                // happens only after every chunk was parsed.
                                e.printStackTrace();
                                viewBinding.srl.finishLoadMore(false);
                            }
                        }

                        @Override
                        public void onError(Exception err) {
                            viewBinding.srl.finishLoadMore(false);
                        }
                    });
                }


        });

    }

    @Override
    public void lazyLoad() {
        // Starts the first load through the refresh layout instead of calling the request code
        // directly.
        binding.srl.autoRefresh();
    }

    /**
     * Copies two values from the tapped row's map into the Intent as string extras; String.valueOf
     * turns a missing value into the text "null".
     */
    public static void openAvatar(AvatarFragment fragment, View view, HashMap map, int position) {
        Intent intent = new Intent(fragment.context, AvatarTwoActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        // The view's transition name and the name given to makeSceneTransitionAnimation are the
        // same decoded string, so the tapped view is matched as the shared element.
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity(), view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragment.startActivity(intent, options.toBundle());
    }
}
