// Stand-in for the BlurView 3.x library (eightbitlab.com.blurview), written for this app.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container whose drawing a {@link BlurView} blurs: BlurView.setupWith(target) draws this
 * view's content, as it lies behind the BlurView, into the BlurView's blurred backdrop.
 */
public class BlurTarget extends FrameLayout {
    public BlurTarget(Context context) {
        super(context);
    }

    public BlurTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
