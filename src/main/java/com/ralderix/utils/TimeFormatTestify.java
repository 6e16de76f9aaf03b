/*
 * Checks that a time string fits one of two layouts, printing the input and then the parsed
 * LocalDateTime, and turns a parse failure into a checked Exception.
 */
package com.ralderix.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;

public final class TimeFormatTestify {
    private TimeFormatTestify() {}
    public static void timeFormatTestify(String time) throws Exception{
        System.out.println(time);
        DateTimeFormatter formatter_withoutoffset = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        DateTimeFormatter formatter_withoffset = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

        // Optional sections try the offset layout first, then the plain one; an offset such as
        // +08:00 is parsed but not applied, since only the local date and time are kept.
        DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                .appendOptional(formatter_withoffset)
                .appendOptional(formatter_withoutoffset)
                .toFormatter();

        try {
            // 将String类型时间字符串解析为LocalDateTime类型数据
            LocalDateTime parsedDateTime = LocalDateTime.parse(time, formatter);
            System.out.println("Parsed DateTime: " + parsedDateTime);
        } catch (DateTimeParseException e) {
            // Callers receive only this message, not the original parse exception.
            throw(new Exception("时间格式不正确！"));
        }
    }
}
