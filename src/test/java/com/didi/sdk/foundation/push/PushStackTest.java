package com.didi.sdk.foundation.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.LoginStore;
import com.didi.sdk.business.api.PayMessageHandler;
import com.didi.sdk.business.api.push.PushServiceDelegate;
import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.didi.sdk.business.core.sfc.home.util.push.SFCTravelPushManager;
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderCancelledDiPushListener;
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordRuntime;
import com.didi.sdk.foundation.pay.PayServiceProviderImpl;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener;
import com.didi.sdk.foundation.push.didi.listener.base.DiPushDispatcher;
import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.ByteArrayPushResponse;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okio.ByteString;

/** The push stack from the start: link, dispatcher, listeners, reports and the push ticket. */
@RunWith(RobolectricTestRunner.class)
public class PushStackTest {
    private HttpServer http;
    private ServerSocket pushServer;
    /**
     * Each connection the client opens to the push server, in order; a reconnect adds a new entry.
     */
    private final BlockingQueue<Socket> links = new LinkedBlockingQueue<>();
    // Path, then "?" and the query or form body, of each request to this test's server.
    private final Queue<String> requests = new ConcurrentLinkedQueue<>();
    /**
     * Scripted answers handed out in order to pushTicket requests. When none are left, those
     * requests get errno 0 like every other path.
     */
    private final Queue<String> ticketAnswers = new ConcurrentLinkedQueue<>();
    /**
     * One "oid,success,msg" entry per pay result heard.
     */
    private final List<String> payResults = new CopyOnWriteArrayList<>();
    private final PayServiceProviderImpl.PayResultListener payListener =
            (oid, success, msg) -> payResults.add(oid + "," + success + "," + msg);

    @Before
    public void setUp() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Parameters sit in the query for GET and in the body for POST. Either one is
            // URL-decoded so assertions can match plain text such as "p_id=43".
            requests.add(path + "?" + URLDecoder.decode(query != null ? query : body, "UTF-8"));
            String answer = path.endsWith("pushTicket") && !ticketAnswers.isEmpty() ? ticketAnswers.poll() : "{\"errno\":0}";
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // The length is given up front, so the body is sent with a fixed size.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        PushConfig.setServerHost(base);
        PassportInfo.setHost(base);
        pushServer = new ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"));
        // Accepts until tearDown closes the socket; accept then throws an IOException, which ends
        // the thread.
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    links.add(pushServer.accept());
                }
            } catch (IOException e) {
                // closed by tearDown
            }
        });
        acceptor.start();
        // Set before any sign-in, so the link opens to this test's server.
        PushConfig.setLinkHost("127.0.0.1");
        PushConfig.setLinkPort(pushServer.getLocalPort());
        // The listener list is static and outlives the test, so tearDown must remove this
        // listener.
        PayServiceProviderImpl.getListeners().add(payListener);
    }

    @After
    public void tearDown() throws Exception {
        // Saving nulls clears the signed-in state, so the next test starts signed out.
        LoginStore.getInstance().save(null, null, null, null);
        PayServiceProviderImpl.getListeners().remove(payListener);
        OrderCache.getInstance().clear();
        pushServer.close();
        http.stop(0);
    }

    @Test
    public void framesFromThePushServerReachTheDmcReceiversThePayReceiverAndTheArrivalReport() throws Exception {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "O1";
        order.mStatus = ServingState.IDLE;
        OrderCache.getInstance().put(order);

        LoginStore.getInstance().save("tok", "D1", "138", "T1");
        // Waits up to 10 seconds for the client to connect after sign-in.
        Socket link = links.poll(10, TimeUnit.SECONDS);
        assertNotNull("the link opens on sign-in", link);
        DataOutputStream out = new DataOutputStream(link.getOutputStream());
        // A push of another DMC type does not reach the order status receiver.
        write(out, appPush(41, PushMessageType.kPushMessageTypeUnifyReq,
                "{\"type\":991005,\"data\":{\"oid\":\"O1\",\"status\":2}}".getBytes(StandardCharsets.UTF_8)));
        // p_id 43 marks this push so its arrival report can be found below.
        write(out, appPush(43, PushMessageType.kPushMessageTypeDriverMsgPayReq, payReq("P1")));

        // One pay result, and two arrival reports: one each for p_id 41 and 43.
        waitFor(() -> payResults.size() == 1 && count("/server/msgmonitor/update") == 2);
        // The first push, of another type, left the order idle.
        assertEquals(ServingState.IDLE, OrderCache.getInstance().findByOid("O1").mStatus);
        assertFalse(AudioRecordRuntime.INSTANCE.recorder().isFlag16Set());
        assertEquals("P1,true,乘客已支付", payResults.get(0));
        assertTrue(PayMessageHandler.getInstance().isPaid("P1"));
        // The report for p_id 43 carries state=3 and the signed-in token and driver id.
        String report = find("/server/msgmonitor/update", "p_id=43");
        assertTrue(report, report.contains("state=3") && report.contains("token=tok") && report.contains("driver_id=D1"));

        write(out, appPush(44, PushMessageType.kPushMessageTypeUnifyReq,
                "{\"type\":991004,\"data\":{\"oid\":\"O1\",\"status\":2}}".getBytes(StandardCharsets.UTF_8)));
        // Polled, because the push is handled off the test thread.
        waitFor(() -> OrderCache.getInstance().findByOid("O1").mStatus == ServingState.SERVING);
        // The recorder follows: its trip flag is set as serving begins.
        assertTrue(AudioRecordRuntime.INSTANCE.recorder().isFlag16Set());
        link.close();
    }

    @Test
    public void aTravelPushFrameReachesTheSfcTravelListenerThroughThePushServiceWhichSendsOnTheSameLink() throws Exception {
        List<OrderCancelModel> cancels = new CopyOnWriteArrayList<>();
        SFCTravelPushManager.OnTravelPushListener listener = new SFCTravelPushManager.OnTravelPushListener() {
            @Override
            public void onReceiveOrderCancel(OrderCancelModel model) {
                cancels.add(model);
            }
        };
        LoginStore.getInstance().save("tok", "D1", "138", "T1");
        Socket link = links.poll(10, TimeUnit.SECONDS);
        assertNotNull(link);
        SFCTravelPushManager.INSTANCE.registerListener(listener);
        try {
            // The frame uses the cancelled-order message type instead of the app-push type, so it
            // takes the travel listener's path.
            write(new DataOutputStream(link.getOutputStream()), "{\"travelId\":\"t1\",\"orderId\":\"o1\"}"
                    .getBytes(StandardCharsets.UTF_8), OrderCancelledDiPushListener.MSG_TYPE_ORDER_CANCELLED);
            waitFor(() -> cancels.size() == 1);
            assertEquals("o1", cancels.get(0).getOrderId());

            // sendMessage is only tried once the delegate reports the link as connected.
            waitFor(() -> PushServiceDelegate.getInstance().isConnected());
            assertNotNull(PushServiceDelegate.getInstance().sendMessage(7, new byte[]{1, 2}));
            DataInputStream in = new DataInputStream(link.getInputStream());
            // A sent frame has the same header as a received one, a 4-byte type then a 4-byte
            // length: here 7, then 2 for the two payload bytes.
            assertEquals(7, in.readInt());
            assertEquals(2, in.readInt());
        } finally {
            SFCTravelPushManager.INSTANCE.unregisterListener(listener);
            link.close();
        }
    }

    @Test
    public void payPushWithAnEmptyOrRepeatedOidOfAHeldOrderIsDropped() throws Exception {
        for (String oid : new String[]{"P1", "P2"}) {
            NOrderInfo order = new NOrderInfo();
            order.mOrderId = oid;
            order.mStatus = ServingState.SERVING;
            OrderCache.getInstance().put(order);
        }
        // P2 is the order in service, P1 a held (carpool) one.
        for (String oid : new String[]{"", "P2", "P2", "P1", "P1", "P3", "P3"}) {
            // Fed straight to the dispatcher, with no link involved.
            DiPushDispatcher.INSTANCE.onReceive(new ByteArrayPushResponse(MsgType.kMsgTypeAppPushMessageReq.getValue(),
                    appPush(50, PushMessageType.kPushMessageTypeDriverMsgPayReq, payReq(oid))));
        }
        // Runs anything posted to the main looper before the results are counted.
        idle();
        // P3 is no order held, so its repeat is not recognised.
        assertEquals(4, payResults.size());
        // Seven pushes give four results. The empty oid is dropped, the repeated P2 and P1 are
        // dropped, and both P3 pushes are kept.
        assertTrue(payResults.get(0).startsWith("P2,"));
        assertTrue(payResults.get(1).startsWith("P1,"));
        assertTrue(payResults.get(3).startsWith("P3,"));
    }

    @Test
    public void kickOffFetchesAPushTicketRetryingOnceOnAnInternalErrorThenReconnects() throws Exception {
        // The first ticket answer is an internal error and is retried once; the second succeeds.
        ticketAnswers.add("{\"errno\":50000}");
        ticketAnswers.add("{\"errno\":0}");
        LoginStore.getInstance().save("tok", "D1", "138", "T1");
        Socket link = links.poll(10, TimeUnit.SECONDS);
        assertNotNull(link);
        // An empty frame of type 0 sets off the kick-off handling.
        write(new DataOutputStream(link.getOutputStream()), new byte[0], 0);

        Socket[] again = new Socket[1];
        // The assignment keeps the reconnect socket so it can be closed.
        waitFor(() -> (again[0] = links.poll()) != null);
        again[0].close();
        // Two ticket fetches: the failing one and its single retry.
        assertEquals(2, count("/passport/login/v5/pushTicket"));
        // The ticket sent is the one saved at sign-in. On failure, the message shows the first
        // recorded request.
        assertTrue(requests.peek(), find("/passport/login/v5/pushTicket", "").contains("\"ticket\":\"T1\""));
    }

    @Test
    public void pushTicketFailsWithoutSignInAndPassesOtherErrnosAndARepeatedInternalError() throws Exception {
        List<Integer> errors = new CopyOnWriteArrayList<>();
        PushConnStateListener.Callback callback = new PushConnStateListener.Callback() {
            @Override
            public void onSuccess() {
                errors.add(0);
            }

            @Override
            public void onError(int code) {
                errors.add(code);
            }
        };
        // Not signed in: -1 arrives before the call returns, and no passport request is made.
        PushFlavorConfig.addPushOnKickOffError(callback);
        assertEquals(List.of(-1), errors);
        assertEquals(0, count("/passport"));

        // No link can open from here on, so only the ticket requests are exercised.
        pushServer.close();
        LoginStore.getInstance().save("tok", "D1", "138", "T1");
        // Any errno other than the internal error is passed on at once with no retry: one request.
        ticketAnswers.add("{\"errno\":1001}");
        PushFlavorConfig.addPushOnKickOffError(callback);
        waitFor(() -> errors.size() == 2);
        assertEquals(1001, (int) errors.get(1));
        assertEquals(1, count("/passport/login/v5/pushTicket"));

        // A second internal error after the one retry is passed on.
        ticketAnswers.add("{\"errno\":50000}");
        ticketAnswers.add("{\"errno\":50000}");
        PushFlavorConfig.addPushOnKickOffError(callback);
        waitFor(() -> errors.size() == 3);
        assertEquals(50000, (int) errors.get(2));
        // Three ticket requests in all: one for 1001, then the internal error and its single
        // retry.
        assertEquals(3, count("/passport/login/v5/pushTicket"));
    }

    @Test
    public void aFailedConnectIsTracked() throws Exception {
        // The port is kept before closing so the tracking event can be matched by it.
        int port = pushServer.getLocalPort();
        pushServer.close();
        LoginStore.getInstance().save("tok", "D1", "138", "T1");
        // A failed connect to the closed port is tracked as "socket_conn_callback" with that port
        // and an "ip_stack" attribute.
        waitFor(() -> {
            for (Event event : OmegaSDK.recentEvents()) {
                if (event.getEventId().equals("socket_conn_callback")
                        && Integer.valueOf(port).equals(event.getAllAttrs().get("port"))) {
                    assertNotNull(event.getAllAttrs().get("ip_stack"));
                    return true;
                }
            }
            return false;
        });
    }

    private static byte[] payReq(String oid) {
        return new DriverMsgPayReq.Builder().oid(oid).build().toByteArray();
    }

    /**
     * p_id identifies the push in arrival reports; type picks the listener for the payload.
     */
    private static byte[] appPush(long pid, PushMessageType type, byte[] payload) {
        return new PushMsg.Builder().p_id(pid).type(type.getValue()).payload(ByteString.of(payload)).build().toByteArray();
    }

    private static void write(DataOutputStream out, byte[] data) throws IOException {
        write(out, data, MsgType.kMsgTypeAppPushMessageReq.getValue());
    }

    /**
     * A frame is the 4-byte type, the 4-byte payload length, then the payload, written out in one
     * call. A 2-byte payload of type 7 makes 10 bytes.
     */
    private static void write(DataOutputStream out, byte[] data, int type) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        DataOutputStream f = new DataOutputStream(frame);
        f.writeInt(type);
        f.writeInt(data.length);
        f.write(data);
        out.write(frame.toByteArray());
        out.flush();
    }

    private int count(String prefix) {
        int n = 0;
        for (String request : requests) {
            if (request.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    private String find(String prefix, String part) {
        for (String request : requests) {
            if (request.startsWith(prefix) && request.contains(part)) {
                return request;
            }
        }
        // Gives a message listing every request instead of null, so a failed contains check prints
        // them.
        return "none among " + requests;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 500 tries 20 ms apart, about 10 seconds of sleep. The main looper runs before each
     * check so posted callbacks are delivered.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
