/*
 * Translates level indices 1 to 10 into fixed integer levels and exposes a maximum level of 120
 * and a default of 30. Indices 4 and 5 share the value 95.
 */
package com.didi.sdk.map.mappoiselect.util;

public class LevelConfig {
   public static final int LEVEL_INDEX_ONE = 1;
   public static final int LEVEL_INDEX_TWO = 2;
   public static final int LEVEL_INDEX_THREE = 3;
   public static final int LEVEL_INDEX_FOUR = 4;
   public static final int LEVEL_INDEX_FIVE = 5;
   public static final int LEVEL_INDEX_SIX = 6;
   public static final int LEVEL_INDEX_SEVEN = 7;
   public static final int LEVEL_INDEX_EIGHT = 8;
   public static final int LEVEL_INDEX_NINE = 9;
   public static final int LEVEL_INDEX_TEN = 10;
   private static final int LEVEL_ONE_HUNDRED = 100;
   private static final int LEVEL_NINETY = 90;
   private static final int LEVEL_EIGHTY_FIVE = 85;
   private static final int LEVEL_NINETY_FIVE_ALT = 95;
   private static final int LEVEL_SEVENTY_FIVE = 75;
   private static final int LEVEL_SEVENTY = 70;
   private static final int LEVEL_NINETY_FIVE = 95;
   private static final int LEVEL_SIXTY_FIVE = 65;
   private static final int LEVEL_SEVENTY_THREE = 73;
   private static final int LEVEL_SEVENTY_FOUR = 74;
   /**
    * The maximum, 120, lies above every mapped level, the highest of which is 100.
    */
   private static final int MAX_LEVEL = 120;
   /**
    * The default, 30, lies below every mapped level, the lowest of which is 65.
    */
   private static final int DEFAULT_LEVEL = 30;

   public static int getMaxLevel() {
      return MAX_LEVEL;
   }

   // Unknown indices map to 0.
   public static int getLevelForIndex(int levelIndex) {
      // Example: index 3 returns 100, index 8 returns 65, and index 0 or 11 returns 0, so a caller
      // cannot tell an unknown index from a level of zero.
      switch (levelIndex) {
         case LEVEL_INDEX_ONE:
            return LEVEL_EIGHTY_FIVE;
         case LEVEL_INDEX_TWO:
            return LEVEL_NINETY;
         case LEVEL_INDEX_THREE:
            return LEVEL_ONE_HUNDRED;
         // Four falls through to five, so both return 95.
         case LEVEL_INDEX_FOUR:
         case LEVEL_INDEX_FIVE:
            return LEVEL_NINETY_FIVE;
         case LEVEL_INDEX_SIX:
            return LEVEL_SEVENTY_FIVE;
         case LEVEL_INDEX_SEVEN:
            return LEVEL_SEVENTY;
         case LEVEL_INDEX_EIGHT:
            return LEVEL_SIXTY_FIVE;
         case LEVEL_INDEX_NINE:
            return LEVEL_SEVENTY_THREE;
         case LEVEL_INDEX_TEN:
            return LEVEL_SEVENTY_FOUR;
         default:
            return 0;
      }
   }

   public static int getDefaultLevel() {
      return DEFAULT_LEVEL;
   }
}
