/*
 * Declares no fields, methods or constructors, only an empty package class.
 */
package com.draribex.tvfit.activity;

class QuitConfirmAccess2 {

}
