package com.seltenia.v2.view

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixvovia.olis_number.OlisNumber
import kotlin.math.abs

/**
 * Snap helper of the horizontal card rows (Ocoin page rows, Explore rows, mission rows).
 *
 * The cards of these rows have no padding around them; the first card carries a left margin of
 * 16 (getPX(16f) or 16dp, by adapter) and the others a smaller gap. After a scroll or fling the row
 * stops with a card's left edge at that same 16 from the row's start, lined up with where the first
 * card sits, instead of LinearSnapHelper's centring. How far a fling goes is LinearSnapHelper's
 * estimate. Once the row is scrolled to its end it is left there, so the last card is not pulled
 * back to the start line.
 */
open class OcoinRow1SnapHelper : LinearSnapHelper() {

    private var recyclerView: RecyclerView? = null

    /**
     * Distance from the row's start to a card's left edge when snapped: the first card's left
     * margin (plus decoration), read whenever that card is attached or found laid out; 16 design
     * units until then.
     */
    private var startInset: Int = OlisNumber.getPX(16f)

    /** Items stacked in one column: 1 here, 2 for the two-row grids (OcoinRow2SnapHelper). */
    protected open val itemsPerColumn: Int = 1

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Throws IllegalStateException when the RecyclerView already has a fling listener (a
        // helper from an earlier bind); the callers catch it and that helper stays.
        super.attachToRecyclerView(recyclerView)
        this.recyclerView?.removeOnChildAttachStateChangeListener(firstCardListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnChildAttachStateChangeListener(firstCardListener)
    }

    /** Learns the inset as soon as the first card is laid out (it is bound before it's attached). */
    private val firstCardListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            val rv = recyclerView ?: return
            if (rv.getChildAdapterPosition(view) == 0) {
                rv.layoutManager?.let { updateStartInset(it) }
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {}
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        if (!layoutManager.canScrollHorizontally()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }
        updateStartInset(layoutManager)
        return intArrayOf(targetView.left - (layoutManager.paddingLeft + startInset), 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager)
        }
        // At the end of the row (or when everything fits) nothing is snapped.
        if (recyclerView?.canScrollHorizontally(1) == false) {
            return null
        }
        updateStartInset(layoutManager)
        val snapLine = layoutManager.paddingLeft + startInset
        var closest: View? = null
        var closestDistance = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = abs(child.left - snapLine)
            // On a tie (two cards of one column) the lower position, the top card, wins.
            if (distance < closestDistance ||
                (distance == closestDistance && closest != null &&
                        layoutManager.getPosition(child) < layoutManager.getPosition(closest))
            ) {
                closest = child
                closestDistance = distance
            }
        }
        return closest
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (position == RecyclerView.NO_POSITION) return position
        // The first item of the target's column.
        return position - position % itemsPerColumn
    }

    private fun updateStartInset(layoutManager: RecyclerView.LayoutManager) {
        val first = layoutManager.findViewByPosition(0) ?: return
        val params = first.layoutParams as? RecyclerView.LayoutParams ?: return
        startInset = params.leftMargin + layoutManager.getLeftDecorationWidth(first)
    }
}
