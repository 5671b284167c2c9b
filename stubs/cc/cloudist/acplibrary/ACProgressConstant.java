/*
 * Replacement for the ACProgress library (not served here): the constant its callers pass.
 */
package cc.cloudist.acplibrary;

public class ACProgressConstant {
    public static final int DIRECT_CLOCKWISE = 0;
}
