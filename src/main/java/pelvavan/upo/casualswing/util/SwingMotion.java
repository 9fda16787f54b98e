package pelvavan.upo.casualswing.util;

public final class SwingMotion {
    // One full swing, there and back, in ticks (the Ponder scene goes from +20° to -20° in 40).
    private static final int PERIOD = 80;

    private SwingMotion() {
    }

    public static double angleDegrees(long gameTime, float partialTick, int x, int y, int z, float amplitude) {
        // The master's position only shifts the phase, so that neighbouring swings don't move in lockstep
        int phase = Math.floorMod(x * 31 + y * 17 + z * 7, PERIOD);
        double cycle = (Math.floorMod(gameTime + phase, PERIOD) + (double) partialTick) / PERIOD;
        return amplitude * Math.sin(2.0 * Math.PI * cycle);
    }
}
