package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;
import java.util.List;

/** The trip's evaluation: the satisfaction rating, the questionnaire and the detail entry's text. */
public class EvaluateInfo implements Serializable {
    /**
     * Put whole into the satisfaction form's arguments, hence Serializable.
     */
    public FeedbackSatisfaction feedbackSatisfaction;
    public List<FeedbackQuestionnaire> feedbackQuestionnaireList;
    public String feedbackChangeText;
}
