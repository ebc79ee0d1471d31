/*
 * Draws a 4x4 mesh gradient that moves over time. It picks a color for each grid point and spaces
 * the points evenly over the unit square. A frame loop then pushes only the interior points around
 * with simplex noise, eases the current positions toward those targets and writes them into the
 * mesh state each frame. MeshGradient draws from the state's points.
 */
package com.seltenia.v2.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import io.github.om252345.composemeshgradient.MeshGradient
import io.github.om252345.composemeshgradient.rememberMeshGradientState
import io.github.om252345.composemeshgradient.utils.SimplexNoise
import kotlinx.coroutines.launch

private fun linearInterpolate(start: Offset, end: Offset, progress: Float): Offset {
    // The clamp stops overshoot. A 16 ms frame gives 8 × 0.016 = 0.128, moving 12.8% of the way,
    // and any frame of 0.125 s or longer lands right on the target.
    return start + (end - start) * progress.coerceIn(0f, 1f)
}

@Composable
fun MeshGradientContent(colorList: List<Color>) {
    val gridSize = 4
    val points = gridSize * gridSize

    // The palette is rebuilt, with fresh random picks, only when colorList changes.
    val randomPalette = remember(colorList) {
        if (colorList.size >= 4) {
            val available = listOf(0, 1, 2, 3)
            val grid = Array(4) { IntArray(4) }
            for (row in 0..3) {
                for (col in 0..3) {
                    // The last row and last column always take color 2. The other cells pick at
                    // random from the first four colors.
                    grid[row][col] = if (row == 3 || col == 3) 2 else available.random()
                }
            }
            // Index 7 is row 1, column 3, so it gets colorList[2].
            Array(16) { index -> colorList[grid[index / 4][index % 4]] }
        } else {
            // Fewer than four colors repeat in cycle, so the list needs at least one entry.
            Array(16) { index -> colorList[index % colorList.size] }
        }
    }

    val originalPoints = remember {
        Array(points) { index ->
            val x = index % gridSize
            val y = index / gridSize
            // Dividing by 3 gives coordinates of 0, 1/3, 2/3 and 1. Index 6 becomes (2/3, 1/3).
            Offset(x.toFloat() / (gridSize - 1).toFloat(), y.toFloat() / (gridSize - 1).toFloat())
        }
    }
    val meshState = rememberMeshGradientState(originalPoints, randomPalette)

    LaunchedEffect(Unit) {
        var timeAccumulator = 0f
        var lastFrameTimeNanos = 0L
        val speed = 0.3f
        val dampening = 8f
        val displacementStrength = 0.2f
        val frequency = 1.5f
        val startPoints = originalPoints.toList()
        val currentPoints = originalPoints.toMutableList()
        val targetPoints = originalPoints.toMutableList()
        while (true) {
            withFrameNanos { frameTimeNanos ->
                if (lastFrameTimeNanos == 0L) lastFrameTimeNanos = frameTimeNanos
                val delta = (frameTimeNanos - lastFrameTimeNanos) / 1_000_000_000f
                lastFrameTimeNanos = frameTimeNanos
                // Noise time goes forward 0.3 units per second of real time.
                timeAccumulator += delta * speed

                for (i in targetPoints.indices) {
                    val col = i % 4
                    val row = i / 4
                    
                    // Together with the column check, only indices 5, 6, 9 and 10 ever move.
                    val isFixedCorner = (row == 0 || row == 3)
                    val isFixedColumn = (col == 0 || col == 3)

                    // Border points keep their original position
                    if (isFixedColumn || isFixedCorner) {
                        continue
                    }

                    val start = startPoints[i]
                    // Adding i gives each point its own path through noise time. The extra 100 on
                    // Y takes a different sample from X.
                    val offsetX = SimplexNoise.noise(start.x * frequency, timeAccumulator + i)
                    val offsetY = SimplexNoise.noise(start.y * frequency, timeAccumulator + i + 100f)
                    
                    targetPoints[i] = Offset(
                        x = start.x + (offsetX * displacementStrength),
                        y = start.y + (offsetY * displacementStrength)
                    )
                }

                for (i in currentPoints.indices) {
                    // Easing a fixed share of the remaining distance each frame smooths sudden
                    // jumps in the target.
                    currentPoints[i] = linearInterpolate(currentPoints[i], targetPoints[i], dampening * delta)
                }
                
                launch {
                    // toList copies the list, so later frames changing currentPoints don't alter
                    // the snapshot already sent.
                    meshState.snapAllPoints(currentPoints.toList())
                }
            }
        }
    }

    // Reads meshState.points so each snapped update is drawn.
    MeshGradient(
        Modifier.fillMaxSize(),
        gridSize,
        gridSize,
        meshState.points.toTypedArray(),
        randomPalette
    )
}
