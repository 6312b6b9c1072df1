package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import java.io.Serializable;

/** One option of the satisfaction rating: its state, icon, texts and whether it was chosen (1). */
public class ContentEvaluate implements Serializable {
    /**
     * Uploaded as state_evaluate when the driver picks this option.
     */
    public int stateEvaluate;
    public int isChosen;
    public String iconUnchoseUrl;
    public String iconText;
    public String explainText;
}
