package tw.com.quavazo.android.pipayuniversalsdk.request;

/**
 * The server's err_message, with its err_code and err_type.
 */
public class InvalidRequestException extends Exception {
    public final String errCode;
    public final String errType;

    public InvalidRequestException(String message, String errCode, String errType) {
        super(message);
        this.errCode = errCode;
        this.errType = errType;
    }
}
