/*
 * Shows a paged list of entries fetched over HTTP for the url the fragment was created with,
 * inside a pull-to-refresh layout around a RecyclerView. lazyLoad triggers an automatic refresh,
 * whose listener resets page to 1 and enqueues FirstPageReader. That callback parses the JSON
 * reply into response and listmap and installs a new adapter. Load-more advances page and hands
 * the next page to AppListLoadCallback through an AppListHost, so page is the state shared by both
 * listeners and request.
 */
package com.ralverel.tool.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralverel.tool.adapter.AppListAdapter;
import com.ralverel.tool.base.BaseFragment;
import com.ralverel.tool.databinding.FragmentAppListBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.UiUtils;
import app.decode.StringDecoder;
import callback.ResultCallback;
import http.HttpRequest;

// One Lanzou folder of LanzouActivity: its files, page by page
public class AppListFragment extends BaseFragment<FragmentAppListBinding> {

    /**
     * Gson needs these runtime Type tokens to build HashMap<String, Object> and ArrayList of such
     * maps, which a class literal cannot express because of erasure.
     */
    static final Type MAP_TYPE = TypeToken.getParameterized(HashMap.class, String.class, Object.class).getType();
    static final Type LIST_TYPE = TypeToken.getParameterized(ArrayList.class, MAP_TYPE).getType();

    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> nextPage = new ArrayList<>();
    public HashMap<String, Object> response = new HashMap<>();
    private String url;
    private int page = 1;

    public AppListFragment() {
    }

    /**
     * The url is also saved in the arguments Bundle, so a fragment recreated by the system through
     * the empty constructor still finds it in onInitView.
     */
    public AppListFragment(String url) {
        this.url = url;
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState, @NonNull FragmentAppListBinding viewBinding, @NonNull FragmentActivity activity) {
        // Read from arguments rather than kept from the constructor, since a recreated instance
        // has only the Bundle.
        url = requireArguments().getString("url");
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(activity));
        viewBinding.srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            request(page).build().enqueue(new FirstPageReader(this));
        });
        viewBinding.srl.setOnLoadMoreListener(refreshLayout -> {
            // page is advanced before the request, so the first load-more after a refresh asks for
            // page 2.
            page = page + 1;
            request(page).build().enqueue(new AppListLoadCallback(new AppListHost(this, viewBinding)));
        });
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    private HttpRequest request(int pageIndex) {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = StringDecoder.decode(new byte[]{}, new byte[]{});
        httpRequest.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        httpRequest.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(pageIndex));
        return httpRequest;
    }

    /** Reads the first page and shows it; a tap opens the file's share page. */
    static final class FirstPageReader extends ResultCallback {
        final AppListFragment fragment;

        FirstPageReader(AppListFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(Object result, int code) {
            FragmentAppListBinding ui = fragment.binding;
            try {
                fragment.response = new Gson().fromJson((String) result, MAP_TYPE);
                // Gson yields its own map type for nested objects; writing that list back to JSON
                // and parsing with LIST_TYPE gives real HashMaps. A missing key gives null, which
                // later makes listmap.size() throw the caught NullPointerException.
                fragment.listmap = new Gson().fromJson(new Gson().toJson(fragment.response.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), LIST_TYPE);
                AppListAdapter adapter = new AppListAdapter(fragment.listmap);
                adapter.setOnItemClickListener((view, item, position) -> UiUtils.openUrl(fragment.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                TransitionManager.beginDelayedTransition(ui.rv, new AutoTransition());
                // Lets the RecyclerView keep a view for every row of the loaded page instead of
                // rebinding when rows scroll back.
                ui.rv.setItemViewCacheSize(fragment.listmap.size());
                ui.rv.setAdapter(adapter);
                ui.srl.finishRefresh(true);
            } catch (JsonParseException | NullPointerException e) {
                e.printStackTrace();
                ui.srl.finishRefresh(false);
            }
        }

        @Override
        public void onError(Exception e) {
            fragment.binding.srl.finishRefresh(false);
        }
    }
}
