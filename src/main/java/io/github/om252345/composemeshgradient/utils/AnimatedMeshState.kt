/*
 * Read-only view of an animating mesh's current points and colors.
 */
package io.github.om252345.composemeshgradient.utils

interface AnimatedMeshState {
    val meshData: MeshData
}
