/*
 * Base fragment that keeps a child fragment visible while it exits along with its parent and, for
 * entering transitions with an animator resource, calls onAnimationEnd once after that animator
 * finishes; resume, onAnimationEnd and canBack are overridable defaults.
 */
package com.seltenia.v2.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seltenia.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class SelteniaFragment extends Fragment {
    /**
     * Set the first time an enter animator ends, so onAnimationEnd runs at most once per instance;
     * nothing shown here resets it.
     */
    public final AtomicBoolean animationEndFlag = new AtomicBoolean(false);

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // for keep view status when animate
        if (enter || getParentFragment() == null) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        // Alpha stays at 1.0 from start to end, so nothing visible changes, but the exiting
        // child's view is kept for the TransactionDuration length instead of vanishing with its
        // parent.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
        alphaAnimation.setDuration(getResources().getInteger(R.integer.TransactionDuration));
        return alphaAnimation;
    }

    @Nullable
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // A nextAnim of 0 or below means no animator resource was given, and exits always take the
        // default path, so only entering transitions get the listener.
        if (nextAnim <= 0 || !enter) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        Animator animator = AnimatorInflater.loadAnimator(getActivity(), nextAnim);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // isAdded skips the callback if the fragment was removed while animating;
                // compareAndSet lets only the first animator end through, so onAnimationEnd runs
                // at most once per instance.
                if (isAdded() && animationEndFlag.compareAndSet(false, true)) {
                    SelteniaFragment.this.onAnimationEnd();
                }
            }
        });
        return animator;
    }

    public void resume() {

    }

    public void onAnimationEnd() {

    }

    /**
     * Returns true by default; subclasses can override it to report false.
     */
    public boolean canBack() {
        return true;
    }


}
