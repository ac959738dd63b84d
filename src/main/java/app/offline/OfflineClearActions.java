package app.offline;

import np.com.ebps.feature.footprint.BuildingFootprintActivity;

/**
 * Kinds 0 and 1 empty a whole table, since there is no WHERE clause. Kind 2 prints a Throwable.
 * Any other kind collects column 0 of every row into a list.
 */
public final class OfflineClearActions implements q3.l_2 {

    public final int kind;

    public OfflineClearActions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object k(Object obj) {
        switch (this.kind) {
            case 0:
                j0.a_2 connection = (j0.a_2) obj;
                r3.j_2.f(connection, "_connection");
                j0.c_2 deleteStatement = connection.n0("DELETE FROM image_offline");
                try {
                    deleteStatement.S();
                    return c3.n_2.a;
                } finally {
                    deleteStatement.close();
                }
            case 1:
                j0.a_2 connection2 = (j0.a_2) obj;
                r3.j_2.f(connection2, "_connection");
                j0.c_2 deleteStatement2 = connection2.n0("DELETE FROM final_supervision_offline");
                try {
                    deleteStatement2.S();
                    return c3.n_2.a;
                } finally {
                    deleteStatement2.close();
                }
            case 2:
                Throwable throwable = (Throwable) obj;
                int i = BuildingFootprintActivity.markerIndex;
                throwable.printStackTrace();
                return c3.n_2.a;
            default:
                j0.c_2 statement = (j0.c_2) obj;
                r3.j_2.f(statement, "statement");
                e3.g_2 destination = new e3.g_2();
                while (statement.S()) {
                    // Column 0 is narrowed to int, so values outside the int range wrap around.
                    destination.add((int) statement.s(0));
                }
                return d3.j_2.b(destination);
        }
    }
}
