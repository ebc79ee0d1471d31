// Stand-in for the large-image viewer library me.relex.largeimage (only its R.java is in the tree),
// written for this app: a Fresco SimpleDraweeView that shows the image a LargeImageInfo names.
package me.relex.largeimage;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class LargeDraweeView extends SimpleDraweeView {
    public LargeDraweeView(Context context) {
        super(context);
    }

    public LargeDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows info's image, fitted inside the view; a null url clears it. */
    public void load(LargeImageInfo info) {
        setImageURI(info.imageUrl);
    }
}
