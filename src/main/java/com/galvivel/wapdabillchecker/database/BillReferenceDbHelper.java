/*
 * Keeps recently used bill references in a local SQLite table through SQLiteOpenHelper, which
 * creates the table on first access and recreates it when the version changes. Each data method
 * gets its own handle from getWritableDatabase or getReadableDatabase. addRecentReference,
 * getAllBillReferences and the existence check close that handle afterwards. The reference column
 * has no unique constraint, so the same reference can be stored twice unless
 * checkIfRecentReferenceExistRecord is called before addRecentReference.
 */
package com.galvivel.wapdabillchecker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galvivel.wapdabillchecker.responce_model.BillReferenceData;

import java.util.ArrayList;
import java.util.List;

public class BillReferenceDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Wapda_electricity_bill_reference.db";
    /**
     * Raising this number runs onUpgrade, which drops the table along with every stored reference.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String LOGTAG = "RECENT";
    SQLiteOpenHelper dbhandler;
    SQLiteDatabase db;




    public BillReferenceDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void open() {
        Log.i(LOGTAG, "Database Opened");
        db = dbhandler.getWritableDatabase(); // Opens the database object in writable mode.
    }

    public void close() {
        Log.i(LOGTAG, "Database Closed");
        dbhandler.close(); // Closes the database object.
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _ID autoincrements, so ids only grow and getAllBillReferences can sort on it to list the
        // newest insert first; all three text columns reject NULL.
        String query = "CREATE TABLE " + BillReferenceContract.RecentEntry.TABLE_NAME + " (" + BillReferenceContract.RecentEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                BillReferenceContract.RecentEntry.COLUMN_BILLREFERENCE + " TEXT NOT NULL," +
                BillReferenceContract.RecentEntry.COLUMN_BILLCOMPANY + " TEXT NOT NULL," +
                BillReferenceContract.RecentEntry.COLUMN_BILLURL + " TEXT NOT NULL); " ;

        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing is migrated: the old rows are discarded and an empty table is created.
        db.execSQL("DROP TABLE IF EXISTS "+ BillReferenceContract.RecentEntry.TABLE_NAME);
        onCreate(db);
    }


    public void addRecentReference(BillReferenceData referenceData){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(BillReferenceContract.RecentEntry.COLUMN_BILLREFERENCE,referenceData.getBillReferenceNo());
        values.put(BillReferenceContract.RecentEntry.COLUMN_BILLCOMPANY,referenceData.getBillCompany());
        values.put(BillReferenceContract.RecentEntry.COLUMN_BILLURL,referenceData.getBillUrl());
        // A null field in referenceData breaks a NOT NULL column; insert then returns -1 instead
        // of throwing, and no row is stored.
        db.insert(BillReferenceContract.RecentEntry.TABLE_NAME,null,values);
        db.close();
    }

    public void deleteRecentReferenceDB(String billReference){
        SQLiteDatabase db = this.getWritableDatabase();
        // a null reference matches no row
        if (billReference != null) {
            // Deletes every row with this reference, so duplicates go in one call.
            db.delete(BillReferenceContract.RecentEntry.TABLE_NAME, BillReferenceContract.RecentEntry.COLUMN_BILLREFERENCE + "=?", new String[]{billReference});
        }
    }

    public  List<BillReferenceData> getAllBillReferences(){
        String [] columns = {BillReferenceContract.RecentEntry.COLUMN_BILLREFERENCE,
                BillReferenceContract.RecentEntry.COLUMN_BILLCOMPANY,
                BillReferenceContract.RecentEntry.COLUMN_BILLURL
        };
        SQLiteDatabase db= this.getReadableDatabase();
        // Sorting by _id descending returns the most recently inserted references first; an empty
        // table gives an empty list, not null.
        Cursor cursor = db.query(BillReferenceContract.RecentEntry.TABLE_NAME,columns,null,null,null,null,"_id DESC");
        List<BillReferenceData> recentRefList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                BillReferenceData recentData = new BillReferenceData();
                recentData.setBillReferenceNo(cursor.getString(cursor.getColumnIndex(BillReferenceContract.RecentEntry.COLUMN_BILLREFERENCE)));
                recentData.setBillCompany(cursor.getString(cursor.getColumnIndex(BillReferenceContract.RecentEntry.COLUMN_BILLCOMPANY)));
                recentData.setBillUrl(cursor.getString(cursor.getColumnIndex(BillReferenceContract.RecentEntry.COLUMN_BILLURL)));
                recentRefList.add(recentData);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return recentRefList;
    }


    public boolean checkIfRecentReferenceExistRecord(String billReference){
        String query = "";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            query = "SELECT "+BillReferenceContract.RecentEntry.COLUMN_BILLREFERENCE+" FROM "+BillReferenceContract.RecentEntry.TABLE_NAME+" WHERE "+BillReferenceContract.RecentEntry.COLUMN_BILLREFERENCE+"=?";
            // String.valueOf turns a null reference into the text "null", so a null reference looks
            // up that literal string.
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(billReference)});
            // moveToFirst is true when at least one row matches, however many duplicates exist;
            // the cursor is closed before the database in both branches.
            boolean exists = cursor.moveToFirst();
            cursor.close();
            if (exists) {
                db.close();
                return true;
            } else
                db.close();
        }catch (Exception e){
            // Any database error is logged and reported as false, the same answer as a missing
            // reference.
            Log.d("Exception occured","Exception occured "+e);
        }
        return false;
    }
}
