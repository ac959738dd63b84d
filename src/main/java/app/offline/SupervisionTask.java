/*
 * Deferred writes wrapped as a Kotlin Function0. Case 0 inserts a list of images and case 1
 * inserts a final supervision record through the shared DAO, both returning Unit. Any other index
 * opens a SQLite connection for the name in arg.
 */
package app.offline;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import tasks.RepositoryBase;
import androidx.sqlite.SQLiteDriver;
import np.com.ebps.feature.shared.model.database.FinalSupervisionOffline;

// Runs one of several bundled actions with an argument, chosen by caseIndex.
public final class SupervisionTask implements Function0 {

    public final Object arg;
    public final int caseIndex;
    public final Object target;

    /**
     * target is read only by the default case, and arg must match the type its case casts to.
     */
    public SupervisionTask(Object target, int caseIndex, Object arg) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                RepositoryBase.dao().insertImages((ArrayList) this.arg);
                return unit;
            case 1:
                RepositoryBase.dao().insertFinal((FinalSupervisionOffline) this.arg);
                return unit;
            default:
                return ((SQLiteDriver) this.target).open((String) this.arg);
        }
    }
}
