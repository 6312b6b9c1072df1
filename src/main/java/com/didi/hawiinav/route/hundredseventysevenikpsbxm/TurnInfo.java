/*
 * Extends the base turn record with toll, lane, exit, road-name, traffic, length and route-step
 * data, plus a CarTurnInfo kept as the last turn. setTollType keeps tollType and the display text
 * tollText in step. equals decides sameness from the toll type, lane index, turn type, four string
 * fields and the name, then walks the turnDetails and upTurns lists pairwise through two helpers
 * that share the same rules.
 */
package com.didi.hawiinav.route.hundredseventysevenikpsbxm;

import com.didi.hawiinav.core.model.car.CarLengthInfo;
import com.didi.hawiinav.core.model.car.CarRouteStep;
import com.didi.hawiinav.core.model.car.CarTraffic;
import com.didi.hawiinav.core.model.car.CarTurnInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class TurnInfo extends TurnBase {
    public static final int TOLL_TYPE_NONE = 0;
    public static final String ENTER_RIGHT_FORK = "\u8fdb\u5165\u53f3\u5c94\u8def";
    public static final String ENTER_ROUNDABOUT = "\u8fdb\u5165\u73af\u5c9b";
    public static final String TURN_RIGHT_BACK = "\u53f3\u540e\u8f6c";
    public static final String WAYPOINT = "\u9014\u7ecf\u70b9";
    public static final String KEEP_LEFT = "\u9760\u5de6";
    public static final String TURN_SLIGHT_LEFT = "\u504f\u5de6\u8f6c";
    public static final String TURN_RIGHT = "\u53f3\u8f6c";
    public static final int TOLL_TYPE_PARTIAL = 2;
    public static final String DESTINATION = "\u7ec8\u70b9";
    public static final String EXIT_ROUNDABOUT = "\u51fa\u73af\u5c9b";
    public static final String HEAD_LEFT_BACK = "\u5411\u5de6\u540e\u65b9\u884c\u9a76";
    public static final int TOLL_TYPE_FULL = 1;
    public static final String TURN_LEFT = "\u5de6\u8f6c";
    public static final String TURN_SLIGHT_RIGHT = "\u504f\u53f3\u8f6c";
    public static final String TURN_LEFT_BACK = "\u5de6\u540e\u8f6c";
    public static final String ENTER_MAIN_ROAD = "\u8fdb\u5165\u4e3b\u8def";
    public static final String HEAD_LEFT_FRONT = "\u5411\u5de6\u524d\u65b9\u884c\u9a76";
    public static final String START = "\u8d77\u70b9";
    public static final String HEAD_RIGHT_FRONT = "\u5411\u53f3\u524d\u65b9\u884c\u9a76";
    public static final String EXIT_MAIN_ROAD = "\u51fa\u4e3b\u8def";
    public static final String U_TURN_LEFT = "\u5de6\u8f6c\u8c03\u5934";
    public static final String ENTER_MIDDLE_FORK = "\u8fdb\u5165\u4e2d\u95f4\u5c94\u8def";
    public static final String KEEP_RIGHT = "\u9760\u53f3";
    public static final String HEAD_RIGHT_BACK = "\u5411\u53f3\u540e\u65b9\u884c\u9a76";
    public static final String ENTER_LEFT_FORK = "\u8fdb\u5165\u5de6\u5c94\u8def";
    public static final String GO_STRAIGHT = "\u76f4\u884c";
    public static final String ENTER_SIDE_ROAD = "\u8fdb\u5165\u8f85\u8def";
    /**
     * Starts at TOLL_TYPE_NONE; set it through setTollType rather than directly, otherwise
     * tollText is not updated to match.
     */
    public int tollType = 0;
    public String tollText = "";
    public ArrayList<TurnDetail> turnDetails;
    public ArrayList<TurnDetail> upTurns;
    public String exitName;
    /**
     * exitDesc, laneText, laneDesc and laneInfo start empty because equals calls equals on the
     * other object's copy of each; a null there would throw rather than compare.
     */
    public String exitDesc = "";
    public boolean hasToll = false;
    public int laneIndex;
    public String laneText = "";
    public String laneDesc = "";
    public String laneInfo = "";
    public ArrayList<TurnDetail> relatedTurns;
    public String roadName;
    public ArrayList<CarTraffic> traffics;
    public int segmentCount;
    public int sectionCount;
    public ArrayList<CarLengthInfo> lengthCounts;
    public ArrayList<CarLengthInfo> lengthCountsAlt;
    public ArrayList<CarRouteStep> routeSteps;
    private CarTurnInfo lastTurn;

    public TurnInfo() {
    }

    @Override
    public boolean equals(Object obj) {
        boolean ret = (obj != null);
        // A null argument skips this branch since ret is false, and so does any object that is not
        // a TurnInfo.
        if (ret && (obj instanceof TurnInfo)) {
            TurnInfo turn = (TurnInfo) obj;
            // The int checks run first and && stops at the first mismatch; exitName, roadName,
            // hasToll, tollText, description, level and the traffic, length and step lists never
            // affect the result.
            return ((turn.tollType == tollType &&
                    turn.laneIndex == laneIndex &&
                    turn.turnType == turnType &&
                    turn.laneInfo.equals(laneInfo) &&
                    turn.exitDesc.equals(exitDesc) &&
                    turn.laneDesc.equals(laneDesc) &&
                    turn.laneText.equals(laneText) &&
                    turn.name.equals(name))) &&
                        (matchTurnDetails(turn)) && (matchUpTurns(turn));
        }
        // TurnBase does not override equals, so this is Object identity, which yields false here
        // for null and for any non-TurnInfo.
        return super.equals(obj);
    }

    @Override
    public void read(DataInputStream is) throws Exception {

    }

    @Override
    public void write(DataOutputStream os) throws Exception {

    }

    public void readExtra(DataInputStream is) throws Exception {

    }

    public void setTollType(int type) {
        this.tollType = type;
        // For example setTollType(1) stores the first fixed text and setTollType(2) the second,
        // matching TOLL_TYPE_FULL and TOLL_TYPE_PARTIAL; 0 or any other value, such as 5, clears
        // tollText to the empty string.
        if (type == 1) {
            this.tollText = "\u5168\u8def\u6bb5\u6536\u8d39";
        } else if (type == 2) {
            this.tollText = "\u90e8\u5206\u8def\u6bb5\u6536\u8d39";
        } else {
            this.tollText = "";
        }
    }

    public void setLastTurn(CarTurnInfo info) {
        // Keeps the given reference itself, so later changes to that CarTurnInfo show through
        // getLastTurn.
        lastTurn = info;
    }

    public CarTurnInfo getLastTurn() {
        return lastTurn;
    }

    // Lists are only compared when both sides have one.
    private boolean matchTurnDetails(TurnInfo other) {
        // If either list is null the check passes, so a TurnInfo with null turnDetails matches one
        // holding [a, b].
        if (other.turnDetails != null && turnDetails != null) {
            if (other.turnDetails.size() != turnDetails.size()) {
                return false;
            }

            for (int n = 0; n < other.turnDetails.size(); n++) {
                TurnDetail theirs = other.turnDetails.get(n);
                TurnDetail ours = turnDetails.get(n);
                // Two null entries at the same index count as equal; exactly one null is a
                // mismatch.
                if (theirs != null || ours != null) {
                    if ((theirs == null || ours == null)
                        || ((!theirs.code.equals(ours.code)
                                || !theirs.equals(ours)))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Same rules as matchTurnDetails applied to upTurns: a null list on either side passes, sizes
     * must agree, and entries are matched index by index.
     */
    private boolean matchUpTurns(TurnInfo other) {
        if (other.upTurns != null && upTurns != null) {
            if (other.upTurns.size() != upTurns.size()) {
                return false;
            }

            for (int n = 0; n < other.upTurns.size(); n++) {
                TurnDetail theirs = other.upTurns.get(n);
                TurnDetail ours = upTurns.get(n);
                if (theirs != null || ours != null) {
                    if (theirs == null || ours == null) {
                        return false;
                    }
                    if (!theirs.code.equals(ours.code)
                        || !theirs.equals(ours)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

}
