/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.lorrovik.tv30nama;

public final class Tv30NamaApp_ComponentTreeDeps {
}
