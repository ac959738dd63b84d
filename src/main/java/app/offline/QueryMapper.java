/*
 * Kotlin Function1 whose mapping depends on caseIndex. It can read the one stored final
 * supervision row from a connection, turn a regex match into a LatLng, print a Throwable, step a
 * statement, return the shared Fallback value, or test for null. The argument must be of the type
 * its case casts to.
 */
package app.offline;

import com.google.android.gms.maps.model.LatLng;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.common.Fallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import np.com.ebps.feature.shared.model.database.FinalSupervisionOffline;

// Maps a single value, with the mapping chosen by caseIndex.
public final class QueryMapper implements Function1 {

    public final int caseIndex;

    public QueryMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) value;
                String sql = "SELECT * FROM final_supervision_offline LIMIT 1";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    // Column indexes are resolved by name before stepping, so a table missing any
                    // of the five columns throws instead of returning data.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "formId");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stageId");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "inspectionId");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reportData");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    FinalSupervisionOffline finalSupervisionOffline = null;
                    String reportData = null;
                    // LIMIT 1 means at most one row; when the table is empty, step returns false
                    // and null is returned.
                    if (statement.step()) {
                        String formId = statement.isNull(columnIndexOrThrow) ? null : statement.getText(columnIndexOrThrow);
                        String stageId = statement.isNull(columnIndexOrThrow2) ? null : statement.getText(columnIndexOrThrow2);
                        // The stored integer is read as a long and narrowed to int.
                        Integer inspectionId = statement.isNull(columnIndexOrThrow3) ? null : Integer.valueOf((int) statement.getLong(columnIndexOrThrow3));
                        if (!statement.isNull(columnIndexOrThrow4)) {
                            reportData = statement.getText(columnIndexOrThrow4);
                        }
                        finalSupervisionOffline = new FinalSupervisionOffline(formId, stageId, inspectionId, reportData);
                        // id is read without a null check, since the schema declares it NOT NULL.
                        finalSupervisionOffline.setId(statement.getLong(columnIndexOrThrow5));
                    }
                    return finalSupervisionOffline;
                } finally {
                    // The statement is closed on every path, including the return above.
                    statement.close();
                }
            case 1:
                MatchResult match = (MatchResult) value;
                // Group 1 is latitude and group 2 is longitude: groups "27.7" and "85.3" give
                // LatLng(27.7, 85.3), while a non-numeric group such as "abc" makes the result
                // null.
                Double latitude = StringsKt.toDoubleOrNull((String) match.getGroupValues().get(1));
                Double longitude = StringsKt.toDoubleOrNull((String) match.getGroupValues().get(2));
                if (latitude == null || longitude == null) {
                    return null;
                }
                return new LatLng(latitude.doubleValue(), longitude.doubleValue());
            case 2:
                ((Throwable) value).printStackTrace();
                return Unit.INSTANCE;
            case 3:
                SQLiteStatement it = (SQLiteStatement) value;
                // True while the statement still has a row to read.
                return Boolean.valueOf(it.step());
            case 4:
                return Fallback.shared.value();
            default:
                boolean z = false;
                // Returns Boolean true only for a null argument.
                if (value == null) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
