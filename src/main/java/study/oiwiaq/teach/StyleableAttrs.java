/*
 * Holds a fixed, ordered array of four attribute resource ids.
 */
package study.oiwiaq.teach;

public final class StyleableAttrs {
  public static final int[] attrs = { 0x010100e0, 0x01010129, 0x010103a5, 0x7f0300fd };
}
