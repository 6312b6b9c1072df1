package com.didichuxing.afanty.feedback.params;

import java.util.HashMap;

/**
 * Request parameters by key.
 */
public class ParamMap extends HashMap<String, Object> {
}
