// Stand-in for the RichLinkPreview library (io.github.ponnamkarthik.richlinkpreview), written for this app.
package io.github.ponnamkarthik.richlinkpreview;

/** What a page says about itself; every value is "" when the page doesn't give it. */
public class MetaData {
    String url = "";
    String title = "";
    String imageurl = "";

    /** The page's address after redirects. */
    public String getUrl() {
        return url;
    }

    /** og:title, else the page's title element. */
    public String getTitle() {
        return title;
    }

    /** Absolute URL of og:image. */
    public String getImageurl() {
        return imageurl;
    }
}
