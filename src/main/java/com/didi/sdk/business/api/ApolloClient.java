package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The business layer's access to the toggle SDK: fetches the toggles from the configured server
 * into the SDK, keeps the last answer for the next start, reads toggles and tells listeners of a
 * named toggle whenever the SDK reports a change.
 */
public final class ApolloClient implements OnToggleStateChangeListener {
    private static final ApolloClient instance = new ApolloClient();

    private final Map<String, CopyOnWriteArrayList<ToggleListener>> listeners = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<ToggleServiceProvider.OnToggleChangedListener, ToggleListener> wrappers =
            new ConcurrentHashMap<>();
    private volatile ApolloConfig config;
    private volatile boolean observing;
    /** Replaces the base URL's scheme, host and port when set: a setting, pointed at this machine in tests. */
    private volatile String host;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ApolloClient() {
    }

    public static ApolloClient getInstance() {
        return instance;
    }

    public void init(ApolloConfig config) {
        this.config = config;
        observe();
        // The start reads toggles before an answer can come: the last answer stands until then.
        try {
            feed(prefs(config).getString(config.getNamespace(), "{}"));
        } catch (JSONException e) {
            Log.w("ApolloClient", "stored toggles unreadable", e);
        }
        updateConfig();
    }

    public ApolloConfig getConfig() {
        return config;
    }

    /** Asks for the toggles again; listeners hear what changed. */
    public void updateConfig() {
        final ApolloConfig config = this.config;
        if (config != null) {
            executor.execute(() -> fetch(config));
        }
    }

    public void setHost(String host) {
        this.host = host;
    }

    // Guessed format: GET {base URL}{namespace}?{common params} answers {"name": {"allow": bool, "params": {..}}, ..}.
    private void fetch(ApolloConfig config) {
        HttpUrl.Builder url = HttpUrl.get(config.getBaseUrl()).newBuilder().addPathSegment(config.getNamespace());
        if (host != null) {
            HttpUrl to = HttpUrl.get(host);
            url.scheme(to.scheme()).host(to.host()).port(to.port());
        }
        for (Map.Entry<String, Object> param : config.getCommonParams().invoke().entrySet()) {
            if (param.getValue() != null) {
                url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            String body = response.body().string();
            if (response.isSuccessful()) {
                feed(body);
                prefs(config).edit().putString(config.getNamespace(), body).apply();
            }
        } catch (IOException | JSONException e) {
            Log.w("ApolloClient", "toggle fetch failed", e);
        }
    }

    private static SharedPreferences prefs(ApolloConfig config) {
        return config.getContext().getSharedPreferences("apollo_toggles", Context.MODE_PRIVATE);
    }

    /** Hands each toggle of an answer to the SDK, which tells the listeners. */
    private static void feed(String answer) throws JSONException {
        JSONObject toggles = new JSONObject(answer);
        for (Iterator<String> names = toggles.keys(); names.hasNext(); ) {
            String name = names.next();
            JSONObject toggle = toggles.getJSONObject(name);
            Apollo.setToggle(name, toggle.optBoolean("allow"), toggle.optJSONObject("params"));
        }
    }

    public Toggle get(String name) {
        return Apollo.getToggle(name);
    }

    public Toggle getToggle(String name) {
        return Apollo.getToggle(name);
    }

    public Toggle getToggle(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }

    /** The toggle now; the listener hears it once now and again at its later changes. */
    public Toggle getToggle(String name, ToggleListener listener) {
        addListener(name, listener);
        Toggle toggle = Apollo.getToggle(name);
        if (listener != null) {
            listener.onToggleChanged(toggle);
        }
        return toggle;
    }

    public Toggle getToggle(String name, boolean defaultAllow,
                            final ToggleServiceProvider.OnToggleChangedListener listener) {
        if (listener != null) {
            ToggleListener wrapper = wrappers.get(listener);
            if (wrapper == null) {
                wrapper = listener::onToggleChanged;
                ToggleListener prior = wrappers.putIfAbsent(listener, wrapper);
                if (prior != null) {
                    wrapper = prior;
                }
            }
            addListener(name, wrapper);
        }
        return Apollo.getToggle(name, defaultAllow);
    }

    public void addListener(String name, ToggleListener listener) {
        if (name == null || listener == null) {
            return;
        }
        observe();
        CopyOnWriteArrayList<ToggleListener> list = listeners.get(name);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(name, list);
        }
        list.addIfAbsent(listener);
    }

    public void addToggleListener(String name, ToggleListener listener) {
        addListener(name, listener);
    }

    public void onToggleChanged(String name, ToggleListener listener) {
        addListener(name, listener);
    }

    @Override
    public void onStateChanged() {
        for (Map.Entry<String, CopyOnWriteArrayList<ToggleListener>> entry : listeners.entrySet()) {
            Toggle toggle = Apollo.getToggle(entry.getKey());
            for (ToggleListener listener : entry.getValue()) {
                listener.onToggleChanged(toggle);
            }
        }
    }

    private synchronized void observe() {
        if (!observing) {
            observing = true;
            Apollo.addToggleStateChangeListener(this);
        }
    }

    /** Hears the current state of one named toggle after each change. */
    public interface ToggleListener {
        void onToggleChanged(Toggle toggle);
    }
}
