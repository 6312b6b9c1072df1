package com.peltelin.driver.order_serving.tripend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.net.NetComponent;
import com.didi.sdk.foundation.net.core.initconfig.NetRequestConfig;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateComponent;
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire;
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class EvaluateComponentTest {
    private static final String DETAIL = "{\"errno\":0,\"data\":{\"evaluateInfo\":{\"feedbackSatisfaction\":"
            + "{\"titleEvaluate\":\"How was the trip?\",\"isReplied\":0,\"contentEvaluateCollection\":["
            + "{\"stateEvaluate\":1,\"isChosen\":0,\"iconText\":\"Good\"},{\"stateEvaluate\":3,\"isChosen\":0,\"iconText\":\"Bad\"}]}}}}";

    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private NetRequestConfig oldConfig;

    @After
    public void tearDown() {
        NetComponent.getInstance().init(oldConfig);
        server.stop(0);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static FeedbackQuestionnaire question(String id, int status, String... answers) {
        FeedbackQuestionnaire q = new FeedbackQuestionnaire();
        q.questionId = id;
        q.questionBody = "question " + id;
        q.questionAnswerStatus = status;
        for (String text : answers) {
            FeedbackQuestionnaire.Answer a = new FeedbackQuestionnaire.Answer();
            a.answerText = text;
            a.answerIsChosen = status;
            q.answerList.add(a);
        }
        return q;
    }

    @Test
    public void tripEndRatingIsFetchedAndAnAnswerIsUploaded() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + "?" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = (path.endsWith("dGetTripDetail") ? DETAIL : "{\"errno\":0}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        oldConfig = NetComponent.getInstance().getRequestConfig();
        NetComponent.getInstance().init(new NetRequestConfig("http://127.0.0.1:" + server.getAddress().getPort() + "/gw",
                Collections.emptyMap(), false, null));

        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EvaluateComponent evaluate = new EvaluateComponent(page);
        page.setContentView(evaluate);
        TextView title = evaluate.findViewById(R.id.component_tv_evaluate_title);
        LinearLayout options = evaluate.findViewById(R.id.component_container_evaluate_content);

        // the trip detail brings an unanswered rating: both options, with their texts
        evaluate.initGlobalData(page, "oid-21", 2, "travel-21");
        evaluate.refreshEvaluateData();
        idleUntil(() -> options.getChildCount() == 2);
        assertEquals("How was the trip?", title.getText().toString());
        assertEquals("Bad", ((EvaluateContentView) options.getChildAt(1)).getDescription().toString());
        assertTrue(requests.get(0), requests.get(0).startsWith("/gw/dGetTripDetail?") && requests.get(0).contains("oid=oid-21"));

        // questionnaire: the answered first question is passed over; answering the second uploads it
        List<FeedbackQuestionnaire> questions = Arrays.asList(question("q1", 1, "Yes"), question("q2", 0, "Yes", "No"));
        evaluate.refreshQuestionEvaluateView(true, questions, 0);
        assertEquals("question q2", title.getText().toString());
        assertEquals(2, options.getChildCount());
        options.getChildAt(1).performClick();
        idleUntil(() -> options.getChildCount() == 1);
        String upload = requests.get(requests.size() - 1);
        assertTrue(upload, upload.startsWith("/gw/dUploadFeedbackQuestion?") && upload.contains("question_id=q2")
                && upload.contains("answer_text=No"));
        assertEquals("No", ((EvaluateContentView) options.getChildAt(0)).getDescription().toString());
        assertFalse(options.getChildAt(0).isEnabled());
        assertEquals(1, questions.get(1).questionAnswerStatus);
    }
}
