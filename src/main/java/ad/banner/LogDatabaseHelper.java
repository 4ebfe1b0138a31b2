/*
 * Stores ad log records in one SQLite table, LogData, in the AdLogDatabase file, and reads them
 * back as AdResponseInfo objects. insertLog writes one row per record, loadLogs returns every row,
 * and deleteLogs removes rows by their autoincrement ids. loadLogs puts those ids into each
 * record's status field. The methods close the database after use. Errors are caught and dropped;
 * deleteLogs prints them. Raising DATABASE_VERSION drops and recreates the table, discarding
 * stored rows.
 */
package ad.banner;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ad.report.util.AdLog;

import java.util.ArrayList;
import java.util.List;

/**
 * log数据库管理器
 */
public class LogDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "AdLogDatabase"; //数据库名称
    /**
     * Any increase sends existing installs through onUpgrade, which deletes all stored logs.
     */
    private static final int DATABASE_VERSION = 2; //数据库版本
    private static final String TABLE_NAME = "LogData";
    public static LogDatabaseHelper instance = null;

    public LogDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The first caller's context creates the shared helper; contexts passed on later calls are
     * ignored.
     */
    public static LogDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LogDatabaseHelper.class) {
                instance = new LogDatabaseHelper(context);
            }
        }
        return instance;
    }

    /**
     * 查询数据库字段
     */
    @SuppressLint("Range")
    public List<AdResponseInfo> loadLogs() {
        SQLiteDatabase mDb = null;
        Cursor cursor = null;
        List<AdResponseInfo> responseInfoList = new ArrayList<>();
        try {
            mDb = this.getReadableDatabase();
            cursor = mDb.query(TABLE_NAME, //表
                    null, //字段（为null查所有字段）
                    null, //查询条件
                    null, //查询条件的参数
                    null, //分组方式
                    null, //分组过滤条件
                    null); //排序方式
            // Maps _id to status, eventId to message and params to url, the same columns insertLog
            // fills from message and url.
            if (cursor.moveToFirst()) {
                do {
                    AdResponseInfo info = new AdResponseInfo();
                    info.setStatus(cursor.getInt(cursor.getColumnIndex("_id")));
                    info.setTimestamp(cursor.getLong(cursor.getColumnIndex("ts")));
                    info.setMessage(cursor.getString(cursor.getColumnIndex("eventId")));
                    info.setUrl(cursor.getString(cursor.getColumnIndex("params")));
                    responseInfoList.add(info);
                } while (cursor.moveToNext());
            }
            // The cursor and database are closed only after a full read; on an exception the rows
            // collected so far are still returned.
            cursor.close();
            mDb.close();
        } catch (Throwable e) {
        }
        return responseInfoList;
    }

    /**
     * @param info DataBase Data
     */
    synchronized public void insertLog(AdResponseInfo info) {
        // Opening happens outside the try, so a failure to open reaches the caller, while errors
        // from the insert itself are swallowed.
        SQLiteDatabase mDb = this.getWritableDatabase();
        ContentValues cv = null;
        try {
            cv = new ContentValues();
            // _id is left out so SQLite assigns the next autoincrement value.
            cv.put("ts", info.getTimestamp());
            cv.put("eventId", info.getMessage());
            cv.put("params", info.getUrl());
            mDb.insert(TABLE_NAME, null, cv);
        } catch (Throwable e) {
        }

        mDb.close();
    }

    /**
     * 批量删除数据
     */
    public void deleteLogs(int[] ids) {
        try {
            SQLiteDatabase mDb = this.getWritableDatabase();
            // Builds one placeholder per id and binds the ids as strings, e.g. ids {4, 9} give
            // "_id in (?,?)" with arguments ["4", "9"] once the trailing comma is removed.
            StringBuilder where = new StringBuilder("_id in (");
            String[] _ids = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                where.append("?,");
                _ids[i] = String.valueOf(ids[i]);
            }
            where.deleteCharAt(where.length() - 1).append(")");
            int result = mDb.delete(TABLE_NAME, where.toString(), _ids);
            AdLog.i("delete result = " + result);
            mDb.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            // Any SQLException raised while creating the table is ignored.
            sqLiteDatabase.execSQL("CREATE TABLE LogData(_id INTEGER PRIMARY KEY AUTOINCREMENT, ts LONG,eventId TEXT,params TEXT)");
        } catch (SQLException e) {
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // The old and new version numbers are not consulted: every upgrade drops all rows and
        // rebuilds the schema.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS LogData");
        onCreate(sqLiteDatabase);
    }
}
