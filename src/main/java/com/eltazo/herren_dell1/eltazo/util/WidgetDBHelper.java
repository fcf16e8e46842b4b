/*
 * Keeps a local SQLite copy of reservation rows in one RESERVATION_LIST table, with helpers to
 * bulk insert, read back and clear them. Each ReservationModel maps to 17 text columns in a fixed
 * order. The table definition, insertAll's bound values and selectAll's cursor indices all share
 * that order, so adding or reordering a field means changing all three together. The database name
 * and version come from the caller through the constructor.
 */
package com.eltazo.herren_dell1.eltazo.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eltazo.herren_dell1.eltazo.widget.ReservationModel;

import java.util.ArrayList;

public class WidgetDBHelper extends SQLiteOpenHelper {

    public WidgetDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this only when the database file does not exist yet; every column
        // is TEXT and there is no key, so identical rows can coexist.
        db.execSQL("CREATE TABLE RESERVATION_LIST(bookno TEXT, custName TEXT, starttime TEXT, chargeName TEXT, startdate TEXT, state TEXT, proctime TEXT, endtime TEXT, content TEXT, charge TEXT, kindName TEXT, custBlack TEXT, naverbookid TEXT, petinfo TEXT, isGroup TEXT, className TEXT, classMaxNum TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertAll(ArrayList<ReservationModel> reservation_models) {
        SQLiteDatabase db = getWritableDatabase();
        // All rows go in one transaction: either every row is committed, or, if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // inserted.
        db.beginTransaction();

        try {
            // Because the statement has no column list, the bound values must follow the column
            // order of the CREATE TABLE statement exactly.
            for (int i = 0; i < reservation_models.size(); i++) {
                // values are bound as text, so a null value is stored as "null"
                db.execSQL("insert into RESERVATION_LIST values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
                        new Object[]{String.valueOf(reservation_models.get(i).getBookno()),
                        String.valueOf(reservation_models.get(i).getCustName()), String.valueOf(reservation_models.get(i).getStarttime()),
                        String.valueOf(reservation_models.get(i).getChargeName()), String.valueOf(reservation_models.get(i).getStartdate()),
                        String.valueOf(reservation_models.get(i).getState()), String.valueOf(reservation_models.get(i).getProctime()),
                        String.valueOf(reservation_models.get(i).getEndtime()), String.valueOf(reservation_models.get(i).getContent()),
                        String.valueOf(reservation_models.get(i).getCharge()), String.valueOf(reservation_models.get(i).getKindName()),
                        String.valueOf(reservation_models.get(i).getCustBlack()), String.valueOf(reservation_models.get(i).getNaverbookid()),
                        String.valueOf(reservation_models.get(i).getPetinfo()),
                        String.valueOf(reservation_models.get(i).getIsGroup()),
                        String.valueOf(reservation_models.get(i).getClassName()),
                        String.valueOf(reservation_models.get(i).getClassMaxNum())});
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception does not reach the caller; after the rollback the table is as it was
            // before the call.
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    public ArrayList<ReservationModel> selectAll() {
        String sql = " SELECT * FROM RESERVATION_LIST";

        SQLiteDatabase db = getReadableDatabase();//데이터를 읽기중이기때문에 get들어가는 메서드
        ArrayList<ReservationModel> models = new ArrayList<>();

        //DB에 쌓여있는 커서를 불러오는 메서드
        Cursor result = db.rawQuery("SELECT bookno, custName, starttime, chargeName, startdate, state, proctime, endtime, content, charge, kindName," +
                " custBlack, naverbookid, petinfo, isGroup, className, classMaxNum FROM RESERVATION_LIST", null);

        // An empty table makes moveToFirst return false, so an empty list is returned; indices 0
        // to 16 follow the SELECT column order and are passed to the ReservationModel constructor
        // in that same order.
        if (result.moveToFirst()) {
            while (!result.isAfterLast()) {
                models.add(new ReservationModel(result.getString(0), result.getString(1), result.getString(2)
                        , result.getString(3), result.getString(4), result.getString(5)
                        , result.getString(6), result.getString(7), result.getString(8)
                        , result.getString(9), result.getString(10), result.getString(11)
                        , result.getString(12), result.getString(13), result.getString(14)
                        , result.getString(15), result.getString(16)));
                result.moveToNext();
            }

        }
        result.close();
        return models;
    }

    public void deleteAll() {
        SQLiteDatabase db = getReadableDatabase();
        // A null where clause deletes every row; since insertAll only appends and the table has no
        // key, replacing the stored list requires calling this first.
        db.delete("RESERVATION_LIST", null, null);

    }

}
