/*
 * Checks SwingMotion.angleDegrees, given a tick, a partial tick, three fixed integers and an
 * amplitude in degrees. The angle must stay within the amplitude, repeat every 80 ticks and change
 * sign 40 ticks later. It must be zero when the amplitude is zero and change smoothly as the
 * partial tick passes 1.
 */
package pelvavan.upo.casualswing.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SwingMotionTest {

    @Test
    void pendulumWithinAmplitudeAndAnEightyTickPeriod() {
        double max = 0;
        // Eighty ticks from 1000 are sampled in quarter-tick steps, fine enough for the peak to
        // land within 0.1 of 20 degrees. Each sample is also compared with the one a full period
        // later.
        for (long t = 1000; t < 1080; t++) {
            for (float p = 0; p < 1; p += 0.25f) {
                double angle = SwingMotion.angleDegrees(t, p, 3, 64, -7, 20f);
                assertTrue(Math.abs(angle) <= 20.0 + 1e-9, "beyond the amplitude at " + t);
                assertEquals(angle, SwingMotion.angleDegrees(t + 80, p, 3, 64, -7, 20f), 1e-9);
                max = Math.max(max, Math.abs(angle));
            }
            // With zero amplitude the angle must be exactly zero (delta 0) on every tick.
            assertEquals(0.0, SwingMotion.angleDegrees(t, 0.5f, 3, 64, -7, 0f), 0.0);
        }
        assertEquals(20.0, max, 0.1);
        // Half a period later the swing is on the other side
        assertEquals(-SwingMotion.angleDegrees(1003, 0f, 3, 64, -7, 20f), SwingMotion.angleDegrees(1043, 0f, 3, 64, -7, 20f), 1e-9);
    }

    @Test
    void continuousAsPartialTickPassesOne() {
        for (long t = 0; t < 200; t++) {
            // The angle depends only on tick plus partial tick, so tick t with partial 1 equals
            // t+1 with 0, and a partial of 2 matches t+1 with 1.
            assertEquals(SwingMotion.angleDegrees(t + 1, 0f, 1, 2, 3, 45f), SwingMotion.angleDegrees(t, 1f, 1, 2, 3, 45f), 1e-6);
            assertEquals(SwingMotion.angleDegrees(t + 1, 1f, 1, 2, 3, 45f), SwingMotion.angleDegrees(t, 2f, 1, 2, 3, 45f), 1e-6);
            // A change of 0.02 of a tick around partial 1 must move the angle by under 0.1
            // degrees, so there is no jump at the tick boundary.
            double step = Math.abs(SwingMotion.angleDegrees(t, 1.01f, 1, 2, 3, 45f) - SwingMotion.angleDegrees(t, 0.99f, 1, 2, 3, 45f));
            assertTrue(step < 0.1, "jump of " + step + " at " + t);
        }
    }
}
