/*
 * Holds two static helpers. isFourDigits accepts only strings of exactly four characters that
 * Character.isDigit treats as digits, and toHex writes each byte with the %02x format as two
 * lowercase hex digits.
 */
package app.tv;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;

public abstract class PinUtils {
    public static boolean isFourDigits(String value) {
        // A null value throws NullPointerException here; Character.isDigit also accepts non-ASCII
        // digits such as Arabic-Indic ones.
        if (value.length() != 4) {
            return false;
        }
        int i = 0;
        while (i < value.length()) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
            i++;
        }
        return true;
    }

    public static String toHex(byte[] bytes) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int i = 0;
        for (byte b : bytes) {
            i++;
            if (i > 1) {
                sb.append((CharSequence) "");
            }
            sb.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    public static final SecureRandom RANDOM = new SecureRandom();
}
