// Stand-in for the crash reporter's file filters (Crashlytics internals, not served).
package reporting;

import java.io.FilenameFilter;

public final class FileFilters {
    public static final FilenameFilter defaultFilter = (dir, name) -> true;
}
