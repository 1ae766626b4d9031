/*
 * Reads a legacy SQLite table, tb_tid, where each row is keyed by the device serial joined with
 * the device id, and can drop that table. queryTid returns the stored tid, decrypted with a key
 * derived from the held context. queryKeyTid returns the key_tid column exactly as stored. Each
 * query opens the database, reads at most the first matching row, and closes the cursor and the
 * database before returning. onCreate creates the table, and onUpgrade only drops it.
 */
package tid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import crypto.StringCipher;

import util.DeviceIdentity;
import util.Logger;

public final class TidDbHelper extends SQLiteOpenHelper {
    /**
     * Held weakly, so ctxRef.get() in queryTid can yield null once the context has been collected.
     */
    private WeakReference<Context> ctxRef;
    private static final int DB_VERSION = 1;

    private static final String DB_NAME = "msp.db";

    public TidDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.ctxRef = new WeakReference<Context>(context);
    }

    /**
     * The row key is a plain concatenation. For example, serial "AB" with id "12" and serial "A"
     * with id "B12" both give "AB12" and select the same row.
     */
    private String mixStr(String serial, String deviceId) {
        return serial + deviceId;
    }

    public String queryTid(String serial, String deviceId) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String tid = null;
        try {
            db = getReadableDatabase();
            // name is the primary key, so at most one row can match; when none does, moveToFirst
            // is false and tid stays null.
            cursor = db.rawQuery("select tid from tb_tid where name=?", new String[]{mixStr(serial, deviceId)});
            if (cursor.moveToFirst()) {
                tid = cursor.getString(0);
            }
        } catch (Exception e) {
            // Any failure is rethrown as IllegalStateException, for example when dropTable has
            // already removed the table; the finally block still closes both resources.
            throw new IllegalStateException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        // Decryption runs after the database is closed, and a null or empty stored value is
        // returned without being decrypted.
        return !TextUtils.isEmpty(tid) ? StringCipher.decrypt(tid, DeviceIdentity.deriveKey(this.ctxRef.get())) : tid;
    }

    public void dropTable() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            // Because of "if exists", repeated calls succeed; errors are logged and not propagated
            // to the caller.
            db.execSQL("drop table if exists tb_tid");
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Unlike queryTid, the value is returned without decryption.
     */
    public String queryKeyTid(String serial, String deviceId) {
        Cursor cursor = null;
        String keyTid = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            cursor = db.rawQuery("select key_tid from tb_tid where name=?", new String[]{mixStr(serial, deviceId)});
            if (cursor.moveToFirst()) {
                keyTid = cursor.getString(0);
            }
            // These lines close the resources on the success path; the catch branches below close
            // them on failure before rethrowing.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            if (db == null || !db.isOpen()) {
                throw new IllegalStateException(e);
            }
            db.close();
            throw new IllegalStateException(e);
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
            throw th;
        }
        return keyTid;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The dt column is neither written nor read by this class.
        db.execSQL("create table if not exists tb_tid (name text primary key, tid text, key_tid text, dt datetime);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is not recreated here, so stored rows are discarded on a version change.
        db.execSQL("drop table if exists tb_tid");
    }
}
