/*
 * Supplies a NavOptionsBuilder block that pops the back stack up to destination id 0.
 */
package com.lorrovik.tv30nama.ui.settingPage

import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

internal object SettingSignInNavOptions : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0)
    }
}
