package com.lorrovik.tv30nama.util

/**
 * The screens are drawn in the pixels of a 1920 x 1080 design; a TV screen is 960 x 540 dp, so a
 * design pixel is half a dp (and half an sp for text).
 */
fun pxToDp(px: Float): Float = px / 2f

/**
 * Both functions compile to the same JVM signature, pxToDp(float); this name avoids the clash.
 */
@JvmName("floatPxToDp")
fun Float.pxToDp(): Float = pxToDp(this)

fun pxToSp(px: Float): Float = px / 2f
