/*
 * Maps two XML resource names to integer resource IDs as compile-time constants.
 */
package app.quanotec.net.base_module;

public final class R$xml {
  public static final int file_paths = 0x7f150000;

  public static final int network_security_config = 0x7f150001;

  private R$xml() {
  }
}
