package com.zaaach.cityselect.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaaach.cityselect.model.City;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import static com.zaaach.cityselect.db.DBConfig.COLUMN_C_CHINA;
import static com.zaaach.cityselect.db.DBConfig.COLUMN_C_CODE;
import static com.zaaach.cityselect.db.DBConfig.COLUMN_C_NAME;
import static com.zaaach.cityselect.db.DBConfig.COLUMN_C_PINYIN;
import static com.zaaach.cityselect.db.DBConfig.COLUMN_C_PROVINCE;
import static com.zaaach.cityselect.db.DBConfig.TABLE_NAME;

/**
 * The city database (DBConfig.LATEST_DB_NAME). It is built on first use from the asset
 * cities.csv, whose header names the columns of the cities table and whose rows hold one city each;
 * c_china is "1" for a domestic city and "0" for a foreign one.
 */
public class DBManager extends SQLiteOpenHelper {

    private static final String ASSET_NAME = "cities.csv";
    private static final String[] COLUMNS = {COLUMN_C_NAME, COLUMN_C_PINYIN, COLUMN_C_PROVINCE, COLUMN_C_CODE, COLUMN_C_CHINA};

    private Context mContext;

    public DBManager(Context context) {
        super(context.getApplicationContext(), DBConfig.LATEST_DB_NAME, null, 1);
        mContext = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_C_NAME + " TEXT, " + COLUMN_C_PINYIN + " TEXT, "
                + COLUMN_C_PROVINCE + " TEXT, " + COLUMN_C_CODE + " TEXT, " + COLUMN_C_CHINA + " TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(ASSET_NAME), "UTF-8"))) {
            String[] header = reader.readLine().split(",");
            String line;
            while ((line = reader.readLine()) != null) {
                String[] values = line.split(",", -1);
                ContentValues row = new ContentValues();
                for (int i = 0; i < header.length; i++) {
                    row.put(header[i], values[i]);
                }
                db.insert(TABLE_NAME, null, row);
            }
        } catch (IOException e) {
            // Without the asset the create fails and is retried on the next open.
            throw new IllegalStateException("cannot read " + ASSET_NAME, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * @param china 1 国内, 0 国外
     * @return the cities of that kind, ordered by pinyin
     */
    public List<City> getAllCities(int china) {
        return query(COLUMN_C_CHINA + " = ?", new String[]{String.valueOf(china)});
    }

    /**
     * Cities of that kind whose name or pinyin contains the keyword, ordered by pinyin.
     */
    public List<City> searchCity(String keyword, int china) {
        String like = "%" + keyword + "%";
        return query(COLUMN_C_CHINA + " = ? AND (" + COLUMN_C_NAME + " LIKE ? OR " + COLUMN_C_PINYIN + " LIKE ?)",
                new String[]{String.valueOf(china), like, like});
    }

    private List<City> query(String selection, String[] args) {
        List<City> result = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, COLUMNS, selection, args, null, null, COLUMN_C_PINYIN);
        try {
            while (cursor.moveToNext()) {
                result.add(new City(cursor.getString(0), cursor.getString(2), cursor.getString(1), cursor.getString(3), cursor.getString(4)));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
