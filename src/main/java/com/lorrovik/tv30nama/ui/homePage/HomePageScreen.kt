/*
 * Builds the home page as one vertically scrolling column whose scroll state comes from the view
 * model. Any focus change inside the column hands that state back to the model. The hero section
 * and the page items share it.
 */
package com.lorrovik.tv30nama.ui.homePage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.launch

@Composable
fun HomePageScreen(
	modifier: Modifier = Modifier,
	model: HomePageViewModel = hiltViewModel(),
	navController: NavController,
	enabled: Boolean
) {
	val listState = model.listState.collectAsState()
	val scope = rememberCoroutineScope()
	Column(
		modifier = modifier.verticalScroll(listState.value).onFocusEvent {
			// Runs on every focus event inside the column, not only when the scroll position
			// changes.
			model.onListStateChange(listState.value)
		},
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		HeroItems(invokeParentFunction = {
			scope.launch {
				// The suspending scroll runs in a composition-bound scope and animates back to
				// offset 0.
				listState.value.animateScrollTo(0)
			}
		}, navController = navController, enabled = enabled)
		// Passes the State wrapper itself rather than its current value.
		HomePageItems(parentListState = listState, navController = navController, enabled = enabled)
	}
}
