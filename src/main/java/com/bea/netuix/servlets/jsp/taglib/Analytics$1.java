/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.bea.netuix.servlets.jsp.taglib;

class Analytics$1 {
}
