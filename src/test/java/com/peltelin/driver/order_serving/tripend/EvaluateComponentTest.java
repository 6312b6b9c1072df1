package com.peltelin.driver.order_serving.tripend;

import static com.peltelin.driver.LocalGateway.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.LocalGateway;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateComponent;
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire;
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EvaluateComponentTest {
    /**
     * The rating is unanswered (isReplied 0), with two unchosen options in order: Good, then Bad.
     */
    private static final String DETAIL = "{\"errno\":0,\"data\":{\"evaluateInfo\":{\"feedbackSatisfaction\":"
            + "{\"titleEvaluate\":\"How was the trip?\",\"isReplied\":0,\"contentEvaluateCollection\":["
            + "{\"stateEvaluate\":1,\"isChosen\":0,\"iconText\":\"Good\"},{\"stateEvaluate\":3,\"isChosen\":0,\"iconText\":\"Bad\"}]}}}}";

    /**
     * The status also sets each answer's chosen flag, so status 1 builds an answered question with
     * every answer chosen.
     */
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
        // Only the trip detail gets DETAIL. Every other request, the upload included, gets errno
        // 0.
        try (LocalGateway gateway = new LocalGateway(path -> path.endsWith("dGetTripDetail") ? DETAIL : "{\"errno\":0}")) {
            FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            EvaluateComponent evaluate = new EvaluateComponent(page);
            page.setContentView(evaluate);
            TextView title = evaluate.findViewById(R.id.component_tv_evaluate_title);
            LinearLayout options = evaluate.findViewById(R.id.component_container_evaluate_content);

            // the trip detail brings an unanswered rating: both options, with their texts
            evaluate.initGlobalData(page, "oid-21", 2, "travel-21");
            evaluate.refreshEvaluateData();
            // The options load asynchronously, so their count is awaited.
            idleUntil(() -> options.getChildCount() == 2);
            assertEquals("How was the trip?", title.getText().toString());
            assertEquals("Bad", ((EvaluateContentView) options.getChildAt(1)).getDescription().toString());
            String detail = gateway.last("dGetTripDetail");
            assertTrue(detail, detail.startsWith("/dGetTripDetail?") && detail.contains("oid=oid-21"));

            // questionnaire: the answered first question is passed over; answering the second uploads it
            List<FeedbackQuestionnaire> questions = Arrays.asList(question("q1", 1, "Yes"), question("q2", 0, "Yes", "No"));
            // Starting at index 0, the answered q1 is skipped and q2 is shown.
            evaluate.refreshQuestionEvaluateView(true, questions, 0);
            assertEquals("question q2", title.getText().toString());
            assertEquals(2, options.getChildCount());
            // The second option, "No", is clicked.
            options.getChildAt(1).performClick();
            // After the answer, only the chosen option stays, disabled. The question's status in
            // the passed list becomes 1.
            idleUntil(() -> options.getChildCount() == 1);
            String upload = gateway.last("dUploadFeedbackQuestion");
            assertTrue(upload, upload.startsWith("/dUploadFeedbackQuestion?") && upload.contains("question_id=q2")
                    && upload.contains("answer_text=No"));
            assertEquals("No", ((EvaluateContentView) options.getChildAt(0)).getDescription().toString());
            assertFalse(options.getChildAt(0).isEnabled());
            assertEquals(1, questions.get(1).questionAnswerStatus);
        }
    }
}
