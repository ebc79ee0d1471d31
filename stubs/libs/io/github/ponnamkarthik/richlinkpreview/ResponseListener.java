// Stand-in for the RichLinkPreview library (io.github.ponnamkarthik.richlinkpreview), written for this app.
package io.github.ponnamkarthik.richlinkpreview;

/** Answer of {@link RichPreview#getPreview}, delivered on the main thread. */
public interface ResponseListener {
    void onData(MetaData metaData);

    void onError(Exception e);
}
