/*
 * Events a screen emits: navigate to a route, or go back.
 */
package com.lorrovik.tv30nama.util

sealed class UiEvent {
    data class Navigate(val route: String) : UiEvent()
    object PopBackStack : UiEvent()
}
