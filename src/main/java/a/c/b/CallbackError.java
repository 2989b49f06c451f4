package a.c.b;

public class CallbackError {

    public final int code;

    public final String message;

    public CallbackError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
