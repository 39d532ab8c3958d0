import ddf.minim.AudioMetaData;
import ddf.minim.AudioPlayer;
import ddf.minim.Minim;
import ddf.minim.analysis.FFT;

import moonlander.library.Moonlander;
import moonlander.library.TimeController;

import processing.core.PApplet;

/*

 This script is based on base code created for Moonlander, it syncs to a rocket file.
 It is one effect overlayed by itself in different colours to give the rotating, spinning radial shape it has

 */


public class akinna_assembly2019_oneeffect extends PApplet {



  Minim minim;
  AudioPlayer song;
  AudioMetaData meta;
  Moonlander moonlander;

  /**
   * Evaluated when the sketch object is built, before settings() calls fullScreen(), so it does
   * not follow the screen height.
   */
  float ssize = height*2; // our multipler

  int bgc;


  FFT fft;

  public void setup()
  {
    frameRate(60);
    noCursor();

    moonlander = new Moonlander(this, new TimeController(4));
    moonlander.start("localhost", 1338, "data/syncdata.rocket");

    minim = new Minim(this); // initialize Minim
    song = minim.loadFile("hypnosis.mp3", 512);
    song.play();
    meta = song.getMetaData();

    fft = new FFT( song.bufferSize(), song.sampleRate() );

    colorMode(HSB, 100);
    bgc = color(0, 0, 0);
    // Background is painted only here, never in draw(), so points build up into trails across
    // frames.
    background(bgc);


  }

  public void draw()
  {

    translate(width/2,height/2);

    moonlander.update();

    float t = (float)moonlander.getValue("time");

    float x = 1, y = 1, hue = 15;

    float highest = 1;


    // Peak of left-channel samples 50 to 99, scaled by 50; starting at 1 keeps the offset at least
    // 1.
    for (int band=50; band < 100; band++)
    {
      if (highest < (song.left.get(band)*50))
      {
        highest = (song.left.get(band)*50);
      }
    }



    // At zero, every i shares one angle per frame, so x is the same for all points and only y
    // varies.
    float angleStep = 0;

    rotate(t/300);

    float pointCount = 350;

    pushMatrix();

    strokeWeight(1);

    // A dark copy of the shape, offset by the audio level
    for (int i=1; i < pointCount; i++)
    {
      x = cos((i*angleStep)+(t/90))*(t/350);
      // i/2 is integer division, so i=2 and i=3 both use sin(1).
      y = sin((i*angleStep)+(t/90))*sin(i/2);
      stroke(0, 0, 0);

      // Six turns of PI/3 make a full circle, giving six-fold symmetry.
      for (int j = 0; j < 6; j++)
      {
        point(x* -ssize - ssize+highest, y*ssize + highest);
        rotate(PI/3);
      }
    }

    for (int i=1; i < pointCount; i++)
    {
      x = cos((i*angleStep)+(t/90))*(t/350);
      y = sin((i*angleStep)+(t/90))*sin(i/2);

      hue = 11 + (t/120);

      // Points with i from 1 to 116 get a hue shifted by 17.
      if (i < pointCount/3)
      {
        hue = hue + 17;
      }

      for (int v = 0; v < 6; v++)
      {
        stroke(hue+(v*4), 80, 100);
        point(x* -ssize - ssize, y*ssize);
        rotate(PI/3);


      }



    }

    popMatrix();

    if (keyPressed) // Press escape to exit.
     if (key == ESC) exit();
  }

  public void settings() {
    fullScreen();
  }

  static public void main(String[] passedArgs) {
    String[] appletArgs = new String[] { "--present", "--window-color=#666666", "--hide-stop", "akinna_assembly2019_oneeffect" };
    if (passedArgs != null) {
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
