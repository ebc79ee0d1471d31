/*
 * Builds a looping background animation for a View from two-color linear gradients whose colors
 * are randomized blends around a base color. nextColor mixes each RGB channel of a given color
 * with a random color using a random weight and keeps the original alpha. start creates four such
 * gradient frames with alternating diagonal orientation, sets them as the view's background and
 * starts cross-fading between them.
 */
package com.seltenia.v2.tool

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import kotlin.random.Random

class MeshGradientTool {
    companion object {

        fun createGradient(orientation: GradientDrawable.Orientation, color1: Int, color2: Int) :
                GradientDrawable {
            return GradientDrawable(orientation, intArrayOf(color1, color2)).apply {
                shape = GradientDrawable.RECTANGLE
            }
        }

        fun randomColor(alpha: Int) :
                Int {
            return Color.argb(
                    alpha,
                    Random.nextInt(256),
                    Random.nextInt(256),
                    Random.nextInt(256)
            )
        }

        fun clampChannel(value: Int) : Int {
            return if (value < 0) 0 else if (value > 255) 255 else value
        }

        /**
         * The base color's weight rand lies in [ratio, 1 − 0.2·ratio), which for the default 0.3
         * is [0.3, 0.94), and the random color gets 1 − rand.
         */
        fun nextColor(colors: Int, ratio: Float = 0.3f) :
                Int {
            val rand = ratio + (Random.nextFloat() * (1 - 1.2 * (ratio)))
            val alpha = Color.alpha(colors)
            val random = randomColor(alpha)

            // For example, base red 200, random red 100 and rand 0.5 give 150, and the clamp keeps
            // each channel within 0–255.
            val a1 = clampChannel(((Color.red(colors) * rand) + Color.red(random) * (1 - rand)).toInt())
            val a2 = clampChannel(((Color.green(colors) * rand) + Color.green(random) * (1 - rand)).toInt())
            val a3 = clampChannel(((Color.blue(colors) * rand) + Color.blue(random) * (1 - rand)).toInt())

            return Color.argb(
                alpha,
                a1,
                a2,
                a3
            )
        }

        //mesh gradient動畫
        fun start(view: View, color: Int) {
            // Colors are drawn once when the frames are built, so one start call repeats the same
            // four gradients, and each new call produces a different set.
            val ad = AnimationDrawable()
            ad.apply {
                // Each frame shows for 4000 ms, with a 2000 ms fade-in and a 4000 ms fade-out, and
                // isOneShot = false makes the sequence loop.
                setEnterFadeDuration(2000)
                setExitFadeDuration(4000)
                isOneShot = false
                addFrame(
                    createGradient(
                        GradientDrawable.Orientation.TR_BL,
                        color,
                        nextColor(color)
                    ), 4000
                )
                addFrame(
                    createGradient(
                        GradientDrawable.Orientation.BL_TR,
                        nextColor(color),
                        nextColor(-0xffff9a)
                    ), 4000
                )
                addFrame(
                    createGradient(
                        GradientDrawable.Orientation.TR_BL,
                        nextColor(color),
                        nextColor(-0x9a0000)
                    ), 4000
                )
                addFrame(
                    createGradient(
                        GradientDrawable.Orientation.BL_TR,
                        nextColor(color),
                        nextColor(-0xff9a00)
                    ), 4000
                )
            }
            // The drawable has to be attached to the view before start, and each call replaces any
            // animation set earlier.
            view.background = ad
            ad.start()
        }
    }
}
