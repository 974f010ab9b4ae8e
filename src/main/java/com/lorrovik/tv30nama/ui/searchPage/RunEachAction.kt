/*
 * Flow collector that runs each emitted action right away, in emission order.
 */
package com.lorrovik.tv30nama.ui.searchPage

import kotlinx.coroutines.flow.FlowCollector

object RunEachAction : FlowCollector<() -> Unit> {
    override suspend fun emit(value: () -> Unit) {
        value()
    }
}
