/*
 * Table and column names for saved bill references; the _ID column inherited from BaseColumns is
 * the autoincrement key used for newest-first sorting.
 */
package com.galvivel.wapdabillchecker.database;

import android.provider.BaseColumns;

public class BillReferenceContract {
    public BillReferenceContract() {
    }
    public static final class RecentEntry implements BaseColumns {

        public static final String TABLE_NAME = "WapdaBillReference";
        public static final String COLUMN_BILLREFERENCE = "BillReference";
        public static final String COLUMN_BILLURL ="BillUrl";
        public static final String COLUMN_BILLCOMPANY ="BillCompany";

    }
}
