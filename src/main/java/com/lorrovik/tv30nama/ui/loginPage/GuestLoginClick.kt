/*
 * Acts as a no-argument click callback that navigates the held NavController to "main_page", with
 * popUpTo(0).
 */
package com.lorrovik.tv30nama.ui.loginPage

import androidx.navigation.NavController

@Suppress("unused")
internal class GuestLoginClick(
    @JvmField
    val navController: NavController,
) : Function0<Unit> {
    override operator fun invoke() {
        navController.navigate("main_page") { popUpTo(0) }
    }
}
