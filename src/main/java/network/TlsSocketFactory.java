/*
 * Wraps the platform's default TLS socket factory so that each socket it creates has its enabled
 * protocols narrowed to TLSv1.3 and TLSv1.2 where the device supports them. The constructor builds
 * the delegate once; each createSocket overload forwards to it and passes the result through
 * enableModernProtocols.
 */
package network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    public SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the context use the platform
        // default for each.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return enableModernProtocols(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableModernProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableModernProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableModernProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableModernProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableModernProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Keeps only the supported entries among TLSv1.3 and TLSv1.2, in that order. For example, a
     * socket supporting TLSv1, TLSv1.1 and TLSv1.2 ends with just TLSv1.2 enabled. If neither is
     * supported the socket keeps its default protocols, and null or non-SSL sockets are returned
     * untouched.
     */
    public final Socket enableModernProtocols(Socket s) {
        if (s != null && s instanceof SSLSocket) {
            SSLSocket sSocket = (SSLSocket) s;
            
            // 取得系統支援的所有 SSL/TLS 協定
            List<String> supported = Arrays.asList(sSocket.getSupportedProtocols());
            
            List<String> preferred = new ArrayList<>();
            // 只啟用系統支援的 TLSv1.3 與 TLSv1.2
            if (supported.contains("TLSv1.3")) {
                preferred.add("TLSv1.3");
            }
            if (supported.contains("TLSv1.2")) {
                preferred.add("TLSv1.2");
            }

            if (!preferred.isEmpty()) {
                sSocket.setEnabledProtocols(preferred.toArray(new String[0]));
            }
        }
        return s;
    }
}
