/*
 * Listener for move start, end and step events; all three default to no-ops, so implementers
 * override only what they need.
 */
package com.didi.sdk.map.mappoiselect.hundredseventysevennxgwsi;

public interface MoveListener {
   default void onMoveStart() {
   }

   default void onMoveEnd(int reason) {
   }

   default void onMoveStep(int step) {
   }
}
