package com.didi.sdk.business.api.push.model;

import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A DMC push read from its JSON ({@code {"type": .., "data": {..}}}): the data is parsed into
 * the type that the receiving listener names; a push without data has none.
 */
public class DmcMessage<T> extends DmcMsg<T> {
    private static final Gson GSON = new Gson();

    public DmcMessage(JSONObject json, DmcDiPushListener<T> listener) {
        // A missing type reads as 0.
        super(json.optInt("type"), null);
        JSONObject body = json.optJSONObject("data");
        if (body != null) {
            // The data is parsed into the type the listener declares, so the listener receives the
            // type it asks for.
            this.data = GSON.fromJson(body.toString(), dataType(listener));
        }
    }

    private static Type dataType(DmcDiPushListener<?> listener) {
        // Walks up the superclass chain because the listener may implement DmcDiPushListener
        // through a parent class. A lambda or a raw implementation has no type argument to find.
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == DmcDiPushListener.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        // Without a type argument, Gson parses into Object and gives maps and lists rather than a
        // typed value.
        return Object.class;
    }
}
