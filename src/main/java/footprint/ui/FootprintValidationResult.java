/*
 * Immutable bundle of eleven values: two areas and their difference, that difference as a
 * percentage with its threshold and pass flag, a centroid distance with its threshold and pass
 * flag, and two availability flags. It computes nothing itself. Whoever builds it must supply
 * values that agree with each other. equals, hashCode and toString each cover all eleven fields,
 * so two results are equal only when every value matches.
 */
package footprint.ui;

/**
 * This is a data class, which may be used for bundling two
 * or more variables into a single class file.
 */
public final class FootprintValidationResult {

    public final double plinthArea;
    public final double polygonArea;
    public final double areaDifference;
    /**
     * This is the percentage form of areaDifference. This class never compares it with
     * areaThresholdPct; the outcome arrives already decided in areaPass.
     */
    public final double areaDifferencePct;
    public final double areaThresholdPct;
    public final boolean areaPass;
    /**
     * The distance and distanceThresholdM are only stored. distancePass carries the verdict as
     * given to the constructor.
     */
    public final double centroidDistance;
    public final double distanceThresholdM;
    public final boolean distancePass;
    /**
     * The hasPlinth and hasReference flags are independent of the numeric fields. Nothing here
     * forces the areas or the distance to any particular value when they are false.
     */
    public final boolean hasPlinth;
    public final boolean hasReference;

    public FootprintValidationResult(
            double plinthArea,
            double polygonArea,
            double areaDifference,
            double areaDifferencePct,
            double areaThresholdPct,
            boolean areaPass,
            double centroidDistance,
            double distanceThresholdM,
            boolean distancePass,
            boolean hasPlinth,
            boolean hasReference
    ) {
        this.plinthArea = plinthArea;
        this.polygonArea = polygonArea;
        this.areaDifference = areaDifference;
        this.areaDifferencePct = areaDifferencePct;
        this.areaThresholdPct = areaThresholdPct;
        this.areaPass = areaPass;
        this.centroidDistance = centroidDistance;
        this.distanceThresholdM = distanceThresholdM;
        this.distancePass = distancePass;
        this.hasPlinth = hasPlinth;
        this.hasReference = hasReference;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FootprintValidationResult)) {
            return false;
        }
        FootprintValidationResult other = (FootprintValidationResult) o;
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches the bit-based hashCode, so equal results always hash alike.
        if (Double.compare(plinthArea, other.plinthArea) != 0) {
            return false;
        }
        if (Double.compare(polygonArea, other.polygonArea) != 0) {
            return false;
        }
        if (Double.compare(areaDifference, other.areaDifference) != 0) {
            return false;
        }
        if (Double.compare(areaDifferencePct, other.areaDifferencePct) != 0) {
            return false;
        }
        if (Double.compare(areaThresholdPct, other.areaThresholdPct) != 0) {
            return false;
        }
        if (areaPass != other.areaPass) {
            return false;
        }
        if (Double.compare(centroidDistance, other.centroidDistance) != 0) {
            return false;
        }
        if (Double.compare(distanceThresholdM, other.distanceThresholdM) != 0) {
            return false;
        }
        if (distancePass != other.distancePass) {
            return false;
        }
        if (hasPlinth != other.hasPlinth) {
            return false;
        }
        return hasReference == other.hasReference;
    }

    @Override
    public final int hashCode() {
        // Each double is folded to an int by XORing the high and low 32 bits of its raw bits,
        // which is the same value Double.hashCode gives.
        long plinthAreaBits = Double.doubleToLongBits(plinthArea);
        long polygonAreaBits = Double.doubleToLongBits(polygonArea);
        long areaDifferenceBits = Double.doubleToLongBits(areaDifference);
        long areaDifferencePctBits = Double.doubleToLongBits(areaDifferencePct);
        long areaThresholdPctBits = Double.doubleToLongBits(areaThresholdPct);
        // Fields are chained in declaration order with multiplier 31. Booleans add 1231 for true
        // and 1237 for false, the values Boolean.hashCode uses.
        int result = ((((((int) (plinthAreaBits ^ plinthAreaBits >>> 32) * 31
                + (int) (polygonAreaBits ^ polygonAreaBits >>> 32)) * 31
                + (int) (areaDifferenceBits ^ areaDifferenceBits >>> 32)) * 31
                + (int) (areaDifferencePctBits ^ areaDifferencePctBits >>> 32)) * 31
                + (int) (areaThresholdPctBits ^ areaThresholdPctBits >>> 32)) * 31 + (areaPass ? 1231 : 1237)) * 31;
        long centroidDistanceBits = Double.doubleToLongBits(centroidDistance);
        long distanceThresholdBits = Double.doubleToLongBits(distanceThresholdM);
        // The partial result already ends with a multiply by 31, so the centroid term continues
        // the same chain. The remaining fields follow in declaration order.
        return ((((result + (int) (centroidDistanceBits ^ centroidDistanceBits >>> 32)) * 31
                + (int) (distanceThresholdBits ^ distanceThresholdBits >>> 32)) * 31 + (distancePass ? 1231 : 1237)) * 31
                + (hasPlinth ? 1231 : 1237)) * 31 + (hasReference ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Every field is listed by name in declaration order. Doubles use the default
        // Double.toString form, for example 12.5, 1.0E-4 or NaN.
        return "FootprintValidationResult(plinthArea=" + plinthArea + ", polygonArea=" + polygonArea + ", areaDifference=" + areaDifference
                + ", areaDifferencePct=" + areaDifferencePct + ", areaThresholdPct=" + areaThresholdPct + ", areaPass=" + areaPass + ", centroidDistance=" + centroidDistance
                + ", distanceThresholdM=" + distanceThresholdM + ", distancePass=" + distancePass + ", hasPlinth=" + hasPlinth + ", hasReference=" + hasReference + ")";
    }
}
