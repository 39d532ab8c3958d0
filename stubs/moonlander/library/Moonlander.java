// Stand-in for the Moonlander library, which no registry serves: it plays the tracks of a GNU Rocket
// .rocket file. It does not attach to a running Rocket editor at host:port.
package moonlander.library;

import java.util.HashMap;
import java.util.Map;

import processing.core.PApplet;
import processing.data.XML;

public class Moonlander {
  private final PApplet sketch;
  private final TimeController controller;
  private final Map<String, XML[]> tracks = new HashMap<>();
  private double row;

  public Moonlander(PApplet sketch, TimeController controller) {
    this.sketch = sketch;
    this.controller = controller;
  }

  /** Loads the tracks of the .rocket file at filePath, under the sketch's folder. */
  public void start(String host, int port, String filePath) {
    for (XML track : sketch.loadXML(filePath).getChildren("track")) {
      tracks.put(track.getString("name"), track.getChildren("key"));
    }
  }

  public void update() {
    row = controller.getCurrentRow();
  }

  /** The track's value at the current row; 0 for a track that the file lacks. */
  public double getValue(String name) {
    XML[] keys = tracks.getOrDefault(name, new XML[0]);
    if (keys.length == 0) {
      return 0;
    }
    int i = 0;
    while (i + 1 < keys.length && keys[i + 1].getInt("row") <= row) {
      i++;
    }
    double value = keys[i].getDouble("value");
    int from = keys[i].getInt("row");
    if (i + 1 == keys.length || row < from) {
      return value;
    }
    double t = (row - from) / (keys[i + 1].getInt("row") - from);
    switch (keys[i].getInt("interpolation")) {
      case 1: break;
      case 2: t = t * t * (3 - 2 * t); break;
      case 3: t = t * t; break;
      default: t = 0;
    }
    return value + (keys[i + 1].getDouble("value") - value) * t;
  }
}
