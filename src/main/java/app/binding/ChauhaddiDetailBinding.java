/*
 * Holds views of the chauhaddi detail screen that were already found. Unlike the other bindings it
 * does no lookup itself, so the caller passes every view to the constructor.
 */
package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Views of layout fragment_chauhaddi_detail: the three header fields and six values
 * for each of the four directions.
 */
public final class ChauhaddiDetailBinding {
    public final ScrollView root;
    /**
     * The per-direction values come in groups of four, always in the order east, north, south,
     * west.
     */
    public final TextView eastActualSetback;
    public final TextView northActualSetback;
    public final TextView southActualSetback;
    public final TextView westActualSetback;
    /**
     * Header fields. wardNo, the third of them, is declared last.
     */
    public final TextView applicantName;
    public final TextView applicationNumber;
    public final TextView eastDirection;
    public final TextView northDirection;
    public final TextView southDirection;
    public final TextView westDirection;
    public final TextView eastLandscapeName;
    public final TextView northLandscapeName;
    public final TextView southLandscapeName;
    public final TextView westLandscapeName;
    public final TextView eastRoadWidth;
    public final TextView northRoadWidth;
    public final TextView southRoadWidth;
    public final TextView westRoadWidth;
    public final TextView eastRow;
    public final TextView northRow;
    public final TextView southRow;
    public final TextView westRow;
    public final TextView eastStandardSetback;
    public final TextView northStandardSetback;
    public final TextView southStandardSetback;
    public final TextView westStandardSetback;
    public final TextView wardNo;

    /**
     * Every parameter after root is a TextView, so swapping two arguments still compiles and
     * silently shows a value in the wrong place. Callers must keep this exact order: the four
     * actual setbacks, applicant name and application number. Then come directions, landscape
     * names, road widths, rows and standard setbacks, each as east, north, south, west, and ward
     * number last.
     */
    public ChauhaddiDetailBinding(ScrollView root,
            TextView eastActualSetback,
            TextView northActualSetback,
            TextView southActualSetback,
            TextView westActualSetback,
            TextView applicantName,
            TextView applicationNumber,
            TextView eastDirection,
            TextView northDirection,
            TextView southDirection,
            TextView westDirection,
            TextView eastLandscapeName,
            TextView northLandscapeName,
            TextView southLandscapeName,
            TextView westLandscapeName,
            TextView eastRoadWidth,
            TextView northRoadWidth,
            TextView southRoadWidth,
            TextView westRoadWidth,
            TextView eastRow,
            TextView northRow,
            TextView southRow,
            TextView westRow,
            TextView eastStandardSetback,
            TextView northStandardSetback,
            TextView southStandardSetback,
            TextView westStandardSetback,
            TextView wardNo) {
        // Arguments are stored as given without a null check, so a view passed as null stays null
        // until it is used.
        this.root = root;
        this.eastActualSetback = eastActualSetback;
        this.northActualSetback = northActualSetback;
        this.southActualSetback = southActualSetback;
        this.westActualSetback = westActualSetback;
        this.applicantName = applicantName;
        this.applicationNumber = applicationNumber;
        this.eastDirection = eastDirection;
        this.northDirection = northDirection;
        this.southDirection = southDirection;
        this.westDirection = westDirection;
        this.eastLandscapeName = eastLandscapeName;
        this.northLandscapeName = northLandscapeName;
        this.southLandscapeName = southLandscapeName;
        this.westLandscapeName = westLandscapeName;
        this.eastRoadWidth = eastRoadWidth;
        this.northRoadWidth = northRoadWidth;
        this.southRoadWidth = southRoadWidth;
        this.westRoadWidth = westRoadWidth;
        this.eastRow = eastRow;
        this.northRow = northRow;
        this.southRow = southRow;
        this.westRow = westRow;
        this.eastStandardSetback = eastStandardSetback;
        this.northStandardSetback = northStandardSetback;
        this.southStandardSetback = southStandardSetback;
        this.westStandardSetback = westStandardSetback;
        this.wardNo = wardNo;
    }
}
