// Stand-in for UMP FormError (library): the stand-ins never report one.
package com.google.android.ump;

public final class FormError {
    private FormError() {
    }
}
