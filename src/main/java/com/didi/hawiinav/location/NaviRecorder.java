/*
 * Records navigation routes and trajectories to app-private storage and replays them as simulated
 * GPS fixes. The constructor creates the record directory, starts a background HandlerThread whose
 * Handler the static save methods use for file writes, and registers the replay receiver. That
 * receiver either loads a route into the navigation wrapper or feeds points to NaviLocationManager
 * through simulatePoint. Saved trajectories are resampled and written in the same "lng,lat;" form
 * the receiver parses back. The static save methods return early until a recorder has been
 * constructed, because ioHandler is assigned only in the constructor.
 */
package com.didi.hawiinav.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.common.utils.NaviConfig;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.hawiinav.route.search.RouteDecoder;
import com.didi.hawiinav.route.search.RouteSearchResult;
import com.didi.map.common.utils.GeoUtils;
import com.didi.map.common.utils.NaviSessionInfo;
import com.didi.map.outer.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NaviRecorder {


    /**
     * Kept so stop() can unregister it; stop() resets it to null, so a second stop() does nothing.
     */
    private BroadcastReceiver receiver = null;

    private static final String TAG = "NaviRecorder";

    /**
     * Static so the static save methods can queue writes; each new NaviRecorder replaces both the
     * thread and its handler.
     */
    private static HandlerThread ioThread;

    private static Handler ioHandler;

    private static final String THREAD_NAME = "navi_data_recorder";

    private static final String RECORD_ACTION = "com.hawaii.navi.record";


    private static final String RECORD_DIR_NAME = "navi_record";
    private static File recordDir;
    private static File sessionDir;
    /**
     * Route file names carry second-level timestamps, so two routes saved in the same second for
     * one session share a path and the later write replaces the earlier file.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyyMMdd_HH-mm-ss");
    /**
     * Holds the path of whichever session folder was used by the latest save.
     */
    private static String sessionPath;

    /**
     * Bound to the Looper of the thread that constructs the recorder, so playback steps run on
     * that thread.
     */
    private Handler playbackHandler = new Handler();
    /**
     * Current playback list and the index of the next point to emit; a new trajectory broadcast
     * replaces both.
     */
    private List<LatLng> points;
    private int index;

    private Context context;
    private NavigationWrapper_V2 navigation;

    public NaviRecorder(Context context, NavigationWrapper_V2 naviGation) {
        HWLog.log(TAG, "NaviRecorder init");

        this.context = context;
        this.navigation = naviGation;

        recordDir = new File(context.getFilesDir().getPath(), RECORD_DIR_NAME);
        if (!recordDir.exists()) {
            recordDir.mkdir();
        }
        ioThread = new HandlerThread(THREAD_NAME);
        ioThread.start();
        ioHandler = new Handler(ioThread.getLooper());
        IntentFilter intentFilter = new IntentFilter(RECORD_ACTION);
        // Replays a route file, a trajectory file ("lng,lat;...") or a single "lng,lat" point given in the
        // broadcast; only the app itself may send it
        ContextCompat.registerReceiver(this.context, receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent.getAction().equals(RECORD_ACTION)) {
                    String routFilePath = intent.getStringExtra("route_data");
                    if (!TextUtils.isEmpty(routFilePath)) {
                        HWLog.log(TAG, "route:" + routFilePath);
                        try(FileInputStream fis = new FileInputStream(routFilePath)) {
                            // The stream's available byte count is taken as the file size, and the
                            // file is read with a single read call.
                            int dataSize = fis.available();
                            byte[] data = new byte[dataSize];
                            fis.read(data);
                            HWLog.log(TAG, "route_data_size:" + dataSize);
                            RouteDecoder decoder = new RouteDecoder(data);
                            // Only the first decoded route is applied; an empty result leaves the
                            // current route unchanged.
                            RouteSearchResult routeList = decoder.decode(0, null,
                                    null);
                            if (routeList.routes.size() > 0) {
                                navigation.changeNavRoute(routeList.routes.get(0));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    String trajFilePath = intent.getStringExtra("traj_data");
                    if (!TextUtils.isEmpty(trajFilePath)) {
                        HWLog.log(TAG, "traj:" + trajFilePath);
                        StringBuilder stringBuilder = new StringBuilder();
                        try (BufferedReader reader = new BufferedReader(new FileReader(trajFilePath))) {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                // Joining lines with separators puts the final newline into the
                                // last ";" segment; that segment has no comma and is skipped
                                // below.
                                stringBuilder.append(line).append(System.lineSeparator());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String traj = stringBuilder.toString();
                        HWLog.log(TAG, "traj_data:" + traj);
                        String[] pointsStr = traj.split(";");
                        List<LatLng> points = new ArrayList<>();
                        for (String pointStr : pointsStr) {
                            if (!pointStr.contains(",")) {
                                continue;
                            }
                            String[] latlng = pointStr.split(",");
                            // Points are stored longitude first, so "116.3,39.9" becomes
                            // LatLng(39.9, 116.3); Double.valueOf trims the surrounding whitespace
                            // left by line breaks.
                            points.add(new LatLng(Double.valueOf(latlng[1]), Double.valueOf(latlng[0])));
                        }
                        NaviRecorder.this.points = points;
                        index = 0;
                        // Drops any playback still queued, so an older trajectory cannot
                        // interleave its points with the new one.
                        playbackHandler.removeCallbacksAndMessages(null);
                        playbackHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The list is read from the field on each tick, and the chain ends
                                // once every point has been emitted.
                                if (index >= NaviRecorder.this.points.size()) {
                                    return;
                                }
                                LatLng point = NaviRecorder.this.points.get(index);
                                simulatePoint(point);
                                index = index + 1;
                                // Each step reschedules itself, so N points play at one per
                                // second, with the first arriving one second after the broadcast.
                                playbackHandler.postDelayed(this, 1000);
                            }
                        }, 1000);

                    }
                    // Checked independently of the other extras, so one broadcast can load a
                    // route, start a trajectory and inject a point together.
                    String pointStr = intent.getStringExtra("point_data");
                    if (!TextUtils.isEmpty(pointStr)) {
                        HWLog.log(TAG, "point_data:" + pointStr);
                        if (!pointStr.contains(",")) {
                            return;
                        }
                        String[] latlng = pointStr.split(",");
                        LatLng point = new LatLng(Double.valueOf(latlng[1]), Double.valueOf(latlng[0]));
                        simulatePoint(point);
                    }
                }
            }
        }, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    private void simulatePoint(LatLng point) {
        // Builds a GPS fix with a fixed speed of 10 m/s (Location speed units), stamps it with the
        // current system time and hands it to the singleton location manager as a simulated
        // location.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        location.setSpeed(10);
        DIDILocation didiLocation = DIDILocation.fromLocation(location, "gps", 0, HWSystem.currentTime());
        NaviLocationManager.getInstance().simulateLocation(didiLocation);
    }

    public void stop() {
        if (receiver != null) {
            // Unregisters with the context the receiver was registered on.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }


    public static void saveRoute(byte[] data) {
        // Recording requires both the config switch and a constructed recorder.
        if (!NaviConfig.isRecordEnabled() || ioHandler == null) {
            return;
        }
        Date date = new Date();
        String time = TIME_FORMAT.format(date);
        String order = NaviSessionInfo.getOrderId();
        String session = NaviSessionInfo.getSessionId();
        // One folder per order id, so several sessions of the same order share a folder; file
        // names are prefixed with the session id.
        sessionDir = new File(recordDir, "session_" + order);
        if (!sessionDir.exists()) {
            sessionDir.mkdir();
        }
        sessionPath = sessionDir.getAbsolutePath();
        // The path is fixed on the caller's thread; only the write itself is deferred to the I/O
        // thread.
        String path = sessionPath + "/" + session + "_route_" + time;
        // The byte array is passed to the I/O thread as is, so its contents at write time are what
        // gets saved.
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                try (FileOutputStream strW = new FileOutputStream(path)) {
                    strW.write(data);
                } catch (Exception e) {
                    HWLog.log(TAG, "save error " + Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Interpolates latitude and longitude linearly between consecutive points. Each segment
     * contributes ceil(distance / interval) points, starting at its first point and excluding its
     * end. For a 25 m segment at 10 m, numSteps is 3 and the fractions are 0, 1/3 and 2/3, giving
     * spacing of about 8.3 m.
     */
    private static List<LatLng> resample(List<LatLng> points, double intervalMeters) {
        List<LatLng> resampledTrack = new ArrayList<>();

        for (int i = 0; i < points.size() - 1; i++) {
            LatLng p1 = points.get(i);
            LatLng p2 = points.get(i + 1);

            double segmentDist = GeoUtils.distanceBetween(p1, p2);
            // A zero-length segment gives numSteps 0 and adds no points, so consecutive duplicates
            // collapse.
            int numSteps = (int) Math.ceil(segmentDist / intervalMeters);


            for (int j = 0; j <= numSteps - 1; j++) {
                double fraction = (double) j / numSteps;
                double lat = p1.latitude * (1 - fraction) + p2.latitude * fraction;
                double lon = p1.longitude * (1 - fraction) + p2.longitude * fraction;


                resampledTrack.add(new LatLng(lat, lon));
            }
        }


        // Appends the final input point, which the segment loop never emits; a one-point list
        // returns just that point, and an empty list makes this get throw
        // IndexOutOfBoundsException.
        resampledTrack.add(points.get(points.size() - 1));

        return resampledTrack;
    }

    public static void saveTrajectory(String origin, List<LatLng> trajectory) {
        if (!NaviConfig.isRecordEnabled() || ioHandler == null) {
            return;
        }
        // Densifies the trajectory to spacing of at most about 10 m before it is serialized.
        trajectory = resample(trajectory, 10);
        String order = NaviSessionInfo.getOrderId();
        String session = NaviSessionInfo.getSessionId();
        sessionDir = new File(recordDir, "session_" + order);
        if (!sessionDir.exists()) {
            sessionDir.mkdir();
        }
        sessionPath = sessionDir.getAbsolutePath();
        // The origin label is part of the file name, so saving the same origin again within a
        // session overwrites the earlier file.
        String path = sessionPath + "/" + session + "_traj_" + origin;
        StringBuffer sb = new StringBuffer();
        for (LatLng point : trajectory) {
            // Writes longitude before latitude, the order the replay receiver parses.
            sb.append(point.longitude).append(",").append(point.latitude).append(";");
        }
        String traj = sb.toString();
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                try (FileWriter fileWriter = new FileWriter(path)) {
                    fileWriter.write(traj);
                    fileWriter.write(System.lineSeparator());
                } catch (Exception e) {
                    HWLog.log(TAG, "save error " + Log.getStackTraceString(e));
                }
            }
        });
    }
}
