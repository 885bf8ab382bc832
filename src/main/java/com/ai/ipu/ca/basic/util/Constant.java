/*
 * Holds the shared constants for the utility package. These are the date-time pattern and its
 * lengths, configuration and request parameter keys, punctuation strings and a port-number
 * pattern. The private constructor keeps the class from being instantiated, so callers only read
 * its static fields.
 */
package com.ai.ipu.ca.basic.util;

import java.time.format.DateTimeFormatter;
import java.util.regex.Pattern;

public class Constant {

    private Constant() {
    }

    public static final int INITIAL_CAPACITY = 16;

    /**
     * The pattern "yyyy-MM-dd HH:mm:ss" is 19 characters long, and its leading date part
     * "yyyy-MM-dd" is 10. These lengths tell the two input shapes apart.
     */
    public static final int DATE_FORMAT_LENGTH = 10;
    public static final int DATETIME_FORMAT_LENGTH = 19;
    /**
     * DateTimeFormatter is immutable and thread-safe, so one shared instance serves every parse
     * and format call in DateTimeUtil.
     */
    public static final DateTimeFormatter DATETIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // property config file name
    public static final String COMMON_CONFIG = "common";

    /**
     * configuration params
     */
    public static final String CONNECT_NAME = "connect.name";
    public static final String NAMESPACE_PREFIX = "namespace.prefix";
    public static final String RETURN_BODY = "return.body";
    public static final String SQL_FLAG = "sql.flag";
    public static final String SQL_DB = "DB";

    // param names
    public static final String ACTION_KEY = "action";
    public static final String START_INDEX_KEY = "start_index";
    public static final String PAGE_SIZE_KEY = "page_size";
    public static final String FIELD_NAME = "field_name";
    public static final String COUNT_KEY = "count";
    public static final String NAME_KEY = "name";
    public static final String VALUE_KEY = "value";
    public static final String START_TIME_KEY = "start_time";
    public static final String END_TIME_KEY = "end_time";
    public static final String PERSISTENCE_TIME_KEY = "persistence_time";
    public static final String SEND_TIME_KEY = "send_time";
    public static final String STATISTIC_TIME_KEY = "statistic_time";
    public static final String START_COUNT_KEY = "start_count";
    public static final String PARAM_LIST_KEY = "paramsList";
    public static final String CODE_KEY = "code";
    public static final String MESSAGE_KEY = "message";
    public static final String ERROR_KEY = "error";

    public static final int BINARY_10 = 10;
    public static final int BINARY_24 = 24;
    public static final int BINARY_60 = 60;
    public static final int BINARY_3600 = 3600;
    public static final int BINARY_86400 = 86400;

    // punctuation symbol
    public static final String UNDERSCORE = "_";
    public static final String DASH = "-";
    public static final String COLON = ":";
    public static final String SEMICOLON = ";";
    public static final String COMMA = ",";
    public static final String PERIOD = ".";
    public static final String SLASH = "/";

    /**
     * Accepts only decimal strings from 0 to 65535 with no leading zeros. The alternatives cover
     * 0-9, 10-9999, 10000-59999, 60000-64999, 65000-65499, 65500-65529 and 65530-65535. For
     * example, "8080" matches the second branch, while "65536" and "080" match none.
     */
    public static final Pattern PORT_REGEX = Pattern.compile("^\\d$|^[1-9]\\d{1,3}$|^[1-5]\\d{4}$|^6[0-4]\\d{3}$" +
            "|^65[0-4]\\d{2}$|^655[0-2]\\d$|^6553[0-5]$");

}
