// Stand-in for the Moonlander library's TimeController, which no registry serves: the clock of a
// demo without a soundtrack.
package moonlander.library;

public class TimeController {
  private final int rowsPerSecond;
  private final long started = System.nanoTime();

  public TimeController(int rowsPerSecond) {
    this.rowsPerSecond = rowsPerSecond;
  }

  /** Seconds since the demo started times rows per second. */
  public double getCurrentRow() {
    return (System.nanoTime() - started) / 1e9 * rowsPerSecond;
  }
}
