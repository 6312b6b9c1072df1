/*
 * Maps document types to the card sides that must be captured and to their display labels.
 * getCards turns a type code (S, J, X, C, WJ or WY) into a list of cards named prefix plus side
 * number. getCardCode turns those names into integer codes, and initLabels fills a static table
 * keyed by those codes with localized labels that getLabel reads. All state is static and shared
 * across the process. reset empties it, and getLabel returns null for any code that initLabels has
 * not filled.
 */
package com.didi.safety.god.card;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.didi.safety.god.R;
import com.didi.safety.god.http.Card;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CardTypeHelper {
    public static final String TYPE_ID = "S";
    public static final String TYPE_DRIVING = "J";
    public static final String TYPE_VEHICLE = "X";
    public static final String TYPE_CAR = "C";

    /**
     * This is null until setCurrentType or initLabels runs, and reset makes it the empty string
     * rather than null.
     */
    private static String currentType;

    /**
     * Keys are codes from getCardCode, including -1 and -2 for WJ1 and WY1.
     */
    private static SparseArray<String> labels = new SparseArray<>();

    public static void reset(){
        currentType = "";
        labels.clear();
    }

    public static String getLabel(int index){
        return labels.get(index);
    }

    public static void setCurrentType(String type){
        currentType = type;
    }

    public static String getCurrentType(){
        return currentType;
    }

    public static void putLabel(int index, String label){
        labels.put(index, label);
    }

    /**
     * Existing entries under the same keys are overwritten, but other keys are kept, so call reset
     * first to drop stale labels. Codes 12 and 88, which getCardCode can return, get no label
     * here.
     */
    public static void initLabels(String type, Activity activity){
        setCurrentType(type);
        putLabel(1, activity.getString(R.string.safety_god_driving_lis) + activity.getString(R.string.safety_god_detection_card_pre1));
        putLabel(2, activity.getString(R.string.safety_god_driving_lis) + activity.getString(R.string.safety_god_detection_card_pre2));
        putLabel(3, activity.getString(R.string.safety_god_vehicle_lis) + activity.getString(R.string.safety_god_detection_card_pre1));
        putLabel(4, activity.getString(R.string.safety_god_vehicle_lis_b));
        putLabel(5, activity.getString(R.string.safety_god_vehicle_lis) + activity.getString(R.string.safety_god_detection_card_pre2));
        putLabel(6, activity.getString(R.string.safety_god_id) + activity.getString(R.string.safety_god_detection_id_card_pre1));
        putLabel(7, activity.getString(R.string.safety_god_id) + activity.getString(R.string.safety_god_detection_id_card_pre2));
        putLabel(8, activity.getString(R.string.safety_god_car));
        putLabel(9, activity.getString(R.string.safety_god_car_plate));
        putLabel(-1, activity.getString(R.string.safety_god_wycj));
        putLabel(-2, activity.getString(R.string.safety_god_wycy));
    }

    /**
     * An unknown type returns an empty string. A null type throws NullPointerException, because a
     * switch on a String calls hashCode.
     */
    public static String getTypeLabel(Context context, String type) {
        switch (type) {
            case TYPE_DRIVING:
                return context.getString(R.string.safety_god_driving_lis);
            case TYPE_VEHICLE:
                return context.getString(R.string.safety_god_vehicle);
            case TYPE_ID:
                return context.getString(R.string.safety_god_id);
            case TYPE_CAR:
                return context.getString(R.string.safety_god_car);
            case "WJ":
                return context.getString(R.string.safety_god_wycj);
            case "WY":
                return context.getString(R.string.safety_god_wycy);
            default:
                return "";
        }
    }

    /**
     * Codes do not follow side order: X2 maps to 5 and X3 maps to 4, which matches the label
     * table. An unrecognized name returns 0, and initLabels sets no label for 0.
     */
    public static int getCardCode(String cardName){
        switch (cardName){
            case "J1":
                return 1;
            case "J2":
                return 2;
            case "X1":
                return 3;
            case "X2":
                return 5;
            case "X3":
                return 4;
            case "S1":
                return 6;
            case "S2":
                return 7;
            case "C1":
                return 8;
            case "C2":
                return 88;
            case "VIN1":
                return 12;
            case "WJ1":
                return -1;
            case "WY1":
                return -2;
        }
        return 0;
    }

    /**
     * For example, X gives three cards, X1 and X2 in random order followed by X3, each with
     * auto-detection flag 1. WJ or WY gives the single card WJ1 or WY1 with flag 0. An unknown
     * type gives an empty list.
     */
    public static List<Card> getCards(String type) {
        List<Card> result;
        switch (type) {
            case TYPE_CAR:
                result = buildCards(TYPE_CAR, 1, 1);
                break;
            case TYPE_ID:
                result = buildCards(TYPE_ID, 2, 1);
                break;
            case TYPE_DRIVING:
                result = buildCards(TYPE_DRIVING, 2, 1);
                break;
            case TYPE_VEHICLE:
                result = buildCards(TYPE_VEHICLE, 3, 1);
                break;
            case "WJ":
                result = buildCards("WJ", 1, 0);
                break;
            case "WY":
                result = buildCards("WY", 1, 0);
                break;
            default:
                result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Only num values 1, 2 and 3 are built; any other num returns an empty list. Every card
     * receives the same isAuto flag.
     */
    private static List<Card> buildCards(String prefix, int num, int isAuto) {
        List<Card> cards = new ArrayList<>(num);
        Random random = new Random();
        // Randomly pick whether side 1 or side 2 comes first
        int start = random.nextInt(2) + 1;
        // With one card, the random start is ignored and the name always ends in 1.
        if (num == 1) {
            Card card = new Card();
            card.setPicAutoDect(isAuto);
            card.setCardName(prefix + "1");
            cards.add(card);
        } else if (num == 2) {
            Card card = new Card();
            card.setPicAutoDect(isAuto);
            // For example, start 2 yields prefix2 first and then prefix1, so the two sides are
            // always both present, just in swapped order.
            card.setCardName(prefix + start);
            cards.add(card);
            Card cardOne = new Card();
            cardOne.setPicAutoDect(isAuto);
            cardOne.setCardName(prefix + (start == 1 ? 2 : 1));
            cards.add(cardOne);
        } else if (num == 3) {
            Card card = new Card();
            card.setPicAutoDect(isAuto);
            card.setCardName(prefix + start);
            cards.add(card);
            Card cardOne = new Card();
            cardOne.setPicAutoDect(isAuto);
            cardOne.setCardName(prefix + (start == 1 ? 2 : 1));
            cards.add(cardOne);
            Card cardTwo = new Card();
            cardTwo.setPicAutoDect(isAuto);
            // The third side is always last, after the randomized pair of sides 1 and 2.
            cardTwo.setCardName(prefix + 3);
            cards.add(cardTwo);
        }
        return cards;
    }
}
