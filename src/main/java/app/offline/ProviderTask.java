/*
 * Deferred actions wrapped as a Kotlin Function0. Case 0 reads the stored final supervision record
 * through the shared DAO, cases 1 and 2 report failure to their target, and case 3 does nothing;
 * cases 1 to 3 return Unit. Any other index builds a framework SQLiteOpenHelper.
 */
package app.offline;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.Unit;
import app.framework.FrameworkHelper;
import kotlin.jvm.functions.Function0;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import tasks.RepositoryBase;
import app.shadow.ShapePathBuilder;
import app.upload.TaskHandler;

// Runs one of several bundled actions, chosen by caseIndex.
public final class ProviderTask implements Function0 {

    public final int caseIndex;
    public final Object target;

    public ProviderTask(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                return RepositoryBase.dao().findFinal();
            case 1:
                ((TaskHandler) this.target).onError();
                return unit;
            case 2:
                ((ShapePathBuilder) this.target).onFailure();
                return unit;
            case 3:
                return unit;
            default:
                FrameworkHelper factoryProvider = (FrameworkHelper) this.target;
                // The holder starts with no database; the helper built below receives it along
                // with the provider's context, file name and callback.
                FrameworkHelper.DbHolder holder = new FrameworkHelper.DbHolder();
                holder.db = null;
                SupportSQLiteOpenHelper.Callback callback = factoryProvider.callback;
                String name = factoryProvider.name;
                Context context = factoryProvider.context;
                SQLiteOpenHelper helper = new FrameworkHelper.OpenHelper(context, name, holder, callback);
                // Write-ahead logging is set from the provider's flag before the helper is handed
                // back.
                helper.setWriteAheadLoggingEnabled(factoryProvider.useWriteAheadLogging);
                return helper;
        }
    }
}
