// Stand-in for com.just.agentweb.WebCreator (AgentWeb library, not served).
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

public interface WebCreator {
    WebView getWebView();

    FrameLayout getWebParentLayout();
}
