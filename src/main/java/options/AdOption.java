/*
 * Defines one option key that saveSetting pairs with a boolean value.
 */
package options;

// The settings that AdSettings.saveSetting can store.
public enum AdOption {
    DISABLE_ADS
}
