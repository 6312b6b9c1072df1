/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.didi.map.sdk.assistant.business;

public class SceneMarker {
}
