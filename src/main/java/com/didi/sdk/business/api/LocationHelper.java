package com.didi.sdk.business.api;

import android.os.Handler;
import android.os.Looper;

import com.didi.flp.FusionLocationProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener;

/**
 * The app's location SDK: set up once with a {@link LocationConfig}. When enabled, each fused
 * location becomes {@link CityInfo}'s and {@link LocationService}'s position; from the first one
 * on, the city is looked up at the provider's api path (token, lat, lng) every update interval, a
 * failure retried up to the max retry count, and an answer with errno 0 gives CityInfo its city.
 * That the answer holds the city as data.city_id is a guess, after the city_id that the app's
 * requests send.
 */
public final class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    /**
     * Volatile: set by init on one thread and read from location and network callbacks.
     */
    private volatile LocationConfig config;
    /**
     * Lets the poll start once, on the first location after init.
     */
    private volatile boolean polling;
    private Handler handler;

    private final DLocationListener listener = new DLocationListener() {
        @Override
        public void onLocationChanged(DLocation location) {
            if (location == null) {
                return;
            }
            // Keeps the known city id and replaces only the coordinates; the lookup fills in the
            // city.
            CityInfo.getInstance().update(CityInfo.getInstance().getCityId(), location.getLatitude(), location.getLongitude());
            LocationService.getInstance().update(location.getLatitude(), location.getLongitude(), LocationService.getInstance().getCityName());
            // Only the first fix posts the poll; later fixes only update the position that the
            // next lookup sends.
            if (!polling) {
                polling = true;
                handler.post(poll);
            }
        }

        @Override
        public void onLocationError(DLocationError error) {
        }
    };

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // Looks up first, then schedules itself again: with an interval of 60000 the city is
            // asked for once a minute.
            lookUp(0);
            handler.postDelayed(this, config.getCallback().getCityUpdateProvider().getUpdateInterval());
        }
    };

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void init(LocationConfig config) {
        this.config = config;
        polling = false;
        if (config.isEnabled()) {
            // A main-looper handler, so polls run on the main thread.
            handler = new Handler(Looper.getMainLooper());
            FusionLocationProvider.getInstance(config.getApplication()).addLocationListener(listener);
        }
    }

    public LocationConfig getConfig() {
        return config;
    }

    private void lookUp(final int tries) {
        final LocationConfig.Callback.CityUpdateProvider provider = config.getCallback().getCityUpdateProvider();
        final CityInfo city = CityInfo.getInstance();
        NetRequest request = new NetRequest.Builder()
                .setPath(provider.getApiPath())
                .setNeedSign(false)
                .addParam("token", provider.getToken())
                .addParam("lat", city.getLat())
                .addParam("lng", city.getLng())
                .build();
        NetManager.getInstance().send(request, new NetRequestCallback<CityResponse>() {
            @Override
            public void onReceiveResponse(String id, CityResponse response) {
                if (response != null && response.errno == 0 && response.data != null) {
                    // The answer's city replaces the id. The coordinates are those at reply time,
                    // not at request time.
                    city.update(response.data.city_id, city.getLat(), city.getLng());
                } else {
                    // A nonzero errno or missing data counts as a failure and may be retried.
                    onReceiveError(id, response);
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                // Retries at once, with no delay, until tries reaches the max count.
                if (tries < provider.getMaxRetryCount()) {
                    lookUp(tries + 1);
                }
            }
        });
    }

    static final class CityResponse extends BaseNetResponse {
        Data data;

        static final class Data {
            int city_id;
        }
    }
}
