// Stand-in for the dx risk SDK's DXRiskErrorException: an SDK failure.
package com.dx.mobile.risk;

public class DXRiskErrorException extends RuntimeException {
    public DXRiskErrorException(String message) {
        super(message);
    }

    public DXRiskErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
