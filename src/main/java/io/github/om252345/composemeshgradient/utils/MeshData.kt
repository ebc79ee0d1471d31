/*
 * Bundles a mesh's point offsets and colors as two arrays.
 */
package io.github.om252345.composemeshgradient.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

data class MeshData(
    val points: Array<Offset>,
    val colors: Array<Color>
)
