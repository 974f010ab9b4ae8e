/*
 * Renders the settings page's user card as one rounded row: a sign-in or sign-out button, the
 * remaining-days value, the user's name with a label for their account type, and a 64 dp badge
 * image. Every value is read from settingPageViewModel and its dataStore while composing, and
 * nothing is kept in local state, so the card shows whatever those objects return on each
 * recomposition. The sign-out path clears several stores before it navigates to the login screen.
 * The type label and the badge are picked by two separate chains of exact string comparisons on
 * user_type.
 */
package com.lorrovik.tv30nama.ui.settingPage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.lorrovik.tv30nama.R
import com.lorrovik.tv30nama.ui.composables.NamaText
import com.lorrovik.tv30nama.ui.mainPage.SideBarSignIn
import com.lorrovik.tv30nama.ui.mainPage.SideBarSignOut

/**
 * navController needs a "login_screen" destination, because both buttons navigate there.
 * Navigation Compose throws on a route it does not know.
 */
@Composable
fun SettingPageUserInfo(settingPageViewModel: SettingPageViewModel, navController: NavController) {

    // RoundedCornerShape(17) takes a percentage of the shorter side, not dp. SpaceBetween spreads
    // the four children (button, days column, name column, badge) across the full width.
    Row(
        Modifier
            .fillMaxWidth()
            .background(
                colorResource(R.color.color_bg_11),
                shape = RoundedCornerShape(17)
            )
            .padding(horizontal = 30.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isNullOrBlank treats a null, empty or whitespace-only session the same way, so any of
        // them shows the sign-in button.
        if (settingPageViewModel.getSession().isNullOrBlank()) {
            // The first argument, true, is passed as-is to both button composables. Only the nav
            // options differ between the two navigations.
            SideBarSignIn(
                true,
                onClick = {
                    navController.navigate("login_screen", SettingSignInNavOptions)
                }
            )

        } else {
            // The view-model session, the dataStore continue data, the dataStore session and the
            // API endpoint are all cleared before navigation, inside the same click handler. The
            // login screen is therefore reached only after that state has been reset.
            SideBarSignOut(
                true,
                onClick = {
                    settingPageViewModel.clearSession()
                    settingPageViewModel.dataStore.setContinueData(null)
                    settingPageViewModel.dataStore.setSession(null)
                    settingPageViewModel.api.clearEndpoint()
                    navController.navigate("login_screen", SettingSignOutNavOptions)
                }
            )
        }

        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center
        ) {
            // If user, user_expire or j is null, the whole column stays empty and no label is
            // shown. Otherwise j is displayed as-is under the "days remaining" label.
            settingPageViewModel.dataStore.user?.user_expire?.j?.let {
                NamaText(
                    text = "روز های مانده:",
                    colorResource(R.color.white),
                    FontWeight.Normal,
                    R.string.font_size_h4
                )

                NamaText(
                    text = it,
                    colorResource(R.color.color_primary_500),
                    FontWeight.Normal,
                    R.string.font_size_h4
                )
            }
        }

        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Center
        ) {

            // A null user and a blank name both take this branch. It shows the guest word twice:
            // once in white at h3 size and once in the primary colour at h4 size.
            if (settingPageViewModel.dataStore.user?.user_name.isNullOrBlank()) {

                NamaText(
                    text = "مهمان",
                    colorResource(R.color.white),
                    FontWeight.Normal,
                    R.string.font_size_h3
                )

                NamaText(
                    text = "مهمان",
                    colorResource(R.color.color_primary_500),
                    FontWeight.Normal,
                    R.string.font_size_h4
                )
            } else {
                // In this branch the name is not blank, so it is shown at h3 size in white above
                // the type label.
                settingPageViewModel.dataStore.user?.user_name?.let {
                    NamaText(
                        text = it,
                        colorResource(R.color.white),
                        FontWeight.Normal,
                        R.string.font_size_h3
                    )
                }

                // Each known type must match exactly, including case, to get a fixed Persian label
                // and colour. For example, "golden" shows its label in color_danger_300, and
                // "Golden" falls through to the raw-text branch. The let wrappers only run their
                // content when user_type is non-null.
                if (settingPageViewModel.dataStore.user?.user_type == "red") {
                    settingPageViewModel.dataStore.user?.user_type?.let {
                        NamaText(
                            text = "قرمز",
                            colorResource(R.color.color_primary_500),
                            FontWeight.Normal,
                            R.string.font_size_h4
                        )
                    }
                } else if (settingPageViewModel.dataStore.user?.user_type == "golden") {
                    settingPageViewModel.dataStore.user?.user_type?.let {
                        NamaText(
                            text = "طلایی",
                            colorResource(R.color.color_danger_300),
                            FontWeight.Normal,
                            R.string.font_size_h4
                        )
                    }
                } else if (settingPageViewModel.dataStore.user?.user_type == "guest") {
                    settingPageViewModel.dataStore.user?.user_type?.let {
                        NamaText(
                            text = "مهمان",
                            colorResource(R.color.color_fonts_200),
                            FontWeight.Normal,
                            R.string.font_size_h4
                        )
                    }
                } else if (settingPageViewModel.dataStore.user?.user_type == "blue") {
                    settingPageViewModel.dataStore.user?.user_type?.let {
                        NamaText(
                            text = "آبی",
                            colorResource(R.color.color_secondary_500),
                            FontWeight.Normal,
                            R.string.font_size_h4
                        )
                    }
                } else if (settingPageViewModel.dataStore.user?.user_type == "staff") {
                    settingPageViewModel.dataStore.user?.user_type?.let {
                        NamaText(
                            text = "همکار",
                            colorResource(R.color.color_success_800),
                            FontWeight.Normal,
                            R.string.font_size_h4
                        )
                    }
                } else if (settingPageViewModel.dataStore.user?.user_type == "admin") {
                    settingPageViewModel.dataStore.user?.user_type?.let {
                        NamaText(
                            text = "ادمین",
                            colorResource(R.color.color_info_300),
                            FontWeight.Normal,
                            R.string.font_size_h4
                        )
                    }
                } else {
                    // An unrecognised non-null type is shown verbatim in color_fonts_200, so "vip"
                    // appears as "vip". A null type shows no second line at all.
                    settingPageViewModel.dataStore.user?.user_type?.let {
                        NamaText(
                            text = it,
                            colorResource(R.color.color_fonts_200),
                            FontWeight.Normal,
                            R.string.font_size_h4
                        )
                    }
                }
            }
        }

        // TopStart alignment stacks every image drawn here at the same corner, so two images can
        // overlap inside the 64 dp box.
        Box(
            Modifier.size(64.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Checked on its own; the user type image below is chosen independently
            if (settingPageViewModel.dataStore.user?.user_name.isNullOrBlank()) {
                Image(
                    painter = painterResource(id = R.drawable.free),
                    contentDescription = "image"
                )
            }

            // With a blank name and a type of "guest", or any unrecognised type, R.drawable.free
            // is drawn twice in the same place. With a blank name and a null type, only the first
            // image appears.
            if (settingPageViewModel.dataStore.user?.user_type == "red") {
                settingPageViewModel.dataStore.user?.user_type?.let {
                    Image(
                        painter = painterResource(id = R.drawable.red),
                        contentDescription = "image"
                    )
                }
            } else if (settingPageViewModel.dataStore.user?.user_type == "golden") {
                settingPageViewModel.dataStore.user?.user_type?.let {
                    Image(
                        painter = painterResource(id = R.drawable.golden),
                        contentDescription = "image"
                    )
                }
            } else if (settingPageViewModel.dataStore.user?.user_type == "guest") {
                // "guest" reuses the free drawable, the same image used for unknown types and
                // blank names.
                settingPageViewModel.dataStore.user?.user_type?.let {
                    Image(
                        painter = painterResource(id = R.drawable.free),
                        contentDescription = "image"
                    )
                }
            } else if (settingPageViewModel.dataStore.user?.user_type == "blue") {
                settingPageViewModel.dataStore.user?.user_type?.let {
                    Image(
                        painter = painterResource(id = R.drawable.blue),
                        contentDescription = "image"
                    )
                }
            } else if (settingPageViewModel.dataStore.user?.user_type == "staff") {
                settingPageViewModel.dataStore.user?.user_type?.let {
                    Image(
                        painter = painterResource(id = R.drawable.staff),
                        contentDescription = "image"
                    )
                }
            } else if (settingPageViewModel.dataStore.user?.user_type == "admin") {
                settingPageViewModel.dataStore.user?.user_type?.let {
                    Image(
                        painter = painterResource(id = R.drawable.admin),
                        contentDescription = "image"
                    )
                }
            } else {
                // Any non-null type that none of the comparisons above matched gets the free
                // badge. A null type draws nothing in this chain.
                settingPageViewModel.dataStore.user?.user_type?.let {
                    Image(
                        painter = painterResource(id = R.drawable.free),
                        contentDescription = "image"
                    )
                }
            }
        }
    }
}
