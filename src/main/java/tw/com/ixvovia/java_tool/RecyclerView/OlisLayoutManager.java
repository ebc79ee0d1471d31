/*
 * Extends LinearLayoutManager so RecyclerView lays out extra space beyond the viewport, and so
 * smooth scrolls end with the target item aligned to the start. smoothScrollToPosition builds an
 * inner scroller that reuses the manager's own scroll-direction computation, then starts it.
 */
package tw.com.ixvovia.java_tool.RecyclerView;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class OlisLayoutManager extends LinearLayoutManager {

    public OlisLayoutManager(Context context) {
        super(context);
    }

    public OlisLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // A fixed 300 pixels of extra layout space, whatever the state, so nearby items are laid
        // out before they scroll into view.
        return 300;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each call, and the target must be set before
        // startSmoothScroll.
        RecyclerView.SmoothScroller smoothScroller = new StartSnapScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * It is not static, so it can reach the enclosing manager's computeScrollVectorForPosition.
     */
    public class StartSnapScroller extends LinearSmoothScroller {

        public StartSnapScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return OlisLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int getVerticalSnapPreference() {
            // Only vertical snapping is changed; horizontal scrolls keep the default preference.
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
