/*
 * Launches the sketch in present mode, waits for it to render, then checks that frames keep
 * coming, the song plays, the time track advances and the drawn frame holds colour.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import processing.core.PApplet;
import processing.core.PImage;

public class akinna_assembly2019_oneeffectTest {

  @Test
  public void drawsTheEffectWhileTheSongPlays() throws InterruptedException {
    akinna_assembly2019_oneeffect sketch = new akinna_assembly2019_oneeffect();
    PApplet.runSketch(new String[] { "--present", "--window-color=#666666", "--hide-stop", "akinna_assembly2019_oneeffect" }, sketch);
    // Polls for at most 300 × 100 ms = 30 s until 30 frames are drawn.
    for (int i = 0; i < 300 && sketch.frameCount < 30; i++) {
      Thread.sleep(100);
    }
    double before = sketch.moonlander.getValue("time");
    Thread.sleep(2000);
    assertTrue(sketch.frameCount > 60);
    assertTrue(sketch.song.isPlaying());
    assertTrue(sketch.moonlander.getValue("time") > before);
    PImage frame = sketch.get();
    boolean coloured = false;
    for (int c : frame.pixels) {
      // The grey window colour has zero saturation, so only drawn colour passes.
      coloured |= sketch.saturation(c) > 0;
    }
    assertTrue(coloured);
    sketch.dispose();
  }
}
