// Stand-in for the report SDK's error type (SDK not served).
package report;

public class ReportError {
    public final int code;
    public final String message;

    public ReportError(int code, String message) { this.code = code; this.message = message; }

    @Override public String toString() { return code + ": " + message; }
}
