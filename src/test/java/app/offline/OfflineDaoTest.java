/*
 * Runs OfflineDao against an in-memory Room build of AppDatabase, created before and closed after
 * each test. The tests pin down three behaviours. insertImages swaps the whole image table for the
 * given list. findByInspection matches on both form id and inspection id, and treats a null
 * inspection id as a value of its own. The final-supervision table keeps only the last record
 * inserted.
 */
package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import np.com.ebps.database.AppDatabase;
import np.com.ebps.feature.shared.model.database.FinalSupervisionOffline;
import np.com.ebps.feature.shared.model.database.ImageOffline;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The offline DAO over the app's own Room database (AppDatabase_Impl, DatabaseOpenCallback).
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineDaoTest {
    private AppDatabase db;
    private OfflineDao dao;

    @Before
    public void setUp() {
        // allowMainThreadQueries lets the DAO calls run synchronously on the test thread; Room
        // refuses main-thread queries otherwise.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        dao = db.getDao();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Builds a mutable ArrayList of the given rows, nulls included.
     */
    private static ArrayList<ImageOffline> images(ImageOffline... rows) {
        return new ArrayList<>(Arrays.asList(rows));
    }

    /**
     * Maps rows to their image paths so results compare as lists; the asserted order is the
     * insertion order.
     */
    private static List<String> paths(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object row : rows) out.add(((ImageOffline) row).getImagePath());
        return out;
    }

    @Test
    public void insertImagesReplacesEveryStoredImage() {
        dao.insertImages(images(new ImageOffline(7, "1001", "/a.jpg"), new ImageOffline(7, "1001", "/b.jpg")));
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg"), paths(dao.findByInspection(7, "1001")));
        // A second insert replaces the stored rows instead of adding to them, and the null row is
        // skipped, leaving only /c.jpg.
        dao.insertImages(images(new ImageOffline(7, "1001", "/c.jpg"), null));
        assertEquals(Arrays.asList("/c.jpg"), paths(dao.findByInspection(7, "1001")));
        // An empty list clears every stored image.
        dao.insertImages(images());
        assertEquals(0, dao.findByInspection(7, "1001").size());
    }

    @Test
    public void findByInspectionMatchesFormAndInspectionIncludingNull() {
        dao.insertImages(images(new ImageOffline(7, "1001", "/a.jpg"), new ImageOffline(8, "1001", "/b.jpg"),
                new ImageOffline(7, "1002", "/c.jpg"), new ImageOffline(null, "1001", "/d.jpg")));
        assertEquals(Arrays.asList("/a.jpg"), paths(dao.findByInspection(7, "1001")));
        assertEquals(Arrays.asList("/c.jpg"), paths(dao.findByInspection(7, "1002")));
        // A null inspection id matches only the row stored with null, not every row of the form.
        assertEquals(Arrays.asList("/d.jpg"), paths(dao.findByInspection(null, "1001")));
        // No row with inspection 9 gives an empty list, not null.
        assertEquals(0, dao.findByInspection(9, "1001").size());
    }

    @Test
    public void insertFinalKeepsOnlyTheLastRecordAndClearEmptiesIt() {
        assertNull(dao.findFinal());
        dao.insertFinal(new FinalSupervisionOffline("1001", "1290011", 7, "{\"a\":1}"));
        // The second insert replaces the first even though form and stage differ, and its null
        // inspection id is stored as null.
        dao.insertFinal(new FinalSupervisionOffline("1002", "1290012", null, "{\"b\":2}"));
        FinalSupervisionOffline stored = dao.findFinal();
        assertEquals("1002", stored.getFormId());
        assertEquals("1290012", stored.getStageId());
        assertNull(stored.getInspectionId());
        assertEquals("{\"b\":2}", stored.getReportData());
        // clear() empties the final table, and findFinal returns null when nothing is stored.
        dao.clear();
        assertNull(dao.findFinal());
    }
}
