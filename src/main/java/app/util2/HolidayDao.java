/*
 * Keeps a SQLite table named "holiday" of rest dates through one shared instance, and setDatabase
 * must be called on it before any other call. insertHolidays empties the table with clearHolidays
 * and then writes one row per date string, splitting the string on hyphens to fill the year and
 * year-month columns. isHoliday looks for an exact restDate match. Every method catches its
 * errors, logs them, and then returns false or returns without a result.
 */
package app.util2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class HolidayDao {
    SQLiteDatabase database;
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    static HolidayDao instance = new HolidayDao();

    public boolean clearHolidays() {
        try {
            //清空表
            int cursor = database.delete("holiday", "", new String[]{});
            Log.e("cursor==", String.valueOf(cursor));
            // delete returns the number of rows removed, so clearing an already empty table
            // reports false.
            if (cursor > 0) {
                return true;
            }
        } catch (Exception e) {
            Log.e("e::", e.toString());
        }
        return false;
    }

    public boolean isHoliday(String date) {
        try {
            String sql = "select * from holiday where restDate = ?";
            Cursor cursor = database.rawQuery(sql, new String[]{date});
            // moveToFirst is true only when at least one row has this exact restDate.
            boolean result = cursor.moveToFirst();
            cursor.close();
            return result;
        } catch (Exception e) {
            Log.e("e::", e.toString());
        }
        return false;
    }

    public void insertHolidays(String[] data) {
        try {
            // The result of clearing is ignored and insertion goes ahead either way.
            clearHolidays();


            if (data != null && data.length > 0) {
                for (int i = 0; i < data.length; i++) {
                    String day = data[i];
                    String[] parts = day.split("-");
                    // A date without a hyphen makes parts[1] throw; the outer catch logs it, rows
                    // already written stay, and the remaining dates are skipped.
                    if (parts != null && parts.length > 0) {
                        ContentValues insert = new ContentValues();
                        // The id is the array index, so ids start again at 0 on every reload,
                        // which the preceding clear allows.
                        insert.put("id", i);
                        insert.put("restDateYear", parts[0]);
                        insert.put("restDateMoon", parts[0] + "-" + parts[1]);
                        insert.put("restDate", day);
                        // createTime is filled with the date string itself.
                        insert.put("createTime", day);
                        database.insert("holiday", null, insert);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("e::", e.toString());
        }
    }

    public static HolidayDao getInstance() {
        return instance;
    }

    public void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }
}
