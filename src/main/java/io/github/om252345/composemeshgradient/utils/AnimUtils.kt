package io.github.om252345.composemeshgradient.utils

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import io.github.om252345.composemeshgradient.rememberMeshGradientState
import kotlinx.coroutines.launch

/**
 * Extension to animate an [Offset] using two independent float animations.
 *
 * This method provides a dynamic movement for a point defined on a grid.
 * The x and y components are animated separately, both with the same [animationSpec].
 * It takes a [initialOffset] and the [targetOffset] to move towards and defines the [animationSpec]
 * AnimSpec Example
 * ```
 *
 * val infiniteTransition = rememberInfiniteTransition()
 * val points = Array(width * height) { index ->
 *     val col = index % width
 *     val row = index / width
 *     val startPoint = Offset(col.toFloat(), row.toFloat())
 *     val endPoint = Offset(startPoint.x + 0.2f, startPoint.y + 0.2f)
 *     val animSpec = infiniteRepeatable(
 *         animation = tween(1000, easing = FastOutLinearInEasing),
 *         repeatMode = RepeatMode.Reverse
 *     )
 *     infiniteTransition.animateOffset(
 *         startPoint, endPoint, animSpec
 *     ).value
 * }
 * ```
 */
@Composable
fun InfiniteTransition.animateOffset(
    initialOffset: Offset,
    targetOffset: Offset,
    animationSpec: InfiniteRepeatableSpec<Float>,
): State<Offset> {
    // X and y run as separate animations with the same spec, so they stay in step and the point
    // moves in a straight line.
    val offsetX = animateFloat(
        initialValue = initialOffset.x,
        targetValue = targetOffset.x,
        animationSpec = animationSpec
    )
    val offsetY = animateFloat(
        initialValue = initialOffset.y,
        targetValue = targetOffset.y,
        animationSpec = animationSpec
    )

    // Builds a new Offset whenever either float animation changes.
    return derivedStateOf { Offset(x = offsetX.value, y = offsetY.value) }
}

@Composable
fun rememberSimplexAnimatedMesh(
    gridWidth: Int,
    gridHeight: Int,
    colors: List<Color>,
    speed: Float = 0.3f,
    noise: Float = 0.2f
): AnimatedMeshState {
    // Kept across recompositions for the same grid size, so the rest positions stay stable.
    val basePoints = remember(gridWidth, gridHeight) {
        generateMeshPoints(gridWidth, gridHeight, 0f)
    }

    val pointsState = rememberMeshGradientState(
        initialPoints = basePoints,
        initialColors = colors.toTypedArray()
    )

    val currentSpeed by rememberUpdatedState(speed)
    val currentNoise by rememberUpdatedState(noise)

    // Keyed on the grid size and rest positions, so this frame loop restarts when they change and
    // runs until the composable leaves composition.
    LaunchedEffect(basePoints, gridWidth, gridHeight) {
        var currentTime = 0f
        // Zero means no frame has been seen yet, so the first frame gets a delta of zero.
        var lastNanos = 0L
        // Targets are always offsets from these rest positions, so the noise never builds up into
        // drift.
        val originalPoints = basePoints.toList()
        // Holds the smoothed positions, carried over from one frame to the next.
        val tempPoints = basePoints.toMutableList()
        val targetPoints = basePoints.toMutableList()
        val noiseScale = 1.5f

        while (true) {
            withFrameNanos { frameTimeNanos ->
                if (lastNanos == 0L) lastNanos = frameTimeNanos
                // Nanoseconds to seconds, e.g. 16_666_667 ns gives about 0.0167 s.
                val deltaTime = (frameTimeNanos - lastNanos) / 1_000_000_000f
                lastNanos = frameTimeNanos
                currentTime += deltaTime

                // 1. Calculate Target Positions
                for (i in targetPoints.indices) {
                    // Row-major index, e.g. with gridWidth 4, i = 6 gives x = 2 and y = 1.
                    val x = i % gridWidth
                    val y = i / gridWidth

                    // Pinning (Rigid Body)
                    val isBoundary = y == 0 || y == (gridHeight - 1) || x == 0 || x == (gridWidth - 1)

                    // Edge points stay at their rest positions, so the mesh border never moves.
                    if (isBoundary) {
                        targetPoints[i] = originalPoints[i]
                    } else {
                        val base = originalPoints[i]
                        // Adding i gives each point its own noise path, and the extra 100f keeps y
                        // apart from x.
                        val nX = SimplexNoise.noise(
                            base.x * noiseScale,
                            currentTime * currentSpeed + i
                        )
                        val nY = SimplexNoise.noise(
                            base.y * noiseScale,
                            currentTime * currentSpeed + i + 100f
                        )
                        targetPoints[i] = Offset(
                            base.x +  (nX * currentNoise),
                            base.y + (nY * currentNoise)
                        )
                    }
                }

                // 2. Interpolation (Smoothing)
                // This prevents the sharp turns when the noise function peaks
                // We use a factor of 5-10 per second for smoothing
                val smoothingSpeed = 8f
                // E.g. 0.0167 s * 8 is about 0.13, so each frame closes 13% of the gap. The clamp
                // at 1 stops a long frame from overshooting the target.
                val factor = (deltaTime * smoothingSpeed).coerceIn(0f, 1f)

                for (i in tempPoints.indices) {
                    tempPoints[i] = lerp(tempPoints[i], targetPoints[i], factor)
                }

                launch {
                    // Passes a copy of the list, so the next frame's changes do not reach it.
                    pointsState.snapAllPoints(tempPoints.toList())
                }
            }
        }
    }

    // Rebuilt only when pointsState or colors change. meshData updates whenever the points change.
    return remember(pointsState, colors) {
        object : AnimatedMeshState {
            override val meshData by derivedStateOf { MeshData(pointsState.points.toTypedArray(), colors.toTypedArray()) }
        }
    }
}
