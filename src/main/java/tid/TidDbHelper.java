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
    private WeakReference<Context> ctxRef;
    private static final int DB_VERSION = 1;

    private static final String DB_NAME = "msp.db";

    public TidDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.ctxRef = new WeakReference<Context>(context);
    }

    private String mixStr(String str, String str2) {
        return str + str2;
    }

    public String queryTid(String tid, String suffix) {
        SQLiteDatabase stmt = null;
        Cursor cnt = null;
        String str3 = null;
        try {
            stmt = getReadableDatabase();
            cnt = stmt.rawQuery("select tid from tb_tid where name=?", new String[]{mixStr(tid, suffix)});
            if (cnt.moveToFirst()) {
                str3 = cnt.getString(0);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            if (cnt != null) {
                cnt.close();
            }
            if (stmt != null && stmt.isOpen()) {
                stmt.close();
            }
        }
        return !TextUtils.isEmpty(str3) ? StringCipher.decrypt(str3, DeviceIdentity.deriveKey(this.ctxRef.get())) : str3;
    }

    public void dropTable() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.execSQL("drop table if exists tb_tid");
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    public String queryKeyTid(String str, String str2) {
        Cursor cursor = null;
        String string = null;
        SQLiteDatabase sQLiteDatabase = null;
        try {
            sQLiteDatabase = getReadableDatabase();
            cursor = sQLiteDatabase.rawQuery("select key_tid from tb_tid where name=?", new String[]{mixStr(str, str2)});
            if (cursor.moveToFirst()) {
                string = cursor.getString(0);
            }
            if (cursor != null) {
                cursor.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            if (sQLiteDatabase == null || !sQLiteDatabase.isOpen()) {
                throw new IllegalStateException(e);
            }
            sQLiteDatabase.close();
            throw new IllegalStateException(e);
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.close();
            }
            throw th;
        }
        return string;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists tb_tid (name text primary key, tid text, key_tid text, dt datetime);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists tb_tid");
    }
}
