/*
 * Validates an ID number in stages and returns false at the first failed check: length, digit
 * format, area code, a real birth date no later than today and no more than 150 years back, then
 * the check character for 18-digit numbers. A 15-digit number is first widened to the 17-digit
 * body, so the same checks apply to it.
 */
package com.evladex.ruixiang.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 居民身份证号校验
 */
public class IDCard {

    /**
     * 省级行政区代码（号码前两位）
     */
    private static final List<String> AREA_CODES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 校验15位或18位身份证号：数字格式、地区码、出生日期、18位的校验码
     *
     * @throws ParseException 出生日期不是合法日期时
     */
    public static boolean IDCardValidate(String idStr) throws ParseException {
        // Upper-casing lets a lowercase x check character pass.
        String id = idStr.trim().toUpperCase(Locale.ROOT);
        String base;
        if (id.length() == 18) {
            base = id.substring(0, 17);
        } else if (id.length() == 15) {
            base = id.substring(0, 6) + "19" + id.substring(6);
        } else {
            return false;
        }
        if (!base.matches("\\d{17}") || (id.length() == 18 && !id.substring(17).matches("[0-9X]"))) {
            return false;
        }
        if (!AREA_CODES.contains(base.substring(0, 2))) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects a date such as 19990230 with a ParseException instead of
        // rolling it into March.
        format.setLenient(false);
        Date birthday = format.parse(base.substring(6, 14));
        Calendar earliest = Calendar.getInstance();
        earliest.add(Calendar.YEAR, -150);
        if (birthday.after(new Date()) || birthday.before(earliest.getTime())) {
            return false;
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (base.charAt(i) - '0') * WEIGHTS[i];
            }
            // Each of the 17 digits is multiplied by the weight for its position, and the sum mod
            // 11 indexes CHECK_CODES: remainder 0 expects '1' and remainder 2 expects 'X'.
            return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
        }
        return true;
    }
}
