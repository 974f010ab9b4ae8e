package com.lorrovik.tv30nama.ui.loginPage

import androidx.navigation.NavController

@Suppress("unused")
internal class LoginScreenLoginScreenClosure3x1x1x2x1x1x1(
    @JvmField
    val navController: NavController,
) : Function0<Unit> {
    override operator fun invoke() {
        // Clears the back stack before opening main_page, leaving it as the only entry so Back
        // exits.
        navController.navigate("main_page") { popUpTo(0) }
    }
}
