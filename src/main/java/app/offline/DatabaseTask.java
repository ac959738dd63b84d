/*
 * Deferred work wrapped as a Kotlin Function0. Case 0 builds an OfflineSupervisionRepository over
 * the database, case 1 empties the offline DAO, cases 2 to 4 call back into the target and return
 * Unit, and any other index opens an in-memory SQLite connection. target must have the type its
 * case casts to, or invoke throws ClassCastException.
 */
package app.offline;

import app.callback.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.binding.RecyclerBinding;
import tasks.RepositoryBase;
import androidx.sqlite.SQLiteDriver;
import app.view.PendingAction;
import np.com.ebps.database.AppDatabase_Impl;

// Runs one of several bundled actions, chosen by caseIndex.
public final class DatabaseTask implements Function0 {

    public final int caseIndex;
    public final Object target;

    public DatabaseTask(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                return new OfflineSupervisionRepository((AppDatabase_Impl) this.target);
            case 1:
                RepositoryBase.dao().clear();
                return unit;
            case 2:
                ((PendingAction) this.target).perform();
                return unit;
            case 3:
                ((RecyclerBinding) this.target).update();
                return unit;
            case 4:
                ((ResultCallback) this.target).onComplete();
                return unit;
            default:
                // ":memory:" gives a SQLite database that lives only as long as its connection.
                return ((SQLiteDriver) this.target).open(":memory:");
        }
    }
}
