/*
 * JUnit tests of ScbCodec's static checks. isValid, extractId, extractColor and normalize are run
 * on one valid SCB2 sample and one valid SCB1 sample, then on edited copies of them. Each
 * malformed case changes a single thing, so a failure points to one rule.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks ScbCodec makes on a bag's QR text before the app asks the server about it. */
public class ScbCodecTest {
  /**
   * Five pipe-separated parts. The malformed-code test edits this exact text, so changing it means
   * revisiting those edits too.
   */
  private static final String SCB2 = "SCB2|nYx7al9OTTyisQ-ejXxrAQ|Y|C36dQYosT26x016afC9LEQ|7a470c69713a5f87";
  private static final String SCB1 = "SCB1|9d8c7b6a-5f4e-4d3c-a2b1-0f9e8d7c6b04|white|0b7e9d41-8a2c-4f6e-b1d3-5e9a7c2f4b13|njkEEZ-Zx7AjqTRg8d-n2l";

  @Test
  public void scb2CodesDecodeTheirIdAndColourLetter() {
    assertTrue(ScbCodec.isValid(SCB2));
    // The SCB2 id part is not the UUID text itself; extractId has to turn it into the UUID string
    // asserted here.
    assertEquals("9d8c7b6a-5f4e-4d3c-a2b1-0f9e8d7c6b01", ScbCodec.extractId(SCB2));
    assertEquals("YELLOW", ScbCodec.extractColor(SCB2));
    // An unknown colour letter gives null rather than an exception.
    assertNull(ScbCodec.extractColor(SCB2.replace("|Y|", "|G|")));
  }

  @Test
  public void scb1CodesCarryATextualIdAndAnUpperCasedColour() {
    assertTrue(ScbCodec.isValid(SCB1));
    // In SCB1 the id part is the UUID text as written, and the colour word is upper-cased on the
    // way out.
    assertEquals("9d8c7b6a-5f4e-4d3c-a2b1-0f9e8d7c6b04", ScbCodec.extractId(SCB1));
    assertEquals("WHITE", ScbCodec.extractColor(SCB1));
  }

  @Test
  public void aByteOrderMarkAndSurroundingSpaceAreIgnored() {
    // normalize strips a leading byte order mark and whitespace at both ends. isValid also accepts
    // text that still carries the mark.
    assertEquals(SCB2, ScbCodec.normalize("  \ufeff" + SCB2 + " \n"));
    assertTrue(ScbCodec.isValid("\ufeff" + SCB2));
  }

  @Test
  public void malformedCodesAreRejected() {
    // wrong colour letter, short checksum, a part missing, an id that is not 16 bytes
    assertFalse(ScbCodec.isValid(SCB2.replace("|Y|", "|G|")));
    // Dropping a single character from the checksum part is enough to fail validation.
    assertFalse(ScbCodec.isValid(SCB2.substring(0, SCB2.length() - 1)));
    assertFalse(ScbCodec.isValid("SCB2|nYx7al9OTTyisQ-ejXxrAQ|Y|C36dQYosT26x016afC9LEQ"));
    assertFalse(ScbCodec.isValid("SCB2|nYx7al9OTTyisQ|Y|C36dQYosT26x016afC9LEQ|7a470c69713a5f87"));
    assertNull(ScbCodec.extractId("SCB2|not-base64!!|Y|C36dQYosT26x016afC9LEQ|7a470c69713a5f87"));
    assertFalse(ScbCodec.isValid(SCB1.replace("9d8c7b6a-5f4e", "not-a-uuid")));
    // An unknown version prefix fails both validation and id extraction.
    assertFalse(ScbCodec.isValid("SCB3|a|b|c|d"));
    assertNull(ScbCodec.extractId("SCB3|a|b|c|d"));
  }
}
