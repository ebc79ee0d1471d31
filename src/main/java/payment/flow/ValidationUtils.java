package payment.flow;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.Arrays;
import java.util.Calendar;
import java.util.regex.Pattern;

import tw.com.quavazo.android.pipayuniversalsdk.LorsaTraUniversalSDK;

public abstract class ValidationUtils {
    /**
     * Check if expiry date is in future
     *
     * @param year  expiry year
     * @param month expiry month
     * @return true if expiry date is in future
     */
    public static boolean isExpiryAfterNow(String year, String month) {
        // Empty strings are rejected before parsing; any other non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        if (year.equals(""))
            return false;
        if (month.equals(""))
            return false;
        // The year is two digits, so "27" becomes 2027.
        int expiryYear = Integer.parseInt(year) + 2000;
        int expiryMonth = Integer.parseInt(month);
        Calendar current = Calendar.getInstance();
        Calendar expiry = Calendar.getInstance();
        expiry.set(Calendar.YEAR, expiryYear);
        // Calendar.MONTH is zero-based, so a 1-12 value lands one month later: "05" sets June, and
        // "12" rolls into January of the next year. The stated month therefore still counts as in
        // the future.
        expiry.set(Calendar.MONTH, expiryMonth);
        return expiry.getTimeInMillis() > current.getTimeInMillis();
    }


    /**
     * Use matcher to check whether a string value fits a regex pattern
     *
     * @param value   input value
     * @param pattern regex pattern
     * @return return true if value fits the pattern
     */
    public static boolean matchesRegex(String value, String pattern) {

        // Create a Pattern object
        Pattern r = Pattern.compile(pattern);

        // Now create matcher object.
        java.util.regex.Matcher m = r.matcher(value);
        // matches() requires the whole string to fit, so patterns need no ^ and $ anchors.
        return m.matches();
    }


    /**
     * Whether a card number is valid
     * Check length and luhn sum
     *
     * @param cardNum the card number to be checked
     * @return return true if the card number is valid
     */
    public static boolean isValidCardNumber(String cardNum) {
        // Up to 19 digits are accepted, but a value above Long.MAX_VALUE makes parseLong throw
        // NumberFormatException. Leading zeros vanish in the long without changing the sum,
        // because digit positions are counted from the right.
        if (matchesRegex(cardNum, "[0-9]{13,19}")) {
            long num = Long.parseLong(cardNum);
            // Luhn check. For 79927398713 the undoubled digits 3+7+9+7+9+7 give 42, the doubled
            // digits give 2+7+6+4+9 = 28, and the total of 70 passes.
            if ((sumDigits(num) + luhnSum(num)) % 10 == 0)
                return true;
        }
        return false;
    }

    /**
     * @param num card num as a long
     * @return sum of every other digit, starting from the last one
     */
    public static int sumDigits(long num) {
        int sum = 0;
        while (num > 0) {
            sum += num % 10;
            // Dividing by 100 skips the neighbouring digit, which luhnSum handles. Zero or a
            // negative number gives 0.
            num /= 100;
        }
        return sum;
    }

    /**
     * @param c char need to test
     * @return true if character is CJK character
     */
    public static boolean isCjkChar(char c) {
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
        return unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    /**
     * @param str string need to test
     * @return true if every character of the string is a CJK character
     */
    public static boolean isChineseText(String str) {
        // An empty string has no characters to fail, so it returns true.
        char[] charArray = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            LorsaTraUniversalSDK.logDebug("isChinese:" + charArray[i] +":" + isCjkChar(charArray[i]));
            if (!isCjkChar(charArray[i]))
                return false;
        }
        return true;
    }

    /**
     * @param num input card number
     * @return luhn sum of the doubled digits, starting from the second to last one
     */
    public static int luhnSum(long num) {
        int sum = 0;
        // Drop the last digit so the loop starts at the second-to-last one.
        num = num / 10;
        while (num > 0) {
            // A doubled digit is 0-18; digitSum folds it, so 8 becomes 16 and then 7.
            sum += digitSum((int) (num % 10) * 2);
            num /= 100;
        }
        return sum;
    }

    /**
     * @param num input value add sum all the digits
     * @return digit sum
     */
    public static int digitSum(int num) {
        if (num < 10) {
            return num;
        } else {
            // Only correct for 0-99, which covers every doubled digit: 18 becomes 1+8 = 9.
            return num / 10 + num % 10;
        }
    }

    /**
     * @param threeDigitCode string containing 3 digit verification code
     * @return true if 3 digit code is valid
     */
    public static boolean isThreeDigitCode(String threeDigitCode) {
        return matchesRegex(threeDigitCode, "^[0-9]{3}$");
    }

    /**
     * @param email email string to validate
     * @return true if email is valid
     */
    public static boolean isEmail(String email) {
        // Null or empty input returns false before the pattern is applied.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * @param taiwanId id to verify
     * @return true if the Taiwan ID number is valid
     */
    public static boolean isTaiwanId(String taiwanId) {
        // first check if this is a valid pattern
        if (!matchesRegex(taiwanId, "^[A-Z]{1}[0-9]{9}$"))
            return false;

        taiwanId = taiwanId.toUpperCase();
        int total;
        // Weight for the first letter, indexed A=0 through Z=25 in the same order as dictionary.
        int[] multiplyOne = new int[]{1, 10, 19, 28, 37, 46, 55, 64, 39, 73, 82, 2, 11,
                20, 48, 29, 38, 47, 56, 65, 74, 83, 21, 3, 12, 30};
        int[] multiplyTwo = new int[]{8, 7, 6, 5, 4, 3, 2, 1};

        char[] dictionary = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
                'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
        // dictionary is sorted, as binarySearch requires, and the regex guarantees the letter is
        // found, so the index is 0-25.
        int firstCharIndex = Arrays.binarySearch(dictionary, taiwanId.charAt(0));

        total = multiplyOne[firstCharIndex];
        // Digits 1-8 get weights 8 down to 1; digit 9 is the check digit.
        for (int i = 1; i < 9; i++) {
            total += Integer.parseInt(Character.toString(taiwanId.charAt(i))) * multiplyTwo[i - 1];
        }
        // A total of 123 gives check digit 7. A total ending in 0 gives 10, which is mapped to 0
        // below.
        int checksumDigit = 10 - total % 10;
        if (checksumDigit == 10) checksumDigit = 0;
        return Integer.parseInt(Character.toString(taiwanId.charAt(9))) == checksumDigit;
    }

    public static boolean isMobileNumber(String input) {
        // Ten digits starting with 09.
        return matchesRegex(input, "^09[0-9]{8}$");
    }

    public static boolean isValidPassword(String value) {
        // Three checks: 6-15 characters from the allowed set, at least one letter, and at least
        // one digit.
        if (!matchesRegex(value, "^[0-9a-zA-Z]{6,15}$"))
            return false;
        if (!matchesRegex(value, ".*[a-zA-Z]{1}.*"))
            return false;
        if (!matchesRegex(value, ".*[0-9]{1}.*"))
            return false;
        return true;
    }


    public static boolean isFourDigitPin(String value) {
        if (value.length() != 4) {
            return false;
        }

        if (!matchesRegex(value, "^[0-9]{4}$")) {
            return false;
        }

        return true;
    }

    public static boolean isFourDigitCode(String value) {
        if (value.length() != 4) {
            return false;
        }

        if (!matchesRegex(value, "^[0-9]{4}$")) {
            return false;
        }

        return true;
    }

    public static boolean isTaiwanResidentCertId(String value) {
        // matches() checks the whole string: any letter, then A-D, then eight digits.
        if (!matchesRegex(value, "[A-Z]{1}[A-D]{1}[0-9]{8}"))
            return false;
        char[] first = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
        // Both letters are looked up in the same sorted array; code is indexed by the first letter
        // and num by the second.
        char[] second = first;
        int[] code = {1, 10, 9, 8, 7, 6, 5, 4, 9, 3, 2, 2, 11, 10, 8, 9, 8, 7, 6, 5, 4, 3, 11, 3, 12, 10};
        int[] num = {0, 8, 6, 4, 2, 0, 8, 6, 2, 4, 2, 0, 8, 6, 0, 4, 2, 0, 8, 6, 4, 2, 6, 0, 8, 4};
        int[] weight = {7, 6, 5, 4, 3, 2, 1};
        int sum = 0;
        char[] valueChars = value.toUpperCase().toCharArray();
        int index1 = Arrays.binarySearch(first, valueChars[0]);
        int codeValue = code[index1];
        sum += codeValue;
        int index2 = Arrays.binarySearch(second, valueChars[1]);
        int numValue = num[index2];
        sum += numValue;

        // start at i = 2 which is the 3rd letter
        for (int i = 2; i < 9; i++) {
            int digit = Character.digit(valueChars[i], 10);
            sum += digit * weight[i - 2];
        }

        int lastDigit = Character.digit(valueChars[9], 10);
        // The outer % 10 turns 10 into 0: a sum of 120 gives 0, and 123 gives 7.
        int checksum = (10 - (sum % 10)) % 10;
        boolean ret = (lastDigit == checksum);
        return ret;
    }

    public static boolean isValidName(String value) {
        LorsaTraUniversalSDK.logDebug("string.length():" + value.length());
        // Two to ten characters, all of them in the CJK blocks.
        if (value.length() < 2 || value.length() > 10) {
            return false;
        }
        if (!isChineseText(value)) {
            return false;
        }
        return true;
    }

    public static boolean isFiveDigitCode(String value) {
        if (!matchesRegex(value, "^[0-9]{5}$"))
            return false;
        return true;
    }

    public static boolean isValidMonth(String value) {
        // Exactly two digits, so "1" is rejected and "01" accepted.
        if (!matchesRegex(value, "^(01|02|03|04|05|06|07|08|09|10|11|12){1}$"))
            return false;
        return true;
    }

    public static boolean isValidExpiryYear(String value) {
        if (value.equals(""))
            return false;
        // Two-digit year plus 2000. Years from the current one through twenty ahead pass;
        // non-numeric input throws NumberFormatException.
        int year = Integer.parseInt(value) + 2000;
        Calendar c = Calendar.getInstance();
        if (year < c.get(Calendar.YEAR) || year > c.get(Calendar.YEAR) + 20)
            return false;
        return true;
    }
}
