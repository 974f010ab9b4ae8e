/*
 * A typed list of EndpointItem entries that adds nothing beyond ArrayList behaviour.
 */
package com.lorrovik.tv30nama.data.api.github

import java.util.ArrayList

class Endpoint : ArrayList<EndpointItem>()
