package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.didi.sdk.business.api.LoginInfo;
import com.didi.sdk.keyreport.userexp.UserExpCarCircleServiceLocator;
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest;
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry;
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest;
import com.didi.sdk.keyreport.userexp.hundredseventysevenikpsbxm.UserExpCarCircleRepository;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.peltelin.driver.LocalGateway;
import com.peltelin.driver.order_serving.request.TripOrderInfoRequest;
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {

    /**
     * An unparseable answer and a refused connection both end in onReceiveError with
     * ERRNO_NETWORK; onReceiveResponse must never run.
     */
    @Test
    public void anAnswerThatDoesNotParseOrAServerThatIsDownGoesToOnReceiveError() throws Exception {
        AtomicReference<BaseNetResponse> error = new AtomicReference<>();
        NetRequestCallback<BaseNetResponse> callback = new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String id, BaseNetResponse response) {
                throw new AssertionError("no answer expected");
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                error.set(response);
            }
        };
        // retry(false) keeps each failure to a single error callback, so one wait per request is
        // enough.
        NetRequest request = new NetRequest.Builder().setPath("dX").retry(false).setThreadType(ThreadType.WORKER).build();
        // Every path gets a JSON array, the answer this test treats as not parsing.
        try (LocalGateway gateway = new LocalGateway(path -> "[1,2]")) {
            // execute gives null here; the outcome comes only through the callback.
            assertNull(NetManager.getInstance().execute(request, callback));
            LocalGateway.idleUntil(() -> error.get() != null);
            assertEquals(BaseNetResponse.ERRNO_NETWORK, error.get().errno);
            // Cleared so the second wait can only be ended by the second request's error.
            error.set(null);
            // The socket takes a free port and is closed at once, so nothing listens there and the
            // connection is refused.
            try (ServerSocket closed = new ServerSocket(0)) {
                LoginInfo.getInstance().setHost("http://127.0.0.1:" + closed.getLocalPort());
            }
            NetManager.getInstance().execute(request, callback);
            LocalGateway.idleUntil(() -> error.get() != null);
            assertEquals(BaseNetResponse.ERRNO_NETWORK, error.get().errno);
        }
    }

    @Test
    public void aRequestFromTheMainThreadIsSentOffItAndAnsweredOnIt() throws Exception {
        // A thread-safe list, since the test thread reads it while the answer is added elsewhere.
        List<Boolean> answeredOnMain = new CopyOnWriteArrayList<>();
        try (LocalGateway gateway = new LocalGateway(path -> "{\"errno\":0}")) {
            new TripOrderInfoRequest().execute("o1", "", new NetRequestCallback<NTripInfoResponse>() {
                @Override
                public void onReceiveResponse(String id, NTripInfoResponse response) {
                    answeredOnMain.add(Looper.myLooper() == Looper.getMainLooper());
                }

                @Override
                public void onReceiveError(String id, BaseNetResponse response) {
                }
            });
            // Nothing has answered yet. The request left the main thread, and its answer waits for
            // the main looper to run.
            assertTrue(answeredOnMain.isEmpty());
            LocalGateway.idleUntil(() -> !answeredOnMain.isEmpty());
            // Exactly one answer, delivered on the main looper.
            assertEquals(List.of(true), answeredOnMain);
        }
    }

    @Test
    public void carCirclePostLikeAndUnlikeArePostsToTheirOwnPaths() throws Exception {
        // Success and failure each add one entry, so three entries mean all three calls have
        // finished.
        List<String> answers = new CopyOnWriteArrayList<>();
        RpcService.Callback<ExpPostCommentEntry> callback = new RpcService.Callback<ExpPostCommentEntry>() {
            @Override
            public void onSuccess(ExpPostCommentEntry result) {
                answers.add("ok");
            }

            @Override
            public void onFailure(IOException e) {
                answers.add(e.getMessage());
            }
        };
        try (LocalGateway gateway = new LocalGateway(path -> "{}")) {
            UserExpCarCircleRepository repository = UserExpCarCircleServiceLocator.Companion.instance()
                    .getCarCircleServiceLocator(RuntimeEnvironment.getApplication());
            repository.postExpComment(new ExpPostCommentRequest(), callback);
            repository.addExpGreat(new ExpGreatRequest(), callback);
            repository.delExpGreat(new ExpGreatRequest(), callback);
            LocalGateway.idleUntil(() -> answers.size() == 3);
            // Each call goes to its own path. gateway.last gives the path, "?" and the body, and
            // an empty request serialises to "{}".
            assertEquals(List.of("/postExpComment?{}", "/addExpGreat?{}", "/delExpGreat?{}"),
                    List.of(gateway.last("postExpComment"), gateway.last("addExpGreat"), gateway.last("delExpGreat")));
        }
    }
}
