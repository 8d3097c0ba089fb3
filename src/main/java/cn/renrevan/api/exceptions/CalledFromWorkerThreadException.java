/*
 * Unchecked exception that carries only a caller-supplied detail message.
 */
package cn.renrevan.api.exceptions;

public class CalledFromWorkerThreadException extends RuntimeException {
  public CalledFromWorkerThreadException(String detailMessage) {
    super(detailMessage);
  }
}
