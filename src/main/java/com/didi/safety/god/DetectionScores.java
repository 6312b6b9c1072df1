/*
 * Read-only view of one detection's type, confidence and score.
 */
package com.didi.safety.god;

public interface DetectionScores {
    String getDetectionType();

    double getConfidence();

    double getScore();
}
