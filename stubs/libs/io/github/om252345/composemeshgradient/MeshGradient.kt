// Stand-in for the compose mesh gradient library io.github.om252345.composemeshgradient (the tree holds
// part of it), written for this app: the mesh state and the composable that draws it.
package io.github.om252345.composemeshgradient

import android.graphics.Canvas
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb

/** The mesh's points (normalised to 0..1 of the drawing's size); setting them redraws. */
class MeshGradientState(initialPoints: Array<Offset>, val colors: Array<Color>) {
    private val state = mutableStateOf(initialPoints.toList())

    val points: List<Offset> get() = state.value

    suspend fun snapAllPoints(points: List<Offset>) {
        state.value = points
    }
}

@Composable
fun rememberMeshGradientState(initialPoints: Array<Offset>, initialColors: Array<Color>): MeshGradientState =
    remember { MeshGradientState(initialPoints, initialColors) }

/**
 * Draws a width x height grid of points (row-major, normalised to 0..1) whose colours blend
 * across each cell: every cell is two triangles with a colour at each corner.
 */
@Composable
fun MeshGradient(modifier: Modifier, width: Int, height: Int, points: Array<Offset>, colors: Array<Color>) {
    Canvas(modifier) {
        val cells = (width - 1) * (height - 1)
        val vertices = FloatArray(cells * 12)
        val vertexColors = IntArray(cells * 6)
        var v = 0
        for (row in 0 until height - 1) {
            for (col in 0 until width - 1) {
                val corners = intArrayOf(row * width + col, row * width + col + 1, (row + 1) * width + col,
                    row * width + col + 1, (row + 1) * width + col + 1, (row + 1) * width + col)
                for (index in corners) {
                    vertices[v * 2] = points[index].x * size.width
                    vertices[v * 2 + 1] = points[index].y * size.height
                    vertexColors[v] = colors[index].toArgb()
                    v++
                }
            }
        }
        drawIntoCanvas {
            it.nativeCanvas.drawVertices(Canvas.VertexMode.TRIANGLES, vertices.size, vertices, 0, null, 0,
                vertexColors, 0, null, 0, 0, android.graphics.Paint())
        }
    }
}
