// 宿主框架的替身（stand-in）：日期格式 yyyyMMdd
package kd.ebg.egf.common.utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class LocalDateUtil {
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd");

    public static String formatDate(LocalDate date) {
        return date.format(FORMATTER);
    }

    public static LocalDate parserDate(String date) {
        return LocalDate.parse(date, FORMATTER);
    }
}
