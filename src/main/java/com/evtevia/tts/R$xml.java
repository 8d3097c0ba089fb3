/*
 * Holds XML resource identifiers, which Resources.getXml returns as parsers.
 */
package com.evtevia.tts;

public final class R$xml {
  public static final int file_paths = 2132082688;

  public static final int network_security_config = 2132082689;

  private R$xml() {}
}
