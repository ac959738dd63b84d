/*
 * Function callbacks selected by kind. Kinds 0 and 1 delete every row of image_offline or
 * final_supervision_offline on the connection they receive. Kind 2 prints a Throwable's stack
 * trace. Any other kind collects the first column of each row of an already-prepared statement
 * into a list. The delete kinds run inside DBUtil.performBlocking blocks set up by
 * SupervisionActions and OfflineSupervisionRepository.
 */
package app.offline;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineClearActions implements Function1 {

    /**
     * Chooses the branch in invoke, and with it the type the incoming value is cast to.
     */
    public final int kind;

    public OfflineClearActions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) value;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                SQLiteStatement deleteStatement = connection.prepare("DELETE FROM image_offline");
                try {
                    deleteStatement.step();
                    return Unit.INSTANCE;
                } finally {
                    deleteStatement.close();
                }
            case 1:
                SQLiteConnection connection2 = (SQLiteConnection) value;
                Intrinsics.checkNotNullParameter(connection2, "_connection");
                SQLiteStatement deleteStatement2 = connection2.prepare("DELETE FROM final_supervision_offline");
                try {
                    deleteStatement2.step();
                    return Unit.INSTANCE;
                } finally {
                    deleteStatement2.close();
                }
            case 2:
                Throwable throwable = (Throwable) value;
                throwable.printStackTrace();
                return Unit.INSTANCE;
            default:
                SQLiteStatement statement = (SQLiteStatement) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                ListBuilder destination = new ListBuilder();
                while (statement.step()) {
                    // Each value is narrowed from long to int, so values outside the int range
                    // wrap; 4294967297 becomes 1.
                    destination.add((int) statement.getLong(0));
                }
                return CollectionsKt.build(destination);
        }
    }
}
