/*
 * Compose layout modifier node that sizes its child so that width divided by height equals ratio.
 * measure asks computeSize for a target, forces the child to it with fixed constraints, and
 * reports the child's measured size with the child at the origin. If no target is found, the
 * incoming constraints pass through unchanged. computeSize tries sizes derived from each
 * constraint bound in a set order, width bounds first unless reversed. Intrinsic queries derive
 * one axis from the other with the same ratio.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.isSatisfiedBy

/** AspectRatioModifier */
class AspectRatioNode(
    private var ratio: Float,
    private var reversed : Boolean
) : Modifier.Node(), LayoutModifierNode {

    /**
     * The reported size comes from the placeable, so when constraints pass through unchanged the
     * child chooses its own size.
     */
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {

        // The target size respecting the constraints.
        // May not satisfy the aspect ratio because of constraints.
        val size = computeSize(constraints)

        val wrappedConstraints = when {
            // Fixed constraints make the child exactly the computed size, which after the
            // unchecked pass may lie outside the incoming constraints.
            size != IntSize.Zero -> Constraints.fixed(size.width, size.height)
            // If size is zero, no size matching this ratio fits the incoming
            // constraints, so the incoming constraints are used unchanged.
            else -> constraints
        }

        val placeable = measurable.measure(wrappedConstraints)

        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    /**
     * Aspect Ratio Measure
     */
    private fun computeSize(constraints: Constraints): IntSize {

        // The first pass accepts only a candidate that satisfies every bound. With ratio 2, width
        // 0..300 and height 0..100, max width gives 300x150, which is too tall; max height gives
        // 200x100, which fits and is returned.
        if (!reversed) {
            // The perfect size exactly matches the constraints according to aspect ratio.
            sizeFromMaxWidth(constraints).takeIf { it != IntSize.Zero }?.let { return it }

            sizeFromMaxHeight(constraints).takeIf { it != IntSize.Zero }?.let { return it }

            sizeFromMinWidth(constraints).takeIf { it != IntSize.Zero }?.let { return it }

            sizeFromMinHeight(constraints).takeIf { it != IntSize.Zero }?.let { return it }

            // Without checking that the size satisfies the constraints.
            sizeFromMaxWidth(constraints, false).takeIf { it != IntSize.Zero }?.let { return it }

            sizeFromMaxHeight(constraints, false).takeIf { it != IntSize.Zero }?.let { return it }

            sizeFromMinWidth(constraints, false).takeIf { it != IntSize.Zero }?.let { return it }

            sizeFromMinHeight(constraints, false).takeIf { it != IntSize.Zero }?.let { return it }
        } else {
            // The perfect size exactly matches the constraints according to aspect ratio.
            sizeFromMaxHeight(constraints).takeIf { it != IntSize.Zero }?.let { return it }

            sizeFromMaxWidth(constraints).takeIf { it != IntSize.Zero }?.let { return it }

            sizeFromMinHeight(constraints).takeIf { it != IntSize.Zero }?.let { return it }

            sizeFromMinWidth(constraints).takeIf { it != IntSize.Zero }?.let { return it }

            // Without checking that the size satisfies the constraints.
            sizeFromMaxHeight(constraints, false).takeIf { it != IntSize.Zero }?.let { return it }

            sizeFromMaxWidth(constraints, false).takeIf { it != IntSize.Zero }?.let { return it }

            sizeFromMinHeight(constraints, false).takeIf { it != IntSize.Zero }?.let { return it }

            sizeFromMinWidth(constraints, false).takeIf { it != IntSize.Zero }?.let { return it }
        }

        // Reached when every derived side rounds to 0 or below, e.g. unbounded max bounds with
        // both mins at 0.
        return IntSize.Zero
    }

    /**
     * Only stores the value; nothing here invalidates measurement, so the new ratio applies from
     * the next measure pass.
     */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    fun setReversed(reversed: Boolean) {
        this.reversed = reversed
    }

    // Tries to match constraints.maxHeight.
    private fun sizeFromMaxHeight(constraints: Constraints, checkSatisfied: Boolean = true): IntSize {
        // An unbounded max gives no height to derive from, so this candidate is skipped.
        if (constraints.maxHeight != Constraints.Infinity) {
            val height = constraints.maxHeight
            // e.g. height 100 with ratio 1.5 gives width 150.
            val width = Math.round(height * ratio)
            // Rejects sizes that would collapse, such as a ratio or height of 0.
            if (width <= 0) {
                return IntSize.Zero
            }
            val size = IntSize(width, height)
            if (!checkSatisfied || constraints.isSatisfiedBy(size)) {
                return size
            }
        }
        return IntSize.Zero
    }

    // Tries to match constraints.maxWidth.
    private fun sizeFromMaxWidth(constraints: Constraints, checkSatisfied: Boolean = true): IntSize {
        if (constraints.maxWidth != Constraints.Infinity) {
            val width = constraints.maxWidth
            // e.g. width 300 with ratio 2 gives height 150.
            val height = Math.round(width / ratio)
            if (height <= 0) {
                return IntSize.Zero
            }
            val size = IntSize(width, height)
            if (!checkSatisfied || constraints.isSatisfiedBy(size)) {
                return size
            }
        }
        return IntSize.Zero
    }

    // Tries to match constraints.minHeight.
    private fun sizeFromMinHeight(constraints: Constraints, checkSatisfied: Boolean = true): IntSize {
        // Min bounds are used without an Infinity check; a min of 0 makes the derived side 0, and
        // the candidate is rejected.
        val height = constraints.minHeight
        val width = Math.round(height * ratio)
        if (width <= 0) {
            return IntSize.Zero
        }
        val size = IntSize(width, height)
        if (!checkSatisfied || constraints.isSatisfiedBy(size)) {
            return size
        }
        return IntSize.Zero
    }

    // Tries to match constraints.minWidth.
    private fun sizeFromMinWidth(constraints: Constraints, checkSatisfied: Boolean = true): IntSize {
        val width = constraints.minWidth
        val height = Math.round(width / ratio)
        if (height <= 0) {
            return IntSize.Zero
        }
        val size = IntSize(width, height)
        if (!checkSatisfied || constraints.isSatisfiedBy(size)) {
            return size
        }
        return IntSize.Zero
    }

    // Intrinsic Measurements

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // A finite height yields a width from the ratio, e.g. 100 at ratio 1.5 gives 150; an
        // unbounded height defers to the child. The min and max variants return the same derived
        // value.
        return if (height != Constraints.Infinity) {
            Math.round(height * ratio)
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return if (width != Constraints.Infinity) {
            // Height is width divided by ratio, e.g. 300 at ratio 2 gives 150.
            Math.round(width / ratio)
        } else {
            measurable.minIntrinsicHeight(width)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return if (height != Constraints.Infinity) {
            Math.round(height * ratio)
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return if (width != Constraints.Infinity) {
            Math.round(width / ratio)
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }
}
