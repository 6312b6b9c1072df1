package com.didi.sdk.foundation.net.core.initconfig;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Which requests lose which privacy fields: a url matches when it contains one of the url
 * patterns; then the listed header and param keys are removed from it.
 */
public class PrivacyConfig {
    private final Set<String> headerUrls;
    private final Set<String> removableHeaders;
    private final Set<String> paramUrls;
    private final Set<String> removableParams;

    public PrivacyConfig(Collection<String> headerUrls, Collection<String> removableHeaders,
                         Collection<String> paramUrls, Collection<String> removableParams) {
        this.headerUrls = copy(headerUrls);
        this.removableHeaders = copy(removableHeaders);
        this.paramUrls = copy(paramUrls);
        this.removableParams = copy(removableParams);
    }

    private static Set<String> copy(Collection<String> values) {
        // Copied, so later changes to the caller's collection leave the rules as they were. Null
        // means no entries, so nothing matches.
        return values == null ? Collections.<String>emptySet() : new HashSet<>(values);
    }

    private static boolean matches(Set<String> patterns, String url) {
        // A null url never matches, so nothing is removed from it.
        if (url == null) {
            return false;
        }
        for (String pattern : patterns) {
            if (!pattern.isEmpty() && url.contains(pattern)) {
                return true;
            }
        }
        return false;
    }

    public boolean isHeaderUrl(String url) {
        return matches(headerUrls, url);
    }

    public boolean shouldRemoveHeader(String key, String url) {
        // A header is removed only when the url matches a header pattern and the key is listed;
        // the param patterns play no part here.
        return isHeaderUrl(url) && removableHeaders.contains(key);
    }

    public boolean isParamUrl(String url) {
        return matches(paramUrls, url);
    }

    public boolean shouldRemoveParam(String key, String url) {
        return isParamUrl(url) && removableParams.contains(key);
    }
}
