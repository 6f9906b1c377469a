// Stand-in for com.just.agentweb.WebViewClient (AgentWeb library, not served).
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
