package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One question of the trip-end questionnaire, answered (1) or not, and its answers. */
public class FeedbackQuestionnaire implements Serializable {
    public String questionId;
    public String questionBody;
    public int questionStage;
    /**
     * EvaluateContentView shows an answer as selected only when this is 1.
     */
    public int questionAnswerStatus;
    /**
     * Defaults to an empty list, so a question built in code can be iterated with no null check.
     */
    public List<Answer> answerList = new ArrayList<>();

    /** One answer; answerIsChosen is 1 for the one the driver gave. */
    public static class Answer implements Serializable {
        public int answerState;
        public String answerText;
        public int answerIsChosen;
    }
}
