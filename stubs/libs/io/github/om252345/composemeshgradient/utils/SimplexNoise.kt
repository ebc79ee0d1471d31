// Stand-in for the compose mesh gradient library io.github.om252345.composemeshgradient, written for
// this app: 2D simplex noise (values about -1..1) that moves the mesh's points.
package io.github.om252345.composemeshgradient.utils

import kotlin.math.floor

object SimplexNoise {
    private val gradients = arrayOf(
        floatArrayOf(1f, 1f), floatArrayOf(-1f, 1f), floatArrayOf(1f, -1f), floatArrayOf(-1f, -1f),
        floatArrayOf(1f, 0f), floatArrayOf(-1f, 0f), floatArrayOf(0f, 1f), floatArrayOf(0f, -1f)
    )
    private val permutation = IntArray(512).also { p ->
        val base = (0 until 256).shuffled(java.util.Random(0))
        for (i in 0 until 512) p[i] = base[i and 255]
    }
    private const val SKEW = 0.36602540378f // (sqrt(3) - 1) / 2
    private const val UNSKEW = 0.2113248654f // (3 - sqrt(3)) / 6

    fun noise(x: Float, y: Float): Float {
        val s = (x + y) * SKEW
        val i = floor(x + s).toInt()
        val j = floor(y + s).toInt()
        val t = (i + j) * UNSKEW
        val x0 = x - (i - t)
        val y0 = y - (j - t)
        val i1 = if (x0 > y0) 1 else 0
        val j1 = 1 - i1
        val x1 = x0 - i1 + UNSKEW
        val y1 = y0 - j1 + UNSKEW
        val x2 = x0 - 1f + 2f * UNSKEW
        val y2 = y0 - 1f + 2f * UNSKEW
        val ii = i and 255
        val jj = j and 255
        return 70f * (corner(permutation[ii + permutation[jj]], x0, y0) +
            corner(permutation[ii + i1 + permutation[jj + j1]], x1, y1) +
            corner(permutation[ii + 1 + permutation[jj + 1]], x2, y2))
    }

    private fun corner(hash: Int, x: Float, y: Float): Float {
        val t = 0.5f - x * x - y * y
        if (t < 0f) return 0f
        val g = gradients[hash and 7]
        return t * t * t * t * (g[0] * x + g[1] * y)
    }
}
