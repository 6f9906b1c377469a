// Stand-in for com.just.agentweb.AgentWeb (AgentWeb library, not served): builds a WebView inside the given
// parent (with an optional top progress indicator), applies the settings and client, and loads urls.
package com.just.agentweb;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {
    private final Activity mActivity;
    private final WebView mWebView;
    private final FrameLayout mParentLayout;
    private final ProgressBar mIndicator;

    private final IUrlLoader mUrlLoader = new IUrlLoader() {
        @Override
        public void loadUrl(String url) {
            mWebView.loadUrl(url);
        }

        @Override
        public void reload() {
            mWebView.reload();
        }

        @Override
        public void stopLoading() {
            mWebView.stopLoading();
        }
    };

    private final WebCreator mWebCreator = new WebCreator() {
        @Override
        public WebView getWebView() {
            return mWebView;
        }

        @Override
        public FrameLayout getWebParentLayout() {
            return mParentLayout;
        }
    };

    private AgentWeb(AgentBuilder builder) {
        mActivity = builder.mActivity;
        mWebView = new WebView(mActivity);
        mParentLayout = new FrameLayout(mActivity);
        mParentLayout.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.mUseDefaultIndicator) {
            mIndicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mActivity.getResources().getDisplayMetrics());
            mParentLayout.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            mIndicator.setVisibility(View.GONE);
        } else {
            mIndicator = null;
        }
        // This chrome client only moves the indicator; the library's own client also handles
        // things such as file choosing and full-screen video.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mIndicator != null) {
                    mIndicator.setProgress(newProgress);
                    mIndicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
        IAgentWebSettings settings = builder.mAgentWebSettings != null ? builder.mAgentWebSettings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        settings.toSetting(mWebView);
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWeb(this);
        }
        // The given client is set on the WebView directly, so the view's client is the caller's
        // object, whereas the library wraps it in its own default client.
        mWebView.setWebViewClient(builder.mWebViewClient != null ? builder.mWebViewClient : new WebViewClient());
        if (builder.mParent != null) {
            if (builder.mLayoutParams != null) {
                builder.mParent.addView(mParentLayout, builder.mLayoutParams);
            } else {
                builder.mParent.addView(mParentLayout);
            }
        }
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null .");
        }
        return new AgentBuilder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public AgentWeb clearWebCache() {
        mWebView.clearCache(true);
        return this;
    }

    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) mParentLayout.getParent();
        if (parent != null) {
            parent.removeView(mParentLayout);
        }
        mWebView.stopLoading();
        mWebView.destroy();
    }

    public static final class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mUseDefaultIndicator;
        private WebViewClient mWebViewClient;
        private IAgentWebSettings mAgentWebSettings;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder mBuilder;

        IndicatorBuilder(AgentBuilder builder) {
            mBuilder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            mBuilder.mUseDefaultIndicator = true;
            return new CommonBuilder(mBuilder);
        }

        public CommonBuilder closeIndicator() {
            mBuilder.mUseDefaultIndicator = false;
            return new CommonBuilder(mBuilder);
        }
    }

    public static final class CommonBuilder {
        private final AgentBuilder mBuilder;

        CommonBuilder(AgentBuilder builder) {
            mBuilder = builder;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            mBuilder.mWebViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            mBuilder.mAgentWebSettings = agentWebSettings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(mBuilder));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb mAgentWeb;
        private boolean mReady;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        /**
         * Settings and clients are already applied by the AgentWeb constructor, so ready only sets
         * a flag, whereas in the library ready is the step that sets the WebView up.
         */
        public PreAgentWeb ready() {
            mReady = true;
            return this;
        }

        public AgentWeb go(String url) {
            if (!mReady) {
                ready();
            }
            if (url != null && !url.isEmpty()) {
                mAgentWeb.getUrlLoader().loadUrl(url);
            }
            return mAgentWeb;
        }

        public AgentWeb get() {
            return mAgentWeb;
        }
    }
}
