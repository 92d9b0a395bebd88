/*
 * Static input checks that keep no state.
 */
package com.torvavel.earn.money.dialogsAndValidations;

public class Validations {

    /* A mobile number of 10 digits */
    public static boolean isValidMobile(String mobile) {
        // matches needs the whole string to fit, so 11 digits or a space fail, and a null argument
        // throws.
        return mobile.matches("[0-9]{10}");
    }
}
