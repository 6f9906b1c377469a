// Stand-in for com.just.agentweb.IUrlLoader (AgentWeb library, not served).
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void reload();

    void stopLoading();
}
