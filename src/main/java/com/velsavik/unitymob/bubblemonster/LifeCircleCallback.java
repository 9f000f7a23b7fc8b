/*
 * Declares an empty class with no fields or methods.
 */
package com.velsavik.unitymob.bubblemonster;

public class LifeCircleCallback {
}
