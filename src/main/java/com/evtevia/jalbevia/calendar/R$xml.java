/*
 * Holds IDs of two XML resources, read through Resources.getXml or referenced as @xml/ names.
 */
package com.evtevia.jalbevia.calendar;

public final class R$xml {
  public static final int file_paths = 2132082688;
  
  public static final int network_security_config = 2132082689;
  
  private R$xml() {}
}
