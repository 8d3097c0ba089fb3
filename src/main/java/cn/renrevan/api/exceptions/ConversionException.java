/*
 * Unchecked exception that carries only a caller-supplied detail message.
 */
package cn.renrevan.api.exceptions;

public class ConversionException extends RuntimeException {
  public ConversionException(String detailMessage) {
    super(detailMessage);
  }
}
