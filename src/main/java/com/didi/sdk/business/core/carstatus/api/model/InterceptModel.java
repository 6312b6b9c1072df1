package com.didi.sdk.business.core.carstatus.api.model;

import com.didi.sdk.business.api.DialogServiceProvider;

/**
 * A server intercept (from an answer or a push): its type says how to stop the driver, 1-3 a
 * dialog, 4 a web page, 5 face verification, 7 the recorder.
 */
public class InterceptModel {
    /**
     * 0 means no intercept, and CarStatusManager.isIntercept() skips it.
     */
    public int type;
    public DialogServiceProvider.DialogInfo dialogInfo;
    public OtherData otherData;
    public String carId;
    public String selectedCarId;

    public int getType() {
        return type;
    }

    public DialogServiceProvider.DialogInfo getDialogInfo() {
        return dialogInfo;
    }

    public OtherData getOtherData() {
        return otherData;
    }

    public String getCarId() {
        return carId;
    }

    /**
     * selectedCarId is the one field here with a setter and no getter, kept apart from the
     * server's carId.
     */
    public void setSelectedCarId(String selectedCarId) {
        this.selectedCarId = selectedCarId;
    }

    public static class OtherData {
        public String interruptUrl;
        public int bizCode;
        public String faceSession;

        public String getInterruptUrl() {
            return interruptUrl;
        }

        public int getBizCode() {
            return bizCode;
        }

        public String getFaceSession() {
            return faceSession;
        }
    }
}
