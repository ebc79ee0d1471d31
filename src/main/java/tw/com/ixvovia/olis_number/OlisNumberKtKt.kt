/*
 * Extension shortcuts that forward view scaling setup and dp/px conversions to OlisNumber.
 */
@file:JvmName("OlisNumberKtKt")

package tw.com.ixvovia.olis_number

import android.view.View

fun View.initViewGroupFromXML() : Unit = OlisNumber.initViewGroupFromXML(this)

fun View.initViewGroupFromXML(scale: Float) : Unit = OlisNumber.initViewGroupFromXML(this, scale)

fun View.initViewGroupFromXML(olisNumberObject: OlisNumberObject, scale: Float) : Unit = OlisNumber.initViewGroupFromXML(this, olisNumberObject, scale)

/**
 * Adds 0.5 after scaling, e.g. 10 at density 2 gives 20.5.
 */
fun Float.dp2px() : Float = this * OlisNumber.getDensity() + 0.5f

fun Float.px() : Int = OlisNumber.getPX(this)

fun Float.px2dp() : Float = this / OlisNumber.getDensity()
