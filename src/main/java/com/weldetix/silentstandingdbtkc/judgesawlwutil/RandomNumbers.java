/*
 * Produces random integers in a closed range through randomInRange, with six-digit and eight-digit
 * shortcuts built on it.
 */
package com.weldetix.silentstandingdbtkc.judgesawlwutil;

import java.util.Random;

public class RandomNumbers {
    private static int eightDigitMax = 99999999;
    private static int eightDigitMin = 10000000;
    private static int sixDigitMax = 999999;
    private static int sixDigitMin = 100000;
    private int offset = -2301;

    /**
     * 产生指定范围内的随机数
     *
     * @param max 最大值
     * @param min 最小值
     * @return [min,max]
     */
    public static int randomInRange(int max, int min) {
        Random rand = new Random();
        // nextInt(max) throws when max is not positive.
        int randInt = rand.nextInt(max);
        // Folds the value into [min, max]. For six digits: randInt is 0..999998; modulo 900000
        // gives 0..899999; adding 100000 gives 100000..999999.
        return (randInt % (max - min + 1)) + min;
    }

    /**
     * 6位随机数
     */
    public static int sixDigitNumber() {
        return randomInRange(sixDigitMax, sixDigitMin);
    }

    /**
     * 8位随机数
     */
    public static int eightDigitNumber() {
        return randomInRange(eightDigitMax, eightDigitMin);
    }
}
