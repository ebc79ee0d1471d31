// Stand-in for the large-image viewer library me.relex.largeimage, written for this app: what
// LargeDraweeView is to show.
package me.relex.largeimage;

public class LargeImageInfo {
    final String imageUrl;

    private LargeImageInfo(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public static class Builder {
        private String imageUrl;

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public LargeImageInfo build() {
            return new LargeImageInfo(imageUrl);
        }
    }
}
