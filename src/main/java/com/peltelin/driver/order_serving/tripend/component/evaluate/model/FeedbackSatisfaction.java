package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The trip's satisfaction rating: its title, whether it was answered (1) and its options. */
public class FeedbackSatisfaction implements Serializable {
    public String titleEvaluate;
    public int isReplied;
    /**
     * Empty by default, so the form shows only its title when no options are set.
     */
    public List<ContentEvaluate> contentEvaluateCollection = new ArrayList<>();
}
