/*
 * Checks ScaleParser.parse, which turns one serial text frame into a ParsedMeasurement of
 * kilograms and a StabilityState, or null when no usable weight comes out. Each case goes through
 * assertParsed, which parses the frame and compares both fields, with the frame as the assertion
 * message so a failure names the input that broke.
 */
package app.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** How a scale's serial frame becomes a weight in kilograms with its stability. */
public class ScaleParserTest {
  private static void assertParsed(String frame, double kilograms, StabilityState stability) {
    ParsedMeasurement parsed = ScaleParser.parse(frame);
    // The 1e-9 tolerance absorbs floating rounding from unit conversion, such as 2.5 lb times
    // 0.45359237.
    assertEquals(frame, kilograms, parsed.kilograms, 1e-9);
    assertEquals(frame, stability, parsed.stability);
  }

  @Test
  public void theFramePrefixGivesTheStability() {
    assertParsed("ST,GS,+  12.50kg", 12.5, StabilityState.STABLE);
    assertParsed("SS, 3.2 kg", 3.2, StabilityState.STABLE);
    assertParsed("US,GS,+   4.10kg", 4.1, StabilityState.UNSTABLE);
    assertParsed("UT,NT,2.000kg", 2.0, StabilityState.UNSTABLE);
    // A frame with none of the ST, SS, US or UT prefixes gives UNKNOWN rather than a guessed
    // stability.
    assertParsed("WT: 7.25", 7.25, StabilityState.UNKNOWN);
  }

  @Test
  public void gramsAndPoundsAreConvertedToKilograms() {
    assertParsed("1200 g", 1.2, StabilityState.UNKNOWN);
    assertParsed("2.5 lb", 2.5 * 0.45359237, StabilityState.UNKNOWN);
    assertParsed("  8.75  ", 8.75, StabilityState.UNKNOWN);
    assertParsed("15", 15.0, StabilityState.UNKNOWN);
  }

  @Test
  public void overloadNegativeAndUnreadableFramesGiveNoWeight() {
    assertNull(ScaleParser.parse("ST,OL,kg"));
    assertNull(ScaleParser.parse("ST,GS,-1.50kg"));
    assertNull(ScaleParser.parse("hello"));
    assertNull(ScaleParser.parse(""));
  }

  @Test
  public void weightsOfATonneOrMoreAreNotAccepted() {
    // The cut-off lies between 999.9 kg, still accepted, and 1500 kg, which gives null.
    assertNull(ScaleParser.parse("1500 kg"));
    assertParsed("999.9 kg", 999.9, StabilityState.UNKNOWN);
  }
}
