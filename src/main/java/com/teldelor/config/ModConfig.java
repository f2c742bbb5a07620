/*
 * Declares an empty configuration class with no fields or methods.
 */
package com.teldelor.config;

public class ModConfig {
}
