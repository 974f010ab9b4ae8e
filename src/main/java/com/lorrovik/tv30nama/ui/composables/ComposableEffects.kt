package com.lorrovik.tv30nama.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp

/**
 * Draws a rounded rectangle of the transparent colour whose shadow layer has the shadow colour.
 */
fun coloredShadowDrawing(
    transparent: Int,
    shadowRadius: Dp,
    offsetX: Dp,
    offsetY: Dp,
    shadowColor: Int,
    borderRadius: Dp
): DrawScope.() -> Unit = {
    drawIntoCanvas {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // The paint itself is transparent, so only its shadow shows around the shape.
        frameworkPaint.color = transparent
        // Radius and offsets are turned from dp into pixels at draw time, so the shadow follows
        // screen density.
        frameworkPaint.setShadowLayer(shadowRadius.toPx(), offsetX.toPx(), offsetY.toPx(), shadowColor)
        it.drawRoundRect(0f, 0f, size.width, size.height, borderRadius.toPx(), borderRadius.toPx(), paint)
    }
}

// A click squeezes the button a little and lets it spring back.
suspend fun animateNamaButtonScale(animatable: Animatable<Float, AnimationVector1D>) {
    // Each step takes 100 ms, so one press lasts 200 ms in all.
    animatable.animateTo(0.9f, tween(100))
    animatable.animateTo(1f, tween(100))
}

/**
 * Same 200 ms press as the button, but it shrinks further, down to 80%.
 */
suspend fun animateFocusableIconScale(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(0.8f, tween(100))
    animatable.animateTo(1f, tween(100))
}

// The row is drawn offscreen so that its edges can be faded out by the gradient below.
val fadeRowListLayer: GraphicsLayerScope.() -> Unit = {
    compositingStrategy = CompositingStrategy.Offscreen
}

/**
 * DstIn keeps the content only where the gradient is opaque. The first and last 5% of the width
 * fade out, which needs the offscreen layer above.
 */
val fadeRowListDraw: ContentDrawScope.() -> Unit = {
    drawContent()
    drawRect(
        brush = Brush.horizontalGradient(
            0f to Color.Transparent,
            0.05f to Color.Black,
            0.95f to Color.Black,
            1f to Color.Transparent
        ),
        blendMode = BlendMode.DstIn
    )
}
