/*
 * Exception that carries an optional message, an ErrorInfo, an ErrorDetail and its own cause, kept
 * apart from Throwable's built-in cause. getMessage falls back to the detail text, then the info
 * text, when no message was given. toString joins the message, detail, info and cause into one
 * line. The printStackTrace overloads print this exception's trace and then the nested cause's
 * trace.
 */
package app.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

import app.error.ErrorDetail;
import app.error.ErrorInfo;

@SuppressWarnings("serial")
public class NestedException extends Exception {

    private ErrorInfo errorInfo = null;
    private ErrorDetail errorDetail = null;
    /**
     * Never passed to super, so Throwable.getCause() stays null; read it through getNestedCause,
     * and the printStackTrace overloads print it themselves.
     */
    private Throwable nestedCause = null;


    public NestedException() {
    }

    public NestedException(String message) {
        super(message);
    }

    public NestedException(String message, Throwable cause) {
        super(message);
        this.nestedCause = cause;
    }

    public NestedException(Throwable cause) {
        super();
        this.nestedCause = cause;
    }


    public NestedException(ErrorInfo errorInfo) {
        super();
        this.errorInfo = errorInfo;
    }

    public Throwable getNestedCause() {
        return nestedCause;
    }

    public String getMessage() {
        String message = super.getMessage();
        // An explicit message wins over both objects, and errorDetail wins over errorInfo.
        if (message == null && errorDetail != null) {
            return errorDetail.toString();
        }
        if (message == null && errorInfo != null) {
            message = errorInfo.toString();
        }
        return message;
    }

    public void printStackTrace() {
        printStackTrace(System.err);
    }

    public void printStackTrace(PrintStream p) {

        super.printStackTrace(p);
        // The cause's trace follows this trace after a separator line, so both appear in one
        // output.
        if (nestedCause != null) {
            p.println("Nested Exception: ");
            nestedCause.printStackTrace(p);
        }
    }

    public void printStackTrace(PrintWriter p) {

        super.printStackTrace(p);
        if (nestedCause != null) {
            p.println("Nested Exception: ");
            nestedCause.printStackTrace(p);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();

        String message = super.getMessage();

        if (message != null) {
            sb.append(message);
            sb.append(": ");
        }

        if (errorDetail != null) {
            sb.append(errorDetail);
        }

        if (errorInfo != null) {
            sb.append(errorInfo);
        }

        if (nestedCause != null) {
            sb.append("\n  -- caused by: ");
            sb.append(nestedCause);
        }

        return sb.toString();
    }

}
