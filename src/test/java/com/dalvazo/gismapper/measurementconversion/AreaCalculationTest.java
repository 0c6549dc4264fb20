/*
 * Checks that AreaCalculation.defaultSquareMeter, which returns a numeric string, gives 10000 m²
 * within 0.5 for a square with 100 m sides at the equator.
 */
package com.dalvazo.gismapper.measurementconversion;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class AreaCalculationTest {

    @Test
    public void squareOf100MetresNearTheEquator() {
        // 100 m of arc on the 6378137 m sphere, in degrees
        double d = Math.toDegrees(100 / 6378137.0);
        // Near the equator a degree of latitude and one of longitude span nearly the same arc, so
        // all four sides measure about 100 m.
        ArrayList<LatLng> square = new ArrayList<>(Arrays.asList(new LatLng(0, 0), new LatLng(0, d),
                new LatLng(d, d), new LatLng(d, 0)));
        assertEquals(10000, Double.parseDouble(new AreaCalculation().defaultSquareMeter(square)), 0.5);
    }
}
