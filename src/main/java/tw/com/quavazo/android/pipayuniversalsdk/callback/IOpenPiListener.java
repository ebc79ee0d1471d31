/*
 * Callbacks for an opened SDK session: success, failure code, closing, and the URLs and events it
 * passes back.
 */
package tw.com.quavazo.android.pipayuniversalsdk.callback;

public interface IOpenPiListener {
	void onOpenPiSuccess();
	void onOpenPiFail(int code);
	void onPiClosed();
	void onReturnUrl(String url);
	void onOpenPiBindingUrl(String url);
	void onShouldUpdatePoints();
	void onShouldUnsupportedQRCode(String string);
}
