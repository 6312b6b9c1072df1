/*
 * Static helpers that read the platform API level, render numbers and byte counts as short text,
 * show a toast through the application context, and check whether a URL's host falls under a fixed
 * domain list. isTrustedWebView passes the WebView's original URL to isTrustedUrl. isTrustedUrl
 * rebuilds the list through buildDomainWhitelist, which reassigns a shared static field, once per
 * call.
 */
package com.didichuxing.afanty.hundredseventysevenikpsbxm.hundredseventysevennxgwsi;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class FeedbackUtil {

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String formatDouble(double num) {
        // Rounds the double's decimal string, not its binary value, so 2.675 becomes 2.68 half up
        // instead of 2.67. NaN or infinity cannot be parsed and throws NumberFormatException.
        return new BigDecimal("" + num).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Picks the largest unit whose value is at least 1. For example, 1023 gives 1023B, 1536 gives
     * 1.50KB and 1048576 gives 1.00MB; negative counts always take the byte branch.
     */
    public static String formatBytes(long bytes) {
        double bytesDouble = bytes * 1.0;
        double kbs = bytesDouble / 1024;
        if (kbs < 1) {
            return bytes + "B";
        }

        double mbs = bytesDouble / (1024 * 1024);
        if (mbs < 1) {
            return formatDouble(kbs) + "KB";
        }

        double gbs = bytesDouble / (1024 * 1024 * 1024);
        if (gbs < 1) {
            return formatDouble(mbs) + "MB";
        }

        return formatDouble(gbs) + "GB";
    }

    public static void showToast(String msg) {
        // The application context means no Activity is needed, but Toast still expects a Looper
        // thread, normally the main one.
        Toast.makeText(SwarmUtil.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isTrustedWebView(WebView item) {
        // A null WebView, or an original URL that fails the host check, yields false.
        if (item != null) {
            final String url = item.getOriginalUrl();
            OmegaLog.info("validateUrl:" + url);

            boolean whiteListDomain = FeedbackUtil.isTrustedUrl(url);
            if (whiteListDomain) {
                OmegaLog.info("validateUrl:true");
                return true;
            }
        }
        OmegaLog.info("validateUrl:false");
        return false;
    }

    private static List<String> buildDomainWhitelist() {
        domainWhitelist = new ArrayList<String>();
        domainWhitelist.add("autoclub.example");
        domainWhitelist.add("cmbchina.com");
        domainWhitelist.add("shared.cycleco.example");
        domainWhitelist.add("shortlinks.example");
        domainWhitelist.add("mealsvc.example");
        domainWhitelist.add("ridehail.example");
        domainWhitelist.add("carpoolsvc.example");
        domainWhitelist.add("travelco.example");
        domainWhitelist.add("transitco.example");
        domainWhitelist.add("devportal.example");
        domainWhitelist.add("checkoutsvc.example");
        domainWhitelist.add("autosvc.example");
        domainWhitelist.add("bizsvc.example");
        domainWhitelist.add("assetscdn.example");
        domainWhitelist.add("cabsvc.example");
        domainWhitelist.add("assets.fleetco.example");
        domainWhitelist.add("tollsvc.example");
        domainWhitelist.add("graph.qq.com");
        domainWhitelist.add("hub-svc.techco.example");
        domainWhitelist.add("quickcab.example");
        domainWhitelist.add("partner.cycleco.example");
        domainWhitelist.add("partner.cycleco.example");
        domainWhitelist.add("qa-shared.cycleco.example");
        domainWhitelist.add("render-pre.alipay.com");
        domainWhitelist.add("render.alipay.com");
        domainWhitelist.add("labsvc.example");
        domainWhitelist.add("s.ridehail.example");
        domainWhitelist.add("trial.techco.example");
        domainWhitelist.add("fleetco.example");
        domainWhitelist.add("purseco.example");
        domainWhitelist.add("carcare.example");
        domainWhitelist.add("techco.example");
        domainWhitelist.add("minisvc.example");
        domainWhitelist.add("shuttlesvc.example");
        domainWhitelist.add("insureco.example");
        domainWhitelist.add("zmxy.com.cn");
        return domainWhitelist;
    }

    private static List<String> domainWhitelist;
    /**
     * Returns true when the lowercased host equals an entry or ends with a dot plus that entry.
     * For the entry fleetco.example, a.fleetco.example matches but myfleetco.example does not.
     */
    public static boolean isTrustedUrl(final String url) {
        for (final String domainWhitelistItem : buildDomainWhitelist()) {
            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    uri = new URI("http://" + url);
                }
                final String host = uri.getHost();
                // A URL with no host ends the search with false without trying further entries.
                if (TextUtils.isEmpty(host)) {
                    return false;
                } else {
                    final String target = domainWhitelistItem.toLowerCase();
                    final String hostLowerCase = host.toLowerCase();
                    if (hostLowerCase.endsWith("." + target) || hostLowerCase.equals(target)) {
                        return true;
                    }
                    // 未匹配则检查下一个域名
                    continue;
                }
            } catch (Exception e) {

            }
            // This is reached only after an exception, such as a null or malformed URL, so the
            // loop stops and false is returned.
            break;
        }
        return false;
    }
}
