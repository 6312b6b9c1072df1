/*
 * Checks whether the current device model appears in a comma-separated list held under the key
 * dolphin_cutout_special_phone_model. It returns false when the lookup is null, when
 * hundredseventysevennnzkkf() is false, when the os_models entry is empty, or when no entry equals
 * the model exactly.
 */
package com.didi.map.sdk.fullscreen.cutout;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.apollo.sdk.hundredseventysevengrhoun;
import com.didichuxing.security.safecollector.hundredseventysevenxaasg;

public class CutoutPhoneChecker {
    public static boolean isSpecialCutoutPhone(Context context){
        //检查下是否是特殊model
        hundredseventysevengrhoun apollo = com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm("dolphin_cutout_special_phone_model");
        if (apollo == null || !apollo.hundredseventysevennnzkkf()){
            return false;
        }

        String modelNames = (String) apollo.hundredseventysevenjmdkpmqpn().hundredseventysevenikpsbxm("os_models","");
        if (TextUtils.isEmpty(modelNames)){
            return false;
        }

        String curModel = hundredseventysevenxaasg.hundredseventysevenvnlfbm(context);

        // Entries are not trimmed, so "A, B" holds " B", which does not match "B".
        String[] models = modelNames.split(",");
        for (String item:models){
            if (TextUtils.equals(curModel,item)){
               return true;
            }
        }
        return false;
    }
}
