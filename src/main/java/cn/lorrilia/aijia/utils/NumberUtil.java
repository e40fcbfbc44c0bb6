/*
 * Small numeric helpers: turning lists into double arrays, taking a maximum, copying arrays and
 * making random product codes.
 */
package cn.lorrilia.aijia.utils;

import java.util.List;

public class NumberUtil {
    public interface DoubleConverter<D> {
        double convertToDouble(D d);
    }

    public static <T> double[] covertToDoubleArray(List<T> items, DoubleConverter<T> convertor) {
        final double[] result = new double[items.size()];
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            result[i] = convertor.convertToDouble(item);
        }

        return result;
    }

    /**
     * maxLength -1 means the whole array, and values past the array length are skipped. The result
     * starts at 0, so empty or all-negative input returns 0.
     */
    public static double getMax(double[] values, int maxLength) {
        if (maxLength == -1) {
            maxLength = values.length;
        }
        double max = 0;
        for (int i = 0; i < maxLength; i++) {
            if (i < values.length) {
                if (values[i] > max)
                    max = values[i];
            }
        }

        return max;
    }

    /**
     * Copies up to the shorter length; target slots past the end of source keep their values.
     */
    public static void copyArrayValue(double[] source, double[] target) {
        for (int i = 0; i < target.length; i++) {
            if (i < source.length)
                target[i] = source[i];
        }
    }

    //生成产品编号
    public static String generateProductCode() {
        return "p" + generateRandomDig();
    }

    //生成一个10位随机数
    public static long generateRandomDig() {
        // Math.random()*9+1 lies in [1,10), and times 1e9 gives a ten-digit value from 1000000000
        // to 9999999999.
        return (long) ((Math.random() * 9.0D + 1.0D) * 1.0E9D);
    }
}
