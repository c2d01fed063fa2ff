/*
 * Names the bundled city database files, their table and its column names.
 */
package com.zaaach.cityselect.db;

public class DBConfig {
    public static final String DB_NAME_V1 = "china_cities.db";
    public static final String DB_NAME_V2 = "world_cities.db";
    /**
     * Points to DB_NAME_V2, so code that uses the latest name opens world_cities.db rather than
     * DB_NAME_V1.
     */
    public static final String LATEST_DB_NAME = DB_NAME_V2;
    public static final String TABLE_NAME = "cities";

    public static final String COLUMN_C_NAME = "c_name";
    public static final String COLUMN_C_PINYIN = "c_pinyin";
    public static final String COLUMN_C_PROVINCE = "c_province";
    public static final String COLUMN_C_CODE = "c_code";
    public static final String COLUMN_C_CHINA = "c_china";

}
