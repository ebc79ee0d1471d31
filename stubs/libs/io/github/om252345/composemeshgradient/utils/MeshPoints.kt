// Stand-in for the compose mesh gradient library io.github.om252345.composemeshgradient, written for
// this app: the grid of points a mesh starts from.
package io.github.om252345.composemeshgradient.utils

import androidx.compose.ui.geometry.Offset

/** A width x height grid of points spread evenly over 0..1, each moved by up to jitter at random. */
fun generateMeshPoints(width: Int, height: Int, jitter: Float): Array<Offset> =
    Array(width * height) { index ->
        val x = (index % width).toFloat() / (width - 1)
        val y = (index / width).toFloat() / (height - 1)
        Offset(
            x + (Math.random().toFloat() * 2f - 1f) * jitter,
            y + (Math.random().toFloat() * 2f - 1f) * jitter
        )
    }
