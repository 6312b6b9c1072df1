package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestType;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's toggles (feature switches with experiment parameters). A toggle that the store does
 * not hold answers with the caller's default, or off. Once set up, the store is filled from the
 * toggle server, and fetched again on {@link #updateConfig()}. Read as {@code ApolloClient.instance},
 * {@code instance()} and {@code getInstance()}.
 */
public final class ApolloClient {
    public static final ApolloClient instance = new ApolloClient();

    private final Map<String, ApolloToggle> toggles = new ConcurrentHashMap<>();

    private volatile ApolloConfig config;

    private ApolloClient() {
    }

    public void init(ApolloConfig config) {
        this.config = config;
        updateConfig();
    }

    /** Fetches the namespace's toggles with the current common parameters. */
    public void updateConfig() {
        ApolloConfig current = config;
        if (current == null) {
            return;
        }
        NetRequest.Builder request = new NetRequest.Builder()
                .setUrl(current.getBaseUrl())
                .setApiName("toggles")
                .setRequestType(NetRequestType.GET)
                .threadType(ThreadType.WORKER)
                .addParam("ns", current.getNamespace());
        for (Map.Entry<String, Object> param : current.getCommonParams().invoke().entrySet()) {
            request.addParam(param.getKey(), param.getValue());
        }
        NetManager.getInstance().send(request.build(), new NetRequestCallback<ToggleResponse>() {
            @Override
            public void onReceiveResponse(String id, ToggleResponse result) {
                if (result != null && result.data != null) {
                    for (ToggleResponse.Item item : result.data) {
                        putToggle(new ApolloToggle(item.name, item.allow == 1, item.params));
                    }
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                // the toggles kept so far stay in force
            }
        });
    }

    public static ApolloClient getInstance() {
        return instance;
    }

    public static ApolloClient instance() {
        return instance;
    }

    public ApolloToggle getToggle(String name) {
        return getToggle(name, false);
    }

    public ApolloToggle getToggle(String name, boolean defaultAllow) {
        ApolloToggle toggle = toggles.get(name);
        return toggle != null ? toggle : new ApolloToggle(name, defaultAllow, null);
    }

    /** Stores a toggle as the server gave it, replacing the one of that name. */
    public void putToggle(ApolloToggle toggle) {
        toggles.put(toggle.getName(), toggle);
    }

    static final class ToggleResponse extends BaseNetResponse {
        @SerializedName("data")
        List<Item> data;

        static final class Item {
            @SerializedName("name")
            String name;
            @SerializedName("allow")
            int allow;
            @SerializedName("params")
            Map<String, Object> params;
        }
    }
}
